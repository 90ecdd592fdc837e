/*
 * Robolectric test of NewsActivity's list: stories from the local server mixed with ads from the
 * static AppConstants.ARR_ADDS. Tapping an ad row opens FullViewActivity with the ad's URL;
 * tapping a story row opens DetailsActivity with the whole story as the DATA extra.
 */
package com.bellerel.news;

import static com.bellerel.TestSupport.idleUntil;
import static com.bellerel.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.bellerel.TestSupport;
import com.bellerel.detailsScreen.DetailsActivity;
import com.bellerel.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void listsStoriesWithTheAddsAndOpensEither() throws Exception {
        String ad = TestSupport.server().address() + "/media/ad1.png";
        // ARR_ADDS is static and outlives tests, so it is reset to exactly one ad before the
        // screen reads it.
        AppConstants.ARR_ADDS.clear();
        AppConstants.ARR_ADDS.add(ad);
        NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
        idleUntil(() -> news.recyclerview.getAdapter() != null);

        // Three stories with the one ad after the first.
        assertEquals(4, news.recyclerview.getAdapter().getItemCount());
        TextView headline = row(news.recyclerview, 0).findViewById(R.id.txtHeadline);
        assertEquals("City council approves the riverside park", headline.getText().toString());
        TextView date = row(news.recyclerview, 2).findViewById(R.id.txtDate);
        // Position 2 is the second story, because the ad sits at position 1.
        assertEquals("2026-12-13 17:05", date.getText().toString());

        ShadowActivity shadow = shadowOf(news);
        row(news.recyclerview, 1).performClick();
        Intent full = shadow.getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        // The ad's URL is passed on unchanged.
        assertEquals(ad, full.getStringExtra("BANNER_URL"));

        row(news.recyclerview, 2).performClick();
        Intent details = shadow.getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The story travels as a Serializable extra; its headline shows that row 2 maps to the
        // second story.
        NewsResponseObjtModel story = (NewsResponseObjtModel) details.getSerializableExtra("DATA");
        assertEquals("Readers ask: how will the new bus lines run?", story.getHeadline());
    }
}
