/*
 * Opens the menu SQLite database at version 1 and, when the file is first created, builds six
 * tables: MenuItems, DictionaryItems, EduItems, CategoryItems, FlashItems and SlideShowItems.
 * onCreate only defines the schema and inserts no rows, so every table starts empty. BasicMenu
 * reads MenuItems by _parent through this helper, and CategoryEduMenu reads all of CategoryItems.
 */
package com.vellanex.pharmacologypreview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper{
	private static final String DB_NAME = "menu.db";
	private static final int DB_VER = 1;

	public DBHelper(Context context){
		super(context, DB_NAME, null, DB_VER);
		}
	
	public void onCreate(SQLiteDatabase db) {

		//MenuItems Table
		db.execSQL("CREATE TABLE MenuItems ("+"_id INTEGER PRIMARY KEY,"+"_level INTEGER,"+"_title TEXT, "+"_parent TEXT, "+"_view TEXT, "+"_type INTEGER "+");");

		//DictionaryItems Table
		db.execSQL("CREATE TABLE DictionaryItems (" + "_id INTEGER PRIMARY KEY," + "_level INTEGER," +
		"_title TEXT, " + "_parent TEXT, " + "_view TEXT, " + "_type INTEGER );");
		
		//Educational Items Table
		db.execSQL("CREATE TABLE EduItems ("+ "_id INTEGER PRIMARY KEY," + "_phrase TEXT," + "_name TEXT," + "_type TEXT, "	+ "_logo TEXT, " + "_appid TEXT);");
		
		//Category Items Table
		db.execSQL("CREATE TABLE CategoryItems ("+ "_id INTEGER PRIMARY KEY," + "_parent TEXT," + "_phrase TEXT," + "_icon TEXT"	+ ");");
		
		//Flash Items Table
		db.execSQL("CREATE TABLE FlashItems ("+ "_id INTEGER PRIMARY KEY," + "_title TEXT," + "_view TEXT, " + "_totalcount INTEGER"+ ");");
		
		//SlideShow Items Table
		db.execSQL("CREATE TABLE SlideShowItems ("+ "_id INTEGER PRIMARY KEY," + "_title TEXT," + "_view TEXT, " + "_totalcount INTEGER"+ ");");		
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	
}
