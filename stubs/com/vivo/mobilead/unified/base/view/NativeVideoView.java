// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A native ad's video: a black placeholder whose start reports the video started and playing. */
public class NativeVideoView extends View {
    private MediaListener mediaListener;

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Reports later, so a listener set right after this call hears it. */
    public void start() {
        post(() -> {
            mediaListener.onVideoStart();
            mediaListener.onVideoPlay();
        });
    }
}
