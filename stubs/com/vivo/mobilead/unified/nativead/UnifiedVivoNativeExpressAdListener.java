// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView expressView);

    void onAdShow(VivoNativeExpressView expressView);

    void onAdClose(VivoNativeExpressView expressView);

    void onAdClick(VivoNativeExpressView expressView);

    void onAdFailed(VivoAdError error);
}
