/*
 * Shows other apps in a RecyclerView, one row per OtherApps entry. Each row shows a title and an
 * image that Picasso loads from the entry's image value. Tapping a row opens the entry's URL with
 * a view intent. The holder looks up the row's two views once, and binding fills them, replays an
 * animation and sets the click handler.
 */
package com.torvivan.hindisms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.torvivan.hindisms.Model.OtherApps;

import java.util.List;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.OtherAppsViewHolder> {

    Context context;
    List<OtherApps> apps;

    public OtherAppsAdapter(Context context, List<OtherApps> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public void onBindViewHolder(OtherAppsViewHolder holder, final int position) {
        holder.titleView.setText(apps.get(position).getTitle());
        // Picasso loads the image asynchronously and puts it into the holder's ImageView when
        // ready.
        Picasso.with(context).load(apps.get(position).getImage())
                .into(holder.imageView);
        // The animation starts on every bind, so a row replays it each time it is bound again
        // while scrolling.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.btn_animation));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position is captured when the row is bound, and the list entry at that
               // position is read when the click happens.
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl()));
               // Starting an activity from a non-activity context needs NEW_TASK. The splash
               // screen builds this adapter with the application context.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public OtherAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.categories_adapter, parent, false);
        OtherAppsViewHolder holder = new OtherAppsViewHolder(v);
        return holder;
    }

    static class OtherAppsViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView imageView;

        public OtherAppsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }
}
