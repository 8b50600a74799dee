/*
 * Builds the rows of a cost comparison result table from CostCalculatorResultDataClass items. Each
 * row shows a header and two text columns, one for the Drarito brand and one for other brands.
 * Every call inflates adapter_result_layout_body afresh and fills its three TextViews, all in the
 * same asset font. The header is compared with the brands string resource to choose the font for
 * the two value columns.
 */
package com.drarito.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.helper.CostCalculatorResultDataClass;

import java.util.ArrayList;

public class CostCalculatorResultAdapter extends ArrayAdapter<CostCalculatorResultDataClass> {

    Activity activity;
    ArrayList<CostCalculatorResultDataClass> arrayListResult = null ;
    boolean hidetex = false ;

    public CostCalculatorResultAdapter(Activity activity, int resourceId, ArrayList<CostCalculatorResultDataClass> arrayListResult)
    {
        super(activity,resourceId,arrayListResult);
        this.activity = activity ;
        this.arrayListResult = arrayListResult ;
    }


    /**
     * Groups the row's three labels. Here it is filled on each call and only stored in the tag.
     */
    public static class ViewHolder
    {
        public TextView txtViewHeader ;
        public TextView txtBrandDrarito ;
        public TextView txtOtherBrand ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        View v;

        // A fresh row view is inflated on every call; convertView is not reused.
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.adapter_result_layout_body, null);
        holder = new ViewHolder() ;

        holder.txtViewHeader = (TextView)v.findViewById(R.id.txtViewHeader);
        holder.txtBrandDrarito = (TextView)v.findViewById(R.id.txtBrandDrarito) ;
        holder.txtOtherBrand = (TextView)v.findViewById(R.id.txtOtherBrand);

        // The tag is written but never read back in this method, since the view is never reused.
        v.setTag(holder);

        // The item is fetched by position. A null item or a null header throws out of getView,
        // since nothing here catches it.
        CostCalculatorResultDataClass costCalculatorResultDataClass = arrayListResult.get(position) ;

       // The string resource is resolved on each call, so the comparison uses the current locale.
       // For example, a header equal to the localised brands text takes the first branch.
       if(arrayListResult.get(position).getHeader().equals(activity.getResources().getString(R.string.brands)))
        {
            holder.txtBrandDrarito.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0246m_.ttf"));
            holder.txtOtherBrand.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0246m_.ttf"));
        }
        else
        {
            holder.txtBrandDrarito.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0246m_.ttf"));
            holder.txtOtherBrand.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0246m_.ttf"));
        }

        holder.txtViewHeader.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0246m_.ttf"));


        // All three texts are set on the fresh view, so no text from earlier rows can carry over.
        holder.txtViewHeader.setText(costCalculatorResultDataClass.getHeader());
        holder.txtBrandDrarito.setText(costCalculatorResultDataClass.getBrandDrarito());
        holder.txtOtherBrand.setText(costCalculatorResultDataClass.getOtherBrand());

        return v ;
    }
}
