package com.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.drarito.activity.wheelpicker.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app the way its users do: from the launcher activity, through started activities,
 * taps and drags.
 */
public class App {

	/** Starts the manifest's launcher activity. */
	public static Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(main);
	}

	/** Starts the activity that the intent resolves to, as the system would. */
	public static Activity start(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("nothing resolves " + intent, info);
		try {
			Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits, letting the main looper run, until the activity starts another one; starts that one. */
	public static Activity next(Activity from, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		Intent started;
		while ((started = shadowOf(from).getNextStartedActivity()) == null) {
			if (System.currentTimeMillis() > end)
				return null;
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return start(started);
	}

	/** Starts the app and follows the splash to the home screen. */
	public static Activity home() throws InterruptedException {
		return next(launch(), 10000);
	}

	/** Opens a tool by its tile on the home screen; returns the tab screen. */
	public static TabActivity openTool(int tile) throws InterruptedException {
		Activity home = home();
		home.findViewById(tile).performClick();
		return (TabActivity) next(home, 1000);
	}

	/** The tool's activity group that the tab screen shows. */
	public static ActivityGroup group(TabActivity tabs) {
		return (ActivityGroup) tabs.getCurrentActivity();
	}

	/** Taps the view with id on the screen the group shows; returns the screen shown after. */
	public static Activity tap(ActivityGroup group, int id) {
		current(group).findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return current(group);
	}

	/** Presses and releases Back on the tab screen. */
	public static void back(TabActivity tabs) {
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The child activity a group shows now. */
	public static Activity current(ActivityGroup group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	/** Drags the wheel with a finger, a pixel at a time, until it stands at target, then lifts. */
	public static void drag(WheelView wheel, int target) {
		float x = 10, y = 500;
		long time = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		float step = target > wheel.getCurrentItem() ? -1 : 1;
		for (int i = 0; i < 20000 && wheel.getCurrentItem() != target; i++) {
			y += step;
			wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(target, wheel.getCurrentItem());
	}
}
