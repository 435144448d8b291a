// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

/**
 * One loaded native ad: an app ad not yet installed, with a 1280x720 image but no image, icon or
 * logo URL. Registering its view reports the exposure, and the click view reports clicks.
 */
public class NativeResponse {
    private final NativeAdListener listener;
    private final String positionId;

    public NativeResponse(NativeAdListener listener, String positionId) {
        this.listener = listener;
        this.positionId = positionId;
    }

    public String getTitle() {
        return "Ad for " + positionId;
    }

    public String getDesc() {
        return "Placeholder ad of position " + positionId;
    }

    /** 1 is a web page ad, 2 an app ad, 8 an ad with no button. */
    public int getAdType() {
        return 2;
    }

    /** 0 is not installed, 1 installed. */
    public int getAPPStatus() {
        return 0;
    }

    public int getMaterialMode() {
        return 0;
    }

    public int[] getImgDimensions() {
        return new int[]{1280, 720};
    }

    public List<String> getImgUrl() {
        return Collections.emptyList();
    }

    public String getIconUrl() {
        return null;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMarkUrl() {
        return null;
    }

    public String getAdMarkText() {
        return null;
    }

    public String getAdTag() {
        return null;
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams logoParams, View clickView) {
        if (clickView != null) {
            clickView.setOnClickListener(v -> listener.onClick(this));
        }
        listener.onAdShow(this);
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams logoParams, View clickView,
                             NativeVideoView videoView) {
        registerView(container, logoParams, clickView);
    }
}
