/*
 * Exercises the message pager opened from list rows and from the all-messages tile: the entry
 * messages it pages through, its counter and prev/next buttons, sharing the current page and
 * starring it as a favourite. Each test reaches the pager through splash, home and list as a user
 * would.
 */
package com.torvivan.hindisms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    static DisplaySMSInDetails messages(int tile, int row) throws Exception {
        return Robolectric.buildActivity(DisplaySMSInDetails.class, CategoryListTest.tapRow(CategoryListTest.list(tile), row)).setup().get();
    }

    /**
     * Reads the current page's text from the activity's message list rather than from the page
     * view.
     */
    static String page(DisplaySMSInDetails messages) {
        ViewPager pager = messages.findViewById(R.id.view_pager);
        return messages.messages.get(pager.getCurrentItem());
    }

    @Test
    public void pagerShowsEntryMessagesWithClampedCounter() throws Exception {
        DisplaySMSInDetails messages = messages(1, 3);
        ViewPager pager = messages.findViewById(R.id.view_pager);
        TextView counter = messages.findViewById(R.id.txtcitem);
        int count = pager.getAdapter().getCount();
        assertEquals("होली ", ((TextView) messages.findViewById(R.id.t)).getText().toString());
        // Row 3 reads entry id 4, since list rows are zero-based and database ids one-based.
        assertEquals(new DatabaseHelper(messages).getFestivalMessages(4).size(), count);
        // At least two pages are needed for next to move the pager at all.
        assertTrue(count >= 2);
        // The first counter text has no spaces around the slash, while texts set after a page
        // change do, as the later checks show.
        assertEquals("1/" + count, counter.getText().toString());

        // Prev on page 0 and next on the last page leave the pager where it is, so count presses
        // of next from page 0 end at count - 1.
        messages.findViewById(R.id.btnpre).performClick();
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < count; i++)
            messages.findViewById(R.id.btnnext).performClick();
        assertEquals(count - 1, pager.getCurrentItem());
        assertEquals(count + " / " + count, counter.getText().toString());

        pager.setCurrentItem(0);
        assertEquals("1 / " + count, counter.getText().toString());
    }

    @Test
    public void eachListReadsItsOwnEntry() throws Exception {
        assertTrue(page(messages(0, 0)).contains("सुप्रभात"));
        assertTrue(page(messages(1, 3)).contains("होली"));
        assertTrue(page(messages(2, 1)).contains("पिता दिवस"));
    }

    @Test
    public void allMessagesTileShowsEveryMessage() throws Exception {
        DisplaySMSInDetails all = Robolectric.buildActivity(DisplaySMSInDetails.class, HomeTest.tap(HomeTest.home(), 3)).setup().get();
        ViewPager pager = all.findViewById(R.id.view_pager);
        assertEquals(new DatabaseHelper(all).getAllMessages().size(), pager.getAdapter().getCount());
        // The floor is twice the 37 + 46 + 28 = 111 list entries, that is 222 messages.
        assertTrue(pager.getAdapter().getCount() >= 2 * (37 + 46 + 28));
    }

    @Test
    public void shareSendsCurrentMessageWithStoreLink() throws Exception {
        DisplaySMSInDetails messages = messages(0, 4);
        messages.findViewById(R.id.btnnext).performClick();
        messages.findViewById(R.id.share).performClick();

        Intent share = shadowOf(messages).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Shared text is the current page, a newline, then the store line.
        assertEquals(page(messages) + "\nHindi SMS App at: https://play.google.com/store/apps/details?id=com.example.hindisms",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void starTogglesFavouriteOfCurrentPage() throws Exception {
        DisplaySMSInDetails messages = messages(2, 5);
        ViewPager pager = messages.findViewById(R.id.view_pager);
        Button star = messages.findViewById(R.id.checkBox);
        FavouritesDatabase store = new FavouritesDatabase(messages);
        assertEquals(R.drawable.star, shadowOf(star.getBackground()).getCreatedFromResId());

        star.performClick();
        assertEquals(R.drawable.picture1, shadowOf(star.getBackground()).getCreatedFromResId());
        assertEquals("added to favourite", ShadowToast.getTextOfLatestToast());
        // Starring stores the position as (tile, row, page), here (2, 5, 0), and isFavourite
        // reports 0 for a stored one.
        assertEquals(0, store.isFavourite(2, 5, 0));
        assertEquals(page(messages), store.getNames().get(0));

        // Paging refreshes the star for the new page: page 1 is not a favourite, while page 0
        // still is.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.star, shadowOf(star.getBackground()).getCreatedFromResId());
        pager.setCurrentItem(0);
        assertEquals(R.drawable.picture1, shadowOf(star.getBackground()).getCreatedFromResId());

        star.performClick();
        assertEquals(R.drawable.star, shadowOf(star.getBackground()).getCreatedFromResId());
        assertEquals("removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.isFavourite(2, 5, 0));
    }
}
