/*
 * Gson fills arr_coupons from the JSON key of that name; it stays null when the key is missing.
 */
package com.bellerel.coupons;

import java.util.ArrayList;

/**
 * Answer of the getdevicecoupons endpoint: the coupons of one device.
 */
public class CouponsResponse {

    private ArrayList<CouponsObjtModel> arr_coupons;

    public ArrayList<CouponsObjtModel> getArr_coupons() {
        return arr_coupons;
    }
}
