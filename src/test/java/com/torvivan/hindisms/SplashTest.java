/*
 * Checks the launcher screen: its play button opens the home grid and closes the splash, and its
 * grid of other apps is filled from the realtime database, or left without an adapter and a
 * failure printed when the database file can't be read.
 */
package com.torvivan.hindisms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** Starts the activity that the manifest marks MAIN/LAUNCHER, as the app is started. */
    static Activity launch() throws Exception {
        // Resolves the launcher activity through the package manager, so the tests follow the
        // manifest rather than naming a class; the first match is taken.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    @Test
    public void playOpensHomeGridAndFinishesSplash() throws Exception {
        Activity splash = launch();

        splash.findViewById(R.id.ply).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherAppsFillGridAndTapOpensAppUrl() throws Exception {
        RecyclerView grid = launch().findViewById(R.id.rv);

        assertEquals(3, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Shayari", ((TextView) cell.findViewById(R.id.textView)).getText().toString());
        // The cell opens its app's url with a VIEW intent started on the application, so the
        // intent is read from the application's queue, not the activity's.
        cell.performClick();

        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.shayari", view.getDataString());
    }

    @Test
    public void unreadableDatabasePrintsFailure() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The database file is read when the listener is added, so the property must be set before
        // launch; the failure reaches the listener as the exception's toString text.
        System.setProperty("firebase.database.file", "no-such-database.json");
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            RecyclerView grid = launch().findViewById(R.id.rv);
            assertEquals(null, grid.getAdapter());
        } finally {
            // Restoring the output and the property in finally keeps later tests on the default
            // database file even if the assertion fails.
            System.setOut(out);
            System.clearProperty("firebase.database.file");
        }
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("Failed to load Data.java.nio.file.NoSuchFileException: no-such-database.json"));
    }
}
