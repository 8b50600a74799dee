/*
 * Shows a splash layout, fills the brand cost table on first launch, then opens the home screen
 * after about three seconds of time during which the activity is not stopped. A background thread
 * does the counting and posts to a handler, which starts the home screen on the UI thread and
 * finishes the splash. Pressing a key ends the wait early.
 */
package com.drarito.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.drarito.R;
import com.drarito.activity.helper.DatabaseHelper;
import com.drarito.activity.helper.DraritoCommonHelper;

public class SplashScreen extends Activity {
	 long splashDuration =3000;
	 DraritoCommonHelper commonHelper;
	/**
	 * Volatile because lifecycle and key callbacks write these flags on the UI thread while the
	 * splash thread reads them.
	 */
	volatile boolean boolPaused = false;
	volatile boolean boolSplashActive = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		commonHelper =new DraritoCommonHelper();
		createAndInsertValuesInDataBase();
		startHomeScreenActivity();
	}
	
	public void createAndInsertValuesInDataBase(){
		DatabaseHelper databaseHelper =new DatabaseHelper(this);
		databaseHelper.createTableBrandCostCalculator();
		// Seeding only happens while the stored status is "NA"; it is then set to "stored", so
		// later launches skip it. Row i is built from element i of each array.
		if(commonHelper.getDataBaseStatusFromPreferenceVal(this,"DATABASE_STATUS").equals("NA")){
		  String[] brand =getResources().getStringArray(R.array.brands);
		  String[] mix_ratio_developer_to_color =getResources().getStringArray(R.array.mix_ratio_developer_to_color);
		  String[] color_size =getResources().getStringArray(R.array.color_size);
		  String[] color_cost =getResources().getStringArray(R.array.color_cost);
		  String[] developer_size =getResources().getStringArray(R.array.developer_size);
		  String[] developer_cost =getResources().getStringArray(R.array.developer_cost);
		  for(int i=0; i<brand.length;i++){
			  databaseHelper.insertIntoBrandcostcalculatorTable(brand[i],mix_ratio_developer_to_color[i],color_size[i],color_cost[i],developer_size[i],developer_cost[i]);
		  }
		  commonHelper.storeDataBaseStatusIntoPreference(this,"DATABASE_STATUS","stored");
		}
		databaseHelper.closeDatabase();
	}
	private void startHomeScreenActivity() {
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				long waited = 0;
				try {
					// Sleeps in 100 ms steps and counts a step only while the activity is not
					// stopped, so 3000 ms means 30 counted steps.
					while (boolSplashActive && (waited < splashDuration)) {
						sleep(100);
						if(!boolPaused)
						{
							waited += 100;
						}
					}
				} 
				catch(Exception e) {

					Log.e("Exception from Splash ", e.toString());

				} 
				// Sent even after an exception or an early exit by key press, so the home screen
				// still opens.
				handlerSplash.sendEmptyMessage(0);
			}
		};

		splashTread.start();
	} 
	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the UI
	 * thread.
	 */
	private Handler handlerSplash = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			startActivity(new Intent("com.drarito.HOME_SCREEN"));
			finish();


		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		super.onKeyDown(keyCode, event);
		// Returning true consumes the key; the thread then exits its loop at its next check.
		boolSplashActive = false;
		return true;
	}
	@Override
	protected void onStop() {
		super.onStop();  
		boolPaused = true;
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		boolPaused = false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
