package com.vellanex.pharmacologypreview;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens the way Android would under Robolectric. */
public final class Screens {

	private Screens() {
	}

	/** The launcher screen, started as Android starts it. */
	public static Activity home() throws Exception {
		return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.vellanex.pharmacologypreview"));
	}

	/** The section that a home button opens. */
	public static Activity section(int homeButton) throws Exception {
		Activity home = home();
		click(home, homeButton);
		return follow(home);
	}

	/** Builds the screen that the manifest maps the intent to, through onResume. */
	public static Activity open(Intent intent) throws Exception {
		// The intent resolves against the manifest as Robolectric parsed it; null means no
		// activity handles it.
		ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		assertNotNull("nothing in the manifest handles " + intent, info);
		Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the screen is ready to
		// use.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Follows the intent that the screen started last, as Android would. */
	public static Activity follow(Activity from) throws Exception {
		// Each started intent is consumed here, so it can be followed only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", next);
		return open(next);
	}

	/**
	 * Null when the screen started nothing; tests use this to prove that a tap opened no screen.
	 */
	public static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs the posted main-thread work, so dialogs and started intents exist before the test
		// checks them.
		ShadowLooper.idleMainLooper();
	}

	/** Taps a list row with the view that its adapter makes for it. */
	public static void clickRow(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// The row is made anew with no convertView, not taken from the list's children.
		View row = adapter.getView(position, null, list);
		// Calls the list's item-click listener with this position and the adapter's id for it.
		list.performItemClick(row, position, adapter.getItemId(position));
		ShadowLooper.idleMainLooper();
	}

	/** The texts of a list's rows: each row's first TextView. */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// A null list or adapter gives an empty result instead of throwing.
		ListAdapter adapter = list == null ? null : list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Throws if a row has no TextView.
			rows.add(texts(adapter.getView(i, null, list)).get(0));
		}
		return rows;
	}

	/** Every view of a class below root, in tree order. */
	public static <T extends View> List<T> all(View root, Class<T> cls) {
		List<T> found = new ArrayList<T>();
		// The root counts too; the search goes depth-first with each parent before its children.
		if (cls.isInstance(root)) found.add(cls.cast(root));
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) found.addAll(all(group.getChildAt(i), cls));
		}
		return found;
	}

	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<String>();
		for (TextView tv : all(root, TextView.class)) texts.add(tv.getText().toString());
		return texts;
	}
}
