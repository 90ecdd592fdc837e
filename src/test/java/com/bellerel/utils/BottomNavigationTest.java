/*
 * Robolectric tests of the bottom tab bar shared by the four main screens. TABS and SCREENS are
 * parallel arrays in tab order, so the tab id at index i opens the activity at index i. The
 * contact screen must select tab index 2 and visibly show its contact text. On every screen, the
 * next tab, wrapping from the last back to the first, must start that tab's screen and finish the
 * current one.
 */
package com.bellerel.utils;

import static com.bellerel.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellerel.R;
import com.bellerel.TestSupport;
import com.bellerel.adds.AddsActivity;
import com.bellerel.contactUs.ContactActivity;
import com.bellerel.coupons.CouponsActivity;
import com.bellerel.news.NewsActivity;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {

    /**
     * Parallel to SCREENS: reordering one array requires the same change in the other.
     */
    private static final int[] TABS = {R.id.tab_news, R.id.tab_adds, R.id.tab_contact, R.id.tab_coupons};
    private static final Class<?>[] SCREENS = {
            NewsActivity.class, AddsActivity.class, ContactActivity.class, CouponsActivity.class};

    @Test
    public void contactScreenShowsTheContactTextUnderItsTab() {
        ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);

        BottomNavigation tabs = contact.findViewById(R.id.mBottomNavigation);
        assertEquals(2, tabs.getSelectedIndex());
        // The text must be on a view that is actually shown, not merely present in the view tree.
        assertTrue(shows(contact.findViewById(android.R.id.content), contact.getString(R.string.contact_text)));
    }

    /**
     * Depth-first search for a shown TextView whose text equals text. isShown needs the view and
     * all its ancestors to be visible, so text inside a hidden container does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text))
            return true;
        // For a view that is not a ViewGroup, the instanceof check fails at once and the loop
        // never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text))
                return true;
        }
        return false;
    }

    @Test
    public void eachScreensNextTabOpensThatTabsScreen() throws Exception {
        // Started first because the News, Adds and Coupons screens call the API when they open.
        TestSupport.server();
        for (int i = 0; i < SCREENS.length; i++) {
            Activity screen = Robolectric.setupActivity((Class<? extends Activity>) SCREENS[i]);
            // Wraps to 0 after the last screen: Coupons at index 3 opens News at index 0, so each
            // screen is a target exactly once.
            int next = (i + 1) % SCREENS.length;
            // The next tab's view may not exist right after setup, so the looper runs until it
            // does.
            idleUntil(() -> screen.findViewById(TABS[next]) != null);
            screen.findViewById(TABS[next]).performClick();

            assertEquals(SCREENS[next].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Switching tabs replaces the current screen instead of stacking a new one on top of
            // it.
            assertTrue(screen.isFinishing());
        }
    }
}
