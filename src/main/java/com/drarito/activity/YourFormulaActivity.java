/*
 * Reads the saved natural color, target color and gray range from preferences, builds a hair color
 * formula from them, and shows it with optional pre-lighten and hot roots notes. onCreate calls
 * intWidgets first to load views, fonts, preference values and the gray code, then wires the
 * header buttons, then calculateFormula, which ends by calling showResult to reveal the views that
 * apply. Clicks move to another screen inside HairColorFormulatorActivityGroup: they start a child
 * activity, record its ID in the group's list, swap in its view, and drop this activity's entry
 * from the group's lists.
 */
package com.drarito.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.helper.CustomButton;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.helper.Tools;

public class YourFormulaActivity extends Activity implements View.OnClickListener {

	/**
	 * Only four of these buttons get this activity as click listener; formulaa is only highlighted
	 * as the current header tab.
	 */
	CustomButton gettingStarted, naturalColor, target_Color, percentGrey,formulaa;

	TextView txt_Step_one, txt_step_one_describtion, txt_steptwo_or_formula_header, txt_steptwo_or_formula_describtion, txt_hot_roots,
			txt_formuala_describtion, txt_your_application_header, txt_note;
	
	Button btnFormulate_another_color;

	/**
	 * Raw preference values; startingColor and targetColor must parse as floats in
	 * calculateFormula.
	 */
	String startingColor = null, targetColor = null, percentOfGray = null;

	DraritoCommonHelper commonHelper = null;

	String inputColor = null;

	/**
	 * Only calculateFormula sets these flags, and only to true; showResult reads them to decide
	 * which notes appear.
	 */
	boolean hotRoots = false, preLighten = false;

	/**
	 * Only the pre-lighten branch uses this; the other branch writes " + 3 oz " into the formula
	 * directly.
	 */
	String developerAmount = "3 oz";

	String preLightenText = null;
	String hotRootsText = null;

	/**
	 * steps is the whole number of levels from the starting color to the capped target, and it
	 * picks the formula branch and the header text.
	 */
	float targetColorNumeric = 0F, inputColorNumeric = 0F, steps = 0F;

	/**
	 * gray ends up as "0", "25" or "50", or stays null when the saved range matches none of the
	 * three labels; it is passed to every Tools lookup.
	 */
	String gray = null, targetColorAmount = null;
	Tools tool = null;
	String suplementColorAmount = null, suplementColor = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_your_formula);
		
		// Must run before calculateFormula, because it fills startingColor, targetColor, gray and
		// tool, which would otherwise still be null there.
		intWidgets();

		initiliseButton();
		// Marks the formula tab as the selected one.
		formulaa.setBackgroundResource(R.drawable.header_select_button);
		formulaa.setTextColor(Color.WHITE);
		calculateFormula();
	}

	public void initiliseButton() {

		gettingStarted = (CustomButton) findViewById(R.id.gettingStarted);
		gettingStarted.setOnClickListener(this);

		naturalColor = (CustomButton) findViewById(R.id.naturalColor);
		naturalColor.setOnClickListener(this);

		target_Color = (CustomButton) findViewById(R.id.targetColor);
		target_Color.setOnClickListener(this);

		percentGrey = (CustomButton) findViewById(R.id.percentGrey);
		percentGrey.setOnClickListener(this);
		formulaa=(CustomButton) findViewById(R.id.formula);

	}

	/**
	 * calculate formula and send values to showResult method to show on screen
	 */
	private void calculateFormula() {
		// firstly caluclating step by subracting natural color from target
		// color

		targetColorNumeric = Float.parseFloat(targetColor);  // level of target color
		// Starts as the target level and is only replaced when the target is above 800.
		inputColorNumeric = targetColorNumeric;   // level of target color

		// Example: target 900 with starting 5 gives 9 - 5 = 4 steps; target 7 with starting 5.5
		// gives 1.5, floored to 1.
		if (targetColorNumeric > 800) { // if target color is above 800 then cap
										// its value at 9
			inputColorNumeric = 9;
		}

		// Float.parseFloat throws NumberFormatException on text that is not a number and
		// NullPointerException on null, so both preferences must hold numbers.
		steps = inputColorNumeric - Float.parseFloat(startingColor);
		// Rounds down, so fractional levels never reach the next threshold; a negative result such
		// as -1.5 becomes -2.
		steps = (int) Math.floor(steps);

		// Set before the branches so showResult can show it whenever preLighten is true.
		preLightenFormula = "Use 1 part Pure Light Power Lightener with 3 parts 20 vol developer";

		// if step is greater than one then make hotroots visible
		if (steps > 1) {
			// Steps of 2 or 3 give only the hot roots note; 4 or more also turn on pre-lightening.
			hotRoots = true;
		}

		// Above 3 steps the result becomes a two-step process: pre-lighten first, then the color
		// formula labeled STEP 2.
		if (steps > 3) {
			preLighten = true;

			// get target color amount
			targetColorAmount = tool.targetColorAmountFinder(Float.parseFloat(targetColor), gray);
			// get supplemental color amount
			suplementColorAmount = tool.supplementColorAmountFinder(Float.parseFloat(targetColor), gray);
			// get supplemental color
			suplementColor = tool.supplementColorFinder(Float.parseFloat(targetColor), gray);
			//get developer
			developer = tool.findDeveloperStrength(steps, gray);
			//get timing 
			timing=tool.findTiming(gray);
			
			
			// With no supplement amount the " + " and " Level " joiners are dropped so the text
			// does not show an empty supplement; a null amount would throw here.
			if (!suplementColorAmount.equals(""))
			{
				concat=" + ";
				this.concatSuplement=" Level ";
			} else {
				concat="";
			this.concatSuplement="";
			}
			
			
			// Example: with empty supplement strings and amount A for target 8 this gives "A Level
			// 8 + 3 oz of Zero Lift developer for 20-30 minutes"; developer and timing are
			// computed but not used in this text.
			formula = targetColorAmount + " Level " + targetColor + concat
					+ suplementColorAmount + this.concatSuplement + suplementColor + " + " + developerAmount
					+ " of Zero Lift developer for 20-30 minutes";
		} else {
			// The same lookups as the pre-lighten branch; only the tail of the formula differs.
			targetColorAmount = tool.targetColorAmountFinder(Float.parseFloat(targetColor), gray);
			// get supplemental color amount
			suplementColorAmount = tool.supplementColorAmountFinder(Float.parseFloat(targetColor), gray);
			// get supplemental color
			suplementColor = tool.supplementColorFinder(Float.parseFloat(targetColor), gray);
			//get developer
			developer = tool.findDeveloperStrength(steps, gray);
			//get timing 
			timing=tool.findTiming(gray);
			
			if (!suplementColorAmount.equals(""))
			{
				concat=" + ";
				this.concatSuplement=" Level ";
			} else {
				concat="";
				this.concatSuplement="";
			}
			
			
			// Here the developer strength and timing from Tools go into the text instead of the
			// fixed Zero Lift wording.
			formula = targetColorAmount + " Level " + targetColor + concat
					+ suplementColorAmount + this.concatSuplement + suplementColor + " + 3 oz " + developer + " for "
					+ timing + " minutes";
		}

		// Runs after every field it reads has been set above.
		showResult();
	}

	/**
	 * Declared after the methods but still instance fields; calculateFormula overwrites both
	 * joiners on each run.
	 */
	String concat=" ";
	String concatSuplement=" ",preLightenFormula;

	String formula,timing,developer;

	/**
	 * used to show result as per certain condition
	 */
	private void showResult() {

		// Step one shows only the pre-lighten mix and stays hidden otherwise, since intWidgets set
		// it to GONE.
		if (preLighten) {
			txt_Step_one.setVisibility(View.VISIBLE);
			txt_step_one_describtion.setVisibility(View.VISIBLE);
			txt_step_one_describtion.setText(preLightenFormula);
		}

		// Same threshold as the preLighten branch, so "STEP 2" appears exactly when a step one is
		// shown.
		if (steps <= 3) {
			txt_steptwo_or_formula_header.setVisibility(View.VISIBLE);
			txt_steptwo_or_formula_header.setText("FORMULA");
		} else {
			txt_steptwo_or_formula_header.setVisibility(View.VISIBLE);
			txt_steptwo_or_formula_header.setText("STEP 2");
		}

		txt_steptwo_or_formula_describtion.setVisibility(View.VISIBLE);
		txt_steptwo_or_formula_describtion.setText(formula);

		// txt_note is revealed by either the hot roots or the pre-lighten case.
		if (hotRoots) {
			txt_note.setVisibility(View.VISIBLE);
			txt_hot_roots.setVisibility(View.VISIBLE);
			txt_hot_roots.setText(hotRootsText);
		}

		// When pre-lightening, both notes appear, since steps above 3 also set hotRoots.
		if (preLighten) {
			txt_note.setVisibility(View.VISIBLE);
			txt_formuala_describtion.setVisibility(View.VISIBLE);
			txt_formuala_describtion.setText(preLightenText);
		}
	}

	private void intWidgets() {

		txt_Step_one = (TextView) findViewById(R.id.txt_Step_one);
		txt_step_one_describtion = (TextView) findViewById(R.id.txt_step_one_describtion);
		txt_steptwo_or_formula_header = (TextView) findViewById(R.id.txt_steptwo_or_formula_header);
		txt_steptwo_or_formula_describtion = (TextView) findViewById(R.id.txt_steptwo_or_formula_describtion);
		txt_hot_roots = (TextView) findViewById(R.id.txt_hot_roots);
		txt_formuala_describtion = (TextView) findViewById(R.id.txt_formuala_describtion);
		txt_your_application_header = (TextView) findViewById(R.id.txt_your_application_header);
		txt_note = (TextView) findViewById(R.id.txt_note);

		// Each call loads the typeface from assets again; the headers use one font file and the
		// body text another.
		txt_your_application_header.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0246m_.ttf"));
		txt_Step_one.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0247m_.ttf"));
		txt_step_one_describtion.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0246m_.ttf"));
		txt_steptwo_or_formula_header.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0247m_.ttf"));
		txt_steptwo_or_formula_describtion.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0246m_.ttf"));
		txt_hot_roots.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0246m_.ttf"));
		txt_formuala_describtion.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0246m_.ttf"));
		txt_note.setTypeface(Typeface.createFromAsset(getAssets(),
	"tt0246m_.ttf"));

		// Every result view starts hidden; showResult reveals only the ones the computed steps
		// call for.
		txt_note.setVisibility(View.GONE);
		txt_Step_one.setVisibility(View.GONE);
		txt_step_one_describtion.setVisibility(View.GONE);
		txt_steptwo_or_formula_header.setVisibility(View.GONE);
		txt_steptwo_or_formula_describtion.setVisibility(View.GONE);
		txt_hot_roots.setVisibility(View.GONE);
		txt_formuala_describtion.setVisibility(View.GONE);

		btnFormulate_another_color=(Button)findViewById(R.id.btnFormulate_another_color);
		btnFormulate_another_color.setOnClickListener(this);
		
		commonHelper = new DraritoCommonHelper();
		tool = new Tools();

		// The keys must match those used by the selection screens that save these values.
		startingColor = commonHelper.getNaturalColorFromPreferenceVal(YourFormulaActivity.this, "NATURAL_COLOR");
		targetColor = commonHelper.getTargetColorFromPreferenceVal(YourFormulaActivity.this, "TARGET_COLOR");
		percentOfGray = commonHelper.getPercentOfGrayFromPreferenceVal(YourFormulaActivity.this, "PERECENT_GRAY");

		preLightenText = getResources().getString(R.string.preLightenText);
		hotRootsText = getResources().getString(R.string.hotRootsText);

		inputColor = targetColor;

		// Maps the saved range label to the gray code passed to Tools, reading the preference
		// again for each comparison.
		if (commonHelper.getPercentOfGrayFromPreferenceVal(YourFormulaActivity.this, "PERECENT_GRAY").equals("0-25%")) {
			gray = "0";
		} else if (commonHelper.getPercentOfGrayFromPreferenceVal(YourFormulaActivity.this, "PERECENT_GRAY").equals(
					"25-50%")) {
			gray = "25";
		} else if (commonHelper.getPercentOfGrayFromPreferenceVal(YourFormulaActivity.this, "PERECENT_GRAY").equals(
						"50-100%")) {
			gray = "50";
		}
	}

	@Override
	public void onClick(View v) {
		
		// A separate if rather than part of the chain below, so this button is handled on its own
		// before the header buttons are checked.
		if(v==btnFormulate_another_color)
		{
			// Sets the shared static flag before leaving, so other screens can tell the user came
			// back through this button.
			DraritoCommonHelper.back_through_button = true;
			
			/*******Navigate to SelectNaturalColor Activty*******************/
			Intent intent = new Intent("com.drarito.SelectNaturalColor");/* here we follow Intent for next activity*/
			// Starts or resumes the child activity under the ID "SelectNaturalColor";
			// FLAG_ACTIVITY_CLEAR_TOP drops any activities stacked above an existing one with that
			// ID.
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
								.startActivity("SelectNaturalColor", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
			Animation prevAnim=AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			// The group keeps this ID list next to its history; the two are indexed together in
			// removePreviousActivity.
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");/* here we are adding the ID of next activity to be called into a list*/
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);/* finally the view is being replaced*/
			// Drops this screen's entry so the group's lists do not keep it after the view is
			// replaced.
			removePreviousActivity("YourFormulaActivity");

			/*****************************/
		}
		
		
		// Each header button below repeats the same five steps with its own intent action and
		// activity ID.
		if (v == gettingStarted) {
			
			Intent intent = new Intent("com.drarito.ApplicationType");/* here we follow Intent for next activity*/
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
								.startActivity("ApplicationType", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
			Animation prevAnim=AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("ApplicationType");/* here we are adding the ID of next activity to be called into a list*/
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);/* finally the view is being replaced*/
			removePreviousActivity("YourFormulaActivity");
			
		} else if (v == naturalColor) {
			
			Intent intent = new Intent("com.drarito.SelectNaturalColor");/* here we follow Intent for next activity*/
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
								.startActivity("SelectNaturalColor", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
			 Animation prevAnim=AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");/* here we are adding the ID of next activity to be called into a list*/
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);/* finally the view is being replaced*/
			removePreviousActivity("YourFormulaActivity");

		} else if (v == percentGrey) {
			
			Intent intent = new Intent("com.drarito.SelectPercentOfGray");/* here we follow Intent for next activity*/
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
								.startActivity("SelectPercentOfGray", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
			Animation prevAnim=AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectPercentOfGray");/* here we are adding the ID of next activity to be called into a list*/
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);/* finally the view is being replaced*/
			removePreviousActivity("YourFormulaActivity");

		} else if (v == target_Color) {
			
			Intent intent = new Intent("com.drarito.SelectTargetColor");/* here we follow Intent for next activity*/
			View view = HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
								.startActivity("SelectTargetColor", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();
			Animation prevAnim=AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectTargetColor");/* here we are adding the ID of next activity to be called into a list*/
			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.replaceView(view);/* finally the view is being replaced*/
			removePreviousActivity("YourFormulaActivity");
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is handled by the group rather than by finishing this child activity.
		HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.back();
	}
	
	/**
	 * Removing Previous Activity From {@link HairColorFormulatorActivityGroup}
	 * @param activityName
	 */
	public void removePreviousActivity ( String activityName ) {
			// Removes matching entries from the ID list and the group's history at the same index,
			// which only works while the two lists stay aligned entry for entry.
			for ( int i = 0; i < HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.size (); i++) {
					if ( HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.get ( i ).equals(activityName) ) {
							HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.remove( i );
							HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.HairColorFormulatorActivityGrouphistory.remove( i );
					}
			}
	} 
}
