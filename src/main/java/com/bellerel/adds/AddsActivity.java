/*
 * Lists banner images in a vertical RecyclerView. On creation it requests the banner endpoint.
 * When the status is 200 and a list is present, it builds a new layout manager and an
 * AddsListAdapter. The bottom navigation bar is set to its second item and handed to AppUtils to
 * wire up.
 */
package com.bellerel.adds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.R;
import com.bellerel.utils.AppUtils;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mBottomNavigation)
    BottomNavigation mBottomNavigation;

    ArrayList<AddsResponseObjtModel> arr_res_data = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adds);
        // Views must be bound before the request is enqueued and the bottom navigation is set up,
        // because both use the bound fields.
        ButterKnife.bind(this);
        //setting data
        getAddsData();

        // The index is zero-based, so 1 selects the second item; it is set before AppUtils handles
        // the navigation.
        mBottomNavigation.setDefaultSelectedIndex(1);
        AppUtils.handleBottomNavigation(this, mBottomNavigation);
    }

    public void getAddsData(){
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<AddsResponse> call = apiService.getBanners();
        call.enqueue(new Callback<AddsResponse>() {
            @Override
            public void onResponse(Call<AddsResponse> call, Response<AddsResponse> response) {

                try {

                    // The list is assigned before the status check but is shown only when
                    // status_code is 200 and the list is there. A null body throws into the catch,
                    // and nothing is shown.
                    arr_res_data =  response.body().getArr_res_data();
                    if (response.body().getStatus_code() == 200 && arr_res_data != null){

                        setDataToAdapter(arr_res_data);
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AddsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Each successful response attaches a new adapter, replacing any earlier one. The adapter
     * stores this same ArrayList and does not copy it.
     */
    private void setDataToAdapter(ArrayList<AddsResponseObjtModel> arr_res_data) {

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearlayoutmanager);
        AddsListAdapter adapter = new AddsListAdapter(this, arr_res_data);
        recyclerview.setAdapter(adapter);
    }

}
