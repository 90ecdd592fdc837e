/*
 * Shows one image in a TouchImageView. The image address arrives as the BANNER_URL intent extra,
 * Picasso loads it scaled to fit inside the view, and tapping the back row closes the screen.
 */
package com.bellerel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellerel.utils.TouchImageView;
import com.squareup.picasso.Picasso;

public class FullViewActivity extends AppCompatActivity {

    private static final String TAG = "Touch";
    @BindView(R.id.imgBanner)
    TouchImageView imgBanner;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);

        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

         String imgPath = getIntent().getStringExtra("BANNER_URL");
         // Without the extra, no load starts and the view keeps whatever the layout gives it.
         if (imgPath != null){
             // fit() makes Picasso wait until the view has been measured, and noimage is shown
             // both while loading and after a failed load.
             Picasso.with(this).load(imgPath).centerInside().fit()
                     .placeholder(getResources().getDrawable(R.drawable.noimage))
                     .error(getResources().getDrawable(R.drawable.noimage)).into(imgBanner);
         }

         llBack.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });
    }
}
