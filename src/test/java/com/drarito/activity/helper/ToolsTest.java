/*
 * Checks the formula rules of Tools directly, with plain JUnit and no Robolectric. The percent of
 * gray is passed as the text "0", "25" or "50", and levels and shades as floats.
 */
package com.drarito.activity.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules the formula rests on, where a slip gives a wrong formula. */
public class ToolsTest {

	private final Tools tools = new Tools();

	@Test
	public void developerStrengthFollowsTheLift() {
		// A lift of -1 depends on gray: none gives 10 vol and 25 gives 20 vol. Lifts 0 to 3 give
		// zero lift, 20, 30 and 40 vol, and a lift of 4 gives an empty string.
		assertEquals("10 vol developer", tools.findDeveloperStrength(-1, "0"));
		assertEquals("20 vol developer", tools.findDeveloperStrength(-1, "25"));
		assertEquals("Zero Lift developer", tools.findDeveloperStrength(0, "0"));
		assertEquals("20 vol developer", tools.findDeveloperStrength(1, "0"));
		assertEquals("30 vol developer", tools.findDeveloperStrength(2, "50"));
		assertEquals("40 vol developer", tools.findDeveloperStrength(3, "0"));
		assertEquals("", tools.findDeveloperStrength(4, "0"));
	}

	@Test
	public void grayAddsASupplementToNaturalAndIntenseShadesOnly() {
		// No gray means no supplement. At 25 and 50, 6 and 7.52 get supplements, while 7.3 and
		// 9.03 get none.
		assertEquals("", tools.supplementColorFinder(6f, "0"));
		assertEquals("6.3", tools.supplementColorFinder(6f, "25"));
		assertEquals("7", tools.supplementColorFinder(7.52f, "50"));
		assertEquals("", tools.supplementColorFinder(7.3f, "50"));

		assertEquals("", tools.supplementColorAmountFinder(6f, "0"));
		assertEquals("½ oz", tools.supplementColorAmountFinder(6f, "25"));
		assertEquals("1 oz", tools.supplementColorAmountFinder(5.11f, "50"));
		assertEquals("", tools.supplementColorAmountFinder(9.03f, "50"));
	}

	@Test
	public void targetAmountShrinksAsTheSupplementGrows() {
		// The target amount and the supplement add up to 2 oz: 1 ½ oz goes with ½ oz, and 1 oz
		// goes with 1 oz. 903 with no gray still gives 1 ½ oz.
		assertEquals("2 oz", tools.targetColorAmountFinder(6f, "0"));
		assertEquals("1 ½ oz", tools.targetColorAmountFinder(6f, "25"));
		assertEquals("1 oz", tools.targetColorAmountFinder(7.4f, "50"));
		assertEquals("2 oz", tools.targetColorAmountFinder(9.03f, "50"));
		assertEquals("1 ½ oz", tools.targetColorAmountFinder(903f, "0"));
	}

	@Test
	public void timingGrowsWithGray() {
		// Minutes as text, growing with gray: 30, 35, then the range 35-40.
		assertEquals("30", tools.findTiming("0"));
		assertEquals("35", tools.findTiming("25"));
		assertEquals("35-40", tools.findTiming("50"));
	}
}
