/*
 * Drives the hair color formulator through its tab screen's activity group: application types,
 * natural color, target color and percent of gray, then the formula. Choices are made by dragging
 * wheels and read back from shared preferences; swatches are checked by the drawable resource an
 * image was created from. The helper's target shade and texture arrays serve as the expected shade
 * list and swatch list, index for index. A fresh tool is opened before every test.
 */
package com.drarito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.TabActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarito.App;
import com.drarito.R;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.wheelpicker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The formulator's steps, its formula and its header. */
@RunWith(RobolectricTestRunner.class)
public class FormulatorTest {

	/**
	 * Its target_Color and textureArrayWin arrays supply the expected shades and swatches.
	 */
	private final DraritoCommonHelper helper = new DraritoCommonHelper();
	private TabActivity tabs;
	private ActivityGroup group;

	@Before
	public void openTheTool() throws Exception {
		tabs = App.openTool(R.id.layout_hair_formulator);
		group = App.group(tabs);
	}

	private void drag(int wheel, int index) {
		// Finds the wheel on the screen shown now, so the step must already be open.
		App.drag((WheelView) App.current(group).findViewById(wheel), index);
	}

	private String text(int id) {
		return ((TextView) App.current(group).findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		return App.current(group).findViewById(id).getVisibility() == View.VISIBLE;
	}

	private int swatch(int id) {
		// Robolectric's shadow gives the resource id the drawable was loaded from, which compares
		// directly with R.drawable ids.
		return shadowOf(((ImageView) App.current(group).findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Walks from the application types through the three choices; returns the screen after Continue. */
	private Activity choose(int natural, String target, int gray) {
		App.tap(group, R.id.btnStart);
		drag(R.id.wheelPikerNaturalColor, natural - 1);
		App.tap(group, R.id.btnContinue);
		// The shade must be in the array, or indexOf gives -1 and the drag's final assertion
		// fails.
		drag(R.id.wheelPikertargetColor, Arrays.asList(helper.target_Color).indexOf(target));
		App.tap(group, R.id.btnContinue);
		drag(R.id.wheelPercentOfGray, gray);
		return App.tap(group, R.id.btnContinue);
	}

	@Test
	public void naturalColorKeepsTheLevelAndShowsItsSwatch() {
		assertTrue(App.tap(group, R.id.btnStart) instanceof SelectNaturalColor);
		drag(R.id.wheelPikerNaturalColor, 6);
		// Index 6 keeps level "7", one more than the index.
		assertEquals("7", helper.getNaturalColorFromPreferenceVal(tabs, "NATURAL_COLOR"));
		assertEquals(R.drawable.col_7, swatch(R.id.imgView_naturalColor_selector));
		assertTrue(App.tap(group, R.id.btnContinue) instanceof SelectTargetColor);
	}

	@Test
	public void targetColorKeepsTheShadeAndNamesItsToneFamily() {
		App.tap(group, R.id.btnStart);
		App.tap(group, R.id.btnContinue);
		// Index 44 of the shade wheel is "7.3".
		drag(R.id.wheelPikertargetColor, 44);
		assertEquals("7.3", helper.getTargetColorFromPreferenceVal(tabs, "TARGET_COLOR"));
		assertEquals("Golden Tones", text(R.id.img_Shadow));
		assertEquals(R.drawable.col_7_3, swatch(R.id.imgView_targetColor_selector));
		drag(R.id.wheelPikertargetColor, 6);
		assertEquals("Natural Colors", text(R.id.img_Shadow));
		assertTrue(App.tap(group, R.id.btnContinue) instanceof SelectPercentOfGray);
	}

	@Test
	public void everyTargetShadeHasASwatchAndAToneFamily() {
		App.tap(group, R.id.btnStart);
		App.tap(group, R.id.btnContinue);
		// Runs from the last shade down, so after the first drag every drag moves one step toward
		// earlier items. The shade itself is the failure message.
		for (int i = helper.target_Color.length - 1; i >= 0; i--) {
			drag(R.id.wheelPikertargetColor, i);
			assertFalse(helper.target_Color[i], text(R.id.img_Shadow).isEmpty());
			// Each shade's swatch must be the drawable at the same index of textureArrayWin.
			assertEquals(helper.target_Color[i], helper.textureArrayWin[i], swatch(R.id.imgView_targetColor_selector));
		}
	}

	@Test
	public void aSmallLiftOpensTheOneStepFormula() {
		Activity formula = choose(6, "7.3", 0);
		assertTrue(formula instanceof YourFormulaActivity);
		// No warning dialog is shown for this lift.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("FORMULA", text(R.id.txt_steptwo_or_formula_header));
		// Its parts match ToolsTest's cases for gray "0": "2 oz" of target color and "30" minutes.
		assertEquals("2 oz Level 7.3 + 3 oz 20 vol developer for 30 minutes", text(R.id.txt_steptwo_or_formula_describtion));
		assertFalse(shown(R.id.txt_Step_one));
		assertFalse(shown(R.id.txt_note));

		assertTrue(App.tap(group, R.id.btnFormulate_another_color) instanceof SelectNaturalColor);
	}

	@Test
	public void aLiftOverThreeLevelsWarnsThenGivesTwoSteps() {
		// Continue stays on the gray step because a warning dialog opens first.
		assertTrue(choose(5, "10", 1) instanceof SelectPercentOfGray);
		Dialog warning = ShadowDialog.getLatestDialog();
		assertEquals(tabs.getString(R.string.alert_msg), ((TextView) warning.findViewById(R.id.txt_message)).getText().toString());
		// Only the warning's Continue button moves on to the formula.
		warning.findViewById(R.id.btn_Continue_alert).performClick();
		assertTrue(App.current(group) instanceof YourFormulaActivity);

		assertTrue(shown(R.id.txt_Step_one));
		assertEquals("Use 1 part Pure Light Power Lightener with 3 parts 20 vol developer", text(R.id.txt_step_one_describtion));
		assertEquals("STEP 2", text(R.id.txt_steptwo_or_formula_header));
		// "Zero Lift developer" is what Tools gives for a lift of 0.
		assertEquals("2 oz Level 10 + 3 oz of Zero Lift developer for 20-30 minutes",
				text(R.id.txt_steptwo_or_formula_describtion));
		assertEquals(tabs.getString(R.string.hotRootsText), text(R.id.txt_hot_roots));
		assertEquals(tabs.getString(R.string.preLightenText), text(R.id.txt_formuala_describtion));
		assertTrue(shown(R.id.txt_note));
	}

	@Test
	public void headerOpensTheFormulaOnlyOnceAllThreeAreKept() {
		// With nothing chosen yet, the formula tab stays on the application types.
		assertTrue(App.tap(group, R.id.formula) instanceof ApplicationType);
		assertTrue(App.tap(group, R.id.targetColor) instanceof SelectTargetColor);
		assertTrue(App.tap(group, R.id.percentGrey) instanceof SelectPercentOfGray);
		// After visiting target and gray, the formula tab still stays put.
		assertTrue(App.tap(group, R.id.formula) instanceof SelectPercentOfGray);
		assertTrue(App.tap(group, R.id.naturalColor) instanceof SelectNaturalColor);
		// Once the natural color step has also been shown, the formula tab opens the formula.
		assertTrue(App.tap(group, R.id.formula) instanceof YourFormulaActivity);
		assertTrue(App.tap(group, R.id.targetColor) instanceof SelectTargetColor);
		assertTrue(App.tap(group, R.id.gettingStarted) instanceof ApplicationType);
		assertTrue(App.tap(group, R.id.naturalColor) instanceof SelectNaturalColor);
		// Reselect on any step returns to the application types.
		assertTrue(App.tap(group, R.id.btnReselectApplicationtype) instanceof ApplicationType);
	}

	@Test
	public void backFromAnotherFormulaOverTwoScreensStepsBackOne() {
		choose(6, "7.3", 0);
		App.tap(group, R.id.btnFormulate_another_color);
		App.tap(group, R.id.btnContinue);
		App.tap(group, R.id.btnContinue);
		assertTrue(App.tap(group, R.id.btnContinue) instanceof YourFormulaActivity);
		HairColorFormulatorActivityGroup formulator = (HairColorFormulatorActivityGroup) group;
		// Adds one view to the front of the history and, to the static id list, the matching
		// "ApplicationType" name.
		formulator.HairColorFormulatorActivityGrouphistory.add(0, new View(formulator));
		HairColorFormulatorActivityGroup.arrListHairColorFormulatorActivityGroupId.add(0, "ApplicationType");
		App.back(tabs);
		// Back removes one screen of the history and leaves the tab screen running.
		assertEquals(1, formulator.HairColorFormulatorActivityGrouphistory.size());
		assertFalse(tabs.isFinishing());
	}

	@Test
	public void backAtTheFirstScreenLeavesTheTool() {
		App.back(tabs);
		assertTrue(tabs.isFinishing());
	}
}
