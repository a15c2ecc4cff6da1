/*
 * Checks the more-apps screens. These are the category list reached from a section's other-apps
 * button, then one category's app list, its filter, and what a tapped app does. Icons are compared
 * by the resource id a row's drawable was created from. categories and apps are also used by
 * FlashcardsTest.
 */
package com.vellanex.pharmacologypreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	/**
	 * Clicks the section's other-apps button and checks that CategoryEduMenu started with its
	 * fixed header before returning it.
	 */
	static Activity categories(Activity section) throws Exception {
		Screens.click(section, R.id.otherapps);
		Activity categories = Screens.follow(section);
		assertTrue(categories instanceof CategoryEduMenu);
		assertEquals("More EDU Apps", ((TextView) categories.findViewById(R.id.header)).getText().toString());
		return categories;
	}

	/**
	 * Always starts from the tutorial section, then opens the category at the given row: 0 for
	 * medical apps, 1 for science apps.
	 */
	static Activity apps(int category) throws Exception {
		Activity categories = categories(TutorialTest.tutorial());
		Screens.clickRow(TutorialTest.list(categories), category);
		Activity apps = Screens.follow(categories);
		assertTrue(apps instanceof EduMenu);
		return apps;
	}

	static int icon(ListView list, int row) {
		// Asks the adapter for a new row view instead of reading one on screen, so rows that were
		// never laid out can still be checked.
		ImageView im = (ImageView) list.getAdapter().getView(row, null, list).findViewById(R.id.im);
		return shadowOf(im.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void categoriesListFromMoreAppsWithTheirIcons() throws Exception {
		ListView list = TutorialTest.list(categories(TutorialTest.tutorial()));
		assertEquals(Arrays.asList("Medical Apps", "Science Apps"), Screens.rows(list));
		assertEquals(R.drawable.medicalapps, icon(list, 0));
		assertEquals(R.drawable.scienceapps, icon(list, 1));
	}

	@Test
	public void categoryListsOnlyItsOwnApps() throws Exception {
		Activity apps = apps(1);
		assertEquals("Science Apps", ((TextView) apps.findViewById(R.id.header)).getText().toString());
		ListView list = TutorialTest.list(apps);
		assertEquals(Arrays.asList("Biology Study", "Chemistry Study"), Screens.rows(list));
		assertEquals(R.drawable.chemistrylogo, icon(list, 1));
	}

	@Test
	public void filteredListOpensTheTappedApp() throws Exception {
		Activity apps = apps(1);
		ListView list = TutorialTest.list(apps);
		// The "chem" filter leaves one row, so row 0 of the filtered list is Chemistry Study and
		// tapping it starts its market link.
		list.setFilterText("chem");
		assertEquals(Arrays.asList("Chemistry Study"), Screens.rows(list));
		Screens.clickRow(list, 0);
		assertEquals("market://details?id=com.example.chemistrystudy", Screens.started(apps).getDataString());
	}

	@Test
	public void phoneAppOpensItsLinkAndTabletAppShowsTheNotice() throws Exception {
		Activity apps = apps(0);
		// In category 0, row 1 is a phone app that starts its market link. Row 2 is a tablet app
		// that starts nothing and shows a notice naming Android Tablet.
		Screens.clickRow(TutorialTest.list(apps), 1);
		assertEquals("market://details?id=com.example.physiologystudy", Screens.started(apps).getDataString());

		Screens.clickRow(TutorialTest.list(apps), 2);
		assertNull(Screens.started(apps));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertTrue(shadowOf(notice).getMessage().toString().contains("Android Tablet"));
	}
}
