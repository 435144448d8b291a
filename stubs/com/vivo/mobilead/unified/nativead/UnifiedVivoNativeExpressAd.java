// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A native express ad: loading answers later with a placeholder view, or fails when the position id is empty. */
public class UnifiedVivoNativeExpressAd {
    /** The newest instance, for tests that answer its listener themselves. */
    public static UnifiedVivoNativeExpressAd newest;

    public final Activity activity;
    public final AdParams params;
    public final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        newest = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(params.positionId)) {
                listener.onAdFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "no ad: the position id is empty"));
            } else {
                listener.onAdReady(new VivoNativeExpressView(activity));
            }
        });
    }
}
