/*
 * Drives the lists that home tiles 0 to 2 open, each reached by tapping a tile on a fresh home
 * screen. The tests check each list's size and first label, the extras a row tap passes on, the
 * interstitial that takes every third row tap, and the release of the banner and interstitial when
 * the list is destroyed.
 */
package com.torvivan.hindisms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    /**
     * Builds a new home screen on each call, so taps made for earlier lists never count toward
     * this home's tap counter.
     */
    static DisplayList list(int tile) throws Exception {
        return Robolectric.buildActivity(DisplayList.class, HomeTest.tap(HomeTest.home(), tile)).setup().get();
    }

    /**
     * Clicks the row's view and returns the activity it started, or null when the tap started
     * nothing; the row must already be laid out, or the holder lookup gives null and the click
     * throws.
     */
    static Intent tapRow(DisplayList list, int row) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void eachTileListsItsEntriesAndRowOpensItsMessages() throws Exception {
        int[] counts = {37, 46, 28};
        String[] firstLabels = {"शुभ प्रभात ", "मकर संक्रांत ", "मातृ दिवस"};
        for (int tile = 0; tile < 3; tile++) {
            RecyclerView rows = list(tile).findViewById(R.id.recyclerView);
            assertEquals(counts[tile], rows.getAdapter().getItemCount());
            TextView label = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text2);
            assertEquals(firstLabels[tile], label.getText().toString());
        }

        // Row 3 of the festivals list opens the message pager with position1 set to the tile and
        // position2 to the zero-based row.
        Intent messages = tapRow(list(1), 3);
        assertEquals(DisplaySMSInDetails.class.getName(), messages.getComponent().getClassName());
        assertEquals(1, messages.getIntExtra("position1", -1));
        assertEquals(3, messages.getIntExtra("position2", -1));
        assertEquals("होली ", messages.getStringExtra("name"));
    }

    @Test
    public void thirdRowTapShowsInterstitialThenOpensRow() throws Exception {
        DisplayList list = list(0);
        tapRow(list, 0);
        tapRow(list, 1);

        // The third tap starts nothing until the main looper runs the posted dismissal; only then
        // does row 2 open, and the interstitial is loaded again.
        assertNull(tapRow(list, 2));
        shadowOf(Looper.getMainLooper()).idle();
        Intent messages = shadowOf(list).getNextStartedActivity();
        assertEquals(2, messages.getIntExtra("position2", -1));
        assertTrue(list.interstitialAd.isReady());
    }

    @Test
    public void thirdRowTapOpensRowAtOnceWhenInterstitialNotReady() throws Exception {
        DisplayList list = list(0);
        // Showing the interstitial first leaves it unready, so the third tap opens row 4 at once
        // and resets the counter to zero.
        list.interstitialAd.show();
        tapRow(list, 0);
        tapRow(list, 0);

        assertEquals(4, tapRow(list, 4).getIntExtra("position2", -1));
        assertEquals(0, list.clickCount);
    }

    @Test
    public void leavingListReleasesItsAds() throws Exception {
        ActivityController<DisplayList> controller =
                Robolectric.buildActivity(DisplayList.class, HomeTest.tap(HomeTest.home(), 0)).setup();
        DisplayList list = controller.get();
        MoPubView banner = list.findViewById(R.id.adview);
        controller.pause().stop().destroy();

        // Destroying the banner empties its text, which had held the loaded ad unit id.
        assertEquals("", banner.getText().toString());
        assertFalse(list.interstitialAd.isReady());
    }
}
