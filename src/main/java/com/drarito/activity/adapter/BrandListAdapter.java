/*
 * Binds BrandDataClass items to picker-style rows of the adapter_brand_list layout, showing each
 * brand name in a font loaded from the app assets. A row whose selection flag is the string "1"
 * gets the selected drawable and white text, and its position is written to the static
 * DraritoCommonHelper.selected_position, where other code can read it. Every other row gets the
 * dummy drawable and black text. Rows are recycled through a ViewHolder kept in the view's tag.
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
import com.drarito.activity.helper.BrandDataClass;
import com.drarito.activity.helper.DraritoCommonHelper;

import java.util.ArrayList;

public class BrandListAdapter extends ArrayAdapter<BrandDataClass> {
    Activity activity ;
    /**
     * The same list object is given to super, so the count ArrayAdapter reports and the lookups in
     * getView agree.
     */
    ArrayList<BrandDataClass> arrayListBrand = null;


    public BrandListAdapter(Activity activity, int resourceId, ArrayList<BrandDataClass> arrayList) {
        super(activity, resourceId, arrayList);
        this.activity = activity;
        this.arrayListBrand = arrayList;

    }

    /**
     * Caches the name label and its container for each row, so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        public TextView txtBrandName;
        public RelativeLayout Layout_textContainer ;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.adapter_brand_list, null);
            holder = new ViewHolder();
            holder.txtBrandName=(TextView)v.findViewById(R.id.txtBrand) ;
            holder.Layout_textContainer = (RelativeLayout)v.findViewById(R.id.Layout_textContainer);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Rows are recycled through the ViewHolder tag, so each branch below sets both the
        // background and the text colour.
        BrandDataClass brandDataClass = arrayListBrand.get(position);
        if (brandDataClass != null) {
            // A null selection flag throws on equals. The catch prints it, and the row keeps its
            // new text but its old colours.
            try {

               holder.txtBrandName.setText(brandDataClass.getBrand());

                // The typeface is created from the asset file on each bind.
                holder.txtBrandName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "tt0247m_.ttf"));

                // The flag is a string, and only exactly "1" counts as selected, so "0", "true" or
                // "1 " all fall to the else branch.
                if(brandDataClass.getIsSelected().equals("1"))
                {
                    holder.Layout_textContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.picker_big_select));
                    // selected_position is static and shared, so it holds the position of the most
                    // recently bound selected row.
                    DraritoCommonHelper.selected_position = position ;
                    holder.txtBrandName.setTextColor(Color.WHITE);
                    DraritoCommonHelper.selected_position = position ;
                }
                else
                {
                    holder.Layout_textContainer.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.picker_big_select_dummy));
                    holder.txtBrandName.setTextColor(Color.BLACK);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        return v;
    }
}
