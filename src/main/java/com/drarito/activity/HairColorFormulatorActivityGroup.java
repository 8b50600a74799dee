/*
 * Hosts the hair-colour formulator screens inside one ActivityGroup and keeps two parallel lists:
 * the decor views that have been shown and the string ids under which each child was started by
 * the local activity manager. A child moves forward by starting the next activity, adding its id
 * to the static id list and calling replaceView, which appends the view and displays it. back()
 * pops from both lists together and shows the new top view. If the new top is a picker screen,
 * back() asks it to restore its last wheel choice. Children reach the running group through the
 * static fields, which only hold values after onCreate has run.
 */
package com.drarito.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.drarito.R;
import com.drarito.activity.helper.DraritoCommonHelper;

import java.util.ArrayList;

public class HairColorFormulatorActivityGroup extends ActivityGroup {
	/**
	 * Decor views in the order they were shown, index-aligned with
	 * arrListHairColorFormulatorActivityGroupId; the last entry is the visible one.
	 */
	public ArrayList<View> HairColorFormulatorActivityGrouphistory;
	/**
	 * Assigned in onCreate; child screens call replaceView and back through this reference.
	 */
	public static HairColorFormulatorActivityGroup hairColorFormulatorActivityGroup;
	public static Context HairColorFormulatorActivityGroupContext;
	/**
	 * Static, but recreated by each onCreate, so a new group instance starts with an empty id
	 * list.
	 */
	public static ArrayList<String> arrListHairColorFormulatorActivityGroupId;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			HairColorFormulatorActivityGrouphistory = new ArrayList<View>();
			arrListHairColorFormulatorActivityGroupId = new ArrayList<String>();
			HairColorFormulatorActivityGroupContext = HairColorFormulatorActivityGroup.this;
			hairColorFormulatorActivityGroup = this;

			Intent i = new Intent("com.drarito.ApplicationType");
			View view = hairColorFormulatorActivityGroup.getLocalActivityManager().startActivity("ApplicationType", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			// The id is added before replaceView so both lists grow together; with one entry,
			// back() leaves the group.
			arrListHairColorFormulatorActivityGroupId.add("ApplicationType");
			hairColorFormulatorActivityGroup.replaceView(view);
		}
		
		/**
		 * Only the view list is appended here, so callers must add the matching id themselves or
		 * the two lists fall out of step.
		 */
		public void replaceView(View v) {
			HairColorFormulatorActivityGrouphistory.add(v);
			setContentView(v);
		}

		@Override
		public void onBackPressed() {
			// Routes the system back key through the group's own stack instead of finishing at
			// once.
			back();
		}

		public void back() {
			// With a single view left there is nothing to pop, so the default handling runs and
			// this activity finishes.
			if(HairColorFormulatorActivityGrouphistory.size() > 1)
			{
				/** added this condition for checking back Pressed from YourFormulaActivity **/
				if(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1).equals("YourFormulaActivity") && DraritoCommonHelper.back_through_button && HairColorFormulatorActivityGrouphistory.size() > 3){
					// Cleared first so later back presses take the single-pop path. Three entries
					// come off both lists. For example, [A, B, C, D, YourFormula] becomes [A, B]
					// and B is shown. With three entries or fewer, one is popped as below.
					DraritoCommonHelper.back_through_button =false;
					HairColorFormulatorActivityGrouphistory.remove(HairColorFormulatorActivityGrouphistory.size()-1);
					HairColorFormulatorActivityGrouphistory.remove(HairColorFormulatorActivityGrouphistory.size()-1); 
					HairColorFormulatorActivityGrouphistory.remove(HairColorFormulatorActivityGrouphistory.size()-1); 
					View v = HairColorFormulatorActivityGrouphistory.get(HairColorFormulatorActivityGrouphistory.size()-1);
					// slide_right_in marks a backward move; the child screens use slide_left_in
					// when moving forward.
					Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
					v.setAnimation(prevAnim);
					setContentView(v);
					arrListHairColorFormulatorActivityGroupId.remove(arrListHairColorFormulatorActivityGroupId.size()-1);
					arrListHairColorFormulatorActivityGroupId.remove(arrListHairColorFormulatorActivityGroupId.size()-1);
					arrListHairColorFormulatorActivityGroupId.remove(arrListHairColorFormulatorActivityGroupId.size()-1);
				}
				else{
					// Single pop: the top view is dropped, the one beneath is shown again and its
					// id becomes the top of the id list.
					HairColorFormulatorActivityGrouphistory.remove(HairColorFormulatorActivityGrouphistory.size()-1);
					View v = HairColorFormulatorActivityGrouphistory.get(HairColorFormulatorActivityGrouphistory.size()-1);
					Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
					v.setAnimation(prevAnim);
					setContentView(v);
					arrListHairColorFormulatorActivityGroupId.remove(arrListHairColorFormulatorActivityGroupId.size()-1);
				}
				// The new top id picks which child to refresh; the activity is fetched by that id
				// and cast to the matching class. For example, [ApplicationType,
				// SelectNaturalColor, SelectTargetColor] pops to SelectNaturalColor, whose wheel
				// is reset from its saved index.
				if(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1).equals("SelectTargetColor"))
				{
					SelectTargetColor currentActivity = (SelectTargetColor)getLocalActivityManager().getActivity(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1));
					currentActivity.setLastSelected();
				}
				if(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1).equals("SelectNaturalColor"))
				{
					SelectNaturalColor currentActivity = (SelectNaturalColor)getLocalActivityManager().getActivity(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1));
					currentActivity.setLastSelected();
				}
				if(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1).equals("SelectPercentOfGray"))
				{
					SelectPercentOfGray currentActivity = (SelectPercentOfGray)getLocalActivityManager().getActivity(arrListHairColorFormulatorActivityGroupId.get(arrListHairColorFormulatorActivityGroupId.size()-1));
					currentActivity.setLastSelected();
				}
				
			} else {
				super.onBackPressed();
			}
		}

		@Override
		protected void onResume() {
			
			super.onResume();
		}
}
