/*
 * Hosts the game screen: onCreate shows a fullscreen GameView, and the rest of the class either
 * changes that view's public fields or handles leaving. The options menu toggles gameView.soundOn
 * and stores the choice through DatabaseAdapter, or sets gameView.endScore with one of its
 * score50/score100/score150 flags, refusing a target either player has already reached. writeXML
 * and readXML keep the sound choice in a private settings.xml file, and the back key asks for
 * confirmation before finishing the activity.
 */
package com.bravotec.crazyeights;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GameActivity extends Activity {

	private GameView gameView;
	public static final String PREFERENCES_NAME = "MyPreferences";

	private boolean soundOn;
	public int endScore;
	private int endScoreInt;
	private boolean getSoundOn;
	private final String SPREFSS = "CHOSEN_WINSCORE";
	private final String SPREFSBOOL = "SOUND_CHOICE";

	private boolean scoreEnabled50 = true;
	private boolean scoreEnabled100 = false;
	private boolean scoreEnabled150 = false;
	private boolean soundEnabled = true;
	
	private boolean winScore50 = true;
	private boolean winScore100 = false;
	private boolean winScore150= false;

	private String scoreWarning = "The current score of one or both players is already up to 50";

	private static final int TOGGLE_SCORE = 1;
	private static final int TOGGLE_SOUND = 1;
	public static final int TOGGLE_SCORE1 = 2;
	public static final int TOGGLE_SCORE2 = 3;
	public static final int TOGGLE_SCORE3 = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gameView = new GameView(this);
		gameView.setKeepScreenOn(true);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		setContentView(gameView);

	}
	
	/**
	 * Returns the live target held by gameView, so it reflects any menu change made since
	 * onCreate.
	 */
	public int getPrefs()
	{
		return gameView.endScore;
	}

	// OPTIONS MENU
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Group 0: Sound option
		menu.add(0, TOGGLE_SOUND, 0, "Sound ON/OFF");

		// Group 1: WIN SCORE options
		menu.add(1, TOGGLE_SCORE1, 1, "SET WIN SCORE = 50");
		menu.add(1, TOGGLE_SCORE2, 1, "SET WIN SCORE = 100");
		menu.add(1, TOGGLE_SCORE3, 1, "SET WIN SCORE = 150");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case TOGGLE_SOUND: {

			String soundEnabledText = "Sound is On";

			// Flips both the activity's flag and gameView.soundOn so the two stay in step; the
			// toast text defaults to On and changes only when sound goes off.
			if (soundEnabled) {
				soundEnabled = false;
				gameView.soundOn = false;
				soundEnabledText = "Sound is Off";
			} else {
				soundEnabled = true;
				gameView.soundOn = true;
			}
			
			
			
			// Persists the new setting as the text "true" or "false"; an SQLException from open is
			// rethrown, so a failure ends this handler before the record or the toast.
			DatabaseAdapter db = new DatabaseAdapter(this);
			
			try {
		          db.open();
		        } catch (SQLException sqle){ 
		          throw sqle;
		        }
			
			    db.insertOrUpdateRecord(Boolean.toString(soundEnabled));
		        db.close();

			Toast toast = Toast.makeText(this, soundEnabledText,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);

			// Restyles the toast through its default layout: the first child is taken as the
			// message TextView, then enlarged to 20 and shown red on white.
			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);
			toastTV.setTextSize(20);
			toastTV.setTextColor(Color.RED);
			toastTV.setBackgroundColor(Color.WHITE);
			toast.show();

			break;
		}

		case TOGGLE_SCORE1:
			// A target is accepted only while both scores are below it. With myScore 60 and
			// oppScore 40, choosing 50 is refused because 60 is not below 50, while 100 or 150
			// would be accepted.
			if ((gameView.oppScore < 50) && (gameView.myScore < 50)) {
				
				scoreEnabled50 = true;
				scoreEnabled100 = false;
				scoreEnabled150 = false;

				// Exactly one of gameView's three flags is set, together with endScore, so the
				// view sees one consistent target.
				gameView.score50 = true;
				gameView.score100 = false;
				gameView.score150 = false;

				gameView.endScore = 50;

				String scoreText = "Win score set to 50";

				Toast toast = Toast.makeText(this, scoreText,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);

				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTextSize(20);
				toastTV.setTextColor(Color.RED);
				toastTV.setBackgroundColor(Color.WHITE);
				toast.show();

			} else {
				// On refusal gameView is left unchanged; only the local flag is cleared.
				scoreEnabled50 = false;
				
				Toast toast = Toast.makeText(this, scoreWarning,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);

				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTextSize(20);
				toastTV.setTextColor(Color.RED);
				toastTV.setBackgroundColor(Color.WHITE);
				toast.show();
			}
			break;
		case TOGGLE_SCORE2:

			if ((gameView.oppScore < 100) && (gameView.myScore < 100)) {
				scoreEnabled50 = false;
				scoreEnabled100 = true;
				scoreEnabled150 = false;
				
				gameView.score50 = false;
				gameView.score100 = true;
				gameView.score150 = false;
				
				gameView.endScore = 100;

				String scoreText = "Win score set to 100";
				Toast toast = Toast.makeText(this, scoreText,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);

				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTextSize(20);
				toastTV.setTextColor(Color.RED);
				toastTV.setBackgroundColor(Color.WHITE);
				toast.show();

			} else {
				// This refusal uses a plain toast without the styling above.
				Toast.makeText(this, scoreWarning, Toast.LENGTH_SHORT).show();

				scoreEnabled100 = false;
			}
			break;

		case TOGGLE_SCORE3:

			if ((gameView.oppScore < 150) && (gameView.myScore < 150)) {
				scoreEnabled150 = true;
				scoreEnabled50 = false;
				scoreEnabled100 = false;

				gameView.score50 = false;
				gameView.score100 = false;
				gameView.score150 = true;

				gameView.endScore = 150;

				String scoreText = "Win score set to 150";
				Toast toast = Toast.makeText(this, scoreText,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);

				LinearLayout toastLayout = (LinearLayout) toast.getView();
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTextSize(20);
				toastTV.setTextColor(Color.RED);
				toastTV.setBackgroundColor(Color.WHITE);
				toast.show();

			} else {
				Toast.makeText(this, scoreWarning, Toast.LENGTH_SHORT).show();

				scoreEnabled150 = false;
			}
			break;
		}
		return false;

	}

	/**
	 * Overwrites settings.xml in app-private storage with one sound_setting element holding
	 * soundEnabled; an IOException is only printed and not passed on.
	 */
	public void writeXML() {
		FileOutputStream fOut;
		OutputStreamWriter osw;

		String profileFileName = "settings";
		try {
			fOut = openFileOutput(profileFileName + ".xml",
					Context.MODE_PRIVATE);
			StringBuffer profileXML = new StringBuffer();

			
			profileXML.append("<sound_setting>" + soundEnabled
					+ "</sound_setting>\n");
			osw = new OutputStreamWriter(fOut);
			osw.write(profileXML.toString());
			osw.flush();
			osw.close();

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

	}

	/**
	 * Loads soundEnabled back from settings.xml. The file is read whole into one string, with line
	 * breaks dropped by readLine, so the newline writeXML appends gives no extra text event.
	 * tagName remembers the last start tag, and each text event under a name containing
	 * sound_setting is parsed; Boolean.parseBoolean yields true only for "true" in any case.
	 */
	private void readXML() throws XmlPullParserException, IOException {

		String tagName = "";

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser xpp = factory.newPullParser();
		InputStream in;
		
		
		try {
			in = openFileInput("settings.xml");
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader reader = new BufferedReader(isr);
			String line;
			StringBuffer buf = new StringBuffer();
			while ((line = reader.readLine()) != null) {
				buf.append(line);
			}
			in.close();

			xpp.setInput(new StringReader(buf.toString()));
			
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_DOCUMENT) {
				} else if (eventType == XmlPullParser.START_TAG) {
					tagName = xpp.getName();
				} else if (eventType == XmlPullParser.END_TAG) {
				} else if (eventType == XmlPullParser.TEXT) {
					if (tagName.contains("sound_setting")) {
						soundEnabled = Boolean.parseBoolean(xpp.getText());

					} 
				}
				eventType = xpp.next();

			}
		} catch (Exception e) {
			System.out.println("File Not Found");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The back key is consumed so the activity doesn't close at once; every other key goes to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			exitByBackKey();

			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;

	}

	protected void exitByBackKey() {

		// YES finishes this activity; NO has an empty handler, so the dialog just closes and the
		// game goes on.
		new AlertDialog.Builder(this).setMessage(
				"Do you wish to exit the game?").setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						finish();

					}
				}).setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

					}
				}).show();

	}

}
