/*
 * Binds SelectPercentOfGrayDataClass items to picker-style rows of the adapter_percent_of_gray
 * layout, each showing a gray percentage text. The item's selection flag picks either the selected
 * drawable with white text or the dummy drawable with black text. The label gets an asset font on
 * each successful bind. Rows are recycled through a ViewHolder in the tag, and binding errors are
 * printed and swallowed, so a row is still returned.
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
import com.drarito.activity.helper.SelectPercentOfGrayDataClass;

import java.util.ArrayList;

public class PercentOfGrayAdapter extends ArrayAdapter<SelectPercentOfGrayDataClass> {

    Activity activity;
    /**
     * The same list object is given to super, so ArrayAdapter's count and the lookups here read
     * one list.
     */
    ArrayList<SelectPercentOfGrayDataClass> arrayListPercentOfgray = null;


    public PercentOfGrayAdapter(Activity activity, int resourceId, ArrayList<SelectPercentOfGrayDataClass> arrayListPercentOfgray) {
        super(activity, resourceId, arrayListPercentOfgray);
        this.activity = activity;
        this.arrayListPercentOfgray = arrayListPercentOfgray;

    }

    /**
     * Keeps the label and container found at inflation, for reuse when the row is recycled.
     */
    public static class ViewHolder {
        public TextView txt_percent_of_gray;
        public RelativeLayout Layout_textContainer ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the ViewHolder tag, so every convertView must have been built
        // by this method.
        View v = convertView;
        ViewHolder holder;

        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.adapter_percent_of_gray, null);
            holder = new ViewHolder();
            holder.txt_percent_of_gray = (TextView) v.findViewById(R.id.txt_percent_of_gray);
            holder.Layout_textContainer = (RelativeLayout)v.findViewById(R.id.Layout_textContainer) ;




            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        SelectPercentOfGrayDataClass selectPercentOfGrayDataClass = arrayListPercentOfgray.get(position);
        // A null item returns the view untouched, so a recycled row still shows the previous item.
        if (selectPercentOfGrayDataClass != null) {
            try {

                // The percentage text is bound as getPercentOfGray returns it, with no formatting
                // here.
                holder.txt_percent_of_gray.setText(selectPercentOfGrayDataClass.getPercentOfGray());


                // The flag is read into a boxed Boolean. If it is null, unboxing in the if throws,
                // the catch prints it, and the row keeps the new text with the previous row's
                // colours.
                Boolean isSelected = arrayListPercentOfgray.get(position).getIsSelected();

                // Both branches set the background and the text colour, because a recycled row may
                // carry either state.
                if(isSelected)
                {
                    holder.Layout_textContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.picker_big_select));
                    holder.txt_percent_of_gray.setTextColor(Color.WHITE);
                }
                else
                {
                    holder.Layout_textContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.picker_big_select_dummy));
                    holder.txt_percent_of_gray.setTextColor(Color.BLACK);
                }

                // The font is set on each bind rather than once at inflation, so a typeface is
                // created from the asset for every row shown.
                holder.txt_percent_of_gray.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0247m_.ttf"));

            } catch (Exception e) {
                // Printing the stack trace is the only handling, and getView still returns v
                // below.
                e.printStackTrace();
            }


        }

        return v;
    }
}
