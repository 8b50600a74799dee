/*
 * Shows a ten-item wheel of natural colour levels "1" to "10" with a preview image for the current
 * level, hosted inside the formulator activity group. On creation it picks a layout by screen
 * density and width and restores the wheel from the stored "NATURAL_COLOR" preference. Each time a
 * scroll finishes, updateStatus swaps the image, writes the level back to preferences and copies
 * the index into DraritoCommonHelper's static picker fields. Header and footer buttons start the
 * chosen screen through the group's LocalActivityManager, push its id and view onto the group, and
 * then strip this screen's entries from both group lists. The group calls setLastSelected when
 * back returns here.
 */
package com.drarito.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.helper.CustomButton;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.wheelpicker.ArrayWheelAdapter;
import com.drarito.activity.wheelpicker.OnWheelChangedListener;
import com.drarito.activity.wheelpicker.OnWheelScrollListener;
import com.drarito.activity.wheelpicker.WheelView;

/**
 * Picker for natural colour levels 1 to 10. The choice is kept in preferences under
 * "NATURAL_COLOR" and mirrored in DraritoCommonHelper's static picker indices.
 */
public class SelectNaturalColor extends Activity implements View.OnClickListener{
	TextView txt_application_type_header;
	WheelView wheelViewSelectNaturalColor;
	ImageView imgView_naturalColor_selector;
	CustomButton gettingStarted,naturalColor,targetColor,percentGrey,formula;
	/**
	 * Labels filled in initilizeWidgets: index i holds level i+1, so index 0 is "1" and index 9 is
	 * "10".
	 */
	String[] wheelMenu = new String[10];
	private boolean wheelScrolled = false;
	/**
	 * Default wheel index 4, that is level "5", used when the stored preference matches no label.
	 */
	int selectedIndex=4;
	DraritoCommonHelper commonHelper;
	public Button btnContinue = null;
	Button btnReselectApplicationtype = null;
	Context ctx;
	int deviceDpi = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		deviceDpi = metrics.densityDpi;
		/** Condition for checking the layout for medium DPI mode**/
		if(deviceDpi == DisplayMetrics.DENSITY_MEDIUM){
			Display mDisplay = getWindowManager().getDefaultDisplay();
			if(mDisplay.getWidth() <= 800){
				setContentView(R.layout.activity_select_natural_color_phone_mdpi);
			}else{
				setContentView(R.layout.activity_select_natural_color_mdpi);
			}
		}
		/** Layout for all other DPI devices **/
		else{
			setContentView(R.layout.activity_select_natural_color);
		}
		DraritoCommonHelper.activityName = "SelectNaturalColor";
		ctx =SelectNaturalColor.this;
		// Order matters: initilizeWidgets runs updateStatus, which needs the wheel and image
		// already found, and the highlight below needs naturalColor, which initiliseButton
		// assigns.
		initilizeWidgets();
		initiliseButton();

		naturalColor.setBackgroundResource(R.drawable.header_select_button);
		naturalColor.setTextColor(Color.WHITE);
	}

	/**********************************************************
	 * Purpose: For initiliseing the header buttons
	 * Input Parameter: null
	 * Return: void
	 **********************************************************/
	public void initiliseButton(){
		//Add Listener in all the button and initialise them 
		gettingStarted = (CustomButton)findViewById(R.id.gettingStarted);
		gettingStarted.setOnClickListener(this);
		// No click listener is set on naturalColor because it is this screen's own header tab,
		// highlighted in onCreate.
		naturalColor = (CustomButton)findViewById(R.id.naturalColor);
		targetColor = (CustomButton)findViewById(R.id.targetColor);
		targetColor.setOnClickListener(this);
		percentGrey = (CustomButton)findViewById(R.id.percentGrey);
		percentGrey.setOnClickListener(this);
		formula = (CustomButton)findViewById(R.id.formula);
		formula.setOnClickListener(this);
	}

	/**********************************************************
	 * Purpose: Initiliszing the widgets for select Natural  Color Screen
	 * Input Parameter: null
	 * Return: void
	 **********************************************************/
	public void initilizeWidgets() {
		imgView_naturalColor_selector = (ImageView) findViewById(R.id.imgView_naturalColor_selector);
		// Helper instance used for reading and writing the colour preferences.
		commonHelper = new DraritoCommonHelper();
		txt_application_type_header = (TextView)findViewById(R.id.txt_application_type_header);
		txt_application_type_header.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));
		wheelViewSelectNaturalColor = (WheelView) findViewById(R.id.wheelPikerNaturalColor);
		btnContinue = (Button)findViewById(R.id.btnContinue);
		btnReselectApplicationtype = (Button)findViewById(R.id.btnReselectApplicationtype);
		btnContinue.setOnClickListener(this);
		btnReselectApplicationtype.setOnClickListener(this);
	
		for(int i=1; i<=10; i++) {
			wheelMenu[i-1] = Integer.toString(i);
			// The preference is compared against every label. A stored "7" matches at i = 7,
			// giving selectedIndex 6, which is also mirrored into picker_selected_natural_index;
			// no match leaves index 4 and the static field unchanged.
			if(commonHelper.getNaturalColorFromPreferenceVal(this,"NATURAL_COLOR").equals(wheelMenu[i-1]))
			{

				selectedIndex= i-1;
				DraritoCommonHelper.picker_selected_natural_index = selectedIndex;
			}
		}

		wheelViewSelectNaturalColor.setViewAdapter(new ArrayWheelAdapter<String>(ctx, wheelMenu));
		// Two visible items are requested from the wheel.
		wheelViewSelectNaturalColor.setVisibleItems(2);
		wheelViewSelectNaturalColor.setCurrentItem(selectedIndex);
		wheelViewSelectNaturalColor.addChangingListener(changedListener);
		wheelViewSelectNaturalColor.addScrollingListener(scrolledListener);

		// Runs once at start, so the shown level, including the default "5", is written to
		// preferences even if nothing was stored before.
		updateStatus();
	}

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
			// Image and preference are updated only when a scroll finishes, so positions passed
			// during a fling are never stored.
			wheelScrolled = false;
			updateStatus();

		}
	};

	// Wheel changed listener
	private final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		// Left empty: selection changes are handled only in onScrollingFinished.
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			
		}
	};

	/***********************************************************
	 *Purpose: Updating the values in in selected wheel
	 *Input Parameter: N/A
	 *Return: void
	 **********************************************************/
	private void updateStatus() {
		/** finding the resource ID of the image having selected name*/
		int resID = getResources().getIdentifier(getImageName(wheelViewSelectNaturalColor.getCurrentItem()), "drawable", "com.drarito");
		/** set the image to image view*/
		imgView_naturalColor_selector.setImageDrawable(getResources().getDrawable(resID));
		/** storing the values to the preference*/
		commonHelper.storeNaturalColorIntoPreference(this, "NATURAL_COLOR",wheelMenu[wheelViewSelectNaturalColor.getCurrentItem()]);
		// picker_selected_index is the shared slot for the current picker, while the
		// natural-specific copy on the next line is what setLastSelected restores from.
		DraritoCommonHelper.picker_selected_index = wheelViewSelectNaturalColor.getCurrentItem();
		DraritoCommonHelper.picker_selected_natural_index = DraritoCommonHelper.picker_selected_index;
		
	}

	/***********************************************************
	 *Purpose: get the name of the image drawable from resources
	 *Input Parameter: N/A
	 *Return: getImageName of Natural Color
	 **********************************************************/
	public String getImageName(int currentItem) {
		// Maps wheel index to a drawable name: 0 gives "col_1" and 9 gives "col_10"; updateStatus
		// resolves it by name in the "com.drarito" package.
		return "col_"+Integer.toString(currentItem+1);
	}

	/***********************************************************
	 *Purpose: get the Wheel for Selected Wheel
	 *Input Parameter: Resource id of the Selected View from resource file
	 *Return: WheelView
	 **********************************************************/
	private WheelView getWheel(int id) {
		// Looks a wheel up by view id; getWheelValue returns that wheel's current index.
		return (WheelView) findViewById(id);
	}

	/***********************************************************
	 *Purpose: retrieve the value for current item
	 *Input Parameter: Resource id of the Selected View from resource file
	 *Return: Int CurrentItem
	 **********************************************************/
	private int getWheelValue(int id) {
		return getWheel(id).getCurrentItem();
	}

	public void onClick(View v) {
		// Every branch takes the same steps: start the target under its id, animate it in, add the
		// id, add the view to the group, then remove this screen.
		if(v == btnContinue ){

			Intent i = new Intent("com.drarito.SelectTargetColor");
			// Children are keyed by id in the group's LocalActivityManager, and the id used here
			// must match the one pushed below so that back() can look the activity up.
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectTargetColor", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			// The id is pushed before replaceView so the group's id and view lists stay
			// index-aligned.
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectTargetColor");
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
			// For example, [ApplicationType, SelectNaturalColor, SelectTargetColor] becomes
			// [ApplicationType, SelectTargetColor], so back from target colour skips this screen.
			removePreviousActivity("SelectNaturalColor");

		}else if(v == btnReselectApplicationtype ){

			// Reselect and the gettingStarted header tab both open ApplicationType in exactly the
			// same way.
			Intent i = new Intent("com.drarito.ApplicationType");
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("ApplicationType", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("ApplicationType");
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
			removePreviousActivity("SelectNaturalColor");

		}else if(v == gettingStarted){

			Intent i = new Intent("com.drarito.ApplicationType");
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("ApplicationType", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("ApplicationType");
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
			removePreviousActivity("SelectNaturalColor");

			
		}else if(v == targetColor){

			Intent i = new Intent("com.drarito.SelectTargetColor");
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectTargetColor", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectTargetColor");
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
			removePreviousActivity("SelectNaturalColor");

		}else if(v == percentGrey){

			Intent i = new Intent("com.drarito.SelectPercentOfGray");
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectPercentOfGray", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectPercentOfGray");
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
			
			removePreviousActivity("SelectNaturalColor");

		}else if(v == formula){
			// The formula screen opens only when checkAllSelectedValue returns true; otherwise the
			// click does nothing.
			if(commonHelper.checkAllSelectedValue(this)){

				Intent i = new Intent("com.drarito.YourFormulaActivity");
				View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("YourFormulaActivity", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
				view.setAnimation(prevAnim);
				// The group's back() checks for this exact id, together with
				// DraritoCommonHelper.back_through_button, to decide whether to pop several
				// screens at once.
				HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("YourFormulaActivity");
				HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
				
				removePreviousActivity("SelectNaturalColor");


			}
		}

	}

	/**
	 * Called by the group's back() when this screen becomes the top again. It resets the shared
	 * picker index to the natural one, moves the wheel there, and rewrites the image and
	 * preference through updateStatus.
	 */
	public void setLastSelected() {
		DraritoCommonHelper.picker_selected_index = DraritoCommonHelper.picker_selected_natural_index;
		wheelViewSelectNaturalColor.setCurrentItem(DraritoCommonHelper.picker_selected_natural_index);
		updateStatus();
	}

	@Override
	public void onBackPressed() {
		// Delegates to the group so the view and id lists are popped together.
		HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.back();
	}

	/**
	 * Scans the group's ids and, for each match, removes the same index from both lists, which
	 * relies on them being index-aligned.
	 */
	public void removePreviousActivity(String currentActivity){
		for (int i = 0; i < HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.size(); i++) {
			String strTagId = HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.get(i);
			if (strTagId.equals(currentActivity)) {
				HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.remove(i);
				HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.HairColorFormulatorActivityGrouphistory.remove(i);
			}
		}
	}
}
