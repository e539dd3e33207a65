/*
 * Drives GameActivity's options menu, back key and settings storage the way a user would. Each
 * test reaches the game through the title screen, picks menu items by id, and then checks the
 * view's public fields, the latest toast or dialog, and what landed in SQLite or in the files
 * directory. The sound toggle must write exactly one database record.
 */
package com.bravotec.crazyeights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Each test gets a fresh GameActivity, started through the title's Play button, together with
	 * its GameView.
	 */
	private GameActivity game = Host.startGame();
	private GameView view = (GameView) Host.content(game);

	/**
	 * Clicks the options item with this id as the menu would; id 1 is the sound toggle.
	 */
	private void choose(int item) {
		shadowOf(game).clickMenuItem(item);
	}

	private String storedSound() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getDatabasePath("crazyeights.db")
				.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = db.rawQuery("SELECT sound FROM settings", null);
		// Ending every row with ';' makes a duplicate visible: one record reads false; while two
		// would read false;false;.
		String records = "";
		while (cursor.moveToNext()) {
			records += cursor.getString(0) + ";";
		}
		cursor.close();
		db.close();
		return records;
	}

	@Test
	public void soundToggleStoresTheOneRecord() {
		choose(1);
		assertFalse(view.soundOn);
		assertEquals("Sound is Off", ShadowToast.getTextOfLatestToast());
		assertEquals("false;", storedSound());
		choose(1);
		assertTrue(view.soundOn);
		assertEquals("Sound is On", ShadowToast.getTextOfLatestToast());
		assertEquals("true;", storedSound());
	}

	@Test
	public void winScoreIsSetOrRefused() {
		choose(GameActivity.TOGGLE_SCORE2);
		assertEquals(100, view.endScore);
		assertTrue(view.score100 && !view.score50 && !view.score150);
		assertEquals("Win score set to 100", ShadowToast.getTextOfLatestToast());

		// A score of 60 already passes 50, so choosing 50 must leave the win score at 100.
		view.oppScore = 60;
		choose(GameActivity.TOGGLE_SCORE1);
		assertEquals(100, view.endScore);
		assertTrue(view.score100 && !view.score50);
		assertEquals("The current score of one or both players is already up to 50",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastShowsTheStyledDeviceView() {
		choose(GameActivity.TOGGLE_SCORE3);
		// The toast has a view only through DeviceToastShadow; its first child is the message
		// text, which is expected in red.
		LinearLayout layout = (LinearLayout) ShadowToast.getLatestToast().getView();
		TextView text = (TextView) layout.getChildAt(0);
		assertEquals("Win score set to 150", text.getText().toString());
		assertEquals(Color.RED, text.getCurrentTextColor());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		int[] answers = { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE };
		for (int answer : answers) {
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Do you wish to exit the game?", shadowOf(dialog).getMessage().toString());
			assertFalse(game.isFinishing());
			dialog.getButton(answer).performClick();
			// Idling the main looper runs the work the click posts, so the result is in place
			// before the next key press.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(game.isFinishing());
	}

	@Test
	public void writeXmlHoldsTheSoundFlag() throws Exception {
		choose(1);
		// From Android 7 on, a world-writable file is refused with a SecurityException.
		game.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// The file in the app's files directory must hold only the sound element carrying the
		// current flag.
		game.writeXML();
		assertEquals("<sound_setting>false</sound_setting>\n", new String(Files.readAllBytes(
				new File(game.getFilesDir(), "settings.xml").toPath())));
	}

	@Test
	public void getPrefsReturnsTheChosenWinScore() {
		choose(GameActivity.TOGGLE_SCORE3);
		assertEquals(150, game.getPrefs());
	}
}
