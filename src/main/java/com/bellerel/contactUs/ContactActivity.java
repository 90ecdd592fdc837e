/*
 * Shows the contact screen and sets up the shared bottom navigation bar with its third tab
 * selected; the screen has no other behaviour of its own.
 */
package com.bellerel.contactUs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.R;
import com.bellerel.utils.AppUtils;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class ContactActivity extends AppCompatActivity {

    @BindView(R.id.mBottomNavigation)
    BottomNavigation mBottomNavigation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        ButterKnife.bind(this);

        // The index is zero-based, so 2 selects the third tab; it is set before the bar is passed
        // to AppUtils.
        mBottomNavigation.setDefaultSelectedIndex(2);

        AppUtils.handleBottomNavigation(this,mBottomNavigation);
    }

}
