/*
 * Gson fills status_code and arr_res_data from the JSON keys of the same names; arr_res_data stays
 * null when its key is absent.
 */
package com.bellerel.adds;

import java.util.ArrayList;

/**
 * Answer of the getadds and getbanner endpoints: a status code and the image entries.
 */
public class AddsResponse {

    private int status_code;
    private ArrayList<AddsResponseObjtModel> arr_res_data;

    public int getStatus_code() {
        return status_code;
    }

    public ArrayList<AddsResponseObjtModel> getArr_res_data() {
        return arr_res_data;
    }
}
