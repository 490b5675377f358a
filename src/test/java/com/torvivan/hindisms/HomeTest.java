/*
 * Covers the six-tile home grid reached from the splash screen's play button: where each tile
 * leads, the interstitial that takes every third tap, the confirmation shown on back, and the
 * banner ad unit each screen loads. Screens within one test are built from their own fresh home so
 * their taps stay under the third-tap limit.
 */
package com.torvivan.hindisms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Goes the way a user does, from the launcher activity through its play button, and builds the
     * home screen from the intent that button started.
     */
    static MainActivity home() throws Exception {
        Activity splash = SplashTest.launch();
        splash.findViewById(R.id.ply).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a tile by position with no view, which the grid's click handling has to accept, and
     * returns the started intent or null when the tap started nothing.
     */
    static Intent tap(MainActivity home, int tile) {
        GridView grid = home.findViewById(R.id.gridView);
        grid.performItemClick(null, tile, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        GridView grid = home().findViewById(R.id.gridView);
        assertEquals(6, grid.getAdapter().getCount());
        TextView title = grid.getAdapter().getView(1, null, grid).findViewById(R.id.textGrid);
        assertEquals("\u0909\u0924\u094d\u0938\u0935", title.getText().toString());

        // A fresh home for each tap keeps every tap first on its screen, so no interstitial
        // intercepts it.
        Intent list = tap(home(), 2);
        assertEquals(DisplayList.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("position1", -1));
        assertEquals("\u0935\u093f\u0936\u0947\u0937 \u0926\u093f\u0928", list.getStringExtra("name"));

        // Tile 3 skips the list and opens the message pager directly, with position1 3 telling it
        // to show every message.
        Intent all = tap(home(), 3);
        assertEquals(DisplaySMSInDetails.class.getName(), all.getComponent().getClassName());
        assertEquals(3, all.getIntExtra("position1", -1));

        assertEquals(FavouriteList.class.getName(), tap(home(), 4).getComponent().getClassName());

        Intent store = tap(home(), 5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void thirdTapShowsInterstitialThenOpensTile() throws Exception {
        MainActivity home = home();
        tap(home, 0);
        tap(home, 4);

        // The third tap shows the interstitial instead of opening tile 1, leaving it unready until
        // the main looper runs the posted dismissal.
        assertNull(tap(home, 1));
        assertFalse(home.interstitial.isReady());

        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(DisplayList.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("position1", -1));
        assertTrue(home.interstitial.isReady());
    }

    @Test
    public void thirdTapOpensTileAtOnceWhenInterstitialNotReady() throws Exception {
        MainActivity home = home();
        // Showing the interstitial first leaves it unready, so the third tap opens the favourites
        // at once and resets the counter.
        home.interstitial.show();
        tap(home, 0);
        tap(home, 0);

        assertEquals(FavouriteList.class.getName(), tap(home, 4).getComponent().getClassName());
        assertEquals(0, home.clickCount);
    }

    @Test
    public void thirdTapOnStoreTileLeavesInterstitialForNextTap() throws Exception {
        MainActivity home = home();
        tap(home, 0);
        tap(home, 0);
        // The store tile opens the store on the third tap even with the interstitial ready, so the
        // interstitial falls to the fourth tap.
        assertEquals(Intent.ACTION_VIEW, tap(home, 5).getAction());

        assertNull(tap(home, 1));
        assertFalse(home.interstitial.isReady());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity home = home();
        // The negative button only closes the dialog; the looper is idled so the dismissal takes
        // effect before isShowing is checked.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The positive button starts a MAIN intent in the HOME category, which sends the user to
        // the device home screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void everyScreenButSplashLoadsItsBanner() throws Exception {
        MainActivity home = home();
        assertEquals(home.getString(R.string.mediumrectangular), ((MoPubView) home.findViewById(R.id.adview)).getText().toString());
        for (Activity screen : new Activity[]{
                Robolectric.buildActivity(DisplayList.class, tap(home(), 0)).setup().get(),
                Robolectric.buildActivity(DisplaySMSInDetails.class, tap(home(), 3)).setup().get(),
                Robolectric.buildActivity(FavouriteList.class, tap(home(), 4)).setup().get()}) {
            // The pager and the home screen load the medium rectangle unit and the other screens
            // the banner unit; a loaded unit shows as the view's text.
            String unit = screen.getString(screen instanceof DisplaySMSInDetails ? R.string.mediumrectangular : R.string.banner);
            assertEquals(unit, ((MoPubView) screen.findViewById(R.id.adview)).getText().toString());
        }
    }
}
