/*
 * Replaces Toast.makeText under Robolectric. The shadow's own toast is made first, and it is given
 * the platform's text-toast view only when the app's targetSdkVersion is below 30, so code that
 * restyles getView() has a view to work on.
 */
package com.bravotec.crazyeights;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives a text toast the view a device gives it below targetSdk 30, which GameActivity's toasts
 * style; Robolectric's ShadowToast leaves it null.
 */
@Implements(Toast.class)
public class DeviceToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		if (context.getApplicationInfo().targetSdkVersion < 30) {
			toast.setView(ToastPresenter.getTextToastView(context, text));
		}
		return toast;
	}
}
