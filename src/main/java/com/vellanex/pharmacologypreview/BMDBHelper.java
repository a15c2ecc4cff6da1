/*
 * Opens the bookmarks SQLite database at version 1 and, when the file is first created, builds its
 * one Bookmarks table of auto-numbered rows holding a _title, an _image and a _yloc integer.
 */
package com.vellanex.pharmacologypreview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class BMDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "bkmarks.db";
	private static final int DB_VER = 1;

	public BMDBHelper(Context context){
		super(context, DB_NAME, null, DB_VER);

	}

	
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("CREATE TABLE Bookmarks ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "_title TEXT,"
				+ "_image TEXT,"
				+ "_yloc INTEGER"
				+ ");");
		
		
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		

	}

	
}
