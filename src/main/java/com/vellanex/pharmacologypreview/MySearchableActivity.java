/*
 * Searches a SQLite table of page titles as the user types. Each text change closes the previous
 * cursor, queries SearchTable with a LIKE pattern and sets a new adapter over the new cursor. The
 * click listener reads its row from that same field, so mCursor must always be the cursor the list
 * shows; onDestroy closes the last cursor and the helper.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the SearchTable entries whose title contains the typed text; a tapped entry opens its page
 * at its y offset.
 */
public class MySearchableActivity extends Activity {

	private SearchDBHelper mDBHelper;
	private ListView mListView;
	private Cursor mCursor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		mDBHelper = new SearchDBHelper(getApplicationContext());
		mListView = (ListView) findViewById(R.id.searchlist);
		mListView.setOnItemClickListener(listItemClickListener);
		((EditText) findViewById(R.id.searchtext)).addTextChangedListener(watcher);
	}

	TextWatcher watcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			String word = s.toString();
			// Closing the old cursor before the new query leaves at most one cursor open per
			// keystroke.
			if (mCursor != null) mCursor.close();
			mCursor = null;
			if (Global.isForbidden(word)) {
				mListView.setAdapter(null);
				return;
			}
			// Typed "beta" becomes the pattern "%beta%", which matches any title containing it;
			// SQLite's LIKE ignores case for ASCII letters, and empty text gives "%%", which lists
			// every row.
			mCursor = mDBHelper.getReadableDatabase().query("SearchTable",
					new String[] { "_id", "_title", "_image", "_yloc" },
					"_title LIKE ?", new String[] { "%" + word + "%" }, null, null, "_id");
			mListView.setAdapter(new SimpleCursorAdapter(MySearchableActivity.this, R.layout.row,
					mCursor, new String[] { "_title" }, new int[] { R.id.text1 }));
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The adapter shows the cursor's rows in order, so the list position is also the
			// cursor row.
			mCursor.moveToPosition(position);
			Intent i = new Intent("com.pharmacologypreview.action.FORMULAE");
			i.putExtra("title", mCursor.getString(1));
			i.putExtra("view", mCursor.getString(2));
			i.putExtra("yloc", mCursor.getInt(3));
			startActivity(i);
		}
	};

	@Override
	protected void onDestroy() {
		if (mCursor != null) mCursor.close();
		mDBHelper.close();
		super.onDestroy();
	}
}
