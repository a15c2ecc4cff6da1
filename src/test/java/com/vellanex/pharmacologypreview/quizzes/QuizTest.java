/*
 * Checks the quizzes: the quiz menu, answering and scoring in QuizHome, the answer-image toggle,
 * the report card and its stored copy, quitting, and the tutorial sub-menu that starts a quiz.
 * Most helpers find views by class and tree order under the window's decor view, not by id.
 * ImageButtons hold quit, the choices, the toggle and next, and report values sit in TextViews
 * beside their labels. tap and Screens.click both idle the main looper after clicking, so checks
 * see the result of any posted work.
 */
package com.vellanex.pharmacologypreview.quizzes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.pharmacologypreview.BasicMenu;
import com.vellanex.pharmacologypreview.Formulae;
import com.vellanex.pharmacologypreview.R;
import com.vellanex.pharmacologypreview.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/** The quiz menu, opened from home; the first quiz is Pharmacology Basics (answers B, A, C). */
	static Activity quizMenu() throws Exception {
		return Screens.section(R.id.quiz);
	}

	/**
	 * Opens row 0, Pharmacology Basics, whose answer key is B, A, C.
	 */
	static Activity basics() throws Exception {
		Activity menu = quizMenu();
		Screens.clickRow((ListView) menu.findViewById(R.id.list2), 0);
		return Screens.follow(menu);
	}

	static View screen(Activity quiz) {
		// Searches the whole window, so every view on the quiz screen can be found.
		return quiz.getWindow().getDecorView();
	}

	static List<String> texts(Activity quiz) {
		return Screens.texts(screen(quiz));
	}

	static void tap(View view) {
		// Idles the main looper so work posted by the click is finished before the next check.
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Picks choice 0 (A) to 4 (E) of the current question. */
	static void choose(Activity quiz, int choice) {
		// The choice number is also the view id, so the five choices are the views with ids 0 to
		// 4.
		tap(screen(quiz).findViewById(choice));
	}

	/** The header's quit, then the choices, then the answer toggle and next. */
	static List<ImageButton> imageButtons(Activity quiz) {
		return Screens.all(screen(quiz), ImageButton.class);
	}

	static void next(Activity quiz) {
		List<ImageButton> buttons = imageButtons(quiz);
		// The last image button is next; after the last question it shows the report card.
		tap(buttons.get(buttons.size() - 1));
	}

	static int image(ImageView view) {
		// Reads the resource id from the bitmap, so the view must hold a BitmapDrawable.
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	/** The height of the question or answer image shown: 240 for a question, 160 for an answer. */
	static int shownImageHeight(Activity quiz) {
		for (ImageView view : Screens.all(screen(quiz), ImageView.class)) {
			// The first ImageView in tree order that is not an ImageButton is the question or
			// answer image, and its intrinsic height tells which one is shown.
			if (!(view instanceof ImageButton)) return view.getDrawable().getIntrinsicHeight();
		}
		throw new AssertionError("no image shown");
	}

	/** The value beside a label of the report card. */
	static String value(Activity quiz, String label) {
		for (TextView tv : Screens.all(screen(quiz), TextView.class)) {
			if (tv.getText().toString().equals(label)) {
				// Collects the TextViews under the label's parent and takes index 1 as the value,
				// so the label must come first in its row; for example, "Score" gives "2 of 3".
				List<TextView> row = Screens.all((View) tv.getParent(), TextView.class);
				return row.get(1).getText().toString();
			}
		}
		throw new AssertionError("no " + label + " in " + texts(quiz));
	}

	static Button button(Activity quiz, String text, int index) {
		int seen = 0;
		for (Button bt : Screens.all(screen(quiz), Button.class)) {
			// seen counts only buttons with matching text, so index 2 picks the third "Explain"
			// button, the one for question 3.
			if (bt.getText().toString().equals(text) && seen++ == index) return bt;
		}
		throw new AssertionError("no " + text + " button");
	}

	@Test
	public void quizMenuListsTheQuizzesAndStartsOne() throws Exception {
		Activity menu = quizMenu();
		assertEquals(Arrays.asList("Pharmacology Basics", "Drug Kinetics"),
				Screens.rows((ListView) menu.findViewById(R.id.list2)));
		Screens.clickRow((ListView) menu.findViewById(R.id.list2), 1);
		Activity quiz = Screens.follow(menu);
		assertTrue(quiz instanceof QuizHome);
		assertTrue(texts(quiz).containsAll(Arrays.asList("Drug Kinetics", "Question: 1 of 3", "Score: 0")));
		// Before an answer there is the quit button plus five choices; the toggle and next are not
		// shown yet.
		assertEquals(1 + 5, imageButtons(quiz).size());
	}

	@Test
	public void answersAreMarkedRightOrWrongScoredAndTheAnswerImageFlips() throws Exception {
		Activity quiz = basics();
		assertEquals(240, shownImageHeight(quiz));
		// Choice A is wrong for question 1, whose answer is B. A is marked wrong and disabled, B
		// is marked right, C keeps its plain image, and the score stays 0.
		choose(quiz, 0);
		List<ImageButton> buttons = imageButtons(quiz);
		assertEquals(R.drawable.a_wrong, image(buttons.get(1)));
		assertEquals(R.drawable.b_right, image(buttons.get(2)));
		assertEquals(R.drawable.c, image(buttons.get(3)));
		assertFalse(buttons.get(1).isEnabled());
		assertTrue(texts(quiz).containsAll(Arrays.asList("Incorrect!", "Score: 0")));
		// After answering, the 160-high answer image replaces the question image.
		assertEquals(160, shownImageHeight(quiz));

		ImageButton toggle = buttons.get(buttons.size() - 2);
		assertEquals(R.drawable.currentquestion, image(toggle));
		// The toggle brings back the 240-high question image and changes its own image to logo1;
		// the marks on the choices stay.
		tap(toggle);
		assertEquals(240, shownImageHeight(quiz));
		buttons = imageButtons(quiz);
		assertEquals(R.drawable.logo1, image(buttons.get(buttons.size() - 2)));
		assertEquals(R.drawable.b_right, image(buttons.get(2)));

		next(quiz);
		assertTrue(texts(quiz).contains("Question: 2 of 3"));
		assertEquals(1 + 5, imageButtons(quiz).size());
		// A is the answer to question 2, so the score rises to 1.
		choose(quiz, 0);
		assertEquals(R.drawable.a_right, image(imageButtons(quiz).get(1)));
		assertTrue(texts(quiz).containsAll(Arrays.asList("Correct!", "Score: 1")));
	}

	@Test
	public void reportCardGradesIsStoredAndShownAgainWithExplanations() throws Exception {
		Activity quiz = basics();
		// Answers B, A, A against the key B, A, C give two right: score "2 of 3" and grade D.
		choose(quiz, 1);
		next(quiz);
		choose(quiz, 0);
		next(quiz);
		choose(quiz, 0);
		// On the last question, the next button shows the report-card image.
		assertEquals(R.drawable.reportcard, image(imageButtons(quiz).get(imageButtons(quiz).size() - 1)));
		next(quiz);

		String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		// A second QuizHome is built for the same quiz with read "yes" and must show the same
		// results, so the report is stored and read back.
		for (Activity card : new Activity[] { quiz, Robolectric.buildActivity(QuizHome.class,
				new Intent().putExtra("name", "Pharmacology Basics").putExtra("id", "basics")
						.putExtra("read", "yes")).setup().get() }) {
			assertTrue(texts(card).contains("Quiz Results"));
			assertEquals("3", value(card, "Attempted Questions"));
			assertEquals("2 of 3", value(card, "Score"));
			assertEquals("D", value(card, "Grade"));
			assertEquals(today, value(card, "Date"));
			assertEquals(Arrays.asList("Correct", "Correct", "Wrong"),
					Arrays.asList(value(card, "1. "), value(card, "2. "), value(card, "3. ")));
		}

		// Explain index 2 belongs to question 3; its dialog shows the given answer A and the right
		// answer C.
		tap(button(quiz, "Explain", 2));
		List<String> explained = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(explained.toString(), explained.contains("Your answer: A\nRight answer: C"));

		// Try Again resets the quiz to question 1 with score 0 and the choices enabled again.
		tap(button(quiz, "Try Again", 0));
		assertTrue(texts(quiz).containsAll(Arrays.asList("Question: 1 of 3", "Score: 0")));
		assertTrue(imageButtons(quiz).get(1).isEnabled());
	}

	static void quit(Activity quiz) {
		// Button 0 is the header's quit; clicking the positive button of the confirm dialog ends
		// the quiz and shows the report.
		tap(imageButtons(quiz).get(0));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to Quit?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void quittingShowsTheReportCardWithUnansweredQuestionsAsNA() throws Exception {
		Activity quiz = basics();
		// Only question 1 is answered, and correctly: attempted 1, score "1 of 3", grade F.
		// Unanswered questions read N/A, and their Explain buttons are disabled.
		choose(quiz, 1);
		quit(quiz);
		assertEquals("1", value(quiz, "Attempted Questions"));
		assertEquals("1 of 3", value(quiz, "Score"));
		assertEquals("F", value(quiz, "Grade"));
		assertEquals(Arrays.asList("Correct", "N/A", "N/A"),
				Arrays.asList(value(quiz, "1. "), value(quiz, "2. "), value(quiz, "3. ")));
		assertFalse(button(quiz, "Explain", 1).isEnabled());

		// Quitting before any answer gives 0 attempted, grade F and N/A for every question.
		Activity untouched = basics();
		quit(untouched);
		assertEquals("0", value(untouched, "Attempted Questions"));
		assertEquals("F", value(untouched, "Grade"));
		assertEquals("N/A", value(untouched, "1. "));
	}

	@Test
	public void basicMenuListsItsHeadsRowsAndOpensTopicsAndQuizzes() throws Exception {
		Screens.section(R.id.tutorial);
		// BasicMenu is built directly with an empty head extra, after the tutorial section has
		// been opened. It should list the same seven rows as the tutorial, with the quiz entry at
		// row 4.
		Activity sub = Robolectric.buildActivity(BasicMenu.class, new Intent().putExtra("head", "")).setup().get();
		ListView list = (ListView) sub.findViewById(R.id.list2);
		List<String> rows = Screens.rows(list);
		assertEquals(7, rows.size());
		assertEquals("Quiz: Pharmacology Basics", rows.get(4));

		Screens.clickRow(list, 4);
		// Row 4 starts an intent with id "basics" that resolves to QuizHome, while row 0 opens a
		// Formulae topic page.
		Intent quiz = Screens.started(sub);
		assertEquals("basics", quiz.getStringExtra("id"));
		assertTrue(Screens.open(quiz) instanceof QuizHome);

		Screens.clickRow(list, 0);
		assertTrue(Screens.follow(sub) instanceof Formulae);
	}
}
