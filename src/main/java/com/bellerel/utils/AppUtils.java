/*
 * Provides a connectivity check and the bottom navigation wiring shared by the tab screens. Tab
 * positions map to screens only through TAB_SCREENS, so the menu's order must match that array.
 */
package com.bellerel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bellerel.adds.AddsActivity;
import com.bellerel.contactUs.ContactActivity;
import com.bellerel.coupons.CouponsActivity;
import com.bellerel.news.NewsActivity;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * Network check and the bottom navigation shared by the tab screens.
 */
public class AppUtils {

    /** The screen of each bottom tab, by index: News, Ads, Contact, Coupons. */
    private static final Class<?>[] TAB_SCREENS = {
            NewsActivity.class, AddsActivity.class, ContactActivity.class, CouponsActivity.class};

    /**
     * Asks ConnectivityManager for the active network; having none, or having one that is not
     * connected, gives false.
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Selecting another tab opens its screen in place of this one.
     */
    public static void handleBottomNavigation(final Activity activity, BottomNavigation bottomNavigation) {
        bottomNavigation.setOnMenuItemClickListener(new BottomNavigation.OnMenuItemSelectionListener() {
            @Override
            public void onMenuItemSelect(int itemId, int position, boolean fromUser) {
                // Example: picking position 3 starts CouponsActivity and finishes the current
                // screen, so only one tab screen stays on the back stack. A position past the
                // array's end throws ArrayIndexOutOfBoundsException.
                activity.startActivity(new Intent(activity, TAB_SCREENS[position]));
                activity.finish();
            }

            @Override
            public void onMenuItemReselect(int itemId, int position, boolean fromUser) {
            }
        });
    }
}
