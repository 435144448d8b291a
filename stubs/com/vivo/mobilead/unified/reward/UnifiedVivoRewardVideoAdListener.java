// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdReady();

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdFailed(VivoAdError error);

    void onRewardVerify();
}
