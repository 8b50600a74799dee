/*
 * Runs the application-type screen of the hair colour formula flow inside the shared
 * HairColorFormulatorActivityGroup. It sets fonts and text on its labels, builds one list item per
 * entry of R.array.applicationtype, and marks selected the entry that matches the value saved in
 * preferences. Each wired button starts its target screen through the group's local activity
 * manager and slides that screen's decor view in. It then records the screen's id in the group's
 * static id list, hands the view to the group, and drops this screen's own entry from the id list
 * and the history. Back presses are passed to the group.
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
import com.drarito.activity.adapter.ApplicationTypeListAdapter;
import com.drarito.activity.helper.ApplicationTypeDataClass;
import com.drarito.activity.helper.CustomButton;
import com.drarito.activity.helper.DraritoCommonHelper;

import java.util.ArrayList;

public class ApplicationType extends Activity implements View.OnClickListener 
{
	Button btnStart;
	TextView txt_gray_coverage_describtion,txt_gray_coverage,txt_vergin_color_application_describtion;
	TextView txt_vergin_color_application,txt_retouch,txt_retouch_describtion,txt_refreshing,txt_refreshing_describtion;
	/**
	 * Holds one item per string in R.array.applicationtype, in array order, filled by
	 * intializeWidgets.
	 */
	ArrayList<ApplicationTypeDataClass> arraylistApplicationType;
	ApplicationTypeListAdapter applicationTypeListAdapter;
	DraritoCommonHelper commonHelper;
	TextView txt_formlatips,txt_application_type_header;
	/**
	 * gettingStarted gets no click listener; onCreate only restyles it to show the current step,
	 * while the other four open their screens from onClick.
	 */
	CustomButton gettingStarted,naturalColor,targetColor,percentGrey,formula;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_application_type);

		intializeWidgets();
		
		// This must run before the next two lines, because gettingStarted is assigned in
		// initiliseButton and would still be null otherwise.
		initiliseButton();
		gettingStarted.setBackgroundResource(R.drawable.header_select_button);
		gettingStarted.setTextColor(Color.WHITE);
	}
	/** intialize all the widget of layout **/
	public void intializeWidgets()
	{
		txt_refreshing=(TextView)findViewById(R.id.txt_refreshing);
		txt_refreshing.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));

		txt_refreshing_describtion=(TextView)findViewById(R.id.txt_refreshing_describtion);
		txt_refreshing_describtion.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));

		txt_retouch=(TextView)findViewById(R.id.txt_retouch);
		txt_retouch.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));

		txt_retouch_describtion=(TextView)findViewById(R.id.txt_retouch_describtion);
		txt_retouch_describtion.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));

		txt_vergin_color_application=(TextView)findViewById(R.id.txt_vergin_color_application);
		txt_vergin_color_application.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));

		txt_vergin_color_application_describtion=(TextView)findViewById(R.id.txt_vergin_color_application_describtion);
		txt_vergin_color_application_describtion.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));

		txt_gray_coverage=(TextView)findViewById(R.id.txt_gray_coverage);
		txt_gray_coverage.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));

		txt_gray_coverage_describtion=(TextView)findViewById(R.id.txt_gray_coverage_describtion);
		txt_gray_coverage_describtion.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));

		btnStart=(Button)findViewById(R.id.btnStart);
		btnStart.setOnClickListener(this);
		btnStart.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));

		txt_application_type_header=(TextView)findViewById(R.id.txt_application_type_header);

		txt_formlatips=(TextView)findViewById(R.id.txt_formlatips);
		// The label shows the formula_tips string with "& " put in front of it.
		txt_formlatips.setText("& "+getResources().getString(R.string.formula_tips));

		txt_application_type_header.setText(getResources().getString(R.string.hair_color_application));
		txt_formlatips.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));
		txt_application_type_header.setTypeface(Typeface.createFromAsset(getAssets(), "tt0246m_.ttf"));

		arraylistApplicationType=new ArrayList<ApplicationTypeDataClass>();
		commonHelper=new DraritoCommonHelper();
		// The string array and the saved preference are read again on each pass, so every item is
		// compared with the same saved value.
		for(int i=0;i<getResources().getStringArray(R.array.applicationtype).length;i++)
		{
			ApplicationTypeDataClass applicationTypeDataClass=new ApplicationTypeDataClass();
			applicationTypeDataClass.setApplicationTypeHeader(getResources().getStringArray(R.array.applicationtype)[i]);

			String applicationType=commonHelper.getApplicationTypeFromPreferenceVal(ApplicationType.this, "APPLIACATION_TYPE");
			// The saved value must not be null here, because equals is called on it. For example,
			// with three entries and a saved value equal to the second, only item 1 is selected;
			// if nothing matches, no item is selected.
			if(applicationType.equals(getResources().getStringArray(R.array.applicationtype)[i]))
			{
				applicationTypeDataClass.setSelected(true);
			}
			else{
				applicationTypeDataClass.setSelected(false);

			}
			arraylistApplicationType.add(applicationTypeDataClass);
		}

		// The adapter is built over the same list object that the loop above fills.
		applicationTypeListAdapter=new ApplicationTypeListAdapter(ApplicationType.this, R.layout.adapter_application_type, arraylistApplicationType);	
	}
	@Override
	public void onClick(View v) 
	{

		// Views are matched by identity against the fields set in intializeWidgets and
		// initiliseButton.
		if (v == btnStart) 
		{
			// The id passed to startActivity is the same string that is added to the id list
			// below, so removePreviousActivity can later find the screen by that id.
			final Intent intent = new Intent(
					"com.drarito.SelectNaturalColor"
					);
			View view =  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
					.startActivity("SelectNaturalColor",
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();

			Animation prevAnim = AnimationUtils.loadAnimation(ApplicationType.this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);

			// The id is added after the view is started, keeping the id list in step with the
			// group's history; removePreviousActivity assumes that index i refers to the same
			// screen in both lists.
			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");

			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup
			.replaceView(view);
			// This screen's entry is removed only after the new screen has been added, so the id
			// list and the history lose the same index together.
			removePreviousActivity("ApplicationType");
		}
		else if (v == naturalColor) 
		{
			final Intent intent = new Intent(
					"com.drarito.SelectNaturalColor"
					);
			View view =  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
					.startActivity("SelectNaturalColor",
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();

			Animation prevAnim = AnimationUtils.loadAnimation(ApplicationType.this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);

			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectNaturalColor");

			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup
			.replaceView(view);
			removePreviousActivity("ApplicationType");
		}
		else if (v == targetColor) 
		{
			final Intent intent = new Intent(
					"com.drarito.SelectTargetColor"
					);
			View view =  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
					.startActivity("SelectTargetColor",
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();

			Animation prevAnim = AnimationUtils.loadAnimation(ApplicationType.this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);

			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectTargetColor");

			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup
			.replaceView(view);
			removePreviousActivity("ApplicationType");
		}
		else if (v == percentGrey) 
		{
			final Intent intent = new Intent(
					"com.drarito.SelectPercentOfGray"
					);
			View view =  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
					.startActivity("SelectPercentOfGray",
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
							.getDecorView();

			Animation prevAnim = AnimationUtils.loadAnimation(ApplicationType.this, R.anim.slide_left_in);
			view.setAnimation(prevAnim);

			HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("SelectPercentOfGray");

			HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup
			.replaceView(view);
			removePreviousActivity("ApplicationType");
		}
		else if (v == formula) 
		{
			// The formula screen opens only when the helper's check passes; otherwise the click
			// does nothing and this screen stays in place.
			if (commonHelper.checkAllSelectedValue(ApplicationType.this)) 
			{
				final Intent intent = new Intent(
						"com.drarito.YourFormulaActivity"
						);
				View view =  HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.getLocalActivityManager()
						.startActivity("YourFormulaActivity",
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
								.getDecorView();

				Animation prevAnim = AnimationUtils.loadAnimation(ApplicationType.this, R.anim.slide_left_in);
				view.setAnimation(prevAnim);

				HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add("YourFormulaActivity");

				HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup
				.replaceView(view);
				removePreviousActivity("ApplicationType");
			}
		}
	}
	@Override
	public void onBackPressed() {
		// Back navigation is handled by the group rather than by finishing this child activity.
		HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.back();
	}

	/** initialise all the ib button used in this activity **/
	public void initiliseButton()
	{
		// Each button is looked up by id, and every one except gettingStarted gets this activity
		// as its click listener.
		gettingStarted=(CustomButton)findViewById(R.id.gettingStarted);

		naturalColor=(CustomButton)findViewById(R.id.naturalColor);
		naturalColor.setOnClickListener(this);

		targetColor=(CustomButton)findViewById(R.id.targetColor);
		targetColor.setOnClickListener(this);

		percentGrey=(CustomButton)findViewById(R.id.percentGrey);
		percentGrey.setOnClickListener(this);

		formula=(CustomButton)findViewById(R.id.formula);
		formula.setOnClickListener(this);
	}
	/**
	 *history of activity is removed which are already open 
	 * */
	public void removePreviousActivity(String activityName)
	{
		// Entries are removed from the id list and from the group's history at the same index, so
		// both lists must be the same length and aligned; otherwise the second remove can hit the
		// wrong view or go out of range. For example, ids ["A", "ApplicationType",
		// "SelectNaturalColor"] match at i = 1, which leaves ["A", "SelectNaturalColor"] and drops
		// history view 1. After a removal, later entries shift left while i still increases, so
		// the entry that moves into slot i is not checked on this pass.
		for(int i=0;i<HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.size();i++)
		{
			if(HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.get(i).equals(activityName))
			{
				HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.remove(i);
				HairColorFormulatorActivityGroup.hairColorFormulatorActivityGroup.HairColorFormulatorActivityGrouphistory.remove(i);
			}
		}
	}
}
