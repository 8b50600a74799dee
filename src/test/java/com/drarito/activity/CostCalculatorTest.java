/*
 * Drives the cost calculator as a user does, through the tab screen's activity group, with a fresh
 * tool opened before every test. Wheel choices are moved with App.drag and read back from shared
 * preferences through the common helper; screens are judged by the activity the group shows after
 * each tap. Result rows are taken from the result list's adapter and compared as three-cell lists.
 */
package com.drarito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.TabActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarito.App;
import com.drarito.R;
import com.drarito.activity.helper.CostCalculatorResultDataClass;
import com.drarito.activity.helper.DraritoCommonHelper;
import com.drarito.activity.wheelpicker.OnWheelChangedListener;
import com.drarito.activity.wheelpicker.OnWheelScrollListener;
import com.drarito.activity.wheelpicker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The cost calculator's brand, clients and result steps and its header. */
@RunWith(RobolectricTestRunner.class)
public class CostCalculatorTest {

	/**
	 * Used only to read the choices the steps keep in shared preferences.
	 */
	private final DraritoCommonHelper helper = new DraritoCommonHelper();
	private TabActivity tabs;
	private ActivityGroup group;

	@Before
	public void openTheTool() throws Exception {
		// Runs before every test, so each starts on step one of a newly opened tool.
		tabs = App.openTool(R.id.layout_cost_calcualtor);
		group = App.group(tabs);
	}

	private WheelView wheel(int id) {
		// Searches only the screen the group shows now, so it must be called after the step
		// holding that wheel has been opened.
		return (WheelView) App.current(group).findViewById(id);
	}

	/** Picks the brand at index on step one and 10 clients on step two, then compares. */
	private Activity compare(int brand) {
		App.drag(wheel(R.id.wheelSelectBrand), brand);
		App.tap(group, R.id.btnContinue);
		// Index 9 keeps "10" clients, as the clients test below shows, so the wheel index is one
		// less than the count.
		App.drag(wheel(R.id.wheelSelectClients), 9);
		return App.tap(group, R.id.btnCompare);
	}

	private List<String> row(Activity result, int index) {
		// Header, Drarito value and other brand value, in that order, so the list prints as
		// "[header, drarito, other]".
		CostCalculatorResultDataClass row = (CostCalculatorResultDataClass) ((ListView) result
				.findViewById(R.id.list_cost_calculator_result)).getAdapter().getItem(index);
		List<String> cells = new ArrayList<String>();
		cells.add(row.getHeader());
		cells.add(row.getBrandDrarito());
		cells.add(row.getOtherBrand());
		return cells;
	}

	@Test
	public void aDragOnTheBrandWheelKeepsTheBrandAndTellsTheListeners() {
		// Collects the events of both listeners in the order they arrive.
		final List<String> heard = new ArrayList<String>();
		WheelView wheel = wheel(R.id.wheelSelectBrand);
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				heard.add(oldValue + ">" + newValue);
			}
		});
		wheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView w) {
				heard.add("started");
			}

			@Override
			public void onScrollingFinished(WheelView w) {
				heard.add("finished");
			}
		});
		App.drag(wheel, 3);
		// App.drag moves a pixel at a time, so every item crossed is its own change: three steps
		// from 0 to 3, between one start and one finish.
		assertEquals("[started, 0>1, 1>2, 2>3, finished]", heard.toString());
		assertEquals("Dunmarra", helper.getSelectedBrandFromPreferenceVal(tabs, "SELECTED_BRAND"));

		assertTrue(App.tap(group, R.id.btnContinue) instanceof CostCalculatorSteptwo);
	}

	@Test
	public void continueWithNoBrandKeptShowsTheAlert() {
		// Clearing the preference file removes the kept brand, so Continue stays on step one and
		// shows the alert.
		tabs.getSharedPreferences("SELECTED_BRAND", 0).edit().clear().commit();
		assertTrue(App.tap(group, R.id.btnContinue) instanceof CostCalculatorStepone);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("Please select a brand.", ((TextView) alert.findViewById(R.id.txt_message)).getText().toString());
		// The alert's own Continue button dismisses it.
		alert.findViewById(R.id.btn_Continue_alert).performClick();
		assertFalse(alert.isShowing());
	}

	@Test
	public void clientsAreKeptAndReselectBrandReturnsToTheKeptBrand() {
		App.drag(wheel(R.id.wheelSelectBrand), 5);
		App.tap(group, R.id.btnContinue);
		App.drag(wheel(R.id.wheelSelectClients), 9);
		// Wheel index 9 is kept as the text "10".
		assertEquals("10", helper.getNumberOfClientsFromPreferenceVal(tabs, "NUBER_CLIENTS"));
		assertTrue(App.tap(group, R.id.btnReselectBrand) instanceof CostCalculatorStepone);
		// Reselect returns to step one with the wheel back at the kept brand, not at 0.
		assertEquals(5, wheel(R.id.wheelSelectBrand).getCurrentItem());
	}

	@Test
	public void resultListsTheEightRowsWorkedOutFromTheSeededData() {
		Activity result = compare(3);
		assertTrue(result instanceof CostCalculatorResultActivity);
		assertEquals("Dunmarra", ((TextView) result.findViewById(R.id.txtOtherBrand)).getText().toString());
		// The rows agree with each other: 1.39 × 10000 oz = 13900 and 1.9 × 10000 oz = 19000, and
		// 19000 - 13900 = 5100.
		assertEquals("[Annual saving when using Drarito, $5100, $0]", row(result, 0).toString());
		assertEquals("[Annual color cost, $13900, $19000]", row(result, 1).toString());
		assertEquals("[Cost per mixed ounce, $1.39, $1.9]", row(result, 2).toString());
		assertEquals("[Color size, 3.0 oz, 2.0 oz]", row(result, 3).toString());
		assertEquals("[Developer size, 32.0 oz, 16.0 oz]", row(result, 4).toString());
		assertEquals("[Daily usage, 40 oz, 40 oz]", row(result, 5).toString());
		assertEquals("[Annual ounce usage, 10000 oz, 10000 oz]", row(result, 6).toString());
		assertEquals("[Mix ratio developer to color, 1.5, 2.0]", row(result, 7).toString());

		// Comparing another brand returns to step one with the wheel at the brand just compared.
		assertTrue(App.tap(group, R.id.btnCompareAnotherbrand) instanceof CostCalculatorStepone);
		assertEquals(3, wheel(R.id.wheelSelectBrand).getCurrentItem());
	}

	@Test
	public void aBrandCheaperThanDraritoGivesANegativeSaving() {
		Activity result = compare(7);
		assertEquals("Hestamor", helper.getSelectedBrandFromPreferenceVal(tabs, "SELECTED_BRAND"));
		// Same arithmetic as above: 1.09 × 10000 = 10900, and 10900 - 13900 = -3000.
		assertEquals("[Annual saving when using Drarito, $-3000, $0]", row(result, 0).toString());
		assertEquals("[Cost per mixed ounce, $1.39, $1.09]", row(result, 2).toString());
	}

	@Test
	public void roundingIsHalfUpAndRefusesNegativePlaces() {
		// A delta of 0 demands exact equality; 2.5 to 0 places giving 3.0 shows halves go up.
		assertEquals(2.15, CostCalculatorResultActivity.round(2.145, 2), 0);
		assertEquals(3.0, CostCalculatorResultActivity.round(2.5, 0), 0);
		try {
			CostCalculatorResultActivity.round(1, -1);
			// Thrown only when round returns; an AssertionError is not caught by the
			// IllegalArgumentException clause, so it fails the test.
			throw new AssertionError("negative places accepted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void headerOpensTheResultOnlyOnceBrandAndClientsAreKept() {
		// On a fresh tool, the result tab stays on step one.
		assertTrue(App.tap(group, R.id.resultstep) instanceof CostCalculatorStepone);
		assertTrue(App.tap(group, R.id.step2) instanceof CostCalculatorSteptwo);
		assertTrue(App.tap(group, R.id.step1) instanceof CostCalculatorStepone);
		// After step two has been shown, the result tab opens; from then on it opens from step two
		// as well.
		assertTrue(App.tap(group, R.id.resultstep) instanceof CostCalculatorResultActivity);
		assertTrue(App.tap(group, R.id.step2) instanceof CostCalculatorSteptwo);
		assertTrue(App.tap(group, R.id.resultstep) instanceof CostCalculatorResultActivity);
		assertTrue(App.tap(group, R.id.step1) instanceof CostCalculatorStepone);
	}

	@Test
	public void backTwoStepsOverTwoScreensLeavesTheTool() {
		CostCalculatorActivityGroup cost = (CostCalculatorActivityGroup) group;
		// Puts one more view at the front of the group's history, so back2 has two entries to step
		// over.
		cost.CostCalculatorActivityGrouphistory.add(0, new View(cost));
		cost.back2();
		assertTrue(tabs.isFinishing());
	}

	@Test
	public void backAtTheFirstScreenLeavesTheTool() {
		// The tab screen is live before Back is pressed.
		assertFalse(tabs.isFinishing());
		App.back(tabs);
		assertTrue(tabs.isFinishing());
	}
}
