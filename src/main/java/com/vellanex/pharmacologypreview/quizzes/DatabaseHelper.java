package com.vellanex.pharmacologypreview.quizzes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the report cards: one row per question of a quiz, under the quiz's key.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "reportcard.db";
	private static final int DB_VER = 1;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE ReportCard ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "_key TEXT,"
				+ "_question INTEGER,"
				+ "_date TEXT,"
				+ "_result INTEGER,"
				+ "_answer TEXT,"
				+ "_grade TEXT"
				+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Replaces what the key held with one row per question: its number, today's date, 1 or 0, the
	 * chosen letter (null where not attempted) and the grade. Null arrays, from a quiz quit before
	 * any answer, leave no rows.
	 */
	public void insert(String key, boolean[] results, String[] selectedAnswer, String grade) {
		SQLiteDatabase db = getWritableDatabase();
		// Old rows go first, so a retaken quiz never mixes with the last attempt, and null results
		// leave the key empty.
		db.delete("ReportCard", "_key=?", new String[] { key });
		if (results == null) return;
		// Month, day and four-digit year, separated by slashes, in the device's default locale.
		String date = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		// One ContentValues serves every row. All six columns are put again each pass, so nothing
		// carries over from the last question.
		ContentValues values = new ContentValues();
		for (int i = 0; i < results.length; i++) {
			values.put("_key", key);
			// Questions count from 1, so results[0] is question 1.
			values.put("_question", i + 1);
			values.put("_date", date);
			values.put("_result", results[i] ? 1 : 0);
			// selectedAnswer must be at least as long as results, or this throws. A null entry is
			// stored as SQL NULL.
			values.put("_answer", selectedAnswer[i]);
			values.put("_grade", grade);
			db.insert("ReportCard", null, values);
		}
	}

	/**
	 * The key's rows in question order, five strings each: number, date, 1 or 0, answer, grade.
	 * reportCard asks for those report-card columns, the only ones kept.
	 */
	public List<String> getData(String key, boolean reportCard) {
		Cursor cr = getReadableDatabase().query("ReportCard",
				new String[] { "_question", "_date", "_result", "_answer", "_grade" },
				"_key=?", new String[] { key }, null, null, "_question");
		List<String> list = new ArrayList<String>();
		while (cr.moveToNext()) {
			// Five strings per row, so row r's result is at index 5*r+2. Example: question 2 is
			// row 1, and its result is at index 7.
			for (int c = 0; c < 5; c++) list.add(cr.getString(c));
		}
		cr.close();
		return list;
	}

	public void closeDb() {
		close();
	}
}
