/*
 * Shows a full-screen start screen with a blinking play button. Both the play button and the
 * newView view open MainActivity and finish this activity. Below them, a four-column grid lists
 * other apps read from the Firebase path /HindiSms/OtherApp. The value listener stays attached,
 * and each data event appends the path's children to the shared apps list that the grid's adapter
 * displays.
 */
package com.torvivan.hindisms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torvivan.hindisms.Model.OtherApps;

import java.util.ArrayList;
import java.util.List;

public class Splash_Screen_Activity extends Activity {

    List<OtherApps> apps = new ArrayList<>();
    RecyclerView recyclerView;
    DatabaseReference databaseReference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is shown without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        Button playButton = findViewById(R.id.ply);
        findViewById(R.id.newView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash_Screen_Activity.this,MainActivity.class));
                // Finishing removes this screen from the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });
        // The alpha goes from opaque to transparent over 1000 ms. REVERSE then fades it back, so
        // one blink takes two seconds and repeats with no end.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        playButton.startAnimation(anim);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash_Screen_Activity.this,MainActivity.class));
                finish();
            }
        });
        recyclerView = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This tells RecyclerView that changes to its content will not change its own size.
        recyclerView.setHasFixedSize(true);
        databaseReference = FirebaseDatabase.getInstance().getReference("/HindiSms/OtherApp");
        // Load the list of other apps into the grid
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Children are appended without clearing the list, so a second data event adds
                // them again after the earlier entries. A new adapter is set after each child, and
                // the grid ends up showing the full list once the loop is done.
                for (DataSnapshot datasnapshot : dataSnapshot.getChildren()) {
                    apps.add(datasnapshot.getValue(OtherApps.class));
                    OtherAppsAdapter adapter = new OtherAppsAdapter(getApplicationContext(), apps);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or cancelled read is only printed to standard output, and the grid
                // keeps whatever it already showed.
                System.out.println("Failed to load Data." + databaseError.getMessage());
            }
        });
    }
}
