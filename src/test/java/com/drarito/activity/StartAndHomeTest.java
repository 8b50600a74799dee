/*
 * Checks what happens from the launcher activity onward: the splash seeds one cost row per brand,
 * once, and opens the home screen after a wait or at a key press. The home tiles then open the tab
 * screen, with two tabs for the cost tile and one for the formulator tile. Activities are started
 * and followed through App, which lets the main looper run between checks.
 */
package com.drarito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TextView;

import com.drarito.App;
import com.drarito.R;
import com.drarito.activity.helper.DatabaseHelper;
import com.drarito.activity.wheelpicker.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash seeds the database and opens the home screen, whose tiles open the tools. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

	private static int rows(Activity context, String brand) {
		// Opens the database on its own and closes it after counting, so no helper stays open
		// between counts.
		DatabaseHelper db = new DatabaseHelper(context);
		int rows = db.selectCostcalculatorFixedValues(brand).size();
		db.closeDatabase();
		return rows;
	}

	@Test
	public void firstStartSeedsOneRowABrandAndASecondStartAddsNone() throws Exception {
		// launch only starts the splash, so seeding is done by the time its setup returns.
		Activity splash = App.launch();
		String[] brands = splash.getResources().getStringArray(R.array.brands);
		assertEquals(18, brands.length);
		for (String brand : brands)
			assertEquals(brand, 1, rows(splash, brand));

		// A second launch on the same database must leave every brand at one row.
		App.launch();
		for (String brand : brands)
			assertEquals(brand, 1, rows(splash, brand));
	}

	@Test
	public void splashOpensHomeAfterTheWait() throws Exception {
		Activity splash = App.launch();
		long start = System.currentTimeMillis();
		Activity home = App.next(splash, 10000);
		// App.next polls every 100 ms, so elapsed wall time shows the splash waits at least 2.5
		// seconds.
		assertTrue(System.currentTimeMillis() - start >= 2500);
		assertTrue(home instanceof HomeScreenActivity);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aKeyPressOpensHomeAtOnce() throws Exception {
		Activity splash = App.launch();
		// Key down alone, with no key up, is enough to open home within 1000 ms.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(App.next(splash, 1000) instanceof HomeScreenActivity);
	}

	@Test
	public void costTileOpensBothToolsCostFirst() throws Exception {
		Activity home = App.home();
		assertEquals("Color Cost Calculator", ((TextView) home.findViewById(R.id.txt_cost_calculator_header)).getText().toString());
		home.findViewById(R.id.layout_cost_calcualtor).performClick();
		TabActivity tabs = (TabActivity) App.next(home, 1000);
		TabHost host = tabs.getTabHost();
		assertEquals(2, host.getTabWidget().getTabCount());
		// The cost tile opens on the cost tab, whose group starts on step one with the brand wheel
		// at index 0.
		assertEquals("tab_header_cost_calculator", host.getCurrentTabTag());
		ActivityGroup group = (ActivityGroup) tabs.getCurrentActivity();
		assertTrue(group instanceof CostCalculatorActivityGroup);
		Activity stepOne = App.current(group);
		assertTrue(stepOne instanceof CostCalculatorStepone);
		WheelView wheel = (WheelView) stepOne.findViewById(R.id.wheelSelectBrand);
		assertEquals(0, wheel.getCurrentItem());

		// The second tab holds the formulator's group.
		host.setCurrentTab(1);
		assertTrue(tabs.getCurrentActivity() instanceof HairColorFormulatorActivityGroup);
	}

	@Test
	public void formulatorTileOpensTheFormulatorAlone() throws Exception {
		Activity home = App.home();
		home.findViewById(R.id.layout_hair_formulator).performClick();
		TabActivity tabs = (TabActivity) App.next(home, 1000);
		// The formulator tile gives a tab screen with a single tab.
		assertEquals(1, tabs.getTabHost().getTabWidget().getTabCount());
		ActivityGroup group = (ActivityGroup) tabs.getCurrentActivity();
		Activity types = App.current(group);
		assertTrue(types instanceof ApplicationType);
		assertEquals("Hair Color Application", ((TextView) types.findViewById(R.id.txt_application_type_header)).getText().toString());
		assertEquals("& Formula Tips", ((TextView) types.findViewById(R.id.txt_formlatips)).getText().toString());
		assertEquals("Retouch", ((TextView) types.findViewById(R.id.txt_retouch)).getText().toString());
		assertNotNull(types.findViewById(R.id.txt_refreshing_describtion));
	}
}
