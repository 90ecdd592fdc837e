/*
 * Runs at startup. It clears the shared ad and banner lists and, when online, fetches ads and then
 * banners, appending each item's livepath to AppConstants.ARR_ADDS and ARR_BANNERS. It opens
 * NewsActivity one second later. The two requests are chained: banners are requested only after
 * the ads response arrives, and navigation waits for the banners response. Without a connection,
 * or when either request fails in transport, only the message is shown and the screen stays.
 */
package com.bellerel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.adds.AddsResponse;
import com.bellerel.adds.AddsResponseObjtModel;
import com.bellerel.news.NewsActivity;
import com.bellerel.utils.AppConstants;
import com.bellerel.utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between the banners response and opening the news screen.
     */
    private final int SPLASH_DISPLAY_LENGTH =  1000;
    @BindView(R.id.txtInternetMsg)
    TextView txtInternetMsg;
    String[] arr_images = new String[]{"http://203.0.113.10/media/15366501151.jpg",
            "http://203.0.113.10/media/15363063361.png", "http://203.0.113.10/media/15363138311.jpg",
            "http://203.0.113.10/media/15363138801.jpg", "http://203.0.113.10/media/15363140461.jpg",
            "http://203.0.113.10/media/15363344981.jpg", "http://203.0.113.10/media/15363345541.jpg"};

    /**
     * Both callbacks reuse this field and each response overwrites it, so it holds only the latest
     * list.
     */
    ArrayList<AddsResponseObjtModel> arr_res_data = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ButterKnife.bind(this);
        // The fetches only append, so clearing first keeps the static lists from gathering
        // duplicates when this screen is created again.
        AppConstants.ARR_BANNERS.clear();
        AppConstants.ARR_ADDS.clear();
        // Offline, no request is made and no navigation happens; the message is the only result.
        if (!AppUtils.isNetConnected(this)){
            txtInternetMsg.setVisibility(View.VISIBLE);
        }else {
            getAddsData();
        }
    }

    private void moveToNxtScreen() {

        // A Handler built with no argument posts to the current thread's looper. Retrofit delivers
        // callbacks on the main thread on Android, so the activity starts on the UI thread after
        // the delay.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenActivity.this, NewsActivity.class);
                SplashScreenActivity.this.startActivity(intent);
                // finish takes the splash off the back stack, so pressing back on the news screen
                // does not return here.
                SplashScreenActivity.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    public void getAddsData(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<AddsResponse> call = apiService.getAdds();
        call.enqueue(new Callback<AddsResponse>() {
            @Override
            public void onResponse(Call<AddsResponse> call, Response<AddsResponse> response) {

                try {
                    // A null body throws into the catch; banners are still fetched in finally.
                    arr_res_data = response.body().getArr_res_data();
                    // An empty or missing list adds nothing, and the banners call still follows.
                    if (arr_res_data != null && arr_res_data.size() > 0){
                        for (AddsResponseObjtModel model : arr_res_data){
                            AppConstants.ARR_ADDS.add(model.getLivepath());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    getBanners();
                }
            }

            @Override
            public void onFailure(Call<AddsResponse> call, Throwable t) {
                txtInternetMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getBanners(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<AddsResponse> call = apiService.getBanners();
        call.enqueue(new Callback<AddsResponse>() {
            @Override
            public void onResponse(Call<AddsResponse> call, Response<AddsResponse> response) {

                try {
                    // Handled like the ads call, except that items go to ARR_BANNERS and the next
                    // step is navigation.
                    arr_res_data = response.body().getArr_res_data();
                    if (arr_res_data != null && arr_res_data.size() > 0){
                        for (AddsResponseObjtModel model : arr_res_data){
                            AppConstants.ARR_BANNERS.add(model.getLivepath());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Navigation is scheduled even when the banners body is null or malformed, so
                    // startup stalls only on a transport failure.
                    moveToNxtScreen();
                }
            }

            @Override
            public void onFailure(Call<AddsResponse> call, Throwable t) {
                txtInternetMsg.setVisibility(View.VISIBLE);
            }
        });
    }

}
