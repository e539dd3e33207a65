/*
 * Draws the title screen as one centred column: logo, card pile, then Play, Help and About
 * buttons, with a gap of 5 density-independent pixels after each. onSizeChanged builds every
 * bitmap at sizes derived from the view's width and height, and onDraw and onTouchEvent both
 * depend on those bitmaps existing. A touch down records which button lies under the finger,
 * onDraw shows that button's pressed image, and the next touch up starts the matching activity and
 * clears the flags. Drawing and hit-testing compute the same vertical offsets separately, so a
 * layout change must be made in both.
 */
package com.bravotec.crazyeights;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.welvavan.crazyeights.R;

public class TitleView extends View {

	private Bitmap firstPageImage;
	private Bitmap pileOfCards;
	private Bitmap playBtn;
	private Bitmap helpBtn;
	private Bitmap aboutBtn;

	private int scaledCardPileW, scaledCardPileH;
	private int scaledLogoW, scaledLogoH;
	private int scaledButtonsW, scaledButtonsH;
	private Bitmap playBtnPressed;
	private Bitmap helpBtnPressed;
	private Bitmap aboutBtnPressed;
	private boolean playBttnPressed;
	private boolean helpBttnPressed;
	private boolean aboutBttnPressed;

	private int screenW, screenH;
	private float scale;
	private int gap;
	
	GameActivity gameActivity;
	private Context myContext;

	public TitleView(Context context) {
		super(context);
		myContext = context;

		// Display density converts dp to pixels; it is used only for the gap.
		scale = this.myContext.getResources().getDisplayMetrics().density;

	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		screenW = w;
		screenH = h;

		// Worked example on a 1080x1920 view with density 3: gap is 15, logo 540x576, pile
		// 540x270, each button 360x108.
		gap = (int) (scale * 5);

		Bitmap tempBitmapFpLogo = BitmapFactory.decodeResource(
				this.myContext.getResources(), R.drawable.firstpagelogo2);
		Bitmap tempBitmapPC = BitmapFactory.decodeResource(
				this.myContext.getResources(), R.drawable.pileofcards);
		Bitmap tempBitmapP = BitmapFactory.decodeResource(
				this.myContext.getResources(), R.drawable.play);
		Bitmap tempBitmapPP = BitmapFactory.decodeResource(
				this.myContext.getResources(), R.drawable.playpressed);
		Bitmap tempBitmapH = BitmapFactory.decodeResource(this.myContext
				.getResources(), R.drawable.help);
		Bitmap tempBitmapHP = BitmapFactory.decodeResource(this.myContext
				.getResources(), R.drawable.helppressed);
		Bitmap tempBitmapA = BitmapFactory.decodeResource(this.myContext
				.getResources(), R.drawable.about);
		Bitmap tempBitmapAP = BitmapFactory.decodeResource(this.myContext
				.getResources(), R.drawable.aboutpressed);

		// Sizes depend only on the screen, not on the source images' proportions: pile height is
		// half its width, button height 30% of its width, logo height 30% of screen height, so
		// images may stretch.
		scaledCardPileW = screenW / 2;
		scaledCardPileH = (int) (scaledCardPileW * 0.5);

		scaledLogoW = screenW / 2;
		scaledLogoH = (int) (screenH * 0.30);

		scaledButtonsW = screenW / 3;
		scaledButtonsH = (int) (scaledButtonsW * 0.30);

		// Scaling with filter off uses nearest-neighbour sampling.
		firstPageImage = Bitmap.createScaledBitmap(tempBitmapFpLogo,
				scaledLogoW, scaledLogoH, false);
		pileOfCards = Bitmap.createScaledBitmap(tempBitmapPC, scaledCardPileW,
				scaledCardPileH, false);
		playBtn = Bitmap.createScaledBitmap(tempBitmapP, scaledButtonsW,
				scaledButtonsH, false);
		playBtnPressed = Bitmap.createScaledBitmap(tempBitmapPP,
				scaledButtonsW, scaledButtonsH, false);
		helpBtn = Bitmap.createScaledBitmap(tempBitmapH, scaledButtonsW,
				scaledButtonsH, false);
		helpBtnPressed = Bitmap.createScaledBitmap(tempBitmapHP, scaledButtonsW,
				scaledButtonsH, false);
		aboutBtn = Bitmap.createScaledBitmap(tempBitmapA, scaledButtonsW,
				scaledButtonsH, false);
		aboutBtnPressed = Bitmap.createScaledBitmap(tempBitmapAP,
				scaledButtonsW, scaledButtonsH, false);

	}

	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);

		// Each item is centred horizontally by (screenW - width) / 2 and stacked below the
		// previous one plus gap; in the example the pile starts at y 591 and Play at 876.
		canvas.drawBitmap(firstPageImage, (screenW - firstPageImage.getWidth()) / 2, 0, null);

		canvas.drawBitmap(pileOfCards, (screenW - pileOfCards.getWidth()) / 2, firstPageImage
				.getHeight()
				+ gap, null);

		if (playBttnPressed) {
			canvas.drawBitmap(playBtnPressed,(screenW - playBtnPressed.getWidth()) / 2, firstPageImage
							.getHeight()
							+ gap
							+ pileOfCards.getHeight()+ gap,null);
		} else {
			canvas.drawBitmap(playBtn, (screenW - playBtn.getWidth()) / 2, firstPageImage
							.getHeight()
							+ gap
							+ pileOfCards.getHeight()
							+ gap,null);
		}

		// Help sits one button height plus gap below Play, at 999 in the example, and About one
		// more step lower at 1122.
		if (helpBttnPressed) {
			canvas.drawBitmap(helpBtnPressed, (screenW - helpBtnPressed.getWidth()) / 2, firstPageImage
							.getHeight()
							+ gap
							+ pileOfCards.getHeight()
							+ gap
							+ playBtn.getHeight() + gap,null);
		} else {
			canvas.drawBitmap(helpBtn, (screenW - helpBtn.getWidth()) / 2,firstPageImage
					.getHeight() + gap + pileOfCards.getHeight()+ gap+ playBtn.getHeight()+ gap,null);
		}

		if (aboutBttnPressed) {
			canvas.drawBitmap(aboutBtnPressed, (screenW - aboutBtnPressed.getWidth()) / 2, firstPageImage
							.getHeight()
							+ gap
							+ pileOfCards.getHeight()
							+ gap
							+ playBtn.getHeight()
							+ gap + helpBtn.getHeight() + gap, null);
		} else {
			canvas.drawBitmap(aboutBtn,(screenW - aboutBtn.getWidth()) / 2, firstPageImage
					.getHeight()+ gap+ pileOfCards.getHeight()+ gap+ playBtn.getHeight()+ gap+ helpBtn.getHeight() + gap,null);
		}

	}

	public boolean onTouchEvent(MotionEvent event) {

		int eventaction = event.getAction();
		int X = (int) event.getX();
		int Y = (int) event.getY();

		switch (eventaction) {

		case MotionEvent.ACTION_DOWN:
			// Hit tests use strict comparisons against the rectangles onDraw uses, so a touch
			// exactly on an edge misses; in the example Play covers x 361 to 719 and y 877 to 983.
			if (X > (screenW - playBtn.getWidth()) / 2
					&& X < ((screenW - playBtn.getWidth()) / 2 + playBtn
							.getWidth())
					&& Y > (firstPageImage.getHeight() + gap
							+ pileOfCards.getHeight() + gap)
					&& Y < (firstPageImage.getHeight() + gap
							+ pileOfCards.getHeight() + gap + playBtn
							.getHeight())) {
				playBttnPressed = true;
			} else {
				playBttnPressed = false;
			}

			if (X > (screenW - helpBtn.getWidth()) / 2
					&& X < ((screenW - helpBtn.getWidth()) / 2 + helpBtn.getWidth())
					&& Y > (firstPageImage.getHeight() + gap
							+ pileOfCards.getHeight() + gap + playBtn
							.getHeight()
							+ gap)
					&& Y < (firstPageImage.getHeight() + gap
							+ pileOfCards.getHeight() + gap + playBtn
							.getHeight()
							+ gap + helpBtn.getHeight())) {
				helpBttnPressed = true;
			} else {
				helpBttnPressed = false;
			}

			if (X > (screenW - aboutBtn.getWidth()) / 2
					&& X < ((screenW - aboutBtn.getWidth()) / 2 + aboutBtn
							.getWidth())
					&& Y > (firstPageImage.getHeight() + gap
							+ pileOfCards.getHeight() + gap + playBtn
							.getHeight()
							+ gap + helpBtn.getHeight() + gap)
					&& Y < (firstPageImage.getHeight() + gap
							+ pileOfCards.getHeight() + gap + playBtn
							.getHeight()
							+ gap + helpBtn.getHeight() + gap
							+ aboutBtn.getHeight())) {
				aboutBttnPressed = true;
			} else {
				aboutBttnPressed = false;
			}

			break;

		// Only ACTION_DOWN checks position; on ACTION_UP any flag set on down starts its activity
		// wherever the finger is lifted, and all three flags are then cleared. Move events fall
		// through the switch unchanged.
		case MotionEvent.ACTION_UP:
			if (playBttnPressed) {
				
				// myContext is the context given to the constructor, the hosting activity here, so
				// the new activity opens on top of it.
				Intent gameViewIntent = new Intent(this.myContext,GameActivity.class);
				this.myContext.startActivity(gameViewIntent);
			}
			playBttnPressed = false;

			if (helpBttnPressed) {
				
				Intent helpIntent = new Intent(this.myContext,HelpActivity.class);

				this.myContext.startActivity(helpIntent);
			}
			helpBttnPressed = false;

			if (aboutBttnPressed) {
				Intent aboutIntent = new Intent(this.myContext,AboutActivity.class);

				this.myContext.startActivity(aboutIntent);
			}
			aboutBttnPressed = false;
			break;
		}

		// Redraws after every event so pressed images appear and disappear; returning true
		// consumes ACTION_DOWN, which is what lets the view receive the ACTION_UP that follows.
		invalidate();
		return true;

	}

}
