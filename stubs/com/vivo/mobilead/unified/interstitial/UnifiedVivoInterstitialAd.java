// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * An interstitial ad. Loading answers later, failing when the position id is empty; showing
 * answers as a viewer who watches to the end and closes.
 */
public class UnifiedVivoInterstitialAd {
    /** The newest instance, for tests that answer its listener themselves. */
    public static UnifiedVivoInterstitialAd newest;

    public final Activity activity;
    public final AdParams params;
    public final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        newest = this;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    private void load(boolean isVideoAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(params.positionId)) {
                listener.onAdFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "no ad: the position id is empty"));
            } else {
                listener.onAdReady(isVideoAd);
            }
        });
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }

    public void showVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
            listener.onAdClose();
        });
    }
}
