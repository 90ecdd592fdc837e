// Stand-in for the inline video player library's widget (the library is served by no registry
// reachable here): startPlay holds the URL and starts playing it.
package hb.xvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

public class MxVideoPlayerWidget extends MxVideoPlayer {

    public MxVideoPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay(String url, int screen, String name) {
        currentScreen = screen;
        setContentDescription(name);
        PLAYERS.add(this);
        videoView.setVideoPath(url);
        videoView.start();
    }
}
