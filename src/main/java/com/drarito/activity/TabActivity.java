/*
 * Builds the app's tab host, adding tabs according to the static
 * DraritoCommonHelper.current_Selected_Tab value. Each tab hosts an activity group started by
 * intent action, and the first tab's indicator gets the tab background colour.
 */
package com.drarito.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.drarito.R;
import com.drarito.activity.helper.DraritoCommonHelper;

public class TabActivity extends android.app.TabActivity {
   
	TabHost tabhost;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabactivity);
	     tabhost =getTabHost();
	     
	     // "costCalculator" adds two tabs with the cost calculator first, "colorFormulator" adds
	     // only the formulator tab, and any other value adds no tabs.
	     if(DraritoCommonHelper.current_Selected_Tab.equals("costCalculator")){
	    	 tabhost.addTab(tabhost.newTabSpec("tab_header_cost_calculator").setIndicator("", getResources().getDrawable(
	    				R.drawable.cost_calculator_selector)).setContent(new Intent("com.drarito.CostCalculatorActivityGroup")));
	    	 tabhost.addTab(tabhost.newTabSpec("tab_header_color_formulator").setIndicator("", getResources().getDrawable(
	    			 R.drawable.color_formulator_selector)).setContent(new Intent("com.drarito.HairColorFormulatorActivityGroup")));
	    	 
	    	 tabhost.setCurrentTab(0);
	     }else if(DraritoCommonHelper.current_Selected_Tab.equals("colorFormulator")){
	    	 tabhost.addTab(tabhost.newTabSpec("tab_header_color_formulator").setIndicator("", getResources().getDrawable(
	    			 R.drawable.color_formulator_selector)).setContent(new Intent("com.drarito.HairColorFormulatorActivityGroup")));
	    	 tabhost.setCurrentTab(0);
	     }
	     // Only the indicator at index 0 gets the background colour.
	     tabhost.getTabWidget().getChildAt(0).setBackgroundColor(getResources().getColor(R.color.tab_background));
	}
}
