// Stand-in for the banner slider library's adapter (the library is served by no registry reachable
// here): the slide count, and the binding of one slide's image.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder viewHolder);
}
