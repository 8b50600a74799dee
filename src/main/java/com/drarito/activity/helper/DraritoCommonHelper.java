package com.drarito.activity.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.drarito.R;

/**
 * The static fields hold selection state shared by the whole process and return to their defaults
 * when the process restarts. The preference values below persist.
 */
public class DraritoCommonHelper {

	public static String current_Selected_Tab = null;

	//for storing selected position in brand and number of clients

	public static int selected_position = 0;
	public static int selected_number_of_clients = 0;



	// picker selected index for natural heir,target Hair, % Gray

	public static int picker_selected_index = 0;
	/**
	 * Each index starts at 0, the first position.
	 */
	public static int picker_selected_natural_index = 0;
	public static int picker_selected_target_index = 0;
	public static int picker_selected_gray_index = 0;


	// picker selected index for cost calculator

	public static int picker_selected_brand_index = 0;
	public static int picker_selected_client_index = 0;


	// for setting up the back as normal or for the back through button
	public static boolean back_through_button = false;



    public static String activityName = "";

	/*
	* method for storing the selected brand to the Perferences Values
	* 
	* @param Context ctx
	* @param String key
	* @param String val
	* */


    public void storeSelectedBrandIntoPreference(Context ctx,String key, String val){

		// Each setting lives in its own preference file, named the same as the key that
		// checkAllSelectedValue and checkAllSelectedCostValue read. commit() writes synchronously,
		// and its success result is ignored.
		SharedPreferences.Editor editor = ctx.getSharedPreferences("SELECTED_BRAND", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}


    /*
    * method for getting the selected brand to the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getSelectedBrandFromPreferenceVal(Context ctx,String key){

        // "NA" doubles as the not-set marker, so a stored string "NA" reads back the same as
        // nothing stored.
        String value = "NA";
        SharedPreferences userPreferences = ctx.getSharedPreferences("SELECTED_BRAND", Context.MODE_PRIVATE);

        if(userPreferences.contains(key)){
            // Every getter here logs under the same "language" tag, so a log line does not show
            // which setting was read.
            Log.d("language",userPreferences.getString(key, "NA"));
            value = userPreferences.getString(key, "NA");

        }

        return value;
    }

	/*
      * method for storing the selected Number of Clients to the Perferences Values
      *
      * @param Context ctx
      * @param String key
      * @param String val
      * */


	public void storeNumberOfClientsIntoPreference(Context ctx,String key, String val){

		// Writer and reader must use the same file name "NUBER_CLIENTS". Changing its spelling in
		// one place makes saved values unreadable there.
		SharedPreferences.Editor editor = ctx.getSharedPreferences("NUBER_CLIENTS", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}


	/*
    * method for getting the selected Number of clients to the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getNumberOfClientsFromPreferenceVal(Context ctx,String key){

		String value = "NA";
		SharedPreferences userPreferences = ctx.getSharedPreferences("NUBER_CLIENTS", Context.MODE_PRIVATE);

		if(userPreferences.contains(key)){
			Log.d("language",userPreferences.getString(key, "NA"));
			value = userPreferences.getString(key, "NA");

		}

		return value;
	}



	/*
      * method for storing the database status to the Perferences Values
      *
      * @param Context ctx
      * @param String key
      * @param String val
      * */


	public void storeDataBaseStatusIntoPreference(Context ctx,String key, String val){

		// Works only as a marker. checkAllSelectedCostValue treats any value other than "NA" as
		// set.
		SharedPreferences.Editor editor = ctx.getSharedPreferences("DATABASE_STATUS", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}


	/*
    * method for getting the database status from the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getDataBaseStatusFromPreferenceVal(Context ctx,String key){

		String value = "NA";
		SharedPreferences userPreferences = ctx.getSharedPreferences("DATABASE_STATUS", Context.MODE_PRIVATE);

		if(userPreferences.contains(key)){
			Log.d("language",userPreferences.getString(key, "NA"));
			value = userPreferences.getString(key, "NA");

		}

		return value;
	}



	/*
      * method for storing the application type to the Perferences Values
      *
      * @param Context ctx
      * @param String key
      * @param String val
      * */


	public void storeApplicationTypeIntoPreference(Context ctx,String key, String val){

		// Neither check method below reads this value.
		SharedPreferences.Editor editor = ctx.getSharedPreferences("APPLIACATION_TYPE", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}

	/*
    * method for getting the application type from the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getApplicationTypeFromPreferenceVal(Context ctx,String key){

		String value = "NA";
		SharedPreferences userPreferences = ctx.getSharedPreferences("APPLIACATION_TYPE", Context.MODE_PRIVATE);

		if(userPreferences.contains(key)){
			Log.d("language",userPreferences.getString(key, "NA"));
			value = userPreferences.getString(key, "NA");

		}

		return value;
	}



	/*
      * method for storing the '% selected by user' to the Perferences Values
      *
      * @param Context ctx
      * @param String key
      * @param String val
      * */


	public void storePercentOfGrayIntoPreference(Context ctx,String key, String val){

		// The same spelling rule applies to "PERECENT_GRAY": the file name here and the key in
		// checkAllSelectedValue must match.
		SharedPreferences.Editor editor = ctx.getSharedPreferences("PERECENT_GRAY", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}


	/*
    * method for getting the '% selected by user' from the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getPercentOfGrayFromPreferenceVal(Context ctx,String key){

		String value = "NA";
		SharedPreferences userPreferences = ctx.getSharedPreferences("PERECENT_GRAY", Context.MODE_PRIVATE);

		if(userPreferences.contains(key)){
			Log.d("language",userPreferences.getString(key, "NA"));
			value = userPreferences.getString(key, "NA");

		}

		return value;
	}

	/*
    * method for storing the selected 'Natural Color' to the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * @param String val
    * */


	public void storeNaturalColorIntoPreference(Context ctx,String key, String val){

		SharedPreferences.Editor editor = ctx.getSharedPreferences("NATURAL_COLOR", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}


	/*
    * method for getting the selected 'Natural Color' from the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getNaturalColorFromPreferenceVal(Context ctx,String key){

		String value = "NA";
		SharedPreferences userPreferences = ctx.getSharedPreferences("NATURAL_COLOR", Context.MODE_PRIVATE);

		if(userPreferences.contains(key)){
			Log.d("language",userPreferences.getString(key, "NA"));
			value = userPreferences.getString(key, "NA");

		}

		return value;
	}

	/*
    * method for storing the 'Target Color' to the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * @param String val
    * */


	public void storeTargetColorIntoPreference(Context ctx,String key, String val){

		SharedPreferences.Editor editor = ctx.getSharedPreferences("TARGET_COLOR", Context.MODE_PRIVATE).edit();
		editor.putString(key, val);
		editor.commit();
	}


	/*
    * method for getting the 'Target Color' from the Perferences Values
    *
    * @param Context ctx
    * @param String key
    * */


	public String getTargetColorFromPreferenceVal(Context ctx,String key){

		String value = "NA";
		SharedPreferences userPreferences = ctx.getSharedPreferences("TARGET_COLOR", Context.MODE_PRIVATE);

		if(userPreferences.contains(key)){
			Log.d("language",userPreferences.getString(key, "NA"));
			value = userPreferences.getString(key, "NA");

		}

		return value;
	}


	/*
    * method for checking the all selected value for % Gray, Natural Color, Target color is selected by User
    * or not
    *
    * @param Context ctx
    * */


	public boolean checkAllSelectedValue(Context context){

		boolean formulaVal = false;

		// The keys equal the preference file names, so values are found only if they were stored
		// with these exact keys.
		String percentGrey = getPercentOfGrayFromPreferenceVal(context,"PERECENT_GRAY");
		String naturalColor = getNaturalColorFromPreferenceVal(context,"NATURAL_COLOR");
		String targetColor = getTargetColorFromPreferenceVal(context,"TARGET_COLOR");

		// True only when all three are stored and none of them equals "NA".
		if(!percentGrey.equals("NA")&&!naturalColor.equals("NA")&&!targetColor.equals("NA")){
			formulaVal = true;

		}

		return formulaVal;

	}

	/*
    * method for checking the all selected value (Selected Brand,Selected Number of Clients,Selected Database Status)
     * for Cost calculation is selected by User or not
    *
    * @param Context ctx
    * */


	public boolean checkAllSelectedCostValue(Context context){

		boolean formulaVal = false;

		// Uses the same key rule as checkAllSelectedValue. Because the database status is part of
		// the check, a brand and a client count alone still give false.
		String selectBrand = getSelectedBrandFromPreferenceVal(context,"SELECTED_BRAND");
		String noOfClient = getNumberOfClientsFromPreferenceVal(context,"NUBER_CLIENTS");
		String databaseStatus = getDataBaseStatusFromPreferenceVal(context,"DATABASE_STATUS");

		if(!selectBrand.equals("NA")&&!noOfClient.equals("NA")&&!databaseStatus.equals("NA")){
			formulaVal = true;

		}

		return formulaVal;

	}



	//array for finding correct Color Image for Target Hair and Natural Hair
	public String [] target_Color = {"1","3","4","5","6","7","8","9","10",
			                   "6.1","7.1","8.1","9.1","10.1",
			                   "5.11","6.11","7.11","8.11","9.11","9.12","9.13","10.13",
			                   "6.22","6.23","7.22","8.22","9.22",
							   "5.31","6.35","7.31","7.35","8.31",
							   "4.2","4.52","4.56","5.5","5.7","6.5","7.5","7.51","7.52",
							   "5.3","4.3","6.3","7.3","8.3","9.3","9.03",
							   "4.45","5.45","6.34","6.45","8.34","8.42","8.45",
							   "4.4","6.46","7.4","7.40","7.43","7.45","8.43","9.04",
							   "7.44","7.46",
							   "5.6","5.62","5.66","6.64","6.66","7.62","7.64","7.66",
							   "900","901","902","903","904","905","913","10.03","10.04","10.02","10.07"};


	/**
	 * target_Color above lists both "7.4" and "7.40". They are equal as numbers, so only a string
	 * comparison tells them apart. These arrays are instance fields, so each helper object holds
	 * its own copy.
	 */
	public int[] textureArrayWin = {R.drawable.col_1,R.drawable.col_3,R.drawable.col_4,R.drawable.col_5,R.drawable.col_6,R.drawable.col_7,R.drawable.col_8,R.drawable.col_9,R.drawable.col_10,                 //0
			                        R.drawable.col_6_1,R.drawable.col_7_1,R.drawable.col_8_1,R.drawable.col_9_1,R.drawable.col_10_1,                                                                           //1
			                        R.drawable.col_5_11,R.drawable.col_6_11,R.drawable.col_7_11,R.drawable.col_8_11,R.drawable.col_9_11,R.drawable.col_9_12,R.drawable.col_9_13,R.drawable.col_10_13,                 //2
									R.drawable.col_6_22,R.drawable.col_6_23,R.drawable.col_7_22,R.drawable.col_8_22,R.drawable.col_9_22,                                                                          //3
									R.drawable.col_5_31,R.drawable.col_6_35,R.drawable.col_7_31,R.drawable.col_7_35,R.drawable.col_8_31,                                                                          //4
									R.drawable.col_4_2,R.drawable.col_4_52,R.drawable.col_4_56,R.drawable.col_5_5,R.drawable.col_5_7,R.drawable.col_6_5,R.drawable.col_7_5,R.drawable.col_7_51,R.drawable.col_7_52,         //5
									R.drawable.col_5_3,R.drawable.col_4_3,R.drawable.col_6_3,R.drawable.col_7_3,R.drawable.col_8_3,R.drawable.col_9_3,R.drawable.col_9_03,                                                //6
									R.drawable.col_4_45,R.drawable.col_5_45,R.drawable.col_6_34,R.drawable.col_6_45,R.drawable.col_8_34,R.drawable.col_8_42,R.drawable.col_8_45,                                                 //7
									R.drawable.col_4_4,R.drawable.col_6_46,R.drawable.col_7_4,R.drawable.col_7_40,R.drawable.col_7_43,R.drawable.col_7_45,R.drawable.col_8_43,R.drawable.col_9_04,         //8
									R.drawable.col_7_44,R.drawable.col_7_46,                                                                                                             //9
									R.drawable.col_5_6,R.drawable.col_5_62, R.drawable.col_5_66,R.drawable.col_6_64,R.drawable.col_6_66,R.drawable.col_7_62,R.drawable.col_7_64,R.drawable.col_7_66,             //10
									R.drawable.col_900, R.drawable.col_901,R.drawable.col_902,R.drawable.col_903, R.drawable.col_904,R.drawable.col_905,R.drawable.col_913,R.drawable.col_10_03,R.drawable.col_10_04,R.drawable.col_10_02,R.drawable.col_10_07  };                   //11



	/**
	 * Levels 1 to 10 in order: index i holds col_(i+1), including col_2, which textureArrayWin
	 * does not contain.
	 */
	public int[] textureArrayWin1 = {R.drawable.col_1,R.drawable.col_2,R.drawable.col_3,R.drawable.col_4,R.drawable.col_5,R.drawable.col_6,R.drawable.col_7,R.drawable.col_8,R.drawable.col_9,R.drawable.col_10};
}
