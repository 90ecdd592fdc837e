/*
 * Launches SplashScreenActivity, takes the intent it starts and builds NewsActivity from it, then
 * waits until the list has an adapter. It prints the screen title, one line per row and the tab
 * titles. Rows with no txtHeadline view are printed as ad pictures.
 */
package com.bellerel;

import static com.bellerel.TestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellerel.news.NewsActivity;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part. Starts the server stand-in on 127.0.0.1, points api.base.url
 * at it, launches the launcher screen, runs the main looper until the news screen shows and prints
 * what it shows. Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + TestSupport.server().address());
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Reusing the splash screen's intent gives NewsActivity the same extras it gets in the
        // app.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerview);
        // The adapter is set only once the getnews answer arrives, so this also waits for that
        // round trip.
        idleUntil(() -> list.getAdapter() != null);

        System.out.println("Screen " + news.getClass().getSimpleName() + ": "
                + ((TextView) news.findViewById(R.id.txtTitle)).getText());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = TestSupport.row(list, i);
            TextView headline = row.findViewById(R.id.txtHeadline);
            TextView date = row.findViewById(R.id.txtDate);
            System.out.println(headline == null ? "  [ad picture]"
                    : "  " + headline.getText() + " (" + date.getText() + ") [picture]");
        }
        BottomNavigation tabs = news.findViewById(R.id.mBottomNavigation);
        StringBuilder titles = new StringBuilder("Tabs:");
        // Prints the titles in menu order with the selected one in brackets, shaped like "Tabs:
        // [T0] T1 T2 T3" when index 0 is selected.
        for (int i = 0; i < tabs.getMenuItemCount(); i++)
            titles.append(i == tabs.getSelectedIndex() ? " [" : " ").append(tabs.getMenuItemTitle(i))
                    .append(i == tabs.getSelectedIndex() ? "]" : "");
        System.out.println(titles);
    }
}
