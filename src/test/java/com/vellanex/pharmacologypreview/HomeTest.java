/*
 * Checks the launcher screen. Each of its five section buttons should start the expected screen. A
 * section opened after returning home through the flashcards' home button should not finish
 * straight away.
 */
package com.vellanex.pharmacologypreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vellanex.pharmacologypreview.quizzes.QuizMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void eachHomeButtonStartsItsSection() throws Exception {
		Activity home = Screens.home();
		assertTrue(home instanceof FlashFirst);
		// buttons and sections pair by index, so both arrays must keep the same length and order.
		int[] buttons = { R.id.tutorial, R.id.flashcard, R.id.quiz, R.id.reference, R.id.faq };
		Class<?>[] sections = { Menu.class, NewClassFlash.class, QuizMenu.class, DictionaryMenu1.class, Credits.class };
		for (int i = 0; i < buttons.length; i++) {
			// The same home screen is clicked on every pass; follow takes the next started intent,
			// which is the one this pass's click produced.
			Screens.click(home, buttons[i]);
			Activity section = Screens.follow(home);
			assertEquals(sections[i], section.getClass());
			// Fails if a section finishes itself while it is being set up.
			assertFalse(section.isFinishing());
		}
	}

	@Test
	public void sectionOpenedAfterComingHomeStaysOpen() throws Exception {
		Activity home = Screens.home();
		Screens.click(home, R.id.flashcard);
		Activity flash = Screens.follow(home);
		// The flashcards' home button sets every marker, then starts home by its action.
		Screens.click(flash, R.id.home);
		// Leaving through the home button finishes the flashcards screen.
		assertTrue(flash.isFinishing());
		Activity home2 = Screens.follow(flash);
		assertTrue(home2 instanceof FlashFirst);

		// Sections started from the new home should stay open even after the markers set on the
		// way home.
		Screens.click(home2, R.id.tutorial);
		assertFalse(Screens.follow(home2).isFinishing());
		Screens.click(home2, R.id.flashcard);
		assertFalse(Screens.follow(home2).isFinishing());
	}
}
