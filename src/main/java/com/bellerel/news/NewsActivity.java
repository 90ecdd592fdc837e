/*
 * Fetches the stories asynchronously through the shared Retrofit client. On a usable answer it
 * shows them in a NewsListAdapter, mixed with the ad URLs already held in AppConstants.ARR_ADDS.
 * The bottom navigation starts on tab 0 and replaces this screen when another tab is picked.
 */
package com.bellerel.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.R;
import com.bellerel.detailsScreen.DetailsActivity;
import com.bellerel.utils.AppConstants;
import com.bellerel.utils.AppUtils;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the stories with the splash screen's ads among them, bottom navigation tab 0. Opened from
 * a notification, it goes on to that story's details.
 */
public class NewsActivity extends AppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mBottomNavigation)
    BottomNavigation mBottomNavigation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adds);
        ButterKnife.bind(this);

        txtTitle.setText(R.string.title_news);
        // The savedInstanceState check keeps a rotation or a restore from opening the details
        // screen a second time; the list still loads in both cases.
        if (savedInstanceState == null && getIntent().getBooleanExtra(AppConstants.EXTRA_FROM_NOTIFICATION, false)) {
            Intent intent = new Intent(this, DetailsActivity.class);
            intent.putExtra(AppConstants.NEWS_ID, getIntent().getStringExtra(AppConstants.NEWS_ID));
            startActivity(intent);
        }
        getNewsData();

        // Index 0 matches NewsActivity's place in AppUtils' TAB_SCREENS array.
        mBottomNavigation.setDefaultSelectedIndex(0);
        AppUtils.handleBottomNavigation(this, mBottomNavigation);
    }

    public void getNewsData() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<NewsResponse> call = apiService.getNews(ApiInterface.BASE_URL + ApiInterface.GET_NEWS);
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                // Retrofit gives a null body for a non-2xx answer, so an error, an empty body or a
                // missing list all leave the list without an adapter.
                if (response.body() != null && response.body().getArr_res_data() != null) {
                    setDataToAdapter(response.body().getArr_res_data());
                }
            }

            // A failed call is dropped: the list stays empty and nothing retries.
            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
            }
        });
    }

    private void setDataToAdapter(ArrayList<NewsResponseObjtModel> arr_res_data) {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // ARR_ADDS is read when the answer arrives, and the adapter copies its entries into its
        // own list at that moment.
        recyclerview.setAdapter(new NewsListAdapter(this, arr_res_data, AppConstants.ARR_ADDS));
    }
}
