/*
 * Defines the schema of the local SQLite database and creates its four tables, citys, airports,
 * airports2 and conversation, in one transaction when the database file is first opened.
 * SQLiteOpenHelper chooses between onCreate and onUpgrade by comparing the version stored in the
 * file with DB_VERSION, and onUpgrade leaves existing tables as they are.
 */
package com.calvofen.daniel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper {

	/**
	 * File name handed to SQLiteOpenHelper; every DbHelper built with any Context opens this same
	 * database file.
	 */
	public static final String DB_NAME = "cloudwing.db";
	
	public static final  int DB_VERSION = 1;
	
	public DbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	/**
	 * The UNIQUE cityid means a second row for the same city is rejected, and timestamp defaults
	 * to the insert time, which the queries sort on.
	 */
	public static String CITY_DB = "CREATE TABLE " + 
			"citys(id integer PRIMARY KEY AUTOINCREMENT," +
	         "cityid text NOT NULL UNIQUE,"+
			 "jsondata text NOT NULL,"+
			 "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP);";
	
	/**
	 * 机场表
	 */
	public static String AIRPORTS_DB = "CREATE TABLE " + 
			"airports(id integer PRIMARY KEY AUTOINCREMENT," +
	         "airportId integer NOT NULL UNIQUE,"+
			 "icao text,"+
	         "iata text,"+
			 "faa text,"+
	         "name text,"+
			 "city text,"+
	         "country text ,"+
			 "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP);";

	/**
	 * Stores each airport as one serialized object in airportObj, keyed by a unique airportId,
	 * instead of one column per field as in airports.
	 */
	public static String NEW_AIRPORTS_DB = "create table airports2(_id integer primary key autoincrement," +
	        "airportId integer NOT NULL UNIQUE," +
	        "airportObj text" +
            ")";


	/**
	 * Nothing here makes conversationid plus messageid unique, so avoiding duplicate messages is
	 * left to the code that writes rows.
	 */
	public static String CONVERSATION_DB = "CREATE TABLE " +
			"conversation(id integer PRIMARY KEY AUTOINCREMENT," +
			"conversationid integer," +
			"messageid integer," +
			"datastring text ," +
			"timestamp DATETIME DEFAULT CURRENT_TIMESTAMP);";
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// If any CREATE fails, endTransaction runs without the success mark, so the tables already
		// created in this call are rolled back.
		db.beginTransaction();
		try {
			db.execSQL(CITY_DB);
			db.execSQL(AIRPORTS_DB);
			db.execSQL(CONVERSATION_DB);
            db.execSQL(NEW_AIRPORTS_DB);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
	}
}
