/*
 * Opens a separate SQLite database at version 1 and, on first creation, builds two empty tables:
 * MenuItems, with a title, image and int type per row, and VoiceItems, with a parent, phrase,
 * image and sound per row. This MenuItems lives in a different file from DBHelper's table of the
 * same name.
 */
package com.vellanex.pharmacologypreview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DictionaryDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "language.db";
	private static final int DB_VER = 1;

	public DictionaryDBHelper(Context context){
		super(context, DB_NAME, null, DB_VER);

	}

	
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("CREATE TABLE MenuItems ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "_title TEXT, "
				+ "_image TEXT, "
				+ "_type INTEGER"
				+ ");");
		
		db.execSQL("CREATE TABLE VoiceItems ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "_parent TEXT,"
				+ "_phrase TEXT, "
				+ "_image TEXT, "
				+ "_sound TEXT"
				+ ");");
		
		
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		

	}

	
}
