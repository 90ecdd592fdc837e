/*
 * Robolectric tests of DetailsActivity, started either with a NEWS_ID extra, which makes it fetch
 * the story from the local server, or with a DATA extra holding a ready story object. They check
 * how the story's fields reach the screen: the description split into two paragraph views, video
 * links as a tappable list, a picture count, banners in a slider, and question rows that take the
 * picture section's place. AppConstants.ARR_BANNERS is static and shared between tests, so it is
 * cleared before its size is waited on.
 */
package com.bellerel.detailsScreen;

import static com.bellerel.TestSupport.idleUntil;
import static com.bellerel.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.bellerel.TestSupport;
import com.bellerel.news.NewsResponseObjtModel;
import com.bellerel.utils.AppConstants;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void newsIdAloneFetchesTheStoryWithVideosLinksPicturesAndBanners() throws Exception {
        String media = TestSupport.server().address() + "/media/";
        // The static list persists between tests in the same JVM. Clearing it makes the count of 2
        // below mean this screen's banners.
        AppConstants.ARR_BANNERS.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("NEWS_ID", "1");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Waits for both the story answer and the banners, which arrive independently.
        idleUntil(() -> details.txtTitle.length() > 0 && AppConstants.ARR_BANNERS.size() == 2);

        assertEquals("City council approves the riverside park", details.txtTitle.getText().toString());
        assertEquals("2026-12-14 09:30", details.txtDate.getText().toString());
        // The description arrives in two separate views. The last test shows that a description
        // ending in the @@@ marker keeps only the text before it.
        assertEquals("The council voted 9 to 2 on Monday to turn the old freight yard into a park.",
                details.txtDesc1.getText().toString());
        assertEquals("Work starts in spring; the first paths open next autumn.", details.txtDesc2.getText().toString());
        assertEquals(View.VISIBLE, details.txtDesc2.getVisibility());
        assertEquals(1, details.recyclerview.getAdapter().getItemCount());
        // Story 1 has no questions, so their list stays hidden, and the picture count reads 2
        // Photos.
        assertEquals(View.GONE, details.rvQuestions.getVisibility());
        assertEquals("2 Photos", details.txtPicsSize.getText().toString());

        ShadowActivity shadow = shadowOf(details);
        // Row 1 is the second video link; tapping it fires ACTION_VIEW with that video's watch
        // URL.
        row(details.rvYouTube, 1).performClick();
        Intent youtube = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/watch?v=park0000002", youtube.getDataString());

        // The slider's first child is the first banner, which opens the full view with banner1's
        // media URL.
        details.banner_slider.getChildAt(0).performClick();
        assertEquals(media + "banner1.png", shadow.getNextStartedActivity().getStringExtra("BANNER_URL"));

        details.rlback.performClick();
        // The back control finishes this activity.
        assertTrue(details.isFinishing());
    }

    @Test
    public void questionsTakeThePagersPlaceAndNoLinksHideTheirSection() throws Exception {
        // Makes sure the server and api.base.url exist, and earlier requests have settled, before
        // the direct call below.
        TestSupport.server();
        // Fetched synchronously with execute(), so the test holds the same story object the server
        // gives and can pass it as DATA.
        NewsResponseObjtModel story = ApiClient.getClient().create(ApiInterface.class)
                .getNewsDetails(ApiInterface.BASE_URL + "getnewsbynewsid/2").execute().body().getArr_res_data().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("DATA", story);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        // For story 2 the picture slider and the video section are hidden, and so is the second
        // paragraph.
        assertEquals(View.GONE, details.rlSlider.getVisibility());
        assertEquals(View.GONE, details.llYoutube.getVisibility());
        assertEquals(View.GONE, details.txtDesc2.getVisibility());
        assertEquals("The transport office answers the questions readers sent in this week.",
                details.txtDesc1.getText().toString());
        // The story's one picture belongs to the first question; the second has none.
        View first = row(details.rvQuestions, 0);
        assertEquals("When do the new lines start?", ((TextView) first.findViewById(R.id.txtQuestn)).getText().toString());
        assertEquals("On the first Monday of January.", ((TextView) first.findViewById(R.id.txtAnswer)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivImg).getVisibility());
        assertEquals(View.GONE, row(details.rvQuestions, 1).findViewById(R.id.ivImg).getVisibility());

        first.findViewById(R.id.ivImg).performClick();
        Intent full = shadowOf(details).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        // The full view gets the first picture's livepath, read from the same story object passed
        // in.
        assertEquals(story.getArr_images().get(0).getLivepath(), full.getStringExtra("BANNER_URL"));
    }

    @Test
    public void aDescriptionEndingInTheMarkerShowsItsText() throws Exception {
        // Sets up the server and settles earlier requests before this screen starts.
        TestSupport.server();
        // Built straight from JSON, so only description is set; its marker has nothing after it.
        NewsResponseObjtModel story = new Gson().fromJson("{\"description\":\"Intro@@@\"}", NewsResponseObjtModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("DATA", story);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        assertEquals("Intro", details.txtDesc1.getText().toString());
    }
}
