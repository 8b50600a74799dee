/*
 * Lets the user pick a target hair colour on a wheel picker inside
 * HairColorFormulatorActivityGroup, showing a swatch image and a tone-family label and saving the
 * choice to preferences. onCreate picks a layout by screen density and width, loads the
 * tone-family string arrays, wires the header buttons, then initilizeWidgets restores the saved
 * colour and calls updateStatus. updateStatus runs again each time wheel scrolling finishes. It is
 * the one place that stores the colour and updates the static picker indices in
 * DraritoCommonHelper. Each navigation button starts a sibling activity through the group's
 * LocalActivityManager, then drops this screen's entries from the group's id list and history.
 */
package com.drarito.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import java.util.Arrays;

public class SelectTargetColor  extends Activity implements View.OnClickListener {

	Context ctx =null;
	
	TextView img_Shadow;
	private boolean wheelScrolled = false;

			 /**
			  * Tone-family arrays loaded from resources in onCreate; setItemTitle tests them in
			  * declaration order, so a colour listed in two arrays gets the earlier family's
			  * label.
			  */
			 String[] ash_Tones;
			 String[] intense_Ash_Color;
			 String[] beige_Tones;
			 String[] intense_Mahogany_Tones;
			 String[] golden_Tones;
			 String[] ultra_Sheer_Blonde_Tones;
			 String[] bronze_Tones;
			 String[] copper_Tones;
			 String[] intense_Copper_Tones;
			 String[] intense_Red_Tones;
			 String[] super_Light_Blondes;
			 String[] blank;
			
	ImageView imgView_targetColor_selector; 
	CustomButton targetColor,naturalColor,percentGrey,formula,gettingStarted;
	
	WheelView wheelPikertargetColor;
	Button btnContinue=null;
	Button btnReselectNaturalColor=null;
	DraritoCommonHelper commonHelper;
	 
	Bitmap bitmap =null;
	
	/**
	 * Fallback wheel position: it stays 4 (the fifth entry) when the saved TARGET_COLOR value
	 * matches no entry in target_Color.
	 */
	int selectedIndex=4;
	
	String[] naturalColorArray ={"1","3","4","5","6","7","8","9","10"};
	
	TextView txt_application_type_header;
	int deviceDpi = 0;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    deviceDpi = displayMetrics.densityDpi;

	    // Medium-density screens pick a phone or tablet layout by width
	    if(deviceDpi == DisplayMetrics.DENSITY_MEDIUM){
	    Display mDisplay = getWindowManager().getDefaultDisplay();
        
        // Width is in pixels, so a 480-wide medium-density screen gets the phone layout and a
        // 1280-wide one the larger layout; all other densities share a single layout.
        if (mDisplay.getWidth() <= 800) {
	    	setContentView(R.layout.activity_select_target_color_phone_mdpi);
        }else{
        	 setContentView(R.layout.activity_select_target_color_mdpi);
       
        }
        }else{
        	setContentView(R.layout.activity_select_taget_color);
        
        }
	
        ctx =this;
        // Static field in DraritoCommonHelper that records which formulator screen is current.
        DraritoCommonHelper.activityName ="SelectTargetColor"; 
		img_Shadow =(TextView)findViewById(R.id.img_Shadow);
		ash_Tones =getResources().getStringArray(R.array.Ash_Tones);
		intense_Ash_Color =getResources().getStringArray(R.array.Intense_Ash_Color);
		beige_Tones =getResources().getStringArray(R.array.Beige_Tones);
		intense_Mahogany_Tones =getResources().getStringArray(R.array.Intense_Mahogany_Tones);
		golden_Tones =getResources().getStringArray(R.array.Golden_Tones);
		ultra_Sheer_Blonde_Tones =getResources().getStringArray(R.array.Ultra_Sheer_Blonde_Tones);
		bronze_Tones =getResources().getStringArray(R.array.Bronze_Tones);
		copper_Tones =getResources().getStringArray(R.array.Copper_Tones);
		intense_Copper_Tones =getResources().getStringArray(R.array.Intense_Copper_Tones);
		intense_Red_Tones =getResources().getStringArray(R.array.Intense_Red_Tones);
		super_Light_Blondes =getResources().getStringArray(R.array.Super_Light_Blondes);
		blank=getResources().getStringArray(R.array.blank);
		// initiliseButton must run before the next two lines because it looks up targetColor;
		// initilizeWidgets must come after the arrays are loaded because its updateStatus call
		// reaches setItemTitle, which reads them.
		initiliseButton();
		// The targetColor header button is only highlighted to mark the current step; it never
		// gets a click listener.
		targetColor.setBackgroundResource(R.drawable.header_select_button);
		targetColor.setTextColor(Color.WHITE);
		initilizeWidgets();
	}
	@Override
	public void onClick(View v) {
		// Each branch follows one sequence: start the target activity in the group with
		// FLAG_ACTIVITY_CLEAR_TOP, take its decor view, attach the slide-in animation, append its
		// id to the group's id list, swap the view in, then remove this screen's entries.
		if(v == btnContinue){
			Intent mIntent =new Intent("com.drarito.SelectPercentOfGray");
			View view=HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectPercentOfGray", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	    	Animation mPreviousAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
	    	  view.setAnimation(mPreviousAnim); 
	    	  HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectPercentOfGray");
	    	  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
	    	  // Runs after the new id is appended, so only the "SelectTargetColor" entries are
	    	  // removed and the new screen's entry stays.
	    	  removePreviousActivity("SelectTargetColor");
		  }else if(v == btnReselectNaturalColor){
			  Intent mIntent =new Intent("com.drarito.SelectNaturalColor");
				View view=HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectNaturalColor", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    	Animation mPreviousAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		    	  view.setAnimation(mPreviousAnim); 
		    	  HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");
		    	  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		    	  removePreviousActivity("SelectTargetColor");
		  }else if(v == gettingStarted){
			  Intent mIntent =new Intent("com.drarito.ApplicationType");
				View view=HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("ApplicationType", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    	Animation mPreviousAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		    	  view.setAnimation(mPreviousAnim); 
		    	  HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("ApplicationType");
		    	  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		    	  removePreviousActivity("SelectTargetColor");
		  }else if(v == naturalColor){
			  Intent mIntent =new Intent("com.drarito.SelectNaturalColor");
				View view=HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectNaturalColor", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    	Animation mPreviousAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		    	  view.setAnimation(mPreviousAnim); 
		    	  HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");
		    	  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		    	  removePreviousActivity("SelectTargetColor");
		  }else if(v == percentGrey){
			  Intent mIntent =new Intent("com.drarito.SelectPercentOfGray");
				View view=HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("SelectPercentOfGray", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    	Animation mPreviousAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		    	  view.setAnimation(mPreviousAnim); 
		    	  HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectPercentOfGray");
		    	  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		    	  removePreviousActivity("SelectTargetColor");
		  }else if(v == formula){
			
			  // Only when checkAllSelectedValue returns true does the formula screen open;
			  // otherwise the click does nothing.
			  if(commonHelper.checkAllSelectedValue(this)){
			  Intent mIntent =new Intent("com.drarito.YourFormulaActivity");
				View view=HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("YourFormulaActivity", mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    	Animation mPreviousAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left_in); 
		    	  view.setAnimation(mPreviousAnim); 
		    	  HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("YourFormulaActivity");
		    	  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);
		    	  removePreviousActivity("SelectTargetColor");
			  }
		  }
	}
	
	public void initiliseButton(){
		gettingStarted =(CustomButton)findViewById(R.id.gettingStarted);
		// Any exception from attaching the gettingStarted listener is swallowed, so the buttons
		// below are still wired; those calls have no such guard.
		try{
		gettingStarted.setOnClickListener(this);
		}catch(Exception ne){
			
		}
		naturalColor=(CustomButton)findViewById(R.id.naturalColor);
		naturalColor.setOnClickListener(this);
		targetColor=(CustomButton)findViewById(R.id.targetColor);
		percentGrey=(CustomButton)findViewById(R.id.percentGrey);
		percentGrey.setOnClickListener(this);
		formula=(CustomButton)findViewById(R.id.formula);
		formula.setOnClickListener(this);
	}
	
	
	public void initilizeWidgets() {

		imgView_targetColor_selector = (ImageView) findViewById(R.id.imgView_targetColor_selector);
		wheelPikertargetColor = (WheelView)findViewById(R.id.wheelPikertargetColor);
		
		btnContinue=(Button)findViewById(R.id.btnContinue);
		btnReselectNaturalColor=(Button)findViewById(R.id.btnReselectNaturalColor);
		commonHelper =new DraritoCommonHelper();
		
		txt_application_type_header=(TextView)findViewById(R.id.txt_application_type_header);
		txt_application_type_header.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));
		
		// Scans every entry without breaking, so the last entry equal to the saved value wins. The
		// static picker_selected_target_index is only written when some entry matches.
		for(int i=0; i<commonHelper.target_Color.length;i++){
			if(commonHelper.getTargetColorFromPreferenceVal(this,"TARGET_COLOR").equals(commonHelper.target_Color[i])){
				selectedIndex=i;
				DraritoCommonHelper.picker_selected_target_index =selectedIndex;
			}
		}
		btnContinue.setOnClickListener(this);
		btnReselectNaturalColor.setOnClickListener(this);
		// The adapter shows target_Color directly, so wheel positions are indexes into that same
		// array throughout this class.
		wheelPikertargetColor.setViewAdapter(new ArrayWheelAdapter<String>(ctx, commonHelper.target_Color));
		wheelPikertargetColor.setVisibleItems(2);
		// Set before the listeners are added, so restoring the saved position triggers no
		// listener.
		wheelPikertargetColor.setCurrentItem(selectedIndex);
		wheelPikertargetColor.addChangingListener(changedListener);
		wheelPikertargetColor.addScrollingListener(scrolledListener);
		// Called directly so the swatch, label and stored preference match the restored position
		// before any scrolling happens.
		updateStatus();
	}

	/**
	 * Only onScrollingFinished refreshes the screen, so the swatch and label change once the wheel
	 * stops, not on every item it passes.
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
	private  final OnWheelChangedListener changedListener = new OnWheelChangedListener() {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {

		}
	};
	/**
	 * Maps the wheel's current item to a drawable name, resolves that name to a resource id in the
	 * "com.drarito" package, and shows it. It then saves the colour string under TARGET_COLOR,
	 * copies the index into selectedIndex and both static picker indices, and updates the
	 * tone-family label.
	 */
	private void updateStatus() {
		// The old swatch is detached and a collection is requested before the next drawable is
		// loaded.
		imgView_targetColor_selector.setImageDrawable(null);
		System.gc();
		int resID = getResources().getIdentifier(
				getImageName(wheelPikertargetColor.getCurrentItem()), "drawable",
				"com.drarito");
		imgView_targetColor_selector.setImageDrawable(getResources().getDrawable(resID));
		commonHelper.storeTargetColorIntoPreference(this,"TARGET_COLOR",commonHelper.target_Color[wheelPikertargetColor.getCurrentItem()]);
		
		DraritoCommonHelper.picker_selected_index =wheelPikertargetColor.getCurrentItem();
		selectedIndex =wheelPikertargetColor.getCurrentItem();
		 // After each update both static indices hold the same position; setLastSelected reads
		 // picker_selected_target_index to restore the wheel.
		 DraritoCommonHelper.picker_selected_target_index=DraritoCommonHelper.picker_selected_index;
		if(commonHelper.target_Color[wheelPikertargetColor.getCurrentItem()]!=null)
		{
			setItemTitle(commonHelper.target_Color[wheelPikertargetColor.getCurrentItem()]);
		}
	}
	
	/**
	 * Labels the colour with the first family array that contains it. If none matches, the
	 * previous text stays, but the typeface is still set again on every call.
	 */
	private void setItemTitle(String val) {
		 if(Arrays.asList(ash_Tones).contains(val)){
			 img_Shadow.setText("Ash Tones");
		 }else if(Arrays.asList(intense_Ash_Color).contains(val)){
			 img_Shadow.setText("Intense Ash Color");
		 }else if(Arrays.asList(beige_Tones).contains(val)){
			 img_Shadow.setText("Beige Tones");
		 }else if(Arrays.asList(intense_Mahogany_Tones).contains(val)){
			 img_Shadow.setText("Intense Mahogany Tones");
		 }else if(Arrays.asList(golden_Tones).contains(val)){
			 img_Shadow.setText("Golden Tones");
		 }else if(Arrays.asList(ultra_Sheer_Blonde_Tones).contains(val)){
			 img_Shadow.setText("Ultra Sheer Blonde Tones");
		 }else if(Arrays.asList(bronze_Tones).contains(val)){
			 img_Shadow.setText("Bronze Tones");
		 }else if(Arrays.asList(copper_Tones).contains(val)){
			 img_Shadow.setText("Copper Tones");
		 }else if(Arrays.asList(intense_Copper_Tones).contains(val)){
			 img_Shadow.setText("Intense Copper Tones");
		 }else if(Arrays.asList(intense_Red_Tones).contains(val)){
			 img_Shadow.setText("Intense Red Tones");
		 }else if(Arrays.asList(super_Light_Blondes).contains(val)){
			 img_Shadow.setText("Super Light Blondes");
		 }else if(Arrays.asList(blank).contains(val)){
			 // Values in the blank resource array are labelled as natural colours.
			 img_Shadow.setText("Natural Colors");
		 }
		 img_Shadow.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));
	}

	/**
	 * Builds the drawable name by replacing every '.' in the colour with '_' and adding the prefix
	 * "col_". For example, "7.3" becomes "col_7_3" and "10" becomes "col_10".
	 */
	public String getImageName(int currentItem) {
		String temp =commonHelper.target_Color[currentItem];
		if(temp.contains(".")){
			temp =temp.replace(".", "_");
		}
		return "col_"+temp;
	}

	private WheelView getWheel(int id) {
		return (WheelView) findViewById(id);
	}

	private int getWheelValue(int id) {
		return getWheel(id).getCurrentItem();
	}
    /**
     * Moves the wheel back to the last saved target index and refreshes the screen. It needs
     * initilizeWidgets to have run first, since the wheel field is set there.
     */
    public  void setLastSelected(){
    	DraritoCommonHelper.picker_selected_index =DraritoCommonHelper.picker_selected_target_index;
		 wheelPikertargetColor.setCurrentItem(DraritoCommonHelper.picker_selected_target_index);
		 updateStatus();
	 }
    @Override
    public void onBackPressed() {
    	// Back navigation is left to the activity group instead of finishing this activity.
    	HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.back();
    	return;
    }
    
    /**
     * Removes each entry whose id equals activityName from the group's id list and removes the
     * history entry at the same index. This keeps the two lists aligned only if they were
     * index-aligned to begin with.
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
