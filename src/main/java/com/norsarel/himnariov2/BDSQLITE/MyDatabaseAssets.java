package com.norsarel.himnariov2.BDSQLITE;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * SQLiteAssetHelper copies the prepackaged database from the app assets on first open, instead of
 * creating tables in code.
 */
public class MyDatabaseAssets extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "Himnario0004.db";   // the name of OUR database
    /**
     * vars.version is not final, so this value is copied when the class loads; later changes to
     * vars.version do not affect it.
     */
    private static final int DATABASE_VERSION =  vars.version;          // the version number we set in the database

    private SQLiteDatabase db;                          // this is the SQLiteDatabase class

    public MyDatabaseAssets(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);       // constructor (constructor: a method to create objects of a certain class)
        // Opening here makes the asset copy or upgrade happen in the constructor, not on first
        // query.
        db = getReadableDatabase();                     // use getReadableDatabase because we only need to READ data from the database
    }
}
