/*
 * Runs a whole game of Crazy Eights inside one view. deal() fills the shared lists and turn
 * fields, onSizeChanged sizes every bitmap, onDraw paints from that state, and onTouchEvent turns
 * my taps into myPlay or myDraw. Each of my moves runs the computer's whole reply synchronously
 * through computerTurn, except an 8, which waits for chooseSuit's dialog. A hand ends in endHand,
 * whose dialog calls deal() again. onSizeChanged must run before the first onDraw, because the
 * bitmap map starts empty and cardBack starts null.
 */
package com.bravotec.crazyeights;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvavan.crazyeights.R;

/**
 * The Crazy Eights table drawn by hand: the computer's hand face down along the top, the draw and
 * discard piles in the middle, my hand face up along the bottom, and both scores. A card is the
 * number suit * 100 + rank (suit 1 diamonds, 2 clubs, 3 hearts, 4 spades; rank 2 to 14, 11 J,
 * 12 Q, 13 K, 14 A), which also names its drawable, card<suit><rank>.
 */
public class GameView extends View {

	// Read and written by GameActivity's options menu.
	public boolean soundOn = true;
	/**
	 * Running totals across hands; endHand adds to one of them, and only the new-game button
	 * clears both.
	 */
	public int myScore, oppScore;
	public boolean score50 = true, score100, score150;
	public int endScore = 50;

	// The top of the draw pile is its first card, the top of the discard pile its last.
	List<Integer> myHand, oppHand, drawPile, discardPile;
	// The next card must have validRank or validSuit, unless it is an 8.
	int validSuit, validRank;
	// The suit an 8 named, shown beside the discard pile until the next card is played; 0 for none.
	int namedSuit;
	/**
	 * True only while a tap of mine may act; it is false while a suit dialog or a result dialog is
	 * open.
	 */
	boolean myTurn;

	/**
	 * Set in onSizeChanged; at 480 pixels wide and density 1 they come out as gap 5, cardW 80 and
	 * cardH 112.
	 */
	int screenW, screenH, cardW, cardH, gap;
	private float scale;
	private HashMap<Integer, Bitmap> cardImages = new HashMap<Integer, Bitmap>();
	private Bitmap cardBack;
	private Bitmap[] suitImages = new Bitmap[5];
	private static final int[] SUIT_DRAWABLES = { 0, R.drawable.diamonds,
			R.drawable.clubs, R.drawable.hearts, R.drawable.spades };
	private Paint textPaint = new Paint();

	SoundPool soundPool;
	private int cardSound;

	private Context myContext;

	public GameView(Context context) {
		super(context);
		myContext = context;
		scale = this.myContext.getResources().getDisplayMetrics().density;

		// Up to five streams may play at once; load() returns the id that play() takes later.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		cardSound = soundPool.load(context, R.raw.cardplaysound, 1);

		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(scale * 16);

		// Dealing in the constructor means the lists are never null, so onDraw and tests can read
		// them before any touch.
		deal();
	}

	/**
	 * Shuffles the 52 cards, deals 7 to each player and turns the top card of the draw pile onto
	 * the discard pile. I play first.
	 */
	void deal() {
		drawPile = new ArrayList<Integer>();
		for (int suit = 1; suit <= 4; suit++) {
			for (int rank = 2; rank <= 14; rank++) {
				drawPile.add(suit * 100 + rank);
			}
		}
		Collections.shuffle(drawPile);

		myHand = new ArrayList<Integer>();
		oppHand = new ArrayList<Integer>();
		// Cards go out alternately from the top, so 52 - 14 - 1 = 37 stay in the draw pile after
		// the turn-up.
		for (int i = 0; i < 7; i++) {
			myHand.add(drawPile.remove(0));
			oppHand.add(drawPile.remove(0));
		}
		discardPile = new ArrayList<Integer>();
		// The turned-up card, even an 8, only sets the suit and rank to match; no suit is named
		// for it.
		discard(drawPile.remove(0));
		myTurn = true;
		invalidate();
	}

	private void discard(int card) {
		discardPile.add(card);
		// Integer division and remainder split the code apart again: 309 gives suit 3 and rank 9.
		validSuit = card / 100;
		validRank = card % 100;
		// Clearing here hides the suit badge as soon as any card lands; after an 8 the caller sets
		// it again.
		namedSuit = 0;
	}

	private Bitmap scaledImage(int id, int w, int h) {
		return Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), id), w, h, false);
	}

	/**
	 * All bitmaps are created here, sized to the screen: a card is a sixth of its width.
	 */
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		screenW = w;
		screenH = h;
		gap = (int) (scale * 5);
		cardW = screenW / 6;
		cardH = (int) (cardW * 1.4);

		for (int suit = 1; suit <= 4; suit++) {
			for (int rank = 2; rank <= 14; rank++) {
				int card = suit * 100 + rank;
				// getIdentifier finds the drawable by name, for example card309, so every suit and
				// rank needs a matching resource.
				cardImages.put(card, scaledImage(getResources().getIdentifier(
						"card" + card, "drawable", myContext.getPackageName()),
						cardW, cardH));
			}
			// Suit badges are half as tall as they are wide, 80 x 40 at a width of 480.
			suitImages[suit] = scaledImage(SUIT_DRAWABLES[suit], cardW, cardW / 2);
		}
		cardBack = scaledImage(R.drawable.cardback, cardW, cardH);
	}

	/**
	 * The x step between the cards of a hand of n: they overlap when a row at full width would
	 * not fit on the screen.
	 */
	private int step(int n) {
		// At 480 wide, five cards fit at the full 85-pixel step. Seven get (480 - 10 - 80) / 6 =
		// 65, so they overlap, and the last one still ends one gap from the right edge.
		return n < 2 ? 0 : Math.min(cardW + gap, (screenW - 2 * gap - cardW) / (n - 1));
	}

	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0, 100, 0));

		// The computer's cards are drawn only as backs, at the same step as my hand.
		for (int i = 0; i < oppHand.size(); i++) {
			canvas.drawBitmap(cardBack, gap + i * step(oppHand.size()), gap, null);
		}
		canvas.drawText("Computer Score: " + oppScore, gap, 2 * gap + cardH
				+ textPaint.getTextSize(), textPaint);

		int pileY = (screenH - cardH) / 2;
		// The card back vanishes when the draw pile is empty, but a tap on that spot still reaches
		// myDraw.
		if (!drawPile.isEmpty()) {
			canvas.drawBitmap(cardBack, screenW / 2 - gap - cardW, pileY, null);
		}
		// discardPile always holds at least one card, because deal turns one up and drawCard keeps
		// the top card when it refills.
		canvas.drawBitmap(cardImages.get(discardPile.get(discardPile.size() - 1)),
				screenW / 2 + gap, pileY, null);
		if (namedSuit > 0) {
			canvas.drawBitmap(suitImages[namedSuit], screenW / 2 + 2 * gap + cardW, pileY, null);
		}

		// The baseline sits one gap plus the text's descent above my row, so the letters clear the
		// cards.
		canvas.drawText("My Score: " + myScore, gap, screenH - 2 * gap - cardH
				- textPaint.descent(), textPaint);
		for (int i = 0; i < myHand.size(); i++) {
			canvas.drawBitmap(cardImages.get(myHand.get(i)), gap + i * step(myHand.size()),
					screenH - gap - cardH, null);
		}
	}

	/**
	 * On my turn, the touch up on one of my cards plays it when it is playable; on the draw pile it
	 * draws when I hold no playable card.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		int X = (int) event.getX();
		int Y = (int) event.getY();
		int pileY = (screenH - cardH) / 2;

		if (event.getAction() == MotionEvent.ACTION_UP && myTurn) {
			// Only taps within the strip of my row are tested against my cards; any other tap
			// falls through to the draw-pile test.
			if (Y > screenH - gap - cardH && Y < screenH - gap) {
				// Later cards are drawn over earlier ones, so the last card under the finger is
				// the one seen.
				for (int i = myHand.size() - 1; i >= 0; i--) {
					int x = gap + i * step(myHand.size());
					if (X > x && X < x + cardW) {
						// A tapped card that cannot be played is ignored, and the turn stays mine.
						if (isPlayable(myHand.get(i))) {
							myPlay(myHand.get(i));
						}
						break;
					}
				}
			} else if (X > screenW / 2 - gap - cardW && X < screenW / 2 - gap
					&& Y > pileY && Y < pileY + cardH) {
				myDraw();
			}
			// Redraws after every tap on my turn, because myPlay may already have run the
			// computer's whole reply.
			invalidate();
		}
		// Returning true for ACTION_DOWN as well is what makes Android deliver the ACTION_UP that
		// this method acts on.
		return true;
	}

	private boolean isPlayable(int card) {
		// An 8 matches anything. After an 8, validRank is 8 and validSuit is the named suit, so
		// the next card must match that suit or be another 8.
		return card % 100 == 8 || card % 100 == validRank || card / 100 == validSuit;
	}

	private void playCard(List<Integer> hand, int card) {
		// Integer.valueOf makes this remove by value; remove(card) with an int would remove by
		// index.
		hand.remove(Integer.valueOf(card));
		discard(card);
		if (soundOn) {
			soundPool.play(cardSound, 1, 1, 0, 0, 1);
		}
	}

	private void myPlay(int card) {
		playCard(myHand, card);
		// Going out is checked first, so an 8 played as the last card ends the hand without asking
		// for a suit.
		if (myHand.isEmpty()) {
			endHand(true);
		} else if (card % 100 == 8) {
			chooseSuit();
		} else {
			computerTurn();
		}
	}

	private void myDraw() {
		for (int card : myHand) {
			if (isPlayable(card)) {
				return;
			}
		}
		// The turn passes to the computer only when nothing at all can be drawn.
		if (!drawCard(myHand)) {
			computerTurn();
		}
	}

	/**
	 * Gives the hand the top card of the draw pile. An empty draw pile is first refilled from the
	 * discard pile, all but its top card, shuffled. Returns false when nothing is left to draw.
	 */
	private boolean drawCard(List<Integer> hand) {
		if (drawPile.isEmpty()) {
			// The top card stays where it is, so validSuit, validRank and namedSuit still hold
			// after the refill.
			int top = discardPile.remove(discardPile.size() - 1);
			drawPile.addAll(discardPile);
			Collections.shuffle(drawPile);
			discardPile.clear();
			discardPile.add(top);
		}
		// The pile is still empty here only when the discard pile held nothing but its top card.
		if (drawPile.isEmpty()) {
			return false;
		}
		hand.add(drawPile.remove(0));
		return true;
	}

	/**
	 * The computer plays a playable card that is not an 8 if it has one, else an 8 and names the
	 * suit it holds most; else it draws until it can play, and passes when nothing is left to draw.
	 */
	private void computerTurn() {
		while (true) {
			// No card code is 0, so 0 means nothing has been chosen yet.
			int choice = 0;
			for (int card : oppHand) {
				// Once a non-8 is chosen it stays, while a chosen 8 is replaced by any later
				// playable card. With 209 on top, the hand 408, 309, 110 picks 309.
				if (isPlayable(card) && (choice == 0 || choice % 100 == 8)) {
					choice = card;
				}
			}
			if (choice != 0) {
				playCard(oppHand, choice);
				if (choice % 100 == 8) {
					// Counts the suits still held after the 8 has left the hand; index 0 stays
					// unused.
					int[] count = new int[5];
					for (int card : oppHand) {
						count[card / 100]++;
					}
					// Starting from the 8's own suit with a strict comparison keeps that suit on a
					// tie or when the hand is now empty. Holding 110, 112, 302 names diamonds (1).
					int suit = choice / 100;
					for (int s = 1; s <= 4; s++) {
						if (count[s] > count[suit]) {
							suit = s;
						}
					}
					// Set after playCard, whose call to discard reset validSuit to the 8's own
					// suit and namedSuit to 0.
					namedSuit = validSuit = suit;
				}
				break;
			}
			// Each draw loops back to check the whole hand again, so a drawn card that can be
			// played is played at once.
			if (!drawCard(oppHand)) {
				break;
			}
		}
		if (oppHand.isEmpty()) {
			endHand(false);
		} else {
			myTurn = true;
		}
	}

	private Dialog showDialog(int layout) {
		Dialog dialog = new Dialog(myContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		// Not cancelable, so the back key and outside taps cannot close it; only a button the
		// caller wires up moves the game on.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/**
	 * Asks which suit my 8 names; the computer's turn follows the choice.
	 */
	private void chooseSuit() {
		// Blocks my taps until a suit is chosen; computerTurn gives the turn back to me.
		myTurn = false;
		final Dialog dialog = showDialog(R.layout.choose_suit_dialog);
		int[] buttons = { R.id.btnDiamond, R.id.btnClub, R.id.btnHeart, R.id.btnSpade };
		for (int i = 0; i < 4; i++) {
			final int suit = i + 1;
			dialog.findViewById(buttons[i]).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// The chosen suit becomes both the suit to match and the badge shown, while
					// validRank stays 8.
					namedSuit = validSuit = suit;
					computerTurn();
					// The computer's reply happens inside this click, after onTouchEvent has
					// already redrawn, so the view must redraw again.
					invalidate();
				}
			});
		}
	}

	/**
	 * The player who went out scores the cards left in the other's hand: 8 = 50, J, Q and K = 10,
	 * A = 1, any other its number. At endScore the game ends, else the next hand follows.
	 */
	private void endHand(boolean iWon) {
		// Taps are ignored while the result dialog is open; deal() sets myTurn back to true.
		myTurn = false;
		int points = 0;
		for (int card : iWon ? oppHand : myHand) {
			int rank = card % 100;
			// For example, 108, 111, 112, 113, 114 and 305 left in the hand give 50 + 10 + 10 + 10
			// + 1 + 5 = 86.
			points += rank == 8 ? 50 : rank == 14 ? 1 : Math.min(rank, 10);
		}
		if (iWon) {
			myScore += points;
		} else {
			oppScore += points;
		}
		// Either total reaching endScore ends the game, whoever went out.
		boolean gameOver = myScore >= endScore || oppScore >= endScore;
		String result = (iWon ? "You" : "The computer") + " won the "
				+ (gameOver ? "game!" : "hand!") + "\nMy Score: " + myScore
				+ "\nComputer Score: " + oppScore;

		if (gameOver) {
			final Dialog dialog = showDialog(R.layout.new_game_dialog);
			((TextView) dialog.findViewById(R.id.startNewGameTV)).setText(result);
			dialog.findViewById(R.id.btnNewGame).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// Only a new game clears the scores; the next-hand path keeps them.
					myScore = 0;
					oppScore = 0;
					deal();
				}
			});
		} else {
			final Dialog dialog = showDialog(R.layout.end_hand_dialog);
			((TextView) dialog.findViewById(R.id.endHandText)).setText(result);
			dialog.findViewById(R.id.nextHandButton).setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					deal();
				}
			});
		}
	}
}
