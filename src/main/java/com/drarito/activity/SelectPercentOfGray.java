/*
 * Lets the user pick a gray-hair percentage range from a three-entry wheel, then go on to the
 * formula screen or jump to other wizard steps, all inside HairColorFormulatorActivityGroup. The
 * wheel choice is written to the "PERECENT_GRAY" preference and to the static picker index when
 * the screen is built and each time a scroll finishes. Continue and the formula header check that
 * preference and the gap between the target and natural levels before navigating, which may show
 * an alert dialog whose button behaves according to show_percent_of_gray_alert. Each navigation
 * starts the next activity in the group, swaps its view in, records its id and then drops this
 * screen's entries from the group's lists.
 */
package com.drarito.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.adapter.PercentOfGrayAdapter;
import com.drarito.activity.helper.CustomButton;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.helper.SelectPercentOfGrayDataClass;
import com.drarito.activity.wheelpicker.ArrayWheelAdapter;
import com.drarito.activity.wheelpicker.OnWheelChangedListener;
import com.drarito.activity.wheelpicker.OnWheelScrollListener;
import com.drarito.activity.wheelpicker.WheelView;

import java.util.ArrayList;

public class SelectPercentOfGray extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener{

	Context ctx;
	ArrayList<SelectPercentOfGrayDataClass> arrayListPercentOfGray=null;
	
	Button btnContinue=null,btnReselectTargetColorButton=null;
	
	PercentOfGrayAdapter percentOfGrayAdapter=null;
	DraritoCommonHelper commonHelper=null;
	
	TextView txt_percent_of_gray=null;
	
	/**
	 * customDialog and btn_Continue_alert hold whichever alert was built last; onClick recognises
	 * the alert's button by comparing against this field, so it is reassigned each time a dialog
	 * is shown.
	 */
	Button btn_Continue_alert;
	Dialog customDialog;
	TextView txt_message;
	
	/**
	 * True while the "select a percentage" alert is open, so its button only dismisses it; false
	 * means the open alert is the level-gap warning, whose button continues to the formula screen.
	 */
	boolean show_percent_of_gray_alert=false;
	
	CustomButton gettingStarted,naturalColor,targetColor,percentGrey,formula;
	
	String[] wheelMenu;
	WheelView wheelPercentOfGray;
	
	private boolean wheelScrolled = false;
	/**
	 * Wheel position restored from preferences; stays 0 (the first entry) when the stored label
	 * matches none of the entries.
	 */
	int selectedIndex=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_percent_of_gray); 
		DraritoCommonHelper.activityName="SelectPercentOfGray";
		ctx = this;
		
		// Widgets are set up before the header buttons, and percentGrey is only looked up in
		// initiliseButton, so the highlight below must come after that call.
		initializeWidgets();
		initiliseButton();
		percentGrey.setBackgroundResource(R.drawable.header_select_button);
		percentGrey.setTextColor(Color.WHITE);
	}
	
	public void initiliseButton() {

		gettingStarted = (CustomButton)findViewById(R.id.gettingStarted);
		gettingStarted.setOnClickListener(this);
		 
		naturalColor = (CustomButton)findViewById(R.id.naturalColor);
		naturalColor.setOnClickListener(this);
		 
		targetColor = (CustomButton)findViewById(R.id.targetColor);
		targetColor.setOnClickListener(this);
		 
		// The current step's header gets no click listener, so tapping it does nothing on this
		// screen.
		percentGrey = (CustomButton)findViewById(R.id.percentGrey);
		
		formula = (CustomButton)findViewById(R.id.formula);
		formula.setOnClickListener(this);
	}

	public void initializeWidgets() {
		commonHelper=new DraritoCommonHelper();
		txt_percent_of_gray=(TextView)findViewById(R.id.txt_percent_of_gray);
		txt_percent_of_gray.setTypeface(Typeface.createFromAsset(getAssets(),"tt0246m_.ttf"));
		
		// These labels are both the wheel text and the exact strings stored in and compared
		// against the preference, so changing one stops an earlier stored choice from being
		// restored.
		wheelMenu = new String[3];
		wheelMenu[0] = "0-25%";
		wheelMenu[1] = "25-50%";
		wheelMenu[2] = "50-100%";
		// Preselect the wheel entry matching the stored preference
		for(int i=1;i<4;i++){
			// The loop runs i from 1 to 3 against wheelMenu[i-1]; for example a stored "25-50%"
			// matches at i=2, giving selectedIndex 1.
			if(commonHelper.getPercentOfGrayFromPreferenceVal(SelectPercentOfGray.this, "PERECENT_GRAY").equals(wheelMenu[i-1]))
			{
				selectedIndex = i-1;
				DraritoCommonHelper.picker_selected_gray_index = selectedIndex;
			}
		}
		
		wheelPercentOfGray = (WheelView) findViewById(R.id.wheelPercentOfGray);
		wheelPercentOfGray.setViewAdapter(new ArrayWheelAdapter<String>(ctx,
				wheelMenu));
		wheelPercentOfGray.setVisibleItems(2);
		// The item is set before the listeners are added, and updateStatus then writes the
		// restored (or default first) entry back to the preference straight away.
		wheelPercentOfGray.setCurrentItem(selectedIndex);
		wheelPercentOfGray.addChangingListener(changedListener);
		wheelPercentOfGray.addScrollingListener(scrolledListener);
		
		updateStatus();
			
		btnReselectTargetColorButton=(Button)findViewById(R.id.btnReselectTargetColor);
		btnContinue=(Button)findViewById(R.id.btnContinue);
		
		btnReselectTargetColorButton.setOnClickListener(this);
		btnContinue.setOnClickListener(this);
		
		percentOfGrayAdapter=new PercentOfGrayAdapter(this, R.layout.adapter_percent_of_gray, arrayListPercentOfGray);
	}
	/**
	 * Only the end of a scroll saves the selection; changedListener does nothing, so positions
	 * passed mid-scroll are never stored.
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

	private void updateStatus() {
		// getCurrentItem indexes wheelMenu directly, so it has to stay within 0..2; the label goes
		// to the preference and the index is mirrored in the static picker_selected_gray_index.
		int pos = wheelPercentOfGray.getCurrentItem();
		String brandName = wheelMenu[pos];
		DraritoCommonHelper.picker_selected_gray_index = pos;
		commonHelper.storePercentOfGrayIntoPreference(SelectPercentOfGray.this, "PERECENT_GRAY",brandName);

	}

	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
		}
	};
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
		   
		  
		
	}

	@Override
	public void onClick(View v) {
		
		// Continue: an "NA" preference shows the selection alert; otherwise a level gap over three
		// shows a warning first, and only a smaller gap goes straight to the formula screen.
		if(v==btnContinue){
			if(commonHelper.getPercentOfGrayFromPreferenceVal(SelectPercentOfGray.this, "PERECENT_GRAY").equals("NA"))
			{
				// The dialog is built on getParent(), the activity hosting this embedded screen,
				// rather than on this activity itself.
				customDialog=new Dialog(getParent(), R.style.DialogTheme);
				customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				customDialog.setContentView(R.layout.custom_alert_dialog_layout);
				customDialog.setCancelable(true);
				customDialog.show();
				
				txt_message=(TextView)customDialog.findViewById(R.id.txt_message);
				txt_message.setText(getResources().getString(R.string.select_percent_of_gray_alert));
				
				btn_Continue_alert=(Button)customDialog.findViewById(R.id.btn_Continue_alert);
				// Set explicitly to "Ok" because both alerts share this layout and the warning
				// keeps the layout's own text.
				btn_Continue_alert.setText("Ok");
				btn_Continue_alert.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));
				btn_Continue_alert.setOnClickListener(this);
				
				show_percent_of_gray_alert=true;
				
			}else{
			
				// Example: target 7 and natural 3 give a gap of 4, so the warning is shown instead
				// of navigating.
				if(checkStepValue()){
					
					customDialog=new Dialog(getParent(), R.style.DialogTheme);
					customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					customDialog.setContentView(R.layout.custom_alert_dialog_layout);
					customDialog.setCancelable(true);
					customDialog.show();
					
					txt_message=(TextView)customDialog.findViewById(R.id.txt_message);
					txt_message.setText(getResources().getString(R.string.alert_msg));
					
					// The flag stays false here, so pressing this button later continues to the
					// formula screen.
					btn_Continue_alert=(Button)customDialog.findViewById(R.id.btn_Continue_alert);
					btn_Continue_alert.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));
					btn_Continue_alert.setOnClickListener(this);
				}else{
					// Navigation step shared by every branch: start the activity in the group's
					// LocalActivityManager with FLAG_ACTIVITY_CLEAR_TOP, animate its decor view
					// in, append its id, swap the view into the group, and only then remove this
					// screen's id and history entry.
					Intent intent = new Intent("com.drarito.YourFormulaActivity");
			    	View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("YourFormulaActivity",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			    	Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			    	view.setAnimation(prevAnim);
	    			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("YourFormulaActivity");
			    	HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
			    	removePreviousActivity("SelectPercentOfGray");
				}
				
			}
	}
	else if(v==btnReselectTargetColorButton){
		Intent intent = new Intent("com.drarito.SelectTargetColor");
		View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectTargetColor",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		view.setAnimation(prevAnim);
		HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectTargetColor");
		HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		removePreviousActivity("SelectPercentOfGray");
	}else if(v==btn_Continue_alert)
	{
		  // The flag tells which alert owns the button: the selection alert just closes, while the
		  // level-gap warning proceeds to the formula screen.
		  if(show_percent_of_gray_alert)
		  {
		  show_percent_of_gray_alert=false;
		  customDialog.dismiss();
		  }else
		  { Intent intent = new Intent("com.drarito.YourFormulaActivity");
	    	View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("YourFormulaActivity",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	    	Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
	    	view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("YourFormulaActivity");
	    	HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
	    	// The dialog is dismissed only after the formula view has replaced this one.
	    	customDialog.dismiss();
	    	removePreviousActivity("SelectPercentOfGray");
		  }
	}else if(v==gettingStarted){
    	Intent intent = new Intent("com.drarito.ApplicationType");
    	View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("ApplicationType",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
    	Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
    	view.setAnimation(prevAnim);
		HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("ApplicationType");
    	HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
    	removePreviousActivity("SelectPercentOfGray");
     }
     else if(v==naturalColor){
    	Intent intent = new Intent("com.drarito.SelectNaturalColor");
     	View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectNaturalColor",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
     	Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
     	view.setAnimation(prevAnim);
		HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");
     	HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
     	removePreviousActivity("SelectPercentOfGray");
     }
     else if(v==targetColor){
     	Intent intent = new Intent("com.drarito.SelectTargetColor");
     	View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectTargetColor",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
     	Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
     	view.setAnimation(prevAnim);
		HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectTargetColor");
     	HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
     	removePreviousActivity("SelectPercentOfGray");
     }
     else if(v==formula){
    	 // The formula header only reacts once the helper reports that all earlier steps have a
    	 // value; otherwise the tap is ignored. Past that check it repeats the Continue checks.
    	 if(commonHelper.checkAllSelectedValue(SelectPercentOfGray.this)){
	    	 if(commonHelper.getPercentOfGrayFromPreferenceVal(SelectPercentOfGray.this, "PERECENT_GRAY").equals("NA"))
	 		{
	 			customDialog=new Dialog(getParent(), R.style.DialogTheme);
	 			customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 			customDialog.setContentView(R.layout.custom_alert_dialog_layout);
	 			customDialog.setCancelable(true);
	 			customDialog.show();
	 			
	 			txt_message=(TextView)customDialog.findViewById(R.id.txt_message);
	 			txt_message.setText(getResources().getString(R.string.select_percent_of_gray_alert));
	 			
	 			btn_Continue_alert=(Button)customDialog.findViewById(R.id.btn_Continue_alert);
	 			btn_Continue_alert.setText("Ok");
	 			btn_Continue_alert.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));
	 			btn_Continue_alert.setOnClickListener(this);
	 			
	 			show_percent_of_gray_alert=true;
	 			
	 		}else{
    		 if(checkStepValue()){
    				
    				customDialog=new Dialog(getParent(), R.style.DialogTheme);
    				customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    				customDialog.setContentView(R.layout.custom_alert_dialog_layout);
    				customDialog.setCancelable(true);
    				customDialog.show();
    				
    				txt_message=(TextView)customDialog.findViewById(R.id.txt_message);
    				txt_message.setText(getResources().getString(R.string.alert_msg));
    				
    				btn_Continue_alert=(Button)customDialog.findViewById(R.id.btn_Continue_alert);
    				btn_Continue_alert.setTypeface(Typeface.createFromAsset(getAssets(),"tt0247m_.ttf"));
    				btn_Continue_alert.setOnClickListener(this);
    			}else{			
		    	    Intent intent = new Intent("com.drarito.YourFormulaActivity");
		    	    View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("YourFormulaActivity",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    	    Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		    	    view.setAnimation(prevAnim);
					HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("YourFormulaActivity");
		    	    HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		    	    removePreviousActivity("SelectPercentOfGray");
    			   }
    				
    			}
     	}
     }
	}

	// True when the target level is more than three levels above the natural level;
	// target values above 800 count as level 9.
	private boolean checkStepValue() {
		// Float.parseFloat throws NumberFormatException if a stored value is not numeric; only the
		// target is floored, so a fractional natural level still shifts the gap.
		float target=Float.parseFloat(commonHelper.getTargetColorFromPreferenceVal(SelectPercentOfGray.this, "TARGET_COLOR"));
		target=(float) Math.floor(target);
		float natural=Float.parseFloat(commonHelper.getNaturalColorFromPreferenceVal(SelectPercentOfGray.this, "NATURAL_COLOR"));
		float newTarget=0;
		// Example: a stored target of 850 becomes 9; with a natural level of 6 the gap is 3, which
		// is not over three, so no warning.
		if(target>800)
		{
			newTarget=9;
		}
		else
			newTarget=target;
		float answer=newTarget-natural;
		if(answer>3)
		{
			return true;
		}
		else
			return false;
	}

	@Override
	public void onBackPressed() {
			// Back is handled by the activity group, which holds the stacked child views.
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.back();
	}
	
	public void setLastSelected(){
		
		
	}
	/**
	 * Removes entries named activityName from the group's id list and its history at the same
	 * index, keeping the two lists aligned; callers run it after appending the next screen's id,
	 * so that new entry is kept.
	 */
	public void removePreviousActivity(String activityName){
		for(int i=0;i<HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.size();i++){
			if(HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.get(i).equals(activityName)){
				HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.remove(i);
				HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.HairColorFormulatorActivityGrouphistory.remove(i);
			}
		}
		
	}
}
