/*
 * Opens the app's SQLite database, creates the news table keyed by videoid with a text download
 * state, and rewrites one row's state on request.
 */
package com.bralazo.kxtg.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selnelia.cms.Constant;

/**
 * The app's database; the news table holds each video's download state.
 */
public class NewsDBManager extends SQLiteOpenHelper {

	public NewsDBManager(Context context) {
		super(context, Constant.DB_NAME, null, Constant.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Constant.TABLE_NEWS
				+ " (videoid TEXT PRIMARY KEY, downloadstate TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void updateDownload(String state, String videoId) {
		ContentValues values = new ContentValues();
		values.put("downloadstate", state);
		// A videoid with no row updates nothing, and no row is inserted.
		getWritableDatabase().update(Constant.TABLE_NEWS, values, "videoid=?",
				new String[] { videoId });
		// The helper is closed after each update, so every call reopens the database.
		close();
	}
}
