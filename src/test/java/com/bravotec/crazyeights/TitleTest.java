/*
 * Checks the title screen and the two plain screens it opens. Taps go through Host at 480 x 800,
 * where y 394, 447 and 500 are the centres of Play, Help and About, 53 pixels apart. The started
 * intent is then used to build the next activity, whose text is read by walking child indices down
 * from its content view.
 */
package com.bravotec.crazyeights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import com.welvavan.crazyeights.R;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {

	private CrazyEightsActivity activity = Robolectric.setupActivity(CrazyEightsActivity.class);
	private View title = Host.content(activity);

	/** Touches the title button whose centre is at y and returns what that started. */
	private Intent open(int y) {
		// Lays the view out before tapping, because the button positions depend on its size.
		Host.layout(title);
		Host.touch(title, 240, y);
		return shadowOf(activity).getNextStartedActivity();
	}

	private String text(Activity screen, int... path) {
		View view = Host.content(screen);
		for (int i : path) {
			view = ((ViewGroup) view).getChildAt(i);
		}
		return ((TextView) view).getText().toString();
	}

	@Test
	public void startShowsTitleViewFullScreen() {
		assertTrue(title instanceof TitleView);
		assertTrue(title.getKeepScreenOn());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNull(activity.getActionBar());
		Host.layout(title);
		// (?s) lets . cross the line breaks, so the drawables must appear in this order: logo,
		// pile of cards, then the three buttons.
		assertTrue(Host.drawn(title).matches("(?s).*/firstpagelogo2 .*/pileofcards .*"
				+ "/play .*/help .*/about .*"));
	}

	@Test
	public void buttonsShowPressedImageAndOpenTheirScreens() {
		Host.layout(title);
		String[] names = { "play", "help", "about" };
		Class<?>[] screens = { GameActivity.class, HelpActivity.class, AboutActivity.class };
		for (int i = 0; i < 3; i++) {
			// A down alone shows the pressed image; the screen opens only on the up.
			Host.press(title, MotionEvent.ACTION_DOWN, 240, 394 + 53 * i);
			assertTrue(Host.drawn(title).contains("/" + names[i] + "pressed "));
			Host.press(title, MotionEvent.ACTION_UP, 240, 394 + 53 * i);
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity()
					.getComponent().getClassName());
		}
		// x 100 is left of the buttons and y 600 is below them, so neither tap starts anything.
		Host.touch(title, 100, 394);
		Host.touch(title, 240, 600);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}

	@Test
	public void helpShowsTheRules() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, open(447)).setup().get();
		int[] rules = { R.string.help_info1, R.string.help_info2, R.string.help_info3,
				R.string.help_info4, R.string.help_info5, R.string.help_info6 };
		for (int i = 0; i < rules.length; i++) {
			// The six rules are the first six children of the layout's root, in order.
			assertEquals(help.getString(rules[i]), text(help, 0, i));
		}
	}

	@Test
	public void aboutShowsNameAndWhatItIs() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open(500)).setup().get();
		// The name is the root's first child, and the description is its second.
		assertEquals("Crazy Eights", text(about, 0));
		assertTrue(text(about, 1).contains("against the computer"));
	}
}
