package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen: one button for each section.
 */
public class FlashFirst extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		findViewById(R.id.tutorial).setOnClickListener(open(new Intent(this, Menu.class)));
		findViewById(R.id.flashcard).setOnClickListener(open(new Intent(this, NewClassFlash.class)));
		// The quiz section is opened by action name rather than by class, so it starts only while
		// some activity declares that action.
		findViewById(R.id.quiz).setOnClickListener(open(new Intent("com.pharmacologypreview.action.QUIZMENU")));
		findViewById(R.id.reference).setOnClickListener(open(new Intent(this, DictionaryMenu1.class)));
		findViewById(R.id.faq).setOnClickListener(open(new Intent(this, Credits.class)));
	}

	/**
	 * Each button gets its own listener holding its own intent, and that same intent is started
	 * again on every tap.
	 */
	private View.OnClickListener open(final Intent intent) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(intent);
			}
		};
	}

	/**
	 * The sections set the Global markers before they come home; while one stays set, a section
	 * opened from here would close at once in its onResume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Global.flag = false;
		Global.a = 0;
		Global.id = 0;
		Global.value = 0;
		Global.value1 = 0;
		Global.val_id = 0;
		Global.pa = 0;
	}
}
