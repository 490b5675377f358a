/*
 * Keeps favourites in a fav table of a SQLite database supplied as an asset. Each row holds an id,
 * three position numbers and a display name. Rows are added with all five values and are matched
 * or removed by the three positions. Each getter reads one column across all rows with its own
 * query and no ORDER BY. Callers that pair the lists by index therefore depend on every query
 * returning rows in the same order.
 */
package com.torvivan.hindisms;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

public class FavouritesDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    public FavouritesDatabase(Context context) {
        // Opens the asset-backed database named favourite.sqlite at schema version 1.
        super(context, "favourite.sqlite", null, 1);

    }

    public void addFavourite(int id, int position1, int position2,
                             int position3, String name) {
        String query = "INSERT INTO fav(id,position1,position2,position3,name) VALUES (?,?,?,?,?)";
        // The five values are bound as parameters, so the name is passed as data rather than being
        // placed into the SQL text.
        getReadableDatabase().execSQL(query, new Object[]{id, position1, position2, position3, name});
    }

    public void removeFavourite(int position1, int position2, int position3) {
        // Deletes every row whose three positions all match. If no row matches, nothing is
        // deleted. The positions are ints, so they are joined into the query text directly.
        String query = "DELETE FROM fav WHERE position1=" + position1 + " and position2=" + position2 + " and position3=" + position3;
        getReadableDatabase().execSQL(query);
    }

    /**
     * Returns 0 when a matching row exists and 1 when none does, which is the reverse of a
     * true/false reading. For example, with a stored row (2,5,1), isFavourite(2,5,1) returns 0.
     */
    public int isFavourite(int position1, int position2, int position3) {
        String query = "SELECT * FROM fav where position1=" + position1 + " and position2=" + position2 + " and position3=" + position3;
        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        // Only the existence of a first row matters, so the cursor is closed right after this
        // check.
        boolean found = cursor.moveToFirst();
        cursor.close();
        if (found)
            return 0;
        else
            return 1;
    }

    public ArrayList<String> getNames() {
        ArrayList<String> returnList = new ArrayList<String>();
        String query = "SELECT name FROM fav";
        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        // On an empty table moveToFirst is false, so an empty list is returned, never null.
        if (cursor.moveToFirst()) {
            do {
                returnList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }

    public ArrayList<Integer> getPosition1s() {
        ArrayList<Integer> returnList = new ArrayList<Integer>();
        String query = "SELECT position1 FROM fav";
        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                returnList.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }

    public ArrayList<Integer> getPosition2s() {
        ArrayList<Integer> returnList = new ArrayList<Integer>();
        String query = "SELECT position2 FROM fav";
        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                returnList.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }

    public ArrayList<Integer> getPosition3s() {
        ArrayList<Integer> returnList = new ArrayList<Integer>();
        String query = "SELECT position3 FROM fav";
        Cursor cursor = getWritableDatabase().rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                returnList.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnList;
    }


}
