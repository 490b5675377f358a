/*
 * Checks that favourites starred on the message pager appear in the favourites list in the order
 * they were added, that the list's long-press menu shares or deletes them, and how the favourites
 * store matches, removes and reports entries by tile, row and page.
 */
package com.torvivan.hindisms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    static FavouriteList favourites() throws Exception {
        return Robolectric.buildActivity(FavouriteList.class, HomeTest.tap(HomeTest.home(), 4)).setup().get();
    }

    /** Long-presses a row and picks an action of its context menu. */
    static Intent longPressAndPick(FavouriteList favourites, int row, String action) {
        // Calls the long-click listener directly rather than simulating a press, then clicks every
        // item of the latest dialog whose label equals the action; with no matching label nothing
        // is clicked.
        ListView list = favourites.findViewById(R.id.listView1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView actions = menu.getListView();
        for (int i = 0; i < actions.getCount(); i++) {
            if (actions.getAdapter().getItem(i).toString().equals(action))
                shadowOf(actions).performItemClick(i);
        }
        return shadowOf(favourites).getNextStartedActivity();
    }

    @Test
    public void favouritesAddedOnPagerAreListedDeletedAndShared() throws Exception {
        // Stars pages 0 and 1 of tile 0's row 2, which stores the positions (0, 2, 0) and (0, 2,
        // 1).
        DisplaySMSInDetails messages = MessagesTest.messages(0, 2);
        messages.findViewById(R.id.checkBox).performClick();
        messages.findViewById(R.id.btnnext).performClick();
        messages.findViewById(R.id.checkBox).performClick();

        FavouriteList favourites = favourites();
        ListView list = favourites.findViewById(R.id.listView1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(messages.messages.get(1), list.getAdapter().getItem(1));

        Intent share = longPressAndPick(favourites, 1, "Share");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // A shared favourite has the store line joined straight onto the message with no newline,
        // unlike the pager's share text.
        assertEquals(messages.messages.get(1) + "Hindi SMS App:https://play.google.com/store/apps/details?id=com.example.hindisms",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Delete finishes the list and returns an intent that, when started, rebuilds the list
        // without the deleted row.
        Intent reload = longPressAndPick(favourites, 0, "Delete");
        assertTrue(favourites.isFinishing());
        FavouriteList reloaded = Robolectric.buildActivity(FavouriteList.class, reload).setup().get();
        ListView left = reloaded.findViewById(R.id.listView1);
        assertEquals(1, left.getAdapter().getCount());
        assertEquals(messages.messages.get(1), left.getAdapter().getItem(0));
    }

    @Test
    public void favouriteIsMatchedOnAllThreePositionsAndReportedInverted() {
        FavouritesDatabase store = new FavouritesDatabase(RuntimeEnvironment.getApplication());
        // The apostrophe in the name checks that a name with a quote is stored and later removed
        // intact.
        store.addFavourite(1, 0, 2, 5, "it's");
        store.addFavourite(1, 1, 2, 5, "other");

        // isFavourite returns 0 for a stored (tile, row, page) and 1 otherwise; a difference in
        // any one of the three gives 1.
        assertEquals(0, store.isFavourite(0, 2, 5));
        assertEquals(1, store.isFavourite(2, 2, 5));
        assertEquals(1, store.isFavourite(0, 3, 5));
        assertEquals(1, store.isFavourite(0, 2, 6));

        // Removing positions that match no entry leaves both names in place.
        store.removeFavourite(0, 2, 6);
        store.removeFavourite(0, 3, 5);
        assertEquals(Arrays.asList("it's", "other"), store.getNames());
        store.removeFavourite(0, 2, 5);
        assertEquals(Arrays.asList("other"), store.getNames());
        assertEquals(Arrays.asList(1), store.getPosition1s());
        assertEquals(Arrays.asList(2), store.getPosition2s());
        assertEquals(Arrays.asList(5), store.getPosition3s());
        assertEquals(1, store.isFavourite(0, 2, 5));
    }
}
