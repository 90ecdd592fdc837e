/*
 * Robolectric tests of AddsActivity against the local server. The default banner answer fills the
 * list with two rows, and tapping a banner opens FullViewActivity with that banner's URL. An
 * answer with a non-200 status_code, or one without arr_res_data, leaves the list with no adapter
 * at all.
 */
package com.bellerel.adds;

import static com.bellerel.TestSupport.idleUntil;
import static com.bellerel.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.bellerel.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddsActivityTest {

    @Test
    public void listsTheBannersAndOpensOneFullScreen() throws Exception {
        String media = TestSupport.server().address() + "/media/";
        AddsActivity adds = Robolectric.setupActivity(AddsActivity.class);
        // The adapter is set only once the banner call's answer has been handled, so its presence
        // shows the answer arrived.
        idleUntil(() -> adds.recyclerview.getAdapter() != null);

        assertEquals(2, adds.recyclerview.getAdapter().getItemCount());
        row(adds.recyclerview, 1).findViewById(R.id.imgAdds).performClick();
        Intent full = shadowOf(adds).getNextStartedActivity();
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        // Row 1 is the second banner; its URL is the server's media address plus the file name.
        assertEquals(media + "banner2.png", full.getStringExtra("BANNER_URL"));
    }

    @Test
    public void showsNothingWhenTheStatusIsNot200OrTheListIsMissing() throws Exception {
        // A one-element array lets the lambda hand the activity out, because a local variable
        // assigned inside a lambda is not allowed.
        AddsActivity[] adds = new AddsActivity[1];
        for (String answer : new String[] {"{\"status_code\":401,\"arr_res_data\":[{\"livepath\":\"x.png\"}]}",
                "{\"status_code\":200}"}) {
            TestSupport.answering("getbanner", 200, answer, () -> adds[0] = Robolectric.setupActivity(AddsActivity.class));
            // answering() has already settled the callbacks, so a null adapter here means the
            // answer was rejected, not that it is still pending.
            assertNull(adds[0].recyclerview.getAdapter());
        }
    }
}
