// Stand-in for the GSYVideoPlayer library (no registry serves it; the real one plays through a
// native decoder): a player view that keeps the url it was given and whether it plays, and shows
// both as text. A tap on its surface pauses or resumes it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class NormalGSYVideoPlayer extends FrameLayout {
    private final FrameLayout surface_container;
    private final TextView state;
    private String url;
    private boolean playing;
    private GSYSampleCallBack callBack;

    public NormalGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface_container = new FrameLayout(context);
        addView(surface_container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        state = new TextView(context);
        surface_container.addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        surface_container.setOnClickListener(v -> {
            if (url == null) {
                return;
            }
            if (playing) {
                onVideoPause();
                if (callBack != null) {
                    callBack.onClickStop(url);
                }
            } else {
                onVideoResume(false);
                if (callBack != null) {
                    callBack.onClickResume(url);
                }
            }
        });
    }

    public FrameLayout getSurface_container() {
        return surface_container;
    }

    /** Starts playing url; null stops and forgets the video. */
    public void setUp(String url, GSYSampleCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        playing = url != null;
        showState();
    }

    public void onVideoPause() {
        playing = false;
        showState();
    }

    public void onVideoResume(boolean seek) {
        playing = url != null;
        showState();
    }

    private void showState() {
        state.setText(url == null ? "" : (playing ? "Playing " : "Paused ") + url);
    }
}
