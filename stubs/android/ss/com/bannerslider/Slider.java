// Stand-in for the banner slider library's view (the library is served by no registry reachable
// here). It shows its adapter's slides one at a time through the ImageLoadingService given to
// init, moves to the next one every interval (past the last only when told to loop), shows a row
// of dots for the slides, and reports a tapped slide's position.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {

    private static ImageLoadingService imageLoadingService;

    private final ImageView slideView;
    private final TextView indicatorView;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int selectedSlide;
    private int interval;
    private boolean loopSlides;
    private boolean animateIndicators;
    private int indicatorStyle;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int next = selectedSlide + 1;
            if (next >= slideCount()) {
                if (!loopSlides || slideCount() == 0)
                    return;
                next = 0;
            }
            setSelectedSlide(next);
            postDelayed(this, interval);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One ImageView shows the current slide, so slides change here only through
        // setSelectedSlide and the interval timer; the library's slider also lets the user swipe
        // between slides, which this stub does not.
        slideView = new ImageView(context);
        slideView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(slideView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new TextView(context);
        indicatorView.setVisibility(GONE);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        slideView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSlideClickListener != null && slideCount() > 0)
                    onSlideClickListener.onSlideClick(selectedSlide);
            }
        });
    }

    public static void init(ImageLoadingService service) {
        imageLoadingService = service;
    }

    public static ImageLoadingService getImageLoadingService() {
        return imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        selectedSlide = position;
        slideView.setImageDrawable(null);
        if (position < slideCount())
            adapter.onBindImageSlide(position, new ImageSlideViewHolder(slideView));
        showSelectedDot();
    }

    /** Restarts the timer that moves to the next slide every interval milliseconds. */
    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(advance);
        if (interval > 0)
            postDelayed(advance, interval);
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }

    public void setAnimateIndicators(boolean animateIndicators) {
        this.animateIndicators = animateIndicators;
    }

    public void showIndicators() {
        indicatorView.setVisibility(VISIBLE);
        showSelectedDot();
    }

    /** Style 0 draws round dots, any other style square ones. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        showSelectedDot();
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    private int slideCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void showSelectedDot() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < slideCount(); i++)
            dots.append(indicatorStyle == 0 ? (i == selectedSlide ? '\u25CF' : '\u25CB')
                    : (i == selectedSlide ? '\u25A0' : '\u25A1'));
        indicatorView.setText(dots);
        if (animateIndicators) {
            indicatorView.setAlpha(0f);
            indicatorView.animate().alpha(1f);
        }
    }
}
