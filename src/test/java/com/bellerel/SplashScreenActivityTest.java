/*
 * Runs SplashScreenActivity against TestSupport.server()'s address. Online, it must replace
 * ARR_ADDS and ARR_BANNERS with the getadds and getbanner images, then move to NewsActivity.
 * Offline, or when a request is lost, it must show txtInternetMsg and stay; a 500 from getadds
 * still lets banners load and the next screen start.
 */
package com.bellerel;

import static com.bellerel.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.bellerel.news.NewsActivity;
import com.bellerel.utils.AppConstants;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void onlineFetchesAddsAndBannersThenOpensNews() throws Exception {
        String media = TestSupport.server().address() + "/media/";
        // A stale entry makes the assertion below prove the list is replaced rather than appended
        // to.
        AppConstants.ARR_ADDS.add("left from an earlier launch");
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        ShadowActivity shadow = shadowOf(splash);
        idleUntil(() -> shadow.peekNextStartedActivity() != null);

        assertEquals(Arrays.asList(media + "ad1.png", media + "ad2.png"), AppConstants.ARR_ADDS);
        assertEquals(Arrays.asList(media + "banner1.png", media + "banner2.png"), AppConstants.ARR_BANNERS);
        assertEquals(NewsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheMessageAndStays() throws Exception {
        TestSupport.server();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ConnectivityManager reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        TestSupport.settle();
        // Runs the main looper two seconds ahead so posted delayed work gets its chance before
        // checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, splash.txtInternetMsg.getVisibility());
        assertTrue(AppConstants.ARR_ADDS.isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLostRequestShowsTheMessageAndAnAddsErrorStillLeadsOn() throws Exception {
        SplashScreenActivity[] splash = new SplashScreenActivity[1];
        for (String endpoint : new String[] {"getadds", "getbanner"}) {
            // The case runs once per endpoint, so a lost answer from either request alone must
            // bring up the message.
            TestSupport.answering(endpoint, 0, "", () -> splash[0] = Robolectric.setupActivity(SplashScreenActivity.class));
            assertEquals(View.VISIBLE, splash[0].txtInternetMsg.getVisibility());
        }

        TestSupport.answering("getadds", 500, "", () -> splash[0] = Robolectric.setupActivity(SplashScreenActivity.class));
        idleUntil(() -> shadowOf(splash[0]).peekNextStartedActivity() != null);
        assertEquals(2, AppConstants.ARR_BANNERS.size());
    }
}
