/*
 * Checks GameView's rules by setting hands and piles directly, tapping where onDraw puts the
 * cards, and reading back the lists, scores, dialogs and drawn output. Each test starts from a
 * real deal in a fresh GameActivity. table() overwrites the hands and the discard pile but keeps
 * the dealt draw pile unless a test replaces it. Computer turns run synchronously inside a tap, so
 * assertions made right after a touch already see the computer's reply.
 */
package com.bravotec.crazyeights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import com.welvavan.crazyeights.R;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

	private GameView view = (GameView) Host.content(Host.startGame());

	{
		// Laying out at 480 x 800 runs onSizeChanged, which sets cardW 80, cardH 112 and gap 5 and
		// builds the bitmaps that onDraw needs.
		Host.layout(view);
	}

	private static List<Integer> cards(Integer... cards) {
		return new ArrayList<Integer>(Arrays.asList(cards));
	}

	/** Sets the discard pile, whose last card is the one to match, and my and the computer's hands. */
	private void table(List<Integer> discards, List<Integer> mine, List<Integer> computers) {
		view.discardPile = discards;
		// Mirrors discard() for the top card but leaves namedSuit and myTurn as they are.
		int top = discards.get(discards.size() - 1);
		view.validSuit = top / 100;
		view.validRank = top % 100;
		view.myHand = mine;
		view.oppHand = computers;
	}

	private void touchMyCard(int i) {
		// Taps each card's centre using the full 85-pixel step, which matches step() only for
		// hands of up to five cards.
		Host.touch(view, view.gap + i * (view.cardW + view.gap) + view.cardW / 2,
				view.screenH - view.gap - view.cardH / 2);
	}

	private void touchDrawPile() {
		// Half the screen height falls inside the draw pile, which spans y (800 - 112) / 2 = 344
		// to 456.
		Host.touch(view, view.screenW / 2 - view.gap - view.cardW / 2, view.screenH / 2);
	}

	private String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void dealGivesSevenCardsEachAndTurnsOneUp() {
		Set<Integer> all = new HashSet<Integer>(view.myHand);
		all.addAll(view.oppHand);
		all.addAll(view.drawPile);
		all.addAll(view.discardPile);
		assertEquals(52, all.size());
		assertEquals(7, view.myHand.size());
		assertEquals(7, view.oppHand.size());
		assertEquals(1, view.discardPile.size());
		String drawn = Host.drawn(view);
		// The seven computer cards plus the draw pile are drawn as backs, which makes eight.
		assertEquals(8, drawn.split("/cardback ").length - 1);
		for (int card : view.myHand) {
			assertTrue(drawn.contains("/card" + card + " "));
		}
		assertTrue(drawn.contains("/card" + view.discardPile.get(0) + " "));
		assertTrue(drawn.contains("My Score: 0") && drawn.contains("Computer Score: 0"));
	}

	@Test
	public void cardsShowTheirOwnImages() {
		table(cards(113), cards(202, 311, 414, 408), cards(105));
		String drawn = Host.drawn(view);
		for (int card : new int[] { 113, 202, 311, 414, 408 }) {
			assertTrue(drawn.contains("/card" + card + " "));
		}
	}

	@Test
	public void playableCardIsPlayedAndOtherStays() {
		table(cards(209), cards(412, 309), cards(313, 402));
		// 412 matches neither suit 2 nor rank 9, so the tap changes nothing.
		touchMyCard(0);
		assertEquals(cards(412, 309), view.myHand);
		assertEquals(cards(209), view.discardPile);
		// 309 matches rank 9, and the computer then answers with 313 on suit 3.
		touchMyCard(1);
		assertEquals(cards(412), view.myHand);
		assertEquals(cards(209, 309, 313), view.discardPile);
	}

	@Test
	public void drawPileGivesItsTopCardOnlyWithoutAPlayableCard() {
		table(cards(209), cards(302), cards(210, 402));
		view.drawPile = cards(410, 205);
		touchDrawPile();
		// 410 cannot be played on 209, so a second draw is allowed; 205 can, so the third tap is
		// refused.
		touchDrawPile();
		assertEquals(cards(302, 410, 205), view.myHand);
		touchDrawPile();
		assertEquals(3, view.myHand.size());
	}

	@Test
	public void emptyDrawPileIsRefilledFromDiscardsElseTheTurnPasses() {
		table(cards(305, 306, 209), cards(402), cards(210, 410));
		view.drawPile = cards();
		touchDrawPile();
		assertEquals(cards(209), view.discardPile);
		assertEquals(1, view.drawPile.size());
		touchDrawPile();
		assertEquals(new HashSet<Integer>(cards(402, 305, 306)), new HashSet<Integer>(view.myHand));
		// Nothing is left to draw, so my turn passes and the computer plays 210 on suit 2.
		touchDrawPile();
		assertEquals(cards(209, 210), view.discardPile);
		assertEquals(cards(410), view.oppHand);
	}

	@Test
	public void eightNamesTheSuitInForce() {
		table(cards(205), cards(308, 313, 206), cards(402, 403, 204));
		view.drawPile = cards();
		touchMyCard(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Choose a suit", dialogText(R.id.chooseSuitText));
		// After hearts is chosen, the computer cannot follow with 402, 403 or 204. It draws 205
		// from the refilled pile, still cannot follow, and passes, so the hearts badge stays.
		dialog.findViewById(R.id.btnHeart).performClick();
		assertEquals(3, view.validSuit);
		assertTrue(Host.drawn(view).contains("/hearts "));
		// 206 is off-suit while hearts is named, so it stays in my hand; 313 then plays.
		touchMyCard(1);
		assertEquals(cards(313, 206), view.myHand);
		touchMyCard(0);
		assertEquals(cards(206), view.myHand);
		assertTrue(view.discardPile.contains(313));
	}

	@Test
	public void computerPlaysANonEightElseAnEightElseDraws() {
		table(cards(205), cards(209, 206, 207), cards(408, 309, 110));
		touchMyCard(0);
		// The computer skips its 408 for 309, which matches rank 9.
		assertEquals(cards(408, 110), view.oppHand);

		table(cards(205), cards(206, 207), cards(408, 110, 112, 302));
		touchMyCard(0);
		// Only 408 can follow 206. With 110, 112 and 302 left, diamonds is the suit held most, so
		// it is named.
		assertEquals(408, (int) view.discardPile.get(2));
		assertEquals(1, view.validSuit);

		table(cards(205), cards(206, 207), cards(310, 311));
		view.drawPile = cards(402, 213, 414);
		touchMyCard(0);
		// The computer draws 402, which it cannot play, then 213, which it plays at once; 414
		// stays in the pile.
		assertEquals(cards(310, 311, 402), view.oppHand);
		assertEquals(cards(205, 206, 213), view.discardPile);
	}

	@Test
	public void playedCardsSoundOnlyWhileSoundIsOn() {
		ShadowSoundPool pool = shadowOf(view.soundPool);
		table(cards(205), cards(206, 207, 210), cards(209, 309, 409));
		touchMyCard(0);
		// Two playbacks: my 206 and the computer's 209.
		assertEquals(2, pool.getResourcePlaybacks(R.raw.cardplaysound).size());
		pool.clearPlayed();
		view.soundOn = false;
		touchMyCard(0);
		assertFalse(pool.wasResourcePlayed(R.raw.cardplaysound));
	}

	@Test
	public void goingOutScoresEachKindOfCardLeft() {
		// Raising the win score keeps the 86 points from ending the game.
		view.endScore = 150;
		table(cards(205), cards(206), cards(108, 111, 112, 113, 114, 305));
		touchMyCard(0);
		assertEquals(50 + 30 + 1 + 5, view.myScore);
		assertTrue(Host.drawn(view).contains("My Score: 86"));
	}

	@Test
	public void nextHandIsDealtAfterTheComputerGoesOut() {
		table(cards(205), cards(206, 310, 402), cards(209));
		touchMyCard(0);
		// The computer goes out with 209 and scores my 310 and 402 as 10 + 2.
		assertEquals(12, view.oppScore);
		assertEquals("The computer won the hand!\nMy Score: 0\nComputer Score: 12",
				dialogText(R.id.endHandText));
		ShadowDialog.getLatestDialog().findViewById(R.id.nextHandButton).performClick();
		assertEquals(7, view.myHand.size());
		assertEquals(7, view.oppHand.size());
		assertEquals(12, view.oppScore);
		assertTrue(view.myTurn);
	}

	@Test
	public void reachingTheWinScoreStartsANewGame() {
		// 45 plus 5 for the computer's 305 reaches the default win score of 50.
		view.myScore = 45;
		table(cards(205), cards(206), cards(305));
		touchMyCard(0);
		assertTrue(dialogText(R.id.startNewGameTV).startsWith("You won the game!"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btnNewGame).performClick();
		assertEquals(0, view.myScore);
		assertEquals(7, view.myHand.size());
		// A fresh deal leaves 37 cards in the draw pile.
		assertEquals(37, view.drawPile.size());
	}
}
