/*
 * Robolectric tests of CouponsActivity and the device-data call against ApiStubServer. The
 * applying test sets its own ANDROID_ID, then checks two things: applying coupon 0 turns its row
 * into a disabled ALREADY USED label with a timestamp, and applying it again brings the 500
 * failure toast. The other screen tests override the coupon endpoint with answering() to cover an
 * empty list, a 500 answer and a missing list. The last test posts JSON through deviceDataInsert
 * and reads it back from the server's stored devices.
 */
package com.bellerel.coupons;

import static com.bellerel.TestSupport.idleUntil;
import static com.bellerel.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.Api.JSONConstants;
import com.bellerel.R;
import com.bellerel.TestSupport;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponsActivityTest {

    /**
     * Looks the apply text up again on each call, after row() lays the list out, so it reflects
     * the adapter's current data.
     */
    private static TextView apply(CouponsActivity coupons, int position) {
        return row(coupons.rvCoupons, position).findViewById(R.id.txtApply);
    }

    @Test
    public void applyingACouponMarksItUsedAndApplyingItAgainShowsThe500Toast() throws Exception {
        TestSupport.server();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-applying");
        CouponsActivity coupons = Robolectric.setupActivity(CouponsActivity.class);
        idleUntil(() -> coupons.rvCoupons.getAdapter() != null);
        assertEquals("Coupons", coupons.txtTitle.getText().toString());
        assertEquals(3, coupons.rvCoupons.getAdapter().getItemCount());
        assertEquals("APPLY", apply(coupons, 0).getText().toString());

        apply(coupons, 0).performClick();
        // Waits on the label itself, because the apply request and the list update run
        // asynchronously.
        idleUntil(() -> apply(coupons, 0).getText().toString().equals("ALREADY USED"));
        assertFalse(apply(coupons, 0).isEnabled());
        TextView usedAt = row(coupons.rvCoupons, 0).findViewById(R.id.txtUsed);
        // Only the shape yyyy-MM-dd HH:mm is checked, for example 2026-12-14 09:30, not the time
        // itself.
        assertTrue(usedAt.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("APPLY", apply(coupons, 1).getText().toString());
        // A successful apply shows no toast, so the toast waited for below can only come from the
        // repeat.
        assertNull(ShadowToast.getLatestToast());

        // Calls the click handler directly with a null view, which applies coupon 0 a second time
        // even though its button is now disabled.
        coupons.onItemClick(null, 0);
        idleUntil(() -> "Coupon applied failed 500 error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyListShowsTheNoDataText() throws Exception {
        CouponsActivity[] coupons = new CouponsActivity[1];
        TestSupport.answering("getdevicecoupons", 200, "{\"status_code\":200,\"arr_coupons\":[]}",
                () -> coupons[0] = Robolectric.setupActivity(CouponsActivity.class));

        // An empty arr_coupons shows the no-data text and hides the list.
        assertEquals(View.VISIBLE, coupons[0].txtNoData.getVisibility());
        assertEquals(View.GONE, coupons[0].rvCoupons.getVisibility());
    }

    @Test
    public void aListErrorOrAMissingListClosesTheProgressDialog() throws Exception {
        TestSupport.answering("getdevicecoupons", 500, "", () -> Robolectric.setupActivity(CouponsActivity.class));
        // The progress dialog opened at start must be dismissed both after a 500 answer and after
        // a body without arr_coupons.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        TestSupport.answering("getdevicecoupons", 200, "{\"status_code\":200}", () -> Robolectric.setupActivity(CouponsActivity.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deviceDataInsertStoresTheJson() throws Exception {
        // The list's size before the call marks where the new record will be.
        List<JsonElement> stored = TestSupport.server().devices();
        JSONObject device = new JSONObject().put("device_id", "device-recorded").put(JSONConstants.EMAIL, "reader@example.org");
        int status = ApiClient.getClient().create(ApiInterface.class)
                .deviceDataInsert(CouponsActivity.getRequestBody(device)).execute().code();

        assertEquals(200, status);
        // Takes exactly the one record added since the size was read.
        stored = TestSupport.server().devices().subList(stored.size(), stored.size() + 1);
        assertEquals("reader@example.org", stored.get(0).getAsJsonObject().get("email").getAsString());
    }
}
