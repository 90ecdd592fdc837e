/*
 * Gson fills arr_res_data from the JSON key of that name; it is null when the key is absent, which
 * NewsActivity checks before use.
 */
package com.bellerel.news;

import java.util.ArrayList;

/**
 * Answer of the getnews and getnewsbynewsid endpoints: the stories.
 */
public class NewsResponse {

    private ArrayList<NewsResponseObjtModel> arr_res_data;

    public ArrayList<NewsResponseObjtModel> getArr_res_data() {
        return arr_res_data;
    }
}
