/*
 * Compares the yearly color cost of the Drarito ChromaSilk line against a brand picked earlier,
 * from per-brand sizes, costs and developer-to-color ratio read from the database and a client
 * count read from preferences. onCreate calls intitializeWidgets, which loads both brands' values
 * and has calculateResultParameters fill eight rows into arrlistResult. It then binds that list to
 * the ListView. The step buttons send the user back to an earlier step inside the
 * CostCalculatorActivityGroup host by swapping its view and pruning the group's static id and
 * history lists.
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
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drarito.R;
import com.drarito.activity.adapter.CostCalculatorResultAdapter;
import com.drarito.activity.helper.CostCalcualtorStaticFields;
import com.drarito.activity.helper.CostCalculatorResultDataClass;
import com.drarito.activity.helper.DatabaseHelper;
import com.drarito.activity.helper.DraritoCommonHelper;

import java.util.ArrayList;

/**
 * Final screen of the calculator; it also handles clicks on its own step and compare buttons.
 */
public class CostCalculatorResultActivity extends Activity implements
		View.OnClickListener {
	TextView txtViewHeader;
	TextView txtOtherBrand;
	DraritoCommonHelper commonHelper;
	Button btnCompareAnotherbrand;
	ArrayList<CostCalculatorResultDataClass> arrlistResult;
	ListView list_cost_calculator_result;
	CostCalculatorResultAdapter costCalculatorResultAdapter;

	String draritoBrand = null;
	/**
	 * All cost inputs default to 0 and are only filled by the two initialize methods, so every
	 * calculation must run after both have loaded.
	 */
	float draritoMix_Ratio_Developer_To_Color = 0, draritoColor_Size = 0,
			draritoColor_Cost = 0, draritoDeveloper_Size = 0,
			draritoDeveloper_cost = 0;

	String otherBrand = null;
	float otherMix_Ratio_Developer_To_Color = 0, otherColor_Size = 0,
			otherColor_Cost = 0, otherDeveloper_Size = 0,
			otherDeveloper_cost = 0;
	/**
	 * Read once from preferences; daily and annual usage scale linearly from it.
	 */
	int number_Of_Clients = 0;
	Button step1,step2,costResult;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cost_calculator_result);
		// Order matters: intitializeWidgets creates and fills arrlistResult before the adapter is
		// built on it, and intiliseHeaderButton must find costResult before the next two lines
		// style it.
		intitializeWidgets();
		initializeListViewResult();
		intiliseHeaderButton();
		costResult.setBackgroundResource(R.drawable.result_select);
		costResult.setTextColor(Color.WHITE);
	}
	
	private void intiliseHeaderButton() {
		step1 = (Button) findViewById(R.id.step1);
		step1.setOnClickListener(this);
		step2 = (Button) findViewById(R.id.step2);
		step2.setOnClickListener(this);
		costResult = (Button) findViewById(R.id.resultstep);
	}

	public void initializeListViewResult() {
		list_cost_calculator_result = (ListView) findViewById(R.id.list_cost_calculator_result);
		costCalculatorResultAdapter = new CostCalculatorResultAdapter(this,
				R.id.list_cost_calculator_result, arrlistResult);
		list_cost_calculator_result.setAdapter(costCalculatorResultAdapter);
		// Rows animate in with the drop-down controller when the list is first laid out.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
				R.anim.list_row_drop_down_animation_controller);
		list_cost_calculator_result.setLayoutAnimation(controller);
		// A transparent cache hint lets the list background show through while scrolling.
		list_cost_calculator_result.setCacheColorHint(Color.TRANSPARENT);
		list_cost_calculator_result.setVerticalFadingEdgeEnabled(false);
		list_cost_calculator_result.setVerticalScrollBarEnabled(false);
		
	}

	public void intitializeWidgets() {
		commonHelper = new DraritoCommonHelper();
		txtViewHeader = (TextView) findViewById(R.id.txtViewHeader);
		txtViewHeader.setText(getResources().getString(R.string.brands));
		txtOtherBrand = (TextView) findViewById(R.id.txtOtherBrand);
		txtOtherBrand.setText(commonHelper.getSelectedBrandFromPreferenceVal(this,
				"SELECTED_BRAND"));
		txtViewHeader.setTypeface(Typeface.createFromAsset(getAssets(),
				"tt0246m_.ttf"));
		txtOtherBrand.setTypeface(Typeface.createFromAsset(getAssets(),
				"tt0246m_.ttf"));
		// Brand names longer than six characters get a smaller text size so they fit the header.
		if (commonHelper.getSelectedBrandFromPreferenceVal(this,
				"SELECTED_BRAND").length() > 6)
			txtOtherBrand.setTextSize(15);
		arrlistResult = new ArrayList<CostCalculatorResultDataClass>();
		btnCompareAnotherbrand = (Button) findViewById(R.id.btnCompareAnotherbrand);
		btnCompareAnotherbrand.setOnClickListener(this);
		btnCompareAnotherbrand.setTypeface(Typeface.createFromAsset(getAssets(),
				"tt0247m_.ttf"));
		// The stored client count must be an integer string, otherwise parseInt throws
		// NumberFormatException and the screen fails to open.
		number_Of_Clients = Integer.parseInt(commonHelper.getNumberOfClientsFromPreferenceVal(this,
				"NUBER_CLIENTS"));

		// The Drarito values are loaded first and then the selected brand. Both must be set before
		// calculateResultParameters runs.
		for (int i = 0; i < 2; i++) {
			if (i == 0)
				initializeDraritoVaraiables("Drarito ChromaSilk");
			else if (i == 1)
				initializeOtherVaruiables(commonHelper.getSelectedBrandFromPreferenceVal(this,
						"SELECTED_BRAND"));
		}

		calculateResultParameters();

	}

	// populate data for result
	public void calculateResultParameters() {
		// These two results are discarded; the rows below recompute each value when they need it.
		getCostPerMixedounce("other_brand");
		getCostPerMixedounce("drarito");
		// Rows are appended in index order, so the list reads: annual savings, annual color cost,
		// cost per mixed ounce, color size, developer size, daily usage, annual usage, mix ratio.
		for (int i = 0; i < 8; i++) {

			CostCalculatorResultDataClass costCalculatorResultDataClass = new CostCalculatorResultDataClass();

			if (i == 7) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.mix_ratio_developer_to_color));
				costCalculatorResultDataClass.setOtherBrand(Float
						.toString(otherMix_Ratio_Developer_To_Color));
				costCalculatorResultDataClass.setBrandDrarito(Float
						.toString(draritoMix_Ratio_Developer_To_Color));
				costCalculatorResultDataClass.setIsBrand(false);
			} else if (i == 3) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.color_size));
				costCalculatorResultDataClass.setOtherBrand(Float
						.toString(otherColor_Size) + " oz");
				costCalculatorResultDataClass.setBrandDrarito(Float
						.toString(draritoColor_Size) + " oz");
				costCalculatorResultDataClass.setIsBrand(false);

			} else if (i == 4) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.developer_size));
				costCalculatorResultDataClass.setOtherBrand(Float
						.toString(otherDeveloper_Size) + " oz");
				costCalculatorResultDataClass.setBrandDrarito(Float
						.toString(draritoDeveloper_Size) + " oz");
				costCalculatorResultDataClass.setIsBrand(false);

			} else if (i == 2) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.cost_per_mixed_ounce));
				costCalculatorResultDataClass.setOtherBrand("$"
						+ getCostPerMixedounce("other_brand"));
				costCalculatorResultDataClass.setBrandDrarito("$"
						+ getCostPerMixedounce("drarito"));
				costCalculatorResultDataClass.setIsBrand(false);
			} else if (i == 5) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.daily_usage));
				costCalculatorResultDataClass.setOtherBrand(getDailyUsage()
						+ " oz");
				costCalculatorResultDataClass.setBrandDrarito(getDailyUsage()
						+ " oz");
				costCalculatorResultDataClass.setIsBrand(false);
			} else if (i == 6) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.annual_aounce_usage));
				costCalculatorResultDataClass.setOtherBrand(getAnnualUsage()
						+ " oz");
				costCalculatorResultDataClass.setBrandDrarito(getAnnualUsage()
						+ " oz");
				costCalculatorResultDataClass.setIsBrand(false);
			} else if (i == 1) {
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.anual_color_cost));
				String otherbrand = getAnualColorCost("other_brand");
				// The annual cost was rounded to 0 places, so Double.toString ends in ".0" and
				// cutting two characters leaves whole dollars, e.g. "22500.0" becomes "22500".
				otherbrand = otherbrand
						.substring(0, otherbrand.length() - 2);
				String pravanabrand = getAnualColorCost("drarito");
				pravanabrand = pravanabrand.substring(0,
						pravanabrand.length() - 2);
				costCalculatorResultDataClass.setOtherBrand("$" + otherbrand);
				costCalculatorResultDataClass.setBrandDrarito("$"
						+ pravanabrand);
				costCalculatorResultDataClass.setIsBrand(false);
			} else if (i == 0) {
				String anualsavingpravana = getAnualSavingsWhenUsingDrarito();
				// Savings is the difference of two whole-dollar values, so it also ends in ".0"
				// and trims the same way.
				anualsavingpravana = anualsavingpravana.substring(0,
						anualsavingpravana.length() - 2);
				costCalculatorResultDataClass.setHeader(getResources()
						.getString(R.string.annual_saving_when_using_drarito));
				// The other brand is the baseline, so its savings cell is always $0.
				costCalculatorResultDataClass.setOtherBrand("$0");
				costCalculatorResultDataClass.setBrandDrarito("$"
						+ anualsavingpravana);
				costCalculatorResultDataClass.setIsBrand(false);
			}
			arrlistResult.add(costCalculatorResultDataClass);
		}

	}

	public String getAnnualUsage() {
		// Assumes four ounces per client per day over 250 working days; the product is computed in
		// int and then widened to long, e.g. 10 clients give "10000".
		return Long.toString((number_Of_Clients * 4 * 250));
	}

	public String getDailyUsage() {
		// Same value for both brands, since usage depends only on the client count, e.g. 10
		// clients give "40".
		return Long.toString((number_Of_Clients * 4));
	}

	public String getAnualSavingsWhenUsingDrarito() {
		double otherbrandanualcolorcost = Double
				.parseDouble(getAnualColorCost("other_brand"));
		double pravanabanualcolorcost = Double
				.parseDouble(getAnualColorCost("drarito"));
		// Positive when the other brand costs more per year; negative when Drarito does.
		double anualsavingwhenusingpravava = otherbrandanualcolorcost
				- pravanabanualcolorcost;
		anualsavingwhenusingpravava = round(anualsavingwhenusingpravava, 2);
		return Double.toString(anualsavingwhenusingpravava);
	}

	public String getAnualColorCost(String brand) {
		double anualcolorcost = 0;
		if (brand.equals("other_brand")) {
			// Cost per mixed ounce times annual ounces, rounded to whole dollars, e.g. 2.25 times
			// 10000 gives 22500.0. Any brand key other than the two known ones returns "0.0".
			anualcolorcost = round((Double.parseDouble(getCostPerMixedounce("other_brand")) * Double
					.parseDouble(getAnnualUsage())), 0);
		} else if (brand.equals("drarito")) {
			anualcolorcost = round(
					(Double.parseDouble(getCostPerMixedounce("drarito")) * Double
							.parseDouble(getAnnualUsage())), 0);
		}
		return Double.toString(anualcolorcost);
	}

	public String getCostPerMixedounce(String brand) {
		double costpermixedounce = 0;
		if (brand.equals("other_brand")) {
			// Developer ounces are ratio times color size, priced at developer cost over developer
			// size; that is added to the color cost and divided by total mixed ounces. Example:
			// color 8 at 2 oz, developer 10 at 20 oz, ratio 1 gives (8 + 0.5*2) / 4 = 2.25. A zero
			// divisor does not throw, because float division yields infinity or NaN.
			costpermixedounce = round(
					((otherColor_Cost + ((otherDeveloper_cost / otherDeveloper_Size) * (otherMix_Ratio_Developer_To_Color * otherColor_Size))) / ((otherMix_Ratio_Developer_To_Color * otherColor_Size) + otherColor_Size)),
					2);
		} else if (brand.equals("drarito")) {
			costpermixedounce = round(
					((draritoColor_Cost + ((draritoDeveloper_cost / draritoDeveloper_Size) * (draritoMix_Ratio_Developer_To_Color * draritoColor_Size))) / ((draritoMix_Ratio_Developer_To_Color * draritoColor_Size) + draritoColor_Size)),
					2);

		}
		return Double.toString(costpermixedounce);
	}

	public void initializeDraritoVaraiables(String draritoBrand) {

		// Each load opens its own helper and closes it once the fields are copied.
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		ArrayList<CostCalcualtorStaticFields> arrlist = databaseHelper
				.selectCostcalculatorFixedValues(draritoBrand);

		// Only the first matching row is used; an empty result makes get(0) throw
		// IndexOutOfBoundsException.
		this.draritoBrand = arrlist.get(0).getBrand();
		this.draritoMix_Ratio_Developer_To_Color = arrlist.get(0)
				.getMix_ratio_developer_to_color();
		this.draritoColor_Cost = arrlist.get(0).getColor_cost();
		this.draritoColor_Size = arrlist.get(0).getColor_size();
		this.draritoDeveloper_cost = arrlist.get(0).getDeveloper_cost();
		this.draritoDeveloper_Size = arrlist.get(0).getDeveloper_size();
		databaseHelper.closeDatabase();

	}

	public void initializeOtherVaruiables(String otherBrand) {
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		ArrayList<CostCalcualtorStaticFields> arrlist = databaseHelper
				.selectCostcalculatorFixedValues(otherBrand);

		// Same first-row rule as the Drarito load, filling the other-brand fields instead.
		this.otherBrand = arrlist.get(0).getBrand();
		this.otherMix_Ratio_Developer_To_Color = arrlist.get(0)
				.getMix_ratio_developer_to_color();
		this.otherColor_Cost = arrlist.get(0).getColor_cost();
		this.otherColor_Size = arrlist.get(0).getColor_size();
		this.otherDeveloper_cost = arrlist.get(0).getDeveloper_cost();
		this.otherDeveloper_Size = arrlist.get(0).getDeveloper_size();
		databaseHelper.closeDatabase();
	}

	public static double round(double value, int places) {
		if (places < 0)
			throw new IllegalArgumentException();

		// Scales to an integer, rounds with Math.round (ties go toward positive infinity) and
		// scales back, e.g. round(1.2345, 2) gives 123.45, then 123, then 1.23. Math.round maps
		// NaN to 0.
		long factor = (long) Math.pow(10, places);
		value = value * factor;
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}

	@Override
	public void onClick(View v) {
		// The compare button and step1 do the same thing: both reopen step one.
		if (v == btnCompareAnotherbrand) {
			// CLEAR_TOP lets the group's LocalActivityManager reuse an existing step-one activity
			// instead of stacking another one.
			Intent i = new Intent("com.drarito.CostCalculatorStepone");
			View view = CostCalculatorActivityGroup.costCalculatorActivityGroup
					.getLocalActivityManager()
					.startActivity("CostCalculatorStepone",
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
					.getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this,
					R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			// The id is recorded before replaceView so the group's id list stays index-aligned
			// with its history.
			CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId
					.add("CostCalculatorStepone");
			CostCalculatorActivityGroup.costCalculatorActivityGroup
					.replaceView(view);
			// Removing this screen's id afterwards keeps it off the back history.
			removePreviousActivity("com.drarito.CostCalculatorResultActivity");
		}else if (v == step1) {
			Intent i = new Intent("com.drarito.CostCalculatorStepone");
			View view = CostCalculatorActivityGroup.costCalculatorActivityGroup
					.getLocalActivityManager().startActivity("CostCalculatorStepone", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this,R.anim.slide_left_in);
			view.setAnimation(prevAnim);
			CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("CostCalculatorStepone");
			CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(view);
			removePreviousActivity("com.drarito.CostCalculatorResultActivity");

		} else if (v == step2) {
			Intent i = new Intent("com.drarito.CostCalculatorSteptwo");
			// Unlike step one, this step is registered under the full action string as its id.
			View view1 = CostCalculatorActivityGroup.costCalculatorActivityGroup.getLocalActivityManager().startActivity("com.drarito.CostCalculatorSteptwo", i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			Animation prevAnim = AnimationUtils.loadAnimation(this,R.anim.slide_left_in);
			view1.setAnimation(prevAnim);
			CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId.add("com.drarito.CostCalculatorSteptwo");
			CostCalculatorActivityGroup.costCalculatorActivityGroup.replaceView(view1);
			removePreviousActivity("com.drarito.CostCalculatorResultActivity");
		}
	}

	public void removePreviousActivity(String activityname) {
		// Removes every entry equal to the name from both lists at the same index, which relies on
		// the id list and CostCalculatorActivityGrouphistory having matching positions.
		for (int i = 0; i < CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId
				.size(); i++) {
			if (CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId
					.get(i).equals(activityname)) {

				CostCalculatorActivityGroup.arrListCostCalculatorActivityGroupId
						.remove(i);
				CostCalculatorActivityGroup.costCalculatorActivityGroup.CostCalculatorActivityGrouphistory
						.remove(i);

			}
		}
	}
}
