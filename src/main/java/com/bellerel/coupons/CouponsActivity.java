/*
 * Lists the coupons the server returns for this device's Android ID and lets the user apply one.
 * On creation it fetches the list and shows it through CouponsListAdapter, with the activity
 * registered as the row click listener. A click reads the coupon at that position from
 * arr_res_data and sends it to the apply endpoint. Any HTTP response to that call triggers a fresh
 * fetch of the list. One progress dialog is shared by both requests and is dismissed in every
 * callback.
 */
package com.bellerel.coupons;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.R;
import com.bellerel.utils.AppUtils;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponsActivity extends AppCompatActivity implements CouponsListAdapter.ItemClickListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtNoData)
    TextView txtNoData;

    @BindView(R.id.recyclerview)
    RecyclerView rvCoupons;

    @BindView(R.id.mBottomNavigation)
    BottomNavigation mBottomNavigation;

    private String TAG = getClass().getSimpleName();
    /**
     * Holds the last coupon list the server returned. onItemClick indexes into it, and it is the
     * same list object handed to the adapter, so click positions match the rows.
     */
    ArrayList<CouponsObjtModel> arr_res_data = new ArrayList<>();

    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adds);
        ButterKnife.bind(this);

        txtTitle.setText("Coupons");
        // Created once and reused by every request, so each show must be paired with a dismiss in
        // that request's callbacks.
        dialog = new ProgressDialog(this);
        // This only queues the request. Retrofit delivers the result later on the main thread,
        // after onCreate has finished setting up the bottom bar.
        getCouponsDataByDeviceBase();

        mBottomNavigation.setDefaultSelectedIndex(3);

        AppUtils.handleBottomNavigation(this,mBottomNavigation);
    }

    private void getCouponsDataByDeviceBase() {

        dialog.show();
        // The device's Android ID is the only key sent, so the coupons shown depend on the device,
        // not on any login.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CouponsResponse> call = apiService.getDeviceCoupons(android_id);
        call.enqueue(new Callback<CouponsResponse>() {
            @Override
            public void onResponse(Call<CouponsResponse> call, Response<CouponsResponse> response) {

                // An error status (no body) or a null coupon list leaves the previous list and
                // adapter in place.
                if (response.body() != null && response.body().getArr_coupons() != null) {
                    arr_res_data = response.body().getArr_coupons();
                    setDataToAdapter(arr_res_data);
                }
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<CouponsResponse> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    private void setDataToAdapter(ArrayList<CouponsObjtModel> arr_res_data) {

        // With an empty list, the no-data text is shown and the list is hidden. With a non-empty
        // list, a new layout manager and adapter are built each time, so a reload replaces all the
        // old rows.
        if (arr_res_data.size() > 0) {
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvCoupons.setLayoutManager(layoutManager);

            CouponsListAdapter listAdapter = new CouponsListAdapter(this, arr_res_data);
            rvCoupons.setAdapter(listAdapter);

            // Row taps on the APPLY text come back to onItemClick with the adapter position of the
            // row.
            listAdapter.setClickListener(this);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            rvCoupons.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemClick(View view, int position) {
        Log.v(TAG, "onClick-->" + position);

        if (arr_res_data.get(position) != null) {
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String coupn_code = arr_res_data.get(position).getCoupon_code();
            String coupn_id = arr_res_data.get(position).getId();
            // The Android ID is read again here rather than stored, and is sent with the coupon's
            // code and id.
            applyCoupon(android_id, coupn_code, coupn_id);
        }
    }

    private void applyCoupon(String android_id, String coupn_code, String coupn_id) {
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.applyCoupon(android_id, coupn_code, coupn_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The dialog is dismissed before the reload because getCouponsDataByDeviceBase
                // shows it again. The list is refetched for every status code, so a row's used
                // state follows whatever the server now returns.
                dialog.dismiss();
                getCouponsDataByDeviceBase();

                // Only status 500 gets a message; any other error status just reloads the list
                // without one.
                if (response.code() == 500)
                    Toast.makeText(CouponsActivity.this, "Coupon applied failed 500 error", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                dialog.dismiss();
                // onFailure means no response arrived, so the list is left as it was and not
                // refetched.
                Toast.makeText(CouponsActivity.this, "Coupon applied failed, check the connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Turns a JSONObject into an OkHttp request body with a JSON, UTF-8 media type, using the
     * object's toString text.
     */
    public static RequestBody getRequestBody(JSONObject jsonObject) {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
    }
}
