/*
 * Opens a bundled read-only SQLite file, cwconstant.db inside the app database path "contries",
 * and runs lookup queries on its country, currency, category and manufacturer tables. getInstance
 * builds one shared instance on first use with double-checked locking, and that instance keeps a
 * single open connection. Each find method runs a full-table or value-filtered query and returns
 * the Cursor. It returns null instead when SQLite raises an SQLException, which is only printed.
 * No cursor is closed here, so the caller owns each one.
 */
package com.calvofen.daniel.db.constant;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class SqliteUtils {

    private static final String TABLE_CONTRY = "contry";
    private static final String TABLE_CURRENCY = "currency";
    private static final String TABLE_CATOGORIES = "categories";
    private static final String TABLE_MANUFACTURERS = "manufacturers";

    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees the db field
     * the constructor set.
     */
    private static volatile SqliteUtils instance;
    private SQLiteDatabase db;

    private SqliteUtils(Context context) {
        // The "contries" path is used as a folder for cwconstant.db. If openDatabase throws, the
        // exception leaves getInstance and instance stays null, so the next call tries again.
        File directory = context.getDatabasePath("contries");
        File file = new File(directory, "cwconstant.db");
        db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Only the first successful caller's context is used, and the constructor keeps no reference
     * to it.
     */
    public static SqliteUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SqliteUtils.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from opening the file twice.
                if (instance == null) {
                    instance = new SqliteUtils(context);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public final Cursor findAll() {
        Cursor cursor = null;
        try {
            // With no selection or orderBy, every country row comes back in whatever order SQLite
            // returns.
            cursor = db.query(TABLE_CONTRY, new String[]{"code", "name_en", "name_zh", "iso2", "iso3", "fullCode", "cleanCode"},
                null, null, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public final Cursor findAllCurrency() {
        Cursor cursor = null;

        try {
            cursor = db.query(TABLE_CURRENCY, new String[]{"_order", "display_en",
                    "name_en", "display_zh", "name_zh", "symbol", "value"}, null, null, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cursor;
    }

    public final Cursor findCurrencyByValue(String value) {
        Cursor cursor = null;
        try {
            // The value is bound to the ? placeholder rather than concatenated. Only SQLException
            // is caught, so other runtime errors reach the caller.
            cursor = db.query(TABLE_CURRENCY, new String[]{"_order", "display_en", "name_en",
                            "display_zh", "name_zh", "symbol", "value"}, "value=?",
                    new String[]{value}, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cursor;
    }

    public final Cursor findAllCatogeries() {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_CATOGORIES, new String[]{"name_en", "name_zh", "value"},
                null, null, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public final Cursor findCatogeriesByValue(String value) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_CATOGORIES, new String[]{"name_en", "name_zh", "value"}, "value=?",
                    new String[]{value}, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public final Cursor findAllManufacturers() {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MANUFACTURERS, new String[]{"name_en", "name_zh", "value"},
                null, null, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public final Cursor findManufacturersByValue(String value) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_MANUFACTURERS, new String[]{"name_en", "name_zh", "value"}, "value=?",
                    new String[]{value}, null, null, null);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cursor;
    }
}
