/*
 * Inflates the help layout when the activity is created; it keeps no state and handles nothing
 * else.
 */
package com.bravotec.crazyeights;

import android.app.Activity;
import android.os.Bundle;

import com.welvavan.crazyeights.R;

/**
 * Shows the rules of the game as GameView plays them.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
