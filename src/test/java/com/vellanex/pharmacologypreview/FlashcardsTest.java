/*
 * Drives the flashcards section under Robolectric. It opens the section from the launcher's
 * flashcard button and checks its set list, the card viewer, the dialogs and the share links. Each
 * test builds its screens fresh, then clicks a view or list row and opens the intent that click
 * started. A check on a started intent therefore holds only for the click just before it. list,
 * assertPage, share and assertMail come from TutorialTest, and categories comes from MoreAppsTest.
 */
package com.vellanex.pharmacologypreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellanex.pharmacologypreview.quizzes.QuizMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FlashcardsTest {

	/**
	 * Builds a new home screen, clicks its flashcard button and returns the section that click
	 * started, so no two tests share screens.
	 */
	static Activity flashcards() throws Exception {
		return Screens.section(R.id.flashcard);
	}

	/**
	 * Identifies the shown card by the resource id its drawable was created from, together with
	 * the counter text, such as "2 of 3".
	 */
	static void assertCard(Activity viewer, int image, String serial) {
		ImageView card = (ImageView) viewer.findViewById(R.id.imageview1);
		assertEquals(image, shadowOf(card.getDrawable()).getCreatedFromResId());
		assertEquals(serial, ((TextView) viewer.findViewById(R.id.serialno)).getText().toString());
	}

	@Test
	public void setsListFromFlashcardXmlAndOtherAppsFromMoreApps() throws Exception {
		Activity sets = flashcards();
		assertEquals(Arrays.asList("Drug Classes", "FAQ", "Antibiotics"),
				Screens.rows(TutorialTest.list(sets)));
		// Flashcards opened first: its own fill of the more-apps tables serves the list.
		Activity categories = MoreAppsTest.categories(sets);
		// These are the same two categories MoreAppsTest gets when it opens them from the
		// tutorial.
		assertEquals(Arrays.asList("Medical Apps", "Science Apps"), Screens.rows(TutorialTest.list(categories)));
		// Row 1 is "Science Apps", whose app list has two entries.
		Screens.clickRow(TutorialTest.list(categories), 1);
		assertEquals(Arrays.asList("Biology Study", "Chemistry Study"),
				Screens.rows(TutorialTest.list(Screens.follow(categories))));
	}

	@Test
	public void setWithEmptyViewAndCountStillParses() throws Exception {
		// The view and totalcount elements are present but empty; parsing should give an empty
		// string and 0 rather than fail.
		String xml = "<flashcards><contentitem><title>Set</title><view/><totalcount/></contentitem></flashcards>";
		// Parses the bytes directly, with no screen involved, and takes the first content item.
		FlashContentItem set = new FlashDomParser().parseContents(new ByteArrayInputStream(xml.getBytes("UTF-8"))).get(0);
		assertEquals("Set", set.getTitle());
		assertEquals("", set.getview());
		assertEquals(0, set.getTotalCount());
	}

	@Test
	public void firstSetOpensItsCardsWhichFlipAndStepWithinTheTotal() throws Exception {
		Activity sets = flashcards();
		// Row 0 is "Drug Classes"; its viewer should be a FlashImageTest screen titled with the
		// set name.
		Screens.clickRow(TutorialTest.list(sets), 0);
		Activity viewer = Screens.follow(sets);
		assertTrue(viewer instanceof FlashImageTest);
		assertEquals("Drug Classes", viewer.getTitle().toString());
		assertCard(viewer, R.drawable.drugs00qc1, "1 of 3");
		// Tapping the card switches between the question drawable (qc) and the answer drawable
		// (ac) of the same card, and the counter does not change.
		Screens.click(viewer, R.id.imageview1);
		assertCard(viewer, R.drawable.drugs00ac1, "1 of 3");
		Screens.click(viewer, R.id.imageview1);
		assertCard(viewer, R.drawable.drugs00qc1, "1 of 3");

		// Prev on the first card stays on card 1, and next on the last card stays on card 3, so
		// the two next taps from card 2 end at "3 of 3".
		Screens.click(viewer, R.id.prev);
		assertCard(viewer, R.drawable.drugs00qc1, "1 of 3");
		Screens.click(viewer, R.id.next);
		assertCard(viewer, R.drawable.drugs00qc2, "2 of 3");
		Screens.click(viewer, R.id.next);
		Screens.click(viewer, R.id.next);
		assertCard(viewer, R.drawable.drugs00qc3, "3 of 3");
		Screens.click(viewer, R.id.prev);
		assertCard(viewer, R.drawable.drugs00qc2, "2 of 3");
	}

	@Test
	public void faqOpensItsPageAndALockedSetShowsTheNotice() throws Exception {
		Activity sets = flashcards();
		Screens.clickRow(TutorialTest.list(sets), 1);
		// Row 1 opens the same page screen that tutorial topics use, with the support image at
		// scroll 0.
		TutorialTest.assertPage(Screens.follow(sets), "FAQ", R.drawable.help00and00support, 0);

		// Row 2 is a locked set: it starts nothing and shows an alert dialog instead.
		Screens.clickRow(TutorialTest.list(sets), 2);
		assertNull(Screens.started(sets));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void navigationDialogStartsTheTutorialAndTheQuizMenu() throws Exception {
		Activity sets = flashcards();
		Screens.click(sets, R.id.navigation);
		ShadowDialog.getLatestDialog().findViewById(R.id.tutorialnavigation).performClick();
		Activity tutorial = Screens.follow(sets);
		assertTrue(tutorial instanceof Menu);
		assertFalse(tutorial.isFinishing());

		// A new section is used here, so the next started intent can only come from the quiz
		// click.
		sets = flashcards();
		Screens.click(sets, R.id.navigation);
		ShadowDialog.getLatestDialog().findViewById(R.id.quiznavigation).performClick();
		assertTrue(Screens.follow(sets) instanceof QuizMenu);
	}

	@Test
	public void shareDialogStartsFacebookRatingMailAndYouTube() throws Exception {
		Intent[] started = TutorialTest.share(flashcards(), R.id.sharefeature);
		// Only the host is checked here, while TutorialTest compares the whole facebook address.
		assertEquals("m.facebook.com", started[0].getData().getHost());
		assertEquals("market://details?id=com.vellanex.pharmacologypreview", started[1].getDataString());
		TutorialTest.assertMail(started[2]);
		assertEquals("www.youtube.com", started[3].getData().getHost());
	}
}
