// Stand-in for the GSYVideoPlayer library (no registry serves it): moves one player between the
// video slots of a list or pager. Each slot shows its cover and play button until it is the one
// playing; the player can float as a small window over the screen. The stand-in has no
// fullscreen button, so fullscreen is never entered.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class GSYVideoHelper {
    private final Context context;
    private final NormalGSYVideoPlayer player;
    private final Map<String, Slot> slots = new HashMap<>();
    private GSYVideoHelperBuilder builder;
    private int playPosition = -1;
    private String playTAG = "";
    private boolean small;

    public GSYVideoHelper(Context context, NormalGSYVideoPlayer player) {
        this.context = context;
        this.player = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public NormalGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public void setFullViewContainer(FrameLayout fullViewContainer) {
    }

    public boolean isFull() {
        return false;
    }

    /** Returns whether fullscreen was left; it never is entered here. */
    public boolean backFromFull() {
        return false;
    }

    public boolean isSmall() {
        return small;
    }

    /** Registers (or renews) the views of the slot at position under tag. */
    public void addVideoPlayer(int position, ImageView cover, String tag, FrameLayout container, ImageView playBtn) {
        Slot slot = new Slot(cover, container, playBtn);
        slots.put(tag + position, slot);
        show(slot, !small && position == playPosition && tag.equals(playTAG) && player.getParent() != null);
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTAG = tag;
    }

    /** Plays the builder's url in the slot set by setPlayPositionAndTag. */
    public void startPlay() {
        Slot slot = slots.get(playTAG + playPosition);
        if (slot == null || builder == null) {
            return;
        }
        player.setUp(builder.url, builder.callBack);
        show(slot, true);
        if (builder.callBack != null) {
            builder.callBack.onPrepared(builder.url);
        }
    }

    public void releaseVideoPlayer() {
        if (small) {
            smallVideoToNormal();
        }
        player.setUp(null, null);
        Slot slot = slots.get(playTAG + playPosition);
        if (slot != null) {
            show(slot, false);
        }
        detach(player);
        playPosition = -1;
        playTAG = "";
    }

    /** Floats the playing video over the bottom end of the screen at the given size. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Slot slot = slots.get(playTAG + playPosition);
        if (slot == null || small) {
            return;
        }
        small = true;
        show(slot, false);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(player, new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    public void smallVideoToNormal() {
        small = false;
        detach(player);
        Slot slot = slots.get(playTAG + playPosition);
        if (slot != null) {
            show(slot, true);
        }
    }

    /** Puts the player or the cover in the slot's container, under the play button. */
    private void show(Slot slot, boolean playing) {
        View shown = playing ? player : slot.cover;
        View hidden = playing ? slot.cover : player;
        if (hidden.getParent() == slot.container) {
            slot.container.removeView(hidden);
        }
        if (shown.getParent() != slot.container) {
            detach(shown);
            slot.container.addView(shown, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        slot.playBtn.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    private static void detach(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static class Slot {
        final ImageView cover;
        final FrameLayout container;
        final ImageView playBtn;

        Slot(ImageView cover, FrameLayout container, ImageView playBtn) {
            this.cover = cover;
            this.container = container;
            this.playBtn = playBtn;
        }
    }

    /** The options of the next play; this stand-in uses the url and the callback. */
    public static class GSYVideoHelperBuilder {
        private String url;
        private GSYSampleCallBack callBack;

        public GSYVideoHelperBuilder setHideActionBar(boolean hide) {
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hide) {
            return this;
        }

        public GSYVideoHelperBuilder setNeedLockFull(boolean lock) {
            return this;
        }

        public GSYVideoHelperBuilder setCacheWithPlay(boolean cache) {
            return this;
        }

        public GSYVideoHelperBuilder setAutoFullWithSize(boolean auto) {
            return this;
        }

        public GSYVideoHelperBuilder setShowFullAnimation(boolean show) {
            return this;
        }

        public GSYVideoHelperBuilder setLockLand(boolean lock) {
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String title) {
            return this;
        }

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
            this.callBack = callBack;
            return this;
        }
    }
}
