// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

/** A self-rendered native ad request: answers later with one plain response, or none when the position id is empty. */
public class VivoNativeAd {
    /** The newest instance, for tests that answer its listener themselves. */
    public static VivoNativeAd newest;

    public final Activity activity;
    public final NativeAdParams params;
    public final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        newest = this;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(params.positionId)) {
                listener.onNoAD(new AdError(VivoAdError.NO_POSITION_ID, "no ad: the position id is empty"));
            } else {
                listener.onADLoaded(Collections.singletonList(new NativeResponse(listener, params.positionId)));
            }
        });
    }
}
