/*
 * Feeds a list of image URLs to a banner slider, one slide per entry, handing each URL to that
 * slide's view holder to display.
 */
package com.bellerel.detailsScreen;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class NewsImagesSliderAdapter extends SliderAdapter {
    ArrayList<String> arr_news_imgs = new ArrayList<>();

    /**
     * The given list is stored as is, so changes to it later show up in the slider's count and
     * slides.
     */
    public NewsImagesSliderAdapter(ArrayList<String> arr_news_url_list){
        this.arr_news_imgs = arr_news_url_list;
    }
    @Override
    public int getItemCount() {
        return arr_news_imgs.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        // A null entry is skipped, leaving that slide unbound.
        if (arr_news_imgs != null && arr_news_imgs.size() > 0 && arr_news_imgs.get(position) != null) {
            viewHolder.bindImageSlide(arr_news_imgs.get(position));

        }

    }

}
