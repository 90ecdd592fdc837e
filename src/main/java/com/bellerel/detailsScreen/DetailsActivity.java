/*
 * Shows one news item: headline, date, split description, an image pager or a question list, video
 * and YouTube lists, and a banner slider. The item comes either as a serialized "DATA" extra or,
 * when that extra is absent, from a fetch using the "NEWS_ID" extra; both paths fill the screen
 * through setData. Banner and ad URLs live in static lists in AppConstants. When no banners are
 * stored yet, ads are fetched first, then banners, and then the slider is set up again. Video
 * players are released on pause, and back presses go to the player before the activity.
 */
package com.bellerel.detailsScreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.Api.ApiClient;
import com.bellerel.Api.ApiInterface;
import com.bellerel.FullViewActivity;
import com.bellerel.R;
import com.bellerel.adds.AddsResponse;
import com.bellerel.adds.AddsResponseObjtModel;
import com.bellerel.news.MediaObjt;
import com.bellerel.news.NewsResponse;
import com.bellerel.news.NewsResponseObjtModel;
import com.bellerel.news.QuestionAnswerModel;
import com.bellerel.news.YouTubeAdapter;
import com.bellerel.news.YouTubeResObjtModel;
import com.bellerel.utils.AppConstants;
import com.bellerel.utils.MainSliderAdapter;
import com.bellerel.utils.PicassoImageLoadingService;
import com.squareup.picasso.Picasso;

import eu.fiskur.simpleviewpager.ImageURLLoader;
import eu.fiskur.simpleviewpager.SimpleViewPager;

import hb.xvideoplayer.MxVideoPlayer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class DetailsActivity extends AppCompatActivity {

    @BindView(R.id.simple_view_pager)
    SimpleViewPager simple_view_pager;

    @BindView(R.id.txtDesc1)
    TextView txtDesc1;

    @BindView(R.id.txtPicsSize)
    TextView txtPicsSize;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rvYouTube)
    RecyclerView rvYouTube;

    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    @BindView(R.id.banner_slider)
    Slider banner_slider;

    @BindView(R.id.txtDesc2)
    TextView txtDesc2;

    @BindView(R.id.llYoutube)
    LinearLayout llYoutube;

    @BindView(R.id.rlback)
    RelativeLayout rlback;

    @BindView(R.id.rlSlider)
    RelativeLayout rlSlider;

    /**
     * Collects the livepath URL of each video for VideosListAdapter. setData appends to this field
     * and never clears it.
     */
    ArrayList<String> arr_videos = new ArrayList<>();
    private int currentPos = 0;

    /**
     * Only handleContent writes this; it holds the description text that was last shown.
     */
    private String description;
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the list from the fetch by news id; only its first element is ever displayed.
     */
    private ArrayList<NewsResponseObjtModel> arr_res_data = new ArrayList<>();
    /**
     * Set to the item passed in the intent, or null when the item has to be fetched by id.
     */
    NewsResponseObjtModel data_model;
    /**
     * Shared by the ads and banner callbacks; each response overwrites it before its URLs are
     * copied into AppConstants.
     */
    ArrayList<AddsResponseObjtModel> arr_adds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        // The slider is set up before any data arrives, with whatever MainSliderAdapter supplies
        // at that moment. getBanners calls setBannerData again once new banners are stored.
        setBannerData(banner_slider);

        final Intent intent = getIntent();
        // getSerializableExtra returns null when no "DATA" extra was sent, and that selects the
        // network path below.
        data_model = (NewsResponseObjtModel) intent.getSerializableExtra("DATA");

        if (data_model != null)
            setData(data_model);
        else
            getNewsDetailedData();

        // Ads and banners are requested only when the static banner list is null or empty. A later
        // instance of this screen then reuses the stored URLs without fetching.
        if (AppConstants.ARR_BANNERS == null
                || AppConstants.ARR_BANNERS.size() <= 0)
            getAddsData();

        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fills every section from one item. If the item has questions, the image slider area is
     * hidden and the images go to the questions list instead. Otherwise the questions list is
     * hidden and the images go to the pager. The YouTube container is hidden when the item has no
     * YouTube entries.
     */
    private void setData(NewsResponseObjtModel data_model) {

        if (data_model.getArr_videos() != null
                && data_model.getArr_videos().size() > 0) {

            // Only each video's livepath is kept; the URLs are added to the arr_videos field.
            for (MediaObjt mediaObjt : data_model.getArr_videos())
                arr_videos.add(mediaObjt.getLivepath());

            setDataToAdapter(arr_videos);
        }

        if (data_model.getArr_youtube_videos() != null
                && data_model.getArr_youtube_videos().size() > 0) {

            setYouTubeDataToAdapter(data_model.getArr_youtube_videos());
        } else
            llYoutube.setVisibility(View.GONE);

        handleContent(data_model);

        if (data_model.getArr_newsquestions() != null
                && data_model.getArr_newsquestions().size() > 0) {
            rlSlider.setVisibility(View.GONE);
            setQuestionsDataToAdapter(data_model, data_model.getArr_newsquestions());
        } else {
            rvQuestions.setVisibility(View.GONE);
            setNewsImages(data_model);
        }
    }

    public void getNewsDetailedData() {
        final Intent intent = getIntent();
        String news_id = intent.getStringExtra("NEWS_ID");
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // news_id is appended to the end of the request URL.
        Call<NewsResponse> call = apiService.getNewsDetails("http://203.0.113.10/api/v1/getnewsbynewsid/" + news_id);

        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                // A non-2xx response has a null body in Retrofit, so reading it throws. The
                // exception is printed here and the screen is left without content.
                try {

                    Log.v(TAG, "get News NewsListFragment");

                    arr_res_data = response.body().getArr_res_data();
                    // Only the first returned item is shown; a null or empty list leaves the
                    // screen blank.
                    if (arr_res_data != null && arr_res_data.size() > 0) {
                        NewsResponseObjtModel news_data_model = arr_res_data.get(0);
                        setData(news_data_model);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, so the screen stays empty and shows no message.
            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {

            }
        });
    }

    private void handleContent(NewsResponseObjtModel new_res_obj) {
        // The date and headline are shown exactly as received, with no formatting.
        txtDate.setText(new_res_obj.getUpdated_at());
        txtTitle.setText(new_res_obj.getHeadline());
        description = new_res_obj.getDescription();
        // A null description leaves both description views as they were in the layout.
        if (description != null) {

            // Text before the first "@@@" goes to txtDesc1 and the next part to txtDesc2, which
            // stays hidden otherwise. Example: "Intro@@@More" gives "Intro" and "More"; text after
            // a second marker is not shown. The -1 limit keeps an empty part after a trailing
            // marker.
            if (description.contains("@@@")) {
                String[] descArr = description.split("@@@", -1);
                txtDesc1.setText(descArr[0]);
                txtDesc2.setText(descArr[1]);
                txtDesc2.setVisibility(View.VISIBLE);
            } else {
                txtDesc1.setText(description);
            }
        }
    }

    private void setDataToAdapter(final ArrayList<String> arr_res_data) {


        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        VideosListAdapter listAdapter = new VideosListAdapter(this, arr_res_data);
        recyclerview.setAdapter(listAdapter);
        // With nested scrolling off, this list does not pass its scroll events to a scrolling
        // parent. The YouTube and questions lists below are set up the same way.
        recyclerview.setNestedScrollingEnabled(false);


    }

    private void setYouTubeDataToAdapter(final ArrayList<YouTubeResObjtModel> arr_res_data) {

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvYouTube.setLayoutManager(layoutManager);

        YouTubeAdapter listAdapter = new YouTubeAdapter(this, arr_res_data);
        rvYouTube.setAdapter(listAdapter);
        rvYouTube.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the image URL list the same way setNewsImages does, but passes it, together with the
     * questions, to QuestionsListAdapter. An item without images gives the adapter an empty list,
     * not null.
     */
    private void setQuestionsDataToAdapter(NewsResponseObjtModel data_model, ArrayList<QuestionAnswerModel> arr_res_data) {

        ArrayList<String> arr_news_images = new ArrayList<>();

        if (data_model.getArr_images() != null
                && data_model.getArr_images().size() > 0) {

            for (MediaObjt mediaObjt : data_model.getArr_images()) {

                arr_news_images.add(mediaObjt.getLivepath());
            }
        }

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
        rvQuestions.setLayoutManager(layoutManager);

        QuestionsListAdapter listAdapter = new QuestionsListAdapter(this, arr_res_data, arr_news_images);
        rvQuestions.setAdapter(listAdapter);
        rvQuestions.setNestedScrollingEnabled(false);
    }

    private void setBannerData(Slider banner_slider) {

        // Slider.init is a static call that sets the image loader for the slider library; it runs
        // again each time this method is called.
        Slider.init(new PicassoImageLoadingService(this));
        // A new adapter is installed on each call, so after getBanners it reflects the banner URLs
        // just stored.
        banner_slider.setAdapter(new MainSliderAdapter());

        banner_slider.setSelectedSlide(0);
        // The interval is in milliseconds, so 7000 means 7 seconds; with looping off, the slides
        // do not wrap from the last back to the first.
        banner_slider.setInterval(7000);
        banner_slider.setLoopSlides(false);

        banner_slider.setAnimateIndicators(true);

        banner_slider.showIndicators();
        banner_slider.setIndicatorStyle(0);

        banner_slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {

                // Opens FullViewActivity with the URL at the same index in
                // AppConstants.ARR_BANNERS. When no banners are stored, a click does nothing.
                if (AppConstants.ARR_BANNERS != null
                        && AppConstants.ARR_BANNERS.size() > 0) {
                    Intent intent = new Intent(DetailsActivity.this, FullViewActivity.class);
                    intent.putExtra("BANNER_URL", AppConstants.ARR_BANNERS.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Loads the item's image URLs into the pager and shows a count such as "3 Photos" for three
     * images. An item with no images hides the slider area instead.
     */
    private void setNewsImages(final NewsResponseObjtModel new_res_obj) {

        ArrayList<String> arr_news_images = new ArrayList<>();

        if (new_res_obj.getArr_images() != null
                && new_res_obj.getArr_images().size() > 0) {

            for (MediaObjt mediaObjt : new_res_obj.getArr_images()) {

                arr_news_images.add(mediaObjt.getLivepath());
            }

            txtPicsSize.setText(arr_news_images.size() + " Photos");

            String[] arr_image_urls = arr_news_images.toArray(new String[arr_news_images.size()]);
            simple_view_pager.setImageUrls(arr_image_urls, new ImageURLLoader() {
                @Override
                public void loadImage(ImageView imageView, final String url) {
                    // The image is scaled to fit inside the view, with the noimage drawable shown
                    // while loading and if loading fails.
                    Picasso.with(DetailsActivity.this)
                            .load(url)
                            .centerInside()
                            .fit()
                            .placeholder(getResources().getDrawable(R.drawable.noimage))
                            .error(getResources().getDrawable(R.drawable.noimage))
                            .into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.v(TAG, "position prblm ---------->" + url);

                            // Only a URL longer than five characters opens the full-screen view;
                            // shorter or null URLs ignore the tap.
                            if (url != null && url.length() > 5) {
                                Intent intent = new Intent(DetailsActivity.this, FullViewActivity.class);
                                intent.putExtra("BANNER_URL", url);
                                startActivity(intent);
                            }
                        }
                    });

                }
            });
            // In #AARRGGBB form the alpha is 00, so both indicator colours are fully transparent.
            int color = Color.parseColor("#00000000");
            int bgColor = Color.parseColor("#00000000");
            simple_view_pager.showIndicator(color, bgColor);

        } else
            rlSlider.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releases every MxVideoPlayer player whenever the screen is paused.
        MxVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player reports that it handled the back press, the activity stays open.
        if (MxVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Fetches ad URLs and appends each livepath to AppConstants.ARR_ADDS. The list is only added
     * to, so URLs from earlier fetches stay in it.
     */
    public void getAddsData() {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AddsResponse> call = apiService.getAdds();

        call.enqueue(new Callback<AddsResponse>() {
            @Override
            public void onResponse(Call<AddsResponse> call, Response<AddsResponse> response) {
                try {


                    arr_adds = response.body().getArr_res_data();
                    if (arr_adds != null && arr_adds.size() > 0) {

                        for (AddsResponseObjtModel objtModel : arr_adds) {

                            AppConstants.ARR_ADDS.add(objtModel.getLivepath());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Banners are requested only after the ads call gets a response, even one
                    // without a body, never after a failure.
                    getBanners();
                }
            }

            @Override
            public void onFailure(Call<AddsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Appends each banner livepath to AppConstants.ARR_BANNERS, then sets the slider up again in
     * the finally block. The reset happens even when a null body makes reading the response throw.
     */
    public void getBanners() {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AddsResponse> call = apiService.getBanners();

        call.enqueue(new Callback<AddsResponse>() {
            @Override
            public void onResponse(Call<AddsResponse> call, Response<AddsResponse> response) {
                try {


                    arr_adds = response.body().getArr_res_data();
                    if (arr_adds != null && arr_adds.size() > 0) {

                        for (AddsResponseObjtModel objtModel : arr_adds) {

                            AppConstants.ARR_BANNERS.add(objtModel.getLivepath());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    setBannerData(banner_slider);
                }
            }

            // On a network failure the slider keeps the setup it got in onCreate.
            @Override
            public void onFailure(Call<AddsResponse> call, Throwable t) {

            }
        });
    }
}
