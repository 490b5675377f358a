/*
 * Shows a list of strings, one row each, inflated from the listview layout with the string in
 * text1. The constructor accepts three position lists but keeps none of them; only the string list
 * drives the rows.
 */
package com.torvivan.hindisms;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class StringListAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final ArrayList<String> items;

    public StringListAdapter(Activity activity, ArrayList<String> items,
                             ArrayList<Integer> position1s,
                             ArrayList<Integer> position2s,
                             ArrayList<Integer> position3s) {
        // Passing items to the superclass lets ArrayAdapter report the count and items from the
        // same list that getView reads.
        super(activity, R.layout.listview, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        // A new row is inflated on every call; the recycled view passed in is not used.
        View rootView = activity.getLayoutInflater().inflate(R.layout.listview, null, true);
        TextView tv = rootView.findViewById(R.id.text1);
        tv.setText(items.get(position));

        return rootView;
    }


}
