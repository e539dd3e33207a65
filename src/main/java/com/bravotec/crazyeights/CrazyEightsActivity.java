/*
 * Shows the title screen: onCreate removes the window title, sets fullscreen and installs a
 * TitleView as the whole content, which then handles navigation, while the options menu is filled
 * from the crazy_eights menu resource.
 */
package com.bravotec.crazyeights;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.welvavan.crazyeights.R;

public class CrazyEightsActivity extends Activity {

	private GameView gameView;
	private boolean soundOn;
	private Button image;
	private int tempId;
	
	private boolean scoreEnabled50 = true;
	private boolean scoreEnabled100 = false;
	private boolean scoreEnabled150 = false;
	private boolean soundEnabled = true;
	
	private String scoreWarning = "The current score of one or both players is already up to 50";
	
    private static final int TOGGLE_SOUND = 1;
	private static final int TOGGLE_SCORE1 = 2;
	private static final int TOGGLE_SCORE2 = 3;
	private static final int TOGGLE_SCORE3 = 4;
	
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        TitleView titleView = new TitleView(this);
        titleView.setKeepScreenOn(true);
        // requestWindowFeature has to run before setContentView, or Android throws; the fullscreen
        // flag hides the status bar so TitleView gets the full display height it scales its images
        // from.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( titleView);
        
    }
	
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.crazy_eights, menu);
	        return true;
	    }
}
