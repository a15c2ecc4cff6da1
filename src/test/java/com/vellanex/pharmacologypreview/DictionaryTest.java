/*
 * Robolectric tests for the dictionary section reached from the home screen. They cover its set
 * and phrase lists, the Voice screen a phrase opens, the search dialog, the share list and the
 * mail and more-apps buttons. Each test opens a fresh dictionary through Screens.section and
 * checks the rows and the started intents through the Screens helpers.
 */
package com.vellanex.pharmacologypreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	static Activity dictionary() throws Exception {
		return Screens.section(R.id.reference);
	}

	static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	@Test
	public void setsListFromDictionaryXmlAndSetAsPhrasesShowAtStart() throws Exception {
		Activity dictionary = dictionary();
		// Before any set is tapped, the phrase list already holds the phrases of the first set,
		// "A".
		assertEquals(Arrays.asList("A", "B"), Screens.rows(list(dictionary, R.id.list2)));
		assertEquals(Arrays.asList("Agonist", "Antagonist", "Absorption"), Screens.rows(list(dictionary, R.id.list3)));
	}

	@Test
	public void tappingASetListsItsPhrases() throws Exception {
		Activity dictionary = dictionary();
		// Row 1 is the second set, "B", so the phrase list switches to its two phrases.
		Screens.clickRow(list(dictionary, R.id.list2), 1);
		assertEquals(Arrays.asList("Bioavailability", "Beta blocker"), Screens.rows(list(dictionary, R.id.list3)));
	}

	@Test
	public void phraseOpensVoiceWhichShowsItAndPlaysItsSound() throws Exception {
		Activity dictionary = dictionary();
		// Row 1 of the phrase list is "Antagonist"; its intent carries the phrase, its image name,
		// the asset path of its sound and its set's title as "parent".
		Screens.clickRow(list(dictionary, R.id.list3), 1);
		Intent started = Screens.started(dictionary);
		assertEquals(Voice.class.getName(), started.getComponent().getClassName());
		assertEquals("Antagonist", started.getStringExtra("phrase"));
		assertEquals("lae", started.getStringExtra("image"));
		assertEquals("sounds/antagonist.wav", started.getStringExtra("sound"));
		assertEquals("A", started.getStringExtra("parent"));

		Activity voice = Screens.open(started);
		assertEquals("Antagonist", ((TextView) voice.findViewById(R.id.header)).getText().toString());
		ImageView image = (ImageView) voice.findViewById(R.id.image);
		// This shows that Voice resolved the image extra "lae" to that drawable by name.
		assertEquals(R.drawable.lae, shadowOf(image.getDrawable()).getCreatedFromResId());

		// The device's part: it knows this sound, named here by its place in the package.
		DataSource.setFileDescriptorTransform(new DataSource.FileDescriptorTransform() {
			// Every descriptor becomes "asset@" plus its offset, so the media info registered
			// below under the sound's own offset is found when Voice sets that asset as its data
			// source.
			public String toString(FileDescriptor fd, long offset) {
				return "asset@" + offset;
			}
		});
		AssetFileDescriptor sound = voice.getAssets().openFd("sounds/antagonist.wav");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("asset@" + sound.getStartOffset()),
				new ShadowMediaPlayer.MediaInfo(400, 0));
		// Collects each player's shadow as it is created, so the test can count the players.
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(shadow);
			}
		});
		Screens.click(voice, R.id.ImageView01);
		// One tap makes exactly one player, and STARTED shows that play ran through prepare and
		// start.
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	@Test
	public void searchListsAllPhrasesNarrowsAsTypedAndEmptiesForForbiddenText() throws Exception {
		Activity dictionary = dictionary();
		Screens.click(dictionary, R.id.searchbtn);
		Dialog search = ShadowDialog.getLatestDialog();
		assertTrue(search.isShowing());
		ListView results = (ListView) search.findViewById(R.id.dlglist);
		EditText text = (EditText) search.findViewById(R.id.srchdlgtext);
		List<String> all = Arrays.asList("Agonist", "Antagonist", "Absorption", "Bioavailability", "Beta blocker");
		// With empty text, the dialog lists every phrase of every set, in set order.
		assertEquals(all, Screens.rows(results));

		text.setText("AGON");
		// "AGON" finds both "Agonist" and "Antagonist", so matching ignores case and finds the
		// text anywhere in the title.
		assertEquals(Arrays.asList("Agonist", "Antagonist"), Screens.rows(results));
		text.setText("beta_");
		// "beta_" holds an underscore, so the list is emptied even though "Beta blocker" would fit
		// a wildcard reading.
		assertEquals(0, Screens.rows(results).size());
		text.setText("");
		assertEquals(all, Screens.rows(results));
	}

	@Test
	public void shareListStartsFacebookYouTubeAndRating() throws Exception {
		Activity dictionary = dictionary();
		// hosts[i] pairs with share row i; null marks the rating row, which is checked by its
		// whole market URI instead of a host.
		String[] hosts = { "m.facebook.com", "www.youtube.com", null };
		for (int i = 0; i < hosts.length; i++) {
			Screens.click(dictionary, R.id.shareing);
			AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(Arrays.asList("Face Book", "YouTube", "Rating Application"),
					Screens.rows(list.getListView()));
			shadowOf(list).clickOnItem(i);
			Intent started = Screens.started(dictionary);
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			if (hosts[i] != null) assertEquals(hosts[i], started.getData().getHost());
			else assertEquals("market://details?id=com.vellanex.pharmacologypreview", started.getDataString());
		}
	}

	@Test
	public void mailAndOtherAppsButtonsWork() throws Exception {
		Activity dictionary = dictionary();
		Screens.click(dictionary, R.id.email);
		TutorialTest.assertMail(Screens.started(dictionary));
		// The dictionary opened first: its own fill of the more-apps tables serves the list.
		assertEquals(Arrays.asList("Medical Apps", "Science Apps"),
				Screens.rows(TutorialTest.list(MoreAppsTest.categories(dictionary))));
	}
}
