package com.drarito.host;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Fixes of the host, not classes of the app: they let Robolectric run the real framework code of
 * TabActivity, TabHost, ActivityGroup and LocalActivityManager, as a device does. Registered for
 * every run in robolectric.properties.
 */
public class HostShadows {

	/** Replaces Robolectric's fake TabActivity shadow, so the real getTabHost() runs. */
	@Implements(android.app.TabActivity.class)
	public static class RealTabActivity extends ParentActivity {
	}

	/** Replaces the fake ActivityGroup shadow, so the real LocalActivityManager runs. */
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ParentActivity {
	}

	/** Replaces the fake TabHost shadow, so addTab starts the tab's intent. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** On SDK 35 the real check needs a system context, which Robolectric does not have. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	/**
	 * getParent() falls back to the real Activity.mParent that LocalActivityManager sets, and a
	 * child's finish() hands on to its parent's finishFromChild(), as the framework does.
	 */
	@Implements(Activity.class)
	public static class ParentActivity extends ShadowActivity {
		@RealObject
		Activity realActivity;

		@Implementation
		@Override
		protected Activity getParent() {
			Activity parent = super.getParent();
			return parent != null ? parent : ReflectionHelpers.<Activity>getField(realActivity, "mParent");
		}

		@Implementation
		@Override
		protected void finish() {
			Activity parent = getParent();
			if (parent != null)
				parent.finishFromChild(realActivity);
			else
				super.finish();
		}
	}
}
