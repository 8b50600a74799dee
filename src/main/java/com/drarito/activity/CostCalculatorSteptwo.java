/*
 * Shows the second step of the cost calculator inside CostCalculatorActivityGroup: a wheel offers
 * client counts from 1 to 100, and the settled position is stored as text under "NUBER_CLIENTS"
 * and as static indexes on DraritoCommonHelper. Compare opens the result screen once a count is
 * stored, while Reselect Brand and the step-one header go back to step one. Each route starts its
 * target through the group's LocalActivityManager, pushes the target's id, swaps in its decor view
 * and removes this screen's id "com.drarito.CostCalculatorSteptwo" with its history entry. Back is
 * delegated to the group.
 */
package com.drarito.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.adapter.BrandNumberOfClientsAdapter;
import com.drarito.activity.helper.BrandNumberOfClientsDataClass;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.wheelpicker.ArrayWheelAdapter;
import com.drarito.activity.wheelpicker.OnWheelChangedListener;
import com.drarito.activity.wheelpicker.OnWheelScrollListener;
import com.drarito.activity.wheelpicker.WheelView;

import java.util.ArrayList;

public class CostCalculatorSteptwo extends Activity implements android.view.View.OnClickListener,AdapterView.OnItemClickListener {
	// Button Reselect Brand , Compare and Continue
	Button btnReselectBrand =null , btnCompare=null,step1,step2,costResult,btn_Continue_alert;
	
	// Common Helper
	DraritoCommonHelper commonHelper;
	
	// TextView for Enter numnber of clients
	TextView txt_Enter_number_of_clients = null;
	
	/**
	 * Rows read by onItemClick; their selection flags decide which row is drawn as chosen.
	 */
	ArrayList <BrandNumberOfClientsDataClass> arrayListNumberOfClients;
    ListView listNumberOfClients;
    BrandNumberOfClientsAdapter brandNumberOfClientsAdapter;
    
    /**
     * Labels "1" to "100"; slot i-1 holds the number i.
     */
    String [] wheelMenu ;
	// wheel view for number of clients selection
	WheelView wheelSelectClients;
	/**
	 * Wheel position restored from the stored count; it stays 0 when nothing matches.
	 */
	int selectedIndex = 0;
	
	Dialog customDialog;
	TextView txt_message;
	Context ctx;
	
	/**
	 * Set only by onScrollStarts and cleared when scrolling finishes; changedListener in this
	 * class does not read it.
	 */
	private boolean wheelScrolled = false;
	
	int deviceDpi = 0 ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DraritoCommonHelper.activityName = "CostCalculatorSteptwo";
		
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		deviceDpi = metrics.densityDpi;
		
		// If the device is of MDPI then load this file
		if(deviceDpi == DisplayMetrics.DENSITY_MEDIUM ){
			// Medium-density screens 800 pixels wide or narrower use the phone layout; other mdpi
			// widths use the mdpi layout, and all other densities use the default layout.
			Display mDisplay =  getWindowManager().getDefaultDisplay();
			// Checking the resolution of the phone mdpi                                                                                                                                           
			if(mDisplay.getWidth() <= 800) 
				setContentView(R.layout.activity_cost_calculator_step_two_phone_mdpi);
			else
				setContentView(R.layout.activity_cost_calculator_step_two_mdpi);	
		
		}
		// if the device is hdpi , xhdpi
		else {
			setContentView(R.layout.activity_cost_calculator_step_two);		
		}
		// ctx must be set before initialiseVariables passes it to ArrayWheelAdapter.
		ctx = this;
	
		initialiseVariables();
		// Header buttons are looked up here, so step2 can be styled only after this call.
		intiliseHeaderButton();
		step2.setBackgroundResource(R.drawable.step2_select);
		step2.setTextColor(Color.WHITE);
	}
	// intialising the header button
	private void intiliseHeaderButton()
	{
		step1 = (Button)findViewById(R.id.step1);
		step2 = (Button)findViewById(R.id.step2);
		step1.setOnClickListener(this);
		costResult = (Button)findViewById(R.id.resultstep);
		costResult.setOnClickListener(this);
	}
	public void initialiseVariables()
	{
		
		// initialising the text view
		
		txt_Enter_number_of_clients = (TextView) findViewById(R.id.txt_Enter_number_of_clients);
		txt_Enter_number_of_clients.setTypeface(Typeface.createFromAsset(getAssets(),"tt0246m_.ttf"));		
		Display mDisplay =  getWindowManager().getDefaultDisplay();
		// Screens 480 pixels wide or narrower get a 15 sp prompt so the text fits.
		if(mDisplay.getWidth() <= 480) // Checking the resolution of the phone mdpi
		txt_Enter_number_of_clients.setTextSize(15);
		
		arrayListNumberOfClients =new ArrayList<BrandNumberOfClientsDataClass>();
		// Initialising the Common Helper
		commonHelper = new DraritoCommonHelper();
		
		// Initialising the Button
		btnCompare = (Button) findViewById(R.id.btnCompare);
		btnReselectBrand = (Button) findViewById(R.id.btnReselectBrand);
		btnCompare.setOnClickListener(this);
		btnReselectBrand.setOnClickListener(this);
		btnCompare.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));	
		btnReselectBrand.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));	
		// Fixed at 100 slots to match the 1-to-100 loop in addNumberOfClients.
		wheelMenu = new String [100];
		// Must run before the adapter and setCurrentItem below, which read wheelMenu and
		// selectedIndex.
		addNumberOfClients();
		
		wheelSelectClients = (WheelView) findViewById(R.id.wheelSelectClients);
		wheelSelectClients.setViewAdapter(new ArrayWheelAdapter<String>(ctx,wheelMenu));
		wheelSelectClients.setVisibleItems(2);

		wheelSelectClients.setCurrentItem(selectedIndex);
		wheelSelectClients.addChangingListener(changedListener);
		wheelSelectClients.addScrollingListener(scrolledListener);
		// Saves the starting position at once, so with nothing stored before, "1" is written and
		// Compare no longer shows the alert.
		updateStatus();
		
	}
	@Override
	public void onClick(View v) {
		if(v == btnCompare)
		{
			// "NA" means no count has been stored yet; the alert reuses the brand_alert string.
			if(commonHelper.getNumberOfClientsFromPreferenceVal(this, "NUBER_CLIENTS").equals("NA"))
			{
				customDialog=new Dialog(getParent(), R.style.DialogTheme);
		    	customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	customDialog.setContentView(R.layout.custom_alert_dialog_layout);
		    	customDialog.setCancelable(true);
		    	customDialog.show();
		    	txt_message = (TextView) customDialog.findViewById(R.id.txt_message);
		    	txt_message.setText(getResources().getString(R.string.brand_alert));
		    	btn_Continue_alert = (Button) customDialog.findViewById(R.id.btn_Continue_alert);
		    	btn_Continue_alert.setText("Ok");
		    	btn_Continue_alert.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));	
				  btn_Continue_alert.setOnClickListener(this);	
			}
			else
			{
				
		        
		        // Opens the result screen with a slide-in animation, then drops this screen from
		        // the group's id and history lists.
		        Intent intent = new Intent("com.drarito.CostCalculatorResultActivity");				
	    			// The result screen is started under
	    			// "com.drarito.CostCalculatorResultActivity", the same string pushed on the
	    			// group id list.
	    			View v1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager()
	                .startActivity("com.drarito.CostCalculatorResultActivity",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	                .getDecorView();
	     			// Loading the animation for each new group 
	     			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		            v1.setAnimation(prevAnim);
		            // This screen's id "com.drarito.CostCalculatorSteptwo" is then removed,
		            // matching the id step one used to start it, so back does not return here.
		            CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("com.drarito.CostCalculatorResultActivity");
		            CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(v1);
		            // removing this activity from the stack ( account for onbackpress)
	    			removePreviousActivity("com.drarito.CostCalculatorSteptwo");
			}
		}
		else if(v == btnReselectBrand)
		{
			// Go to first screen
			
			 Intent intent = new Intent("com.drarito.CostCalculatorStepone");				
		    	// Returns to step one under the id "CostCalculatorStepone", the same string step
		    	// one passes to removePreviousActivity when it leaves; this route has no slide
		    	// animation.
		    	View v1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager()
		           .startActivity("CostCalculatorStepone",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
		           .getDecorView();
		    	CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("CostCalculatorStepone");	
		    	CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(v1);
		        // removing this activity from the stack ( account for onbackpress)
				removePreviousActivity("com.drarito.CostCalculatorSteptwo");
		}
		else if (v == btn_Continue_alert)
		{
			// Only reached after the alert was built, so customDialog is set.
			customDialog.dismiss();
		}
		else if(v == step1)
		{
			// Same navigation as Reselect Brand.
			Intent intent = new Intent("com.drarito.CostCalculatorStepone");				
	    	View v1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager()
	           .startActivity("CostCalculatorStepone",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
	           .getDecorView();
	    	CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("CostCalculatorStepone");	
	    	CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(v1);
	        // removing this activity from the stack ( account for onbackpress)
			removePreviousActivity("com.drarito.CostCalculatorSteptwo");
		}
		else if(v == costResult)
		{
			// The result screen opens only when the helper reports every cost value as chosen;
			// otherwise the tap does nothing.
			if(commonHelper.checkAllSelectedCostValue(this))
        	{
        		Intent intent = new Intent("com.drarito.CostCalculatorResultActivity");				
    			View v1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager()
                .startActivity("com.drarito.CostCalculatorResultActivity",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView();
    			// Loading the animation for each new group 
    			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
                v1.setAnimation(prevAnim);
                CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("com.drarito.CostCalculatorResultActivity");
                CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(v1);
                // removing this activity from the stack ( account for onbackpress)
    			removePreviousActivity("com.drarito.CostCalculatorSteptwo");
        	}
		}
	}
	/**
	 * Removes each entry equal to activityName from the group's id list, along with the history
	 * entry at the same index, which keeps the two lists aligned.
	 */
	public void removePreviousActivity(String activityName) {
		for (int i = 0; i < CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.size(); i++) {
			if (CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.get(i).equals(activityName)) {
				CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.remove(i);
				CostCalculatorActivityGroup.costCalculatorActivityGroup.CostCalculatorActivityGrouphistory.remove(i);
			}
		}

	}	
	/**
	 * Only onScrollingFinished does work here: it clears wheelScrolled and saves the wheel
	 * position.
	 */
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
		public void onScrollStarts(WheelView wheel) {
			wheelScrolled = true;
		}
		public void onScrollEnds(WheelView wheel) {
		}
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}
		@Override
		public void onScrollingFinished(WheelView wheel) {

			wheelScrolled = false;
			updateStatus();
		}
		};	
		/**
		 * Has an empty body, so positions passed during a scroll are not stored; the count is
		 * saved only when scrolling finishes.
		 */
		private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
					}
					};		
		/**
		 * Writes the wheel position to both static indexes and stores its label; for example,
		 * position 9 stores "10".
		 */
		private void updateStatus()
		{
			int pos = wheelSelectClients.getCurrentItem();
			DraritoCommonHelper.picker_selected_index = wheelSelectClients.getCurrentItem();
			DraritoCommonHelper.picker_selected_client_index = pos;
			String numbersClient = wheelMenu [pos]; 
			commonHelper.storeNumberOfClientsIntoPreference(this, "NUBER_CLIENTS",numbersClient);
		}
		
	/**
	 * Fills the labels "1" to "100"; when the stored count equals i, selectedIndex becomes i-1, so
	 * a stored "25" gives index 24. The stored value is read on every pass, and with no match the
	 * index stays 0.
	 */
	public void addNumberOfClients() 
	{
		for(int i=1;i<=100;i++)
		{
			wheelMenu[i-1] = Integer.toString(i);
			
			if(commonHelper.getNumberOfClientsFromPreferenceVal(this, "NUBER_CLIENTS").equals(Integer.toString(i)))
			{
				selectedIndex=i-1;
				DraritoCommonHelper.picker_selected_client_index=selectedIndex;
			}
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the tapped row's count as text, then flags only that row as selected.
		commonHelper.storeNumberOfClientsIntoPreference(this, "NUBER_CLIENTS",Integer.toString(arrayListNumberOfClients.get(position).getNumberOfClients()));
		// To get the current selected index of scroll 
		int index = listNumberOfClients.getFirstVisiblePosition();
		// The first visible row and its pixel offset are captured before the adapter is reset, so
		// that setSelectionFromTop can restore the same scroll position afterwards.
		View v = listNumberOfClients.getChildAt(0);
		int top = (v == null) ? 0 : v.getTop();
		for(int i=0;i<arrayListNumberOfClients.size();i++) //To deselect the previously selected row.
		{
			if(arrayListNumberOfClients.get(i).getIsSelected())
			{
				arrayListNumberOfClients.get(i).setSelected(false);
			}
		}
 			arrayListNumberOfClients.get(position).setSelected(true);
			// Detaching and reattaching the adapter redraws every row with its new selection flag.
			listNumberOfClients.setAdapter(null);
			brandNumberOfClientsAdapter.setNotifyOnChange(true);
			listNumberOfClients.setAdapter(brandNumberOfClientsAdapter);
			listNumberOfClients.setCacheColorHint(Color.TRANSPARENT);
			listNumberOfClients.setSelectionFromTop(index, top);
	}
	// goes back within the cost calculator activity group
	public void onBackPressed() {
		// Back is handed to the group, which picks the previous screen from its own history.
		CostCalculatorActivityGroup.costCalculatorActivityGroup.back();
		return;
		}
	public void setLastSelected()
	{
		// Re-enables Reselect Brand and Compare if either is disabled; buttons that are already
		// enabled are left unchanged.
		if(!btnReselectBrand.isEnabled())
		{
			btnReselectBrand.setEnabled(true);
		}
		if(!btnCompare.isEnabled())
		{
			btnCompare.setEnabled(true);
		}
	}
}
