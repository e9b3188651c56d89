/*
 * Creates and opens a local SQLite database holding one favoritos table. The caller chooses the
 * file name and version, onCreate builds the table from the favoritos statement, and onUpgrade
 * does nothing.
 */
package com.norsarel.himnariov2.BDSQLITE;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdminSQLiteOpenHelperFavoritos extends SQLiteOpenHelper {

    /**
     * idfa is filled in by SQLite on insert, so rows can be added without it.
     */
    public String favoritos = " create table favoritos(" +
            " idfa integer primary key autoincrement," +
            " numero integer," +
            " titulo text," +
            " himno text," +
            "fecha date," +
            " tipo text," +
            " nota text," +
            " url text)";


    public AdminSQLiteOpenHelperFavoritos(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(favoritos);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
