/*
 * Stores saved novels and reading bookmarks in a local SQLite database with two tables keyed by
 * name. Userdetails holds a title and an author, and BookMark adds a page stored as text. Each
 * insert, update and delete first counts the matching rows with a query, then either writes or
 * returns early. The getters return open cursors over whole tables, which the caller must close.
 */
package com.JalneVan.had_novel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        // Gives the database file name and schema version 1; raising the version makes the helper
        // call onUpgrade.
        super(context, "Userdata.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The column spelled auhtorName is used by each insert, update and delete below, so any
        // rename has to be made in all of them.
        database.execSQL("create Table Userdetails (name Text primary key, auhtorName Text)");
        database.execSQL("create Table BookMark (name Text primary key, auhtorName Text, page Text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Both tables are dropped and made again empty, so stored titles and bookmarks are lost on a
        // version change.
        database.execSQL("drop Table if exists Userdetails");
        database.execSQL("drop Table if exists BookMark");
        onCreate(database);
    }

    public Boolean insertUserData(String name, String authorName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("auhtorName", authorName);
        Cursor cursor = writableDatabase.rawQuery("Select * from Userdetails where name =?", new String[]{name});
        int count = cursor.getCount();
        cursor.close();
        // An existing name counts as success without any write, so the stored author stays
        // unchanged. For example, inserting ("X","B") after ("X","A") returns true and keeps "A".
        if (count > 0) {
            return true;
        }
        return writableDatabase.insert("Userdetails", null, contentValues) != -1;
    }

    public Boolean insertBookMark(String name, String authorName, String page) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("auhtorName", authorName);
        contentValues.put("page", page);
        Cursor cursor = writableDatabase.rawQuery("Select * from BookMark where name =?", new String[]{name});
        int count = cursor.getCount();
        cursor.close();
        // Unlike insertUserData, an existing bookmark is overwritten with the new author and page,
        // so each name keeps one row holding its latest page.
        if (count > 0) {
            // update reports the number of rows changed, so this branch returns true whenever the
            // call completes.
            return writableDatabase.update("BookMark", contentValues, "name=?", new String[]{name}) != -1;
        }
        return writableDatabase.insert("BookMark", null, contentValues) != -1;
    }

    public Boolean updateUserData(String name, String authorName, String dob) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Userdetails has no dob column, so only the author is written.
        contentValues.put("auhtorName", authorName);
        Cursor cursor = writableDatabase.rawQuery("Select * from Userdetails where name =?", new String[]{name});
        int count = cursor.getCount();
        cursor.close();
        // Returns false when the name is absent, so this method never inserts a row.
        if (count > 0) {
            return writableDatabase.update("Userdetails", contentValues, "name=?", new String[]{name}) != -1;
        }
        return false;
    }

    public Boolean deleteData(String name, String authorName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Both name and author must match. A row with the same name but another author is left in
        // place, and the method returns false.
        Cursor cursor = writableDatabase.rawQuery("Select * from Userdetails where name=? AND auhtorName =?", new String[]{name, authorName});
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return writableDatabase.delete("Userdetails", "name=? AND auhtorName=?", new String[]{name, authorName}) != -1;
        }
        return false;
    }

    public Boolean deleteBookMark(String name, String authorName) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("Select * from BookMark where name=? AND auhtorName =?", new String[]{name, authorName});
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return writableDatabase.delete("BookMark", "name=? AND auhtorName=?", new String[]{name, authorName}) != -1;
        }
        return false;
    }

    /**
     * The cursor stays open. Its columns come back as name, then auhtorName, in the order the
     * create statement defines them.
     */
    public Cursor getData() {
        return getWritableDatabase().rawQuery("Select * from Userdetails", null);
    }

    /**
     * Columns come back as name, auhtorName and page, matching the BookMark create statement.
     */
    public Cursor getBookMark() {
        return getWritableDatabase().rawQuery("Select * from BookMark", null);
    }
}
