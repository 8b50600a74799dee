/*
 * Home screen with two tappable panels, one for the cost calculator and one for the colour
 * formulator, with custom typefaces loaded from assets. Both panels launch the same
 * "com.drarito.TAB_ACTIVITY" intent. Before launching, each click stores a tab name in
 * DraritoCommonHelper.current_Selected_Tab, so that static value is the only thing that tells the
 * two launches apart.
 */
package com.drarito.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.helper.DraritoCommonHelper;

public class HomeScreenActivity extends Activity implements View.OnClickListener{

	RelativeLayout layout_cost_calcualtor = null;
	RelativeLayout layout_hair_formulator = null;
	TextView txt_title = null;
	TextView txt_cost_calculator_header = null ;
	TextView txt_hair_formulator_header = null ;
	TextView cost_Calculator_decs = null ;
	TextView txt_hair_formulator_decs = null ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);

		txt_title = (TextView)findViewById(R.id.txt_title);
		txt_hair_formulator_header = (TextView)findViewById(R.id.txt_hair_formulator_header);
		cost_Calculator_decs = (TextView)findViewById(R.id.cost_Calculator_decs);
		// Description texts use the tt0248m_ face and headers use tt0247m_; each call loads the
		// font from assets separately.
		cost_Calculator_decs.setTypeface(Typeface.createFromAsset(getAssets(), "tt0248m_.ttf"));
		txt_hair_formulator_decs = (TextView)findViewById(R.id.txt_hair_formulator_decs);
		txt_hair_formulator_decs.setTypeface(Typeface.createFromAsset(getAssets(), "tt0248m_.ttf"));
		txt_hair_formulator_header.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));
		txt_cost_calculator_header = (TextView)findViewById(R.id.txt_cost_calculator_header);

		txt_title.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));
		txt_cost_calculator_header.setTypeface(Typeface.createFromAsset(getAssets(), "tt0247m_.ttf"));


		layout_hair_formulator = (RelativeLayout)findViewById(R.id.layout_hair_formulator);

		layout_cost_calcualtor = (RelativeLayout)findViewById(R.id.layout_cost_calcualtor);

		layout_hair_formulator.setOnClickListener(this);
		layout_cost_calcualtor.setOnClickListener(this);
	}


	public void onClick(View v) {

		// Clicks are matched by identity against the two stored layouts; any other view is
		// ignored.
		if(v == layout_cost_calcualtor){

			// Set before startActivity, because the intent itself carries no extras to say which
			// tab was chosen.
			DraritoCommonHelper.current_Selected_Tab = "costCalculator";
			Intent tabActivity = new Intent("com.drarito.TAB_ACTIVITY");
			startActivity(tabActivity);

		}else if(v == layout_hair_formulator){

			DraritoCommonHelper.current_Selected_Tab = "colorFormulator";
			Intent tabActivity = new Intent("com.drarito.TAB_ACTIVITY");
			startActivity(tabActivity);
		}
	}
}
