package com.torvivan.hindisms;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * The bundled messages, kept in table sms of HindiSDb.sqlite, schema version 1, which is copied
 * from assets/databases on first open. Each message belongs to one entry of one of DisplayList's
 * lists: category 0 the wish topics, 1 the festivals, 2 the special days. Entry ids are one-based,
 * so list index i reads id i + 1.
 */
public class DatabaseHelper extends SQLiteAssetHelper {
    public DatabaseHelper(Context context) {
        super(context, "HindiSDb.sqlite", null, 1);
    }

    public ArrayList<String> getCategoryMessages(int id) {
        return getMessages(0, id);
    }

    public ArrayList<String> getFestivalMessages(int id) {
        return getMessages(1, id);
    }

    public ArrayList<String> getSpecialDayMessages(int id) {
        return getMessages(2, id);
    }

    public ArrayList<String> getAllMessages() {
        return query("SELECT message FROM sms ORDER BY rowid", null);
    }

    private ArrayList<String> getMessages(int category, int id) {
        return query("SELECT message FROM sms WHERE category=? AND id=? ORDER BY rowid",
                new String[]{String.valueOf(category), String.valueOf(id)});
    }

    private ArrayList<String> query(String query, String[] args) {
        ArrayList<String> returnList = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().rawQuery(query, args);
        while (cursor.moveToNext())
            returnList.add(cursor.getString(0));
        cursor.close();
        return returnList;
    }
}
