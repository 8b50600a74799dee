/*
 * Binds a list of ApplicationTypeDataClass items to rows of the adapter_application_type layout
 * for a list view. The constructor keeps the same list object that ArrayAdapter holds, and getView
 * reads items from it by position, so the row count and row content come from one list. Each row
 * shows the item's header text on a gray background when the item is flagged selected, and on
 * white otherwise. Rows are recycled by storing a ViewHolder in each view's tag.
 */
package com.drarito.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.helper.ApplicationTypeDataClass;
import com.drarito.activity.helper.DraritoCommonHelper;

import java.util.ArrayList;

public class ApplicationTypeListAdapter extends ArrayAdapter<ApplicationTypeDataClass> {
    Activity activity;
    /**
     * The same list object is given to super, so ArrayAdapter's item count and the lookups in
     * getView read one list.
     */
    ArrayList<ApplicationTypeDataClass> arrayListApplicationType = null ;
    DraritoCommonHelper commonHelper;

    public ApplicationTypeListAdapter(Activity activity, int resourceId, ArrayList<ApplicationTypeDataClass> arrayListApplicationType)
    {
        super(activity,resourceId,arrayListApplicationType);
        this.activity = activity ;
        this.arrayListApplicationType = arrayListApplicationType ;
        commonHelper = new DraritoCommonHelper() ;
    }

    /**
     * Holds the child views found once when a row is inflated, so a recycled row skips the
     * findViewById lookups.
     */
    public static class ViewHolder
    {
        public TextView txt_ApplocattionType ;
        public TextView txt_ApplocattionTypedescribtion ;
        public LinearLayout adapterContainer ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder ;

        // A new row stores its ViewHolder in its tag, and a recycled row reads it back. Every
        // convertView must therefore have been built by this method.
        if(v==null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.adapter_application_type, null);
            holder = new ViewHolder() ;
            holder.txt_ApplocattionType = (TextView)v.findViewById(R.id.txt_ApplocattionType) ;
            holder.txt_ApplocattionTypedescribtion = (TextView)v.findViewById(R.id.txt_ApplocattionTypedescribtion) ;
            holder.adapterContainer = (LinearLayout)v.findViewById(R.id.adapterContainer) ;
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)v.getTag() ;
        }



        // position comes from the list view and stays below getCount, which ArrayAdapter takes
        // from this same list.
        ApplicationTypeDataClass applicationTypeDataClass = arrayListApplicationType.get(position) ;
        // A null item leaves the row as it was, so a recycled row keeps the previous item's text
        // and background.
        if(applicationTypeDataClass!=null)
        {
            // Any exception while binding is printed and swallowed, and the row is still returned,
            // possibly only partly updated.
            try
            {
                holder.txt_ApplocattionType.setText(applicationTypeDataClass.getApplicationTypeHeader());
                // Both branches set the background, since a recycled row may still carry the gray
                // of a selected item.
                if(applicationTypeDataClass.getIsSelected())
                    holder.adapterContainer.setBackgroundColor(Color.GRAY);
                else
                    holder.adapterContainer.setBackgroundColor(Color.WHITE);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return v;
    }
}
