// Stand-in for the inline video player library's base view (the library is served by no registry
// reachable here). Each player plays through an android.widget.VideoView and takes taps itself
// (play, pause). releaseAllVideos stops every player; backPress takes the back press when a player
// shows full screen, returning it to its normal screen.
package hb.xvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class MxVideoPlayer extends FrameLayout {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /** Players that were given a video, held weakly so that closed screens can go. */
    static final Set<MxVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<MxVideoPlayer, Boolean>());

    protected final VideoView videoView;
    protected int currentScreen = SCREEN_LAYOUT_NORMAL;

    public MxVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying())
                    videoView.pause();
                else
                    videoView.start();
            }
        });
    }

    public static void releaseAllVideos() {
        for (MxVideoPlayer player : PLAYERS)
            player.videoView.stopPlayback();
    }

    public static boolean backPress() {
        for (MxVideoPlayer player : PLAYERS) {
            if (player.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                player.currentScreen = SCREEN_LAYOUT_NORMAL;
                return true;
            }
        }
        return false;
    }
}
