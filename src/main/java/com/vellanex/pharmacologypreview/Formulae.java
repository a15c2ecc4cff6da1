package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A topic page: the "title" extra over the page image named by the "view" extra, scrolled to the
 * "yloc" extra; its button bookmarks the page at the current scroll.
 */
public class Formulae extends Activity {

	private String mTitle;
	private String mView;
	private ScrollView mScrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formulae);

		Intent in = getIntent();
		// Adding to "" turns a missing title into the text "null", not a null reference.
		mTitle = "" + in.getCharSequenceExtra("title");
		mView = in.getStringExtra("view");
		final int yloc = in.getIntExtra("yloc", 0);

		((TextView) findViewById(R.id.header)).setText(mTitle);
		ImageView image = (ImageView) findViewById(R.id.image);
		// The page is looked up by drawable name at run time, so the "view" extra must match a
		// drawable's name exactly.
		image.setImageResource(getResources().getIdentifier(mView, "drawable", getPackageName()));

		mScrollView = (ScrollView) findViewById(R.id.scrollview);
		// The page has its height only after layout, so the scroll waits for it.
		mScrollView.post(new Runnable() {
			public void run() {
				mScrollView.scrollTo(0, yloc);
			}
		});

		findViewById(R.id.Bookmarks).setOnClickListener(bookmarkclicklistener);
	}

	/**
	 * The bookmark keeps the current scroll, not the yloc the page opened at, so reopening it
	 * returns to where the reader stopped.
	 */
	View.OnClickListener bookmarkclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			// Each tap opens a fresh helper and connection, and closes both before the toast.
			BMDBHelper mydb = new BMDBHelper(Formulae.this);
			SQLiteDatabase db = mydb.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("_title", mTitle);
			values.put("_image", mView);
			values.put("_yloc", mScrollView.getScrollY());
			db.insert("Bookmarks", null, values);
			db.close();
			mydb.close();
			Toast.makeText(Formulae.this, "Bookmark saved", Toast.LENGTH_SHORT).show();
		}
	};
}
