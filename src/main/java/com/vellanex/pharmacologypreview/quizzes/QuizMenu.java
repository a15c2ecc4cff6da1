/*
 * Builds the quiz list in two steps that must run in this order. parsexml copies every entry of
 * the raw quizui XML into the MenuItems table, and then fillMenu reads that table back into two
 * parallel lists, titles and views. The list adapter and the click listener share those lists by
 * position.
 */
package com.vellanex.pharmacologypreview.quizzes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vellanex.pharmacologypreview.ContentItem;
import com.vellanex.pharmacologypreview.DomParser;
import com.vellanex.pharmacologypreview.QuizDBHelper;
import com.vellanex.pharmacologypreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the quizzes of res/raw/quizui.xml; a tapped quiz starts QuizHome with its title as "name"
 * and its view as "id".
 */
public class QuizMenu extends Activity {

	private QuizDBHelper mDBHelper;
	private List<String> titles;
	private List<String> views;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizmenu);
		mDBHelper = new QuizDBHelper(getApplicationContext());
		parsexml();
		fillMenu();
	}

	private void parsexml() {
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		List<ContentItem> contents = new DomParser().parseContents(getResources().openRawResource(R.raw.quizui));
		ContentValues values = new ContentValues();
		// Ids start at 1 and follow the XML order, and replace overwrites any row with the same
		// id, so reopening the menu rewrites rows 1 to n instead of adding copies; rows with
		// higher ids are left as they are.
		int index = 1;
		for (ContentItem citem : contents) {
			values.put("_id", index);
			values.put("_level", 1);
			values.put("_title", citem.getTitle());
			// Every quiz is stored at level 1 with an empty parent, which makes a flat list.
			values.put("_parent", "");
			values.put("_view", citem.getview());
			values.put("_type", citem.getContentType());
			db.replace("MenuItems", null, values);
			index++;
		}
		db.close();
	}

	private void fillMenu() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		// Ordering by _id gives back the XML order that parsexml numbered.
		Cursor cr = db.query("MenuItems", new String[] { "_title", "_view" }, null, null, null, null, "_id");
		titles = new ArrayList<String>(cr.getCount());
		views = new ArrayList<String>(cr.getCount());
		while (cr.moveToNext()) {
			titles.add(cr.getString(0));
			views.add(cr.getString(1));
		}
		cr.close();
		db.close();

		ListView list = (ListView) findViewById(R.id.list2);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// titles and views were filled together, row by row, so the same position picks a
			// quiz's title and its view.
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent("com.pharmacologypreview.action.QUIZHOME");
				intent.putExtra("name", titles.get(position));
				intent.putExtra("id", views.get(position));
				startActivity(intent);
			}
		});
	}
}
