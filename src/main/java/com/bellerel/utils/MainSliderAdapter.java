/*
 * Reuses NewsImagesSliderAdapter's slide handling and supplies the shared banner list through its
 * constructor.
 */
package com.bellerel.utils;

import com.bellerel.detailsScreen.NewsImagesSliderAdapter;

/**
 * The banner slider's slides: the shared AppConstants.ARR_BANNERS list.
 */
public class MainSliderAdapter extends NewsImagesSliderAdapter {

    public MainSliderAdapter() {
        super(AppConstants.ARR_BANNERS);
    }
}
