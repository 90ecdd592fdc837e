// Stand-in for the banner slider library's image loader interface (the library is served by no
// registry reachable here); holds just the member this project calls.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);
}
