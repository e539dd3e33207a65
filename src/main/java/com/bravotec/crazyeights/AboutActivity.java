/*
 * Inflates the about layout when the activity is created; it keeps no state and handles nothing
 * else.
 */
package com.bravotec.crazyeights;

import android.app.Activity;
import android.os.Bundle;

import com.welvavan.crazyeights.R;

/**
 * Shows the app's name and what it is.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
