package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The main screen: holds the ad frames, starts the ad holders and answers the game's JavaScript.
 */
public class AppActivity extends BaseActivity {
    /**
     * The main screen, used by the static ad holders.
     */
    public static AppActivity mActivity;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mActivity = this;
    }

    @Override
    protected void initAdParams() {
        NativeActivity.init();
        UnifiedBannerActivity.init();
        UnifiedNativeExpressActivity.init();
        UnifiedInterstitialActivity.init();
        UnifiedRewardVideoActivity.init();
    }

    /**
     * Hands a script to the game's JavaScript a moment later, on the main thread.
     */
    public void delayCallJS(final String js) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        }, 100);
    }
}
