/*
 * Binds BrandNumberOfClientsDataClass items to rows of the adapter_number_of_clents layout, each
 * showing a client count as decimal text in an asset font. The item's isSelected field picks
 * either the selected picker drawable with white text or the dummy drawable with black text. Row
 * views are reused through a ViewHolder kept in the tag. No null check or exception handler
 * surrounds the binding, so a null item throws out of getView.
 */
package com.drarito.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.helper.BrandNumberOfClientsDataClass;

import java.util.ArrayList;

public class BrandNumberOfClientsAdapter extends ArrayAdapter<BrandNumberOfClientsDataClass> {

    Activity activity;
    ArrayList<BrandNumberOfClientsDataClass> arrayListNumberOfClients = null ;


    public BrandNumberOfClientsAdapter(Activity activity, int resourceId, ArrayList<BrandNumberOfClientsDataClass> arrayListNumberOfClients)
    {
        super(activity,resourceId,arrayListNumberOfClients);
        this.activity = activity ;
        this.arrayListNumberOfClients = arrayListNumberOfClients ;
    }

    /**
     * Filled once when a row is inflated, so a recycled row is bound without looking up its
     * children again.
     */
    public static class ViewHolder
    {
        public TextView txtNumberOfClients ;
        public RelativeLayout layout_text_container ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder ;

        if(v==null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.adapter_number_of_clents, null);
            holder = new ViewHolder() ;
            holder.txtNumberOfClients = (TextView)v.findViewById(R.id.txtNumberOfClients) ;
            holder.layout_text_container = (RelativeLayout)v.findViewById(R.id.layout_text_clientNumber_container);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)v.getTag() ;
        }

        // The item is used without a null check, so a null entry throws a NullPointerException out
        // of getView.
        BrandNumberOfClientsDataClass brandNumberOfClientsDataClass = arrayListNumberOfClients.get(position) ;

        // The count is turned into decimal text, so 25 becomes "25". Passing the int straight to
        // setText would make Android read it as a string resource id.
        holder.txtNumberOfClients.setText(Integer.toString(brandNumberOfClientsDataClass.getNumberOfClients()));

        holder.txtNumberOfClients.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0247m_.ttf"));

        // Both branches set the drawable and text colour, so a recycled row never keeps the look
        // of the item it showed before.
        if(brandNumberOfClientsDataClass.isSelected==true)
        {
            holder.layout_text_container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.picker_big_select));
            holder.txtNumberOfClients.setTextColor(Color.WHITE);
        }
        else
        {
            // The dummy drawable set next replaces this colour as the background.
            holder.layout_text_container.setBackgroundColor(Color.TRANSPARENT);
            holder.layout_text_container.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.picker_big_select_dummy));
            holder.txtNumberOfClients.setTextColor(Color.BLACK);
        }

        return v ;
    }
}
