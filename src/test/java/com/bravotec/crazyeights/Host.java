/*
 * Gives the Robolectric tests one fixed screen and real taps. layout() sets the size that
 * onSizeChanged and the hit tests depend on, touch() sends a down and an up, and drawn() turns a
 * canvas's recorded calls into searchable text. startGame() reaches GameActivity only through the
 * title screen, so it uses the same intent the app builds.
 */
package com.bravotec.crazyeights;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

/**
 * Drives the app's views as a user would, at 480 x 800 pixels and density 1. There the title
 * buttons are 160 x 48 at x 160, Play from y 370, Help from 423 and About from 476.
 */
class Host {

	static View content(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void layout(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
	}

	static void press(View view, int action, int x, int y) {
		// Both times are 0 and no modifier keys are set; only the action and the position matter
		// to the views.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void touch(View view, int x, int y) {
		press(view, MotionEvent.ACTION_DOWN, x, y);
		press(view, MotionEvent.ACTION_UP, x, y);
	}

	/** What the view draws, one bitmap or text a line. */
	static String drawn(View view) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		// The canvas shadow's description lists each drawn bitmap, and the text history is
		// appended after it, one line per drawText.
		String drawn = shadowOf(canvas).getDescription();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			drawn += "\n" + shadowOf(canvas).getDrawnTextEvent(i).text;
		}
		return drawn;
	}

	/** Starts the game as the title screen's Play button does. */
	static GameActivity startGame() {
		CrazyEightsActivity activity = Robolectric.setupActivity(CrazyEightsActivity.class);
		View title = content(activity);
		layout(title);
		// Taps the centre of the Play button, which spans x 160 to 320 and y 370 to 418.
		touch(title, 240, 394);
		// setup() carries the activity through create, start and resume, so its view is in place
		// when it is returned.
		return Robolectric.buildActivity(GameActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
	}
}
