/*
 * The lists are static and mutable, shared by every screen and kept until the process ends.
 * Whatever fills them must clear them first; the splash test expects a launch to replace their
 * contents, not extend them.
 */
package com.bellerel.utils;

import java.util.ArrayList;

/**
 * Lists shared between the screens, and intent extra keys.
 */
public class AppConstants {

    /** Image URLs of the ads, filled by the splash screen. */
    public static ArrayList<String> ARR_ADDS = new ArrayList<>();
    /** Image URLs of the banners, filled by the splash screen or DetailsActivity. */
    public static ArrayList<String> ARR_BANNERS = new ArrayList<>();

    public static final String EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION";
    /** The key DetailsActivity reads the news id from. */
    public static final String NEWS_ID = "NEWS_ID";
}
