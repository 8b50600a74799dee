package com.drarito.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drarito.R;

import java.util.ArrayList;

/**
 * Responsible for maintaining navigation history of activities. It is
 * registered as a container for local activity and also all activities started
 * using {@ ActivityManager} loaded inside {@link CostCalculatorActivityGroup}.
 * it Manage OnBack Click Of the Activity Running inside this group
 */
public class CostCalculatorActivityGroup extends ActivityGroup {

	/** Save reference context of the context of this activity group **/
	public static Context costCalculatorActivityGroupContext;

	/**
	 * This array list contain all the id of activity in cost calculator
	 * activity group
	 **/
	public static ArrayList<String> arrListCostCalculatorActivityGroupId;

	/**
	 * Keeps the history of all the activity started using this
	 * {@link ActivityManager}
	 **/
	public ArrayList<View> CostCalculatorActivityGrouphistory;

	/**
	 * costCalculatorActivityGroup is used for providing the reference of
	 * an activity group used by it's child activities
	 **/
	public static CostCalculatorActivityGroup costCalculatorActivityGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * CostCalculatorActivitGrouphistory initiliaze in on create method it
		 * contain the history of the activity that are open inside the activity
		 * group
		 **/
		CostCalculatorActivityGrouphistory = new ArrayList<View>();

		/**
		 * arrListCostCalculatorActivityGroupId initiliaze in on create method
		 * it contain the id of the activity that are open inside the activity
		 * group
		 **/
		arrListCostCalculatorActivityGroupId = new ArrayList<String>();

		// The static references let child activities reach this group. Each new instance of the
		// group overwrites them.
		costCalculatorActivityGroupContext = CostCalculatorActivityGroup.this;

		costCalculatorActivityGroup = CostCalculatorActivityGroup.this;

		/*
		 * CostCalculatorStepone is started as the first activity of the
		 * group
		 */
		final Intent intent = new Intent(
				"com.drarito.CostCalculatorStepone"
				);
		View view = costCalculatorActivityGroup.getLocalActivityManager()
				.startActivity("CostCalculatorStepone",
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
						.getDecorView();

		// The first id is pushed together with the first view, so index 0 of the id list and of
		// the history refer to the same screen.
		arrListCostCalculatorActivityGroupId.add("CostCalculatorStepone");

		costCalculatorActivityGroup.replaceView(view);

	}

	/**
	 * Adds the view to the history and sets it as the content view of the
	 * group
	 */
	public void replaceView(View v) {
		// Each call pushes exactly one view, and back pops one. Callers that track ids must add
		// one id per call to keep the lists in step.
		CostCalculatorActivityGrouphistory.add(v);
		setContentView(v);
	}

	@Override
	public void onBackPressed() {
		back();
	}

	/**
	 * The back method while called will check the length of all the previous
	 * activity. If it is more than one, then remove the last activity in the
	 * history as the current activity need de destroyed.
	 */
	public void back() {
		// With only the first view left, back falls through to the default behaviour and leaves
		// the group.
		if (CostCalculatorActivityGrouphistory.size() > 1) {
			CostCalculatorActivityGrouphistory
			.remove(CostCalculatorActivityGrouphistory.size() - 1);
			View v = CostCalculatorActivityGrouphistory
					.get(CostCalculatorActivityGrouphistory.size() - 1);

			// The returning view slides in from the right, the opposite direction to the
			// slide_left_in used when moving forward.
			Animation prevAnim = AnimationUtils.loadAnimation(
					CostCalculatorActivityGroup.this, R.anim.slide_right_in);

			v.setAnimation(prevAnim);
			setContentView(v);
		} else {
			super.onBackPressed();
		}
	}

	/*
	 * Removes the two most recent views from the history and sets the view
	 * before them in the group
	 */
	public void back2() {
		// Goes back two steps, so the view shown is the one that was current before the last two
		// calls to replaceView. With no view before them, it leaves the group like back().
		if (CostCalculatorActivityGrouphistory.size() > 2) {
			CostCalculatorActivityGrouphistory
			.remove(CostCalculatorActivityGrouphistory.size() - 1);

			CostCalculatorActivityGrouphistory
			.remove(CostCalculatorActivityGrouphistory.size() - 1);

			View v = CostCalculatorActivityGrouphistory
					.get(CostCalculatorActivityGrouphistory.size() - 1);

			Animation prevAnim = AnimationUtils.loadAnimation(
					CostCalculatorActivityGroup.this, R.anim.slide_right_in);

			v.setAnimation(prevAnim);
			setContentView(v);
		} else {
			super.onBackPressed();
		}
	}
}
