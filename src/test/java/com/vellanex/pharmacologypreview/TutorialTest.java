/*
 * Checks the tutorial section: its topic list, free and locked topics, bookmarks, search, the
 * navigation dialog and the share dialog. Every topic screen is checked by assertPage for its
 * title, image and scroll offset. Each call to tutorial opens a new section from home. list,
 * assertPage, share and assertMail also serve FlashcardsTest.
 */
package com.vellanex.pharmacologypreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vellanex.pharmacologypreview.quizzes.QuizMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	static Activity tutorial() throws Exception {
		return Screens.section(R.id.tutorial);
	}

	/**
	 * Every list screen checked here uses the id list2 for its main list.
	 */
	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.list2);
	}

	/** Checks that the screen is the topic page with that title, image and scroll. */
	static void assertPage(Activity page, String title, int image, int y) {
		// Topic pages, FAQ pages and bookmark or search targets are all Formulae screens.
		assertTrue(page instanceof Formulae);
		// Runs queued main-looper tasks first, so the header, image and scroll are read after
		// them.
		ShadowLooper.idleMainLooper();
		assertEquals(title, ((TextView) page.findViewById(R.id.header)).getText().toString());
		ImageView view = (ImageView) page.findViewById(R.id.image);
		assertEquals(image, shadowOf(view.getDrawable()).getCreatedFromResId());
		// The scroll offset is in pixels: 0 for a topic opened from the list, or the saved y for a
		// bookmark or search hit.
		assertEquals(y, page.findViewById(R.id.scrollview).getScrollY());
	}

	@Test
	public void topicListFillsFromUiXml() throws Exception {
		ListView list = list(tutorial());
		assertEquals(Arrays.asList("Introduction", "Pharmacodynamics", "Pharmacokinetics", "Autonomic Drugs",
				"Quiz: Pharmacology Basics", "About Us", "Help and Support"), Screens.rows(list));
		// Row 4 is the quiz entry, which carries the quiz icon instead of a topic icon.
		ImageView quizIcon = (ImageView) list.getAdapter().getView(4, null, list).findViewById(R.id.im);
		assertEquals(R.drawable.quiz, shadowOf(quizIcon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void freeTopicsOpenTheirPageAndLockedOnesShowTheNotice() throws Exception {
		Activity menu = tutorial();
		// Rows 1 and 5 are free topics that open their page. Row 2 is locked, so it starts nothing
		// and shows the preview notice.
		Screens.clickRow(list(menu), 1);
		assertPage(Screens.follow(menu), "Pharmacodynamics", R.drawable.pharmacodynamics, 0);
		Screens.clickRow(list(menu), 5);
		assertPage(Screens.follow(menu), "About Us", R.drawable.aboutus, 0);

		Screens.clickRow(list(menu), 2);
		assertNull(Screens.started(menu));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertTrue(shadowOf(notice).getMessage().toString().startsWith("This is a Preview Version"));
	}

	@Test
	public void bookmarkIsListedOpensThePageAtItsYAndIsDeleted() throws Exception {
		Activity menu = tutorial();
		Screens.clickRow(list(menu), 0);
		Activity page = Screens.follow(menu);
		// Lets the page finish its queued work before it is scrolled to y 350, the offset the
		// bookmark saves.
		ShadowLooper.idleMainLooper();
		((ScrollView) page.findViewById(R.id.scrollview)).scrollTo(0, 350);
		Screens.click(page, R.id.Bookmarks);

		// On the menu, Bookmarks shows a choice dialog: item 1 lists the saved bookmarks, and item
		// 0 is used below to remove one.
		Screens.click(menu, R.id.Bookmarks);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ListView saved = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist);
		assertEquals(Collections.singletonList("Introduction"), Screens.rows(saved));
		Screens.clickRow(saved, 0);
		// Opening the bookmark restores the saved scroll of 350.
		assertPage(Screens.follow(menu), "Introduction", R.drawable.introduction, 350);

		Screens.click(menu, R.id.Bookmarks);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Removing the only bookmark leaves the list dialog empty, titled "No Bookmark found...!".
		Screens.clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist), 0);
		Screens.click(menu, R.id.Bookmarks);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Dialog none = ShadowDialog.getLatestDialog();
		assertEquals("No Bookmark found...!", shadowOf(none).getTitle().toString());
		assertEquals(0, Screens.rows((ListView) none.findViewById(R.id.dlglist)).size());
	}

	@Test
	public void searchListsMatchingEntriesAndOpensOneAtItsY() throws Exception {
		Activity menu = tutorial();
		Screens.click(menu, R.id.searchbtn);
		Activity search = Screens.follow(menu);
		EditText text = (EditText) search.findViewById(R.id.searchtext);
		ListView results = (ListView) search.findViewById(R.id.searchlist);

		// Matching ignores case, since "AND" finds both entries containing "and". "%r" finds
		// nothing, so the percent sign does not act as a wildcard here.
		text.setText("dose");
		assertEquals(Collections.singletonList("Dose-response curves"), Screens.rows(results));
		text.setText("AND");
		assertEquals(Arrays.asList("Receptors and agonists", "Contact and support"), Screens.rows(results));
		text.setText("%r");
		assertEquals(0, Screens.rows(results).size());

		// "rec" puts Receptors and agonists at row 0; its page opens at scroll 200.
		text.setText("rec");
		Screens.clickRow(results, 0);
		assertPage(Screens.follow(search), "Receptors and agonists", R.drawable.pharmacodynamics, 200);
	}

	@Test
	public void navigationDialogStartsFlashcardsAndTheQuizMenu() throws Exception {
		Activity menu = tutorial();
		// The navigation button shows a new dialog each time, and the latest dialog is the one
		// just shown.
		Screens.click(menu, R.id.navigation);
		ShadowDialog.getLatestDialog().findViewById(R.id.flashnavigation).performClick();
		assertTrue(Screens.follow(menu) instanceof NewClassFlash);
		Screens.click(menu, R.id.navigation);
		ShadowDialog.getLatestDialog().findViewById(R.id.quiznavigation).performClick();
		assertTrue(Screens.follow(menu) instanceof QuizMenu);
	}

	/** The share buttons' intents, in the order facebook, rate, e-mail, YouTube. */
	static Intent[] share(Activity screen, int shareButton) {
		// The order of buttons sets the order of the returned intents.
		int[] buttons = { R.id.facebook, R.id.rate, R.id.emailmessage, R.id.youtube };
		Intent[] started = new Intent[buttons.length];
		for (int i = 0; i < buttons.length; i++) {
			// The share dialog is shown again for each target, because each target button is read
			// from the latest dialog.
			Screens.click(screen, shareButton);
			ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
			// Takes the next started intent, which is the one this click started; null if the
			// click started nothing.
			started[i] = Screens.started(screen);
		}
		return started;
	}

	static void assertMail(Intent chooser) {
		// The e-mail button starts a chooser that wraps a send intent with a feedback subject.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Customer Feedback for "));
	}

	@Test
	public void shareDialogStartsFacebookRatingMailAndYouTube() throws Exception {
		Intent[] started = share(tutorial(), R.id.sharefeature);
		assertEquals("http://m.facebook.com/SampleStudyApps", started[0].getDataString());
		assertEquals("market://details?id=com.vellanex.pharmacologypreview", started[1].getDataString());
		assertMail(started[2]);
		assertEquals("www.youtube.com", started[3].getData().getHost());
	}
}
