// Stand-in for the picture pager library's loader interface (the library is served by no registry
// reachable here): the app loads each page's URL into the page's image view.
package eu.fiskur.simpleviewpager;

import android.widget.ImageView;

public interface ImageURLLoader {

    void loadImage(ImageView imageView, String url);
}
