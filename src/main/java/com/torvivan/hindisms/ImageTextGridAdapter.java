/*
 * Feeds a grid whose cells each pair an image resource with a caption. Both come from two parallel
 * arrays at the same position. The cell count follows the image array alone.
 */
package com.torvivan.hindisms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextGridAdapter extends BaseAdapter {

    private int[] imageIds;
    private String[] names;
    private Context context;
    private LayoutInflater inflater;

    public ImageTextGridAdapter(Context context, int[] imageId, String[] names) {

        this.context = context;

        this.imageIds = imageId;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The names array needs at least as many entries as imageIds, or getView throws for the
        // extra positions.
        return imageIds.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed: every position yields null here and 0 from getItemId.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated only when no recycled view is offered. A reused cell still has
        // both its image and its text rebound below.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gridadapter, null);
        }

        ImageView img = convertView.findViewById(R.id.imageView);
        TextView text = convertView.findViewById(R.id.textGrid);

        img.setImageResource(imageIds[position]);
        text.setText(names[position]);
        return convertView;
    }
}
