// Stand-in for the banner slider library's tap listener (the library is served by no registry
// reachable here).
package ss.com.bannerslider.event;

public interface OnSlideClickListener {

    void onSlideClick(int position);
}
