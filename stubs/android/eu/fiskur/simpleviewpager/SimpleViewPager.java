// Stand-in for the picture pager library's view (the library is served by no registry reachable
// here). It pages through one image per URL, each loaded by the given ImageURLLoader, and once
// showIndicator is called shows "page / pages" in the given colours.
package eu.fiskur.simpleviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SimpleViewPager extends FrameLayout {

    private final ViewPager viewPager;
    private final TextView indicatorView;

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new TextView(context);
        indicatorView.setVisibility(GONE);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
    }

    public void setImageUrls(final String[] urls, final ImageURLLoader loader) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                container.addView(imageView);
                loader.loadImage(imageView, urls[position]);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage();
    }

    public void showIndicator(int color, int bgColor) {
        indicatorView.setTextColor(color);
        indicatorView.setBackgroundColor(bgColor);
        indicatorView.setVisibility(VISIBLE);
    }

    private void showPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        indicatorView.setText(adapter == null ? "" : (viewPager.getCurrentItem() + 1) + " / " + adapter.getCount());
    }
}
