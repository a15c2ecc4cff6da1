package com.vellanex.pharmacologypreview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the search database that Menu.buildSearchDB fills; the schema is built only when the file
 * is first created.
 */
class SearchDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "search.db";
	/**
	 * Raising this calls onUpgrade, which changes nothing, so an existing file keeps its old
	 * table.
	 */
	private static final int DB_VER = 1;

	public SearchDBHelper(Context context){
		super(context, DB_NAME, null, DB_VER);
	}

	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE SearchTable ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "_title TEXT,"
				+ "_image TEXT,"
				+ "_yloc INTEGER"
				+ ");");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
