/*
 * Shows the first step of a cost calculator inside CostCalculatorActivityGroup: a wheel lists
 * brand names taken from string resources, and each settled wheel position is written to
 * preferences under "SELECTED_BRAND" and to a static index on DraritoCommonHelper. Continue, the
 * step-two header button and the result header button each start their target screen through the
 * group's LocalActivityManager, push its id on the group's id list, swap in its decor view, and
 * then drop this screen's id "CostCalculatorStepone" and its history entry so that back skips it.
 * Continue shows an alert dialog instead while the stored brand is still "NA".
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.adapter.BrandListAdapter;
import com.drarito.activity.helper.BrandDataClass;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.wheelpicker.ArrayWheelAdapter;
import com.drarito.activity.wheelpicker.OnWheelChangedListener;
import com.drarito.activity.wheelpicker.OnWheelScrollListener;
import com.drarito.activity.wheelpicker.WheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class CostCalculatorStepone extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	/**
	 * True from a scroll start until onScrollingFinished; while it is set, changedListener skips
	 * updateStatus, so only the wheel position where scrolling ends is stored.
	 */
	private boolean wheelScrolled = false;
	// array list for strong adapter 
	ArrayList <BrandDataClass> arrlistBrand;
	// list view for storing Brands
	ListView listViewBrand;
	// custom adapter for list view
	BrandListAdapter brandListAdapter;
	
	// Button for continue
	Button btnContinue = null,step1,step2,costResult,btn_Continue_alert;
	
	// Text View for "Please select your brand"
	TextView txt_select_brand = null;
	// Context for the activity
	Context ctx;
	
	/**
	 * Alert shown when Continue is pressed with no brand stored; it is kept as a field so that the
	 * Ok branch of onClick can dismiss it.
	 */
	Dialog customDialog;
	TextView txt_message;
	DraritoCommonHelper commonHelper;
	/**
	 * Wheel labels, one slot shorter than the brands resource array because addBrand never copies
	 * that array's entry 0.
	 */
	String [] wheelMenu ;
	// wheel view for brand selection
	WheelView wheelSelectBrand;
	/**
	 * Wheel position restored by addBrand from the stored brand; it stays 0 when no label matches.
	 */
	int selectedIndex = 0;
	int deviceDpi =0;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		deviceDpi = metrics.densityDpi;
		
		// If the device is of MDPI then load this file
		if(deviceDpi == DisplayMetrics.DENSITY_MEDIUM ){
			// Medium-density (160 dpi) screens get their own layouts: a width of 800 pixels or
			// less picks the phone variant, so a 1280-pixel-wide mdpi screen loads
			// activity_cost_calculator_step_one_mdpi.
			Display mDisplay =  getWindowManager().getDefaultDisplay();
			// Checking the resolution of the phone mdpi                                                                                                                                           
			if(mDisplay.getWidth() <= 800) 
				setContentView(R.layout.activity_cost_calculator_step_one_phone_mdpi);
			else
				setContentView(R.layout.activity_cost_calculator_step_one_mdpi);	
		
		}
		// if the device is hdpi , xhdpi
		else {
			setContentView(R.layout.activity_cost_calculator_step_one);	
		}
		
		// Static marker on the helper that records which cost calculator screen is showing.
		DraritoCommonHelper.activityName = "CostCalculatorStepone";
		// intialise the select brand text view
		txt_select_brand = (TextView) findViewById(R.id.txt_select_brand);
		
		// changing the text view font of select brand
		txt_select_brand.setTypeface(Typeface.createFromAsset(getAssets(),"tt0246m_.ttf"));
		// ctx must be set before intitializeVaraibales, which passes it to ArrayWheelAdapter.
		ctx=this;
		intitializeVaraibales();
		// The header buttons are looked up here, so step1 can only be styled after this call;
		// step1 gets no click listener because it is the current step.
		intiliseHeaderButton();
		step1.setBackgroundResource(R.drawable.step1_select);
		step1.setTextColor(Color.WHITE);
	}
	// intialising the header button
	private void intiliseHeaderButton()
	{
		step1 = (Button)findViewById(R.id.step1);
		step2 = (Button)findViewById(R.id.step2);
		step2.setOnClickListener(this);
		costResult = (Button)findViewById(R.id.resultstep);
		costResult.setOnClickListener(this);
	}
	// initialise common helper
	public void intitializeVaraibales()
	{
		// The helper must exist before addBrand and updateStatus read and write preferences
		// through it.
		commonHelper = new DraritoCommonHelper();
		
		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(this);
		btnContinue.setGravity(Gravity.CENTER);
		btnContinue.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));		
		arrlistBrand =new ArrayList<BrandDataClass>(); 
		// Sized from the brands array so that each wheel slot i-1 lines up with brand entry i.
		wheelMenu = new String [getResources().getStringArray(R.array.brands).length-1];
		
		
		// Fills wheelMenu and selectedIndex; this must happen before the adapter is built and
		// setCurrentItem is called below.
		addBrand();
		wheelSelectBrand = (WheelView) findViewById(R.id.wheelSelectBrand);
		wheelSelectBrand.setViewAdapter(new ArrayWheelAdapter<String>(ctx,wheelMenu));
		wheelSelectBrand.setVisibleItems(2);

		wheelSelectBrand.setCurrentItem (selectedIndex);
		wheelSelectBrand.addChangingListener(changedListener);
		wheelSelectBrand.addScrollingListener(scrolledListener);
		// Stores the starting position immediately, so opening the screen saves a brand even if
		// the wheel is never touched; with nothing stored before, that is wheelMenu[0].
		updateStatus();
	}
	/**
	 * Looks up a wheel by its view id; getWheelValue returns that wheel's current item index.
	 */
	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
		}
	private int getWheelValue(int id) {
		return getWheel(id).getCurrentItem();
		}
	/**
	 * Marks the start of a scroll and, once scrolling finishes, clears the mark and saves the
	 * settled position.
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
		 * Saves the position on every change except while wheelScrolled is set.
		 */
		private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!wheelScrolled) {
					updateStatus();
					}
					}
					};		
		/**
		 * pos indexes wheelMenu directly, so the wheel adapter and the array must share order and
		 * length; the index also goes to the static picker field.
		 */
		private void updateStatus()
		{
			int pos = wheelSelectBrand.getCurrentItem();
			DraritoCommonHelper.picker_selected_brand_index = wheelSelectBrand.getCurrentItem();
			String brandName = wheelMenu[pos];
			commonHelper.storeSelectedBrandIntoPreference(this, "SELECTED_BRAND",brandName);
		}
		/**
		 * Walks brands entries 1 to 17 and copies brands_others[i-1] into wheelMenu[i-1]; for
		 * example, brand 5 fills slot 4. The entry equal to the excluded brand name is not copied,
		 * so its slot stays null. The slot matching the stored "SELECTED_BRAND" text becomes
		 * selectedIndex and the static picker index. brands needs at least 18 entries and
		 * brands_others at least 17.
		 */
		public void addBrand()
		{
			String [] brand = getResources().getStringArray(R.array.brands);		
			
			for(int i=1;i<18;i++)
			{
					if(!brand[i].equals("Drarito ChromaSilk"))
					{
						wheelMenu[i-1] = getResources().getStringArray(R.array.brands_others)[i-1];
						
						if(wheelMenu[i-1].equals(commonHelper.getSelectedBrandFromPreferenceVal(this, "SELECTED_BRAND")))
						{
							
							selectedIndex=i-1;
							DraritoCommonHelper.picker_selected_brand_index=selectedIndex;
						}
					}
						
					
			}
		}

	/**
	 * Stores the tapped row's brand, then clears the "1" flag on every row and sets it on the
	 * tapped row, so at most one row is flagged.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
	long id) {
			commonHelper.storeSelectedBrandIntoPreference(this, "SELECTED_BRAND",arrlistBrand.get(position).getBrand());
			
			 // To get the current selected index of scroll 
			int first = listViewBrand.getFirstVisiblePosition();
			View v = listViewBrand.getChildAt(0);
			int top = (v == null) ? 0 : v.getTop();
				
			for(int i=0;i<arrlistBrand.size();i++) //To deselect the previously selected row.
			{
				if(arrlistBrand.get(i).getIsSelected().equals("1"))
					{
					arrlistBrand.get(i).setIsSelected("0");
					}
					
			}
				
			arrlistBrand.get(position).setIsSelected("1");
	}
	@Override
	public void onClick(View v)
	{
		if(v == btnContinue)
		{
			// The helper's value "NA" means no brand has been stored yet.
			if(!commonHelper.getSelectedBrandFromPreferenceVal(this, "SELECTED_BRAND").equals("NA"))
			{
				// Go to the next activity if the user select a brand.
				Intent intent = new Intent("com.drarito.CostCalculatorSteptwo");				
				// The next step is started inside the group's LocalActivityManager under the id
				// "com.drarito.CostCalculatorSteptwo". The same id is pushed on the group id list,
				// and step two removes it when it leaves.
				View v1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager()
                .startActivity("com.drarito.CostCalculatorSteptwo",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView();
				// Loading the animation for each new group 
				Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
	            v1.setAnimation(prevAnim);
	            CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("com.drarito.CostCalculatorSteptwo");
				
	            CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(v1);
	            // removing this activity from the stack ( account for onbackpress)
				removePreviousActivity("CostCalculatorStepone");
								
			}
			else
			{
				// Display Dialog if the user donot select any brands
				  customDialog=new Dialog(getParent(), R.style.DialogTheme);
		    	  // getParent() is the group activity hosting this screen, which gives the dialog
		    	  // a window; its Ok button routes back to this onClick.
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
		}
		else if (v == btn_Continue_alert)
		{
			// Only reached after the dialog was shown, so customDialog is set at this point.
			customDialog.dismiss();
		}
		else if(v == step2)
		{
			// Same navigation as Continue, but without the stored-brand check.
			Intent intent = new Intent("com.drarito.CostCalculatorSteptwo");				
			View v1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager()
            .startActivity("com.drarito.CostCalculatorSteptwo",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            .getDecorView();
			// Loading the animation for each new group 
			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
            v1.setAnimation(prevAnim);
            CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("com.drarito.CostCalculatorSteptwo");
            CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(v1);
            // removing this activity from the stack ( account for onbackpress)
			removePreviousActivity("CostCalculatorStepone");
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
    			removePreviousActivity("CostCalculatorStepone");
        	}
		}
	}
	/**
	 * Removes each id equal to activityName from the group's id list, together with the history
	 * entry at the same index, which keeps the two lists aligned by position.
	 */
	public void removePreviousActivity(String activityName) {
		for (int i = 0; i < CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.size(); i++) {
			if (CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.get(i).equals(activityName)) {
				CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.remove(i);
				CostCalculatorActivityGroup.costCalculatorActivityGroup.CostCalculatorActivityGrouphistory.remove(i);
			}
		}

	}	
	public void onBackPressed() {
		
		// Back is handed to the group, which picks the previous screen from its own history
		// instead of finishing this embedded activity.
		CostCalculatorActivityGroup.costCalculatorActivityGroup.back();
		return;
		}
	/**
	 * Lists the names directly under path in the assets and keeps those that end with extension,
	 * for example ".ttf". It returns an empty array when nothing matches and null when listing
	 * throws IOException; a null context fails the JUnit assertion.
	 */
	public static String[] getAllFilesInAssetByExtension(Context context, String path, String extension) {
		  Assert.assertNotNull(context);
		  try {
		    String[] files = context.getAssets().list(path);
		    List<String> filesWithExtension = new ArrayList<String>();
		    for (String file : files) {
		      if (file.endsWith(extension)) {
		        filesWithExtension.add(file);
		      }
		    }
		    return filesWithExtension.toArray(new String[filesWithExtension.size()]);
		  } catch (IOException e) {
		    e.printStackTrace();
		  }
		  return  null;
		}
	
	public void setLastSelected()
	{
		// Enables the dialog's Ok button only when Continue is enabled; btn_Continue_alert is set
		// only once the alert dialog has been built.
		if(btnContinue.isEnabled())
		{
			btn_Continue_alert.setEnabled(true);
		}
	}
}
