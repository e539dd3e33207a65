/*
 * Keeps the sound setting in SQLite through a SQLiteOpenHelper. open() must run before
 * insertOrUpdateRecord, which writes through the database it holds, and close() releases it. The
 * table is created once, at schema version 1, when the database file is first opened.
 */
package com.bravotec.crazyeights;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the sound setting, "true" or "false", as the one record of the settings table in the
 * app's SQLite database.
 */
public class DatabaseAdapter {

	private static final String DATABASE_NAME = "crazyeights.db";
	private static final String TABLE = "settings";
	private static final String KEY_SOUND = "sound";

	private final DatabaseHelper helper;
	private SQLiteDatabase db;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			// Null selects the default cursor factory, and 1 is the schema version; onCreate runs
			// only when the file does not exist yet.
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE
					+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_SOUND + " TEXT NOT NULL)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DatabaseAdapter(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * Opens the database for writing, creating it the first time; throws SQLException when it
	 * cannot.
	 */
	public void open() throws SQLException {
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	/**
	 * Updates the one record, or inserts it when there is none yet.
	 */
	public void insertOrUpdateRecord(String sound) {
		ContentValues values = new ContentValues();
		values.put(KEY_SOUND, sound);
		// With no where clause the update touches every row and returns how many it changed. A
		// result of 0 means the table is empty, so the first write inserts and every later write
		// updates that row.
		if (db.update(TABLE, values, null, null) == 0) {
			db.insert(TABLE, null, values);
		}
	}
}
