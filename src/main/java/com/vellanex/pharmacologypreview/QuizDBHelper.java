/*
 * Opens quiz.db at version 1 and, when the file is first created, makes an empty MenuItems table
 * keyed by an integer _id.
 */
package com.vellanex.pharmacologypreview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QuizDBHelper extends SQLiteOpenHelper {
	
	private static final String DB_NAME = "quiz.db";
	private static final int DB_VER = 1;
	
	public QuizDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Runs once per new database; _level and _type are integers, the other columns text.
		db.execSQL("CREATE TABLE MenuItems ("
				+ "_id INTEGER PRIMARY KEY," +"_level INTEGER,"
				+ "_title TEXT, _parent TEXT, _view TEXT, _type INTEGER );");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}

}
