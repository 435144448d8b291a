// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady(boolean isVideoAd);

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdFailed(VivoAdError error);
}
