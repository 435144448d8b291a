/*
 * Shows a portrait splash ad from the vivo ad SDK, then hands off to AppActivity. initView builds
 * SplashAdParams from values stored in SettingSp and starts VivoSplashAd with splashAdListener.
 * When the ad is dismissed or fails to load, goToMainActivity runs. It also runs when the screen
 * resumes after being paused. Back presses are swallowed, so the user leaves through these paths.
 */
package org.cocos2dx.javascript.vivoad.splash;

import android.content.Intent;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.BaseActivity;
import org.cocos2dx.javascript.util.SettingSp;

/**
 * 竖屏开屏广告：在当前Activity直接调用VivoSplashAd的loadAd方法拉取广告，
 * 广告结束或拉取失败后跳转到AppActivity
 */
public class SplashDetailsPortraitActivity extends BaseActivity {

    private static final String TAG = SplashDetailsPortraitActivity.class.getSimpleName();
    private SplashAdParams adParams;
    /**
     * Set on every pause. Once it is set, the next resume skips the ad and goes straight to
     * AppActivity, for example after a clicked ad sends the user away and they return.
     */
    private boolean isForceMain = false;

    private void goToMainActivity() {
        // Finishing after the start drops this screen from the back stack, so pressing back in
        // AppActivity does not return here.
        startActivity(new Intent(this, AppActivity.class));

        this.finish();
    }



    private void initProtraitParams() {
        Log.i("kkgzj vivo", "initProtraitParams");
        // Each SettingSp read falls back to its given default when the key is absent. The fetch
        // timeout defaults to 5.
        String mSplashPositionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        SplashAdParams.Builder builder = new SplashAdParams.Builder(mSplashPositionId);
        // 设置开屏的超时时间
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 5));
        // 附加参数:app标题
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "可可公主间"));
        // 附加参数:app描述
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "娱乐休闲首选游戏"));
        // 设置返回链接信息
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 设置开屏的横竖屏（1为竖屏）
        builder.setSplashOrientation(1);
        // adParams must exist before initView constructs VivoSplashAd, which is why initView calls
        // this method first.
        adParams = builder.build();
    }



    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after creation this flag is still false, so the ad keeps showing.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // 不允许用户通过返回键跳过开屏广告
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initAdParams() {

    }

    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            showTip("onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            showTip("onADClicked");
        }

        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            showTip("onADDismissed");
            goToMainActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(TAG, TAG + " onNoAD: " + adError.toString());
            showTip(TAG + " onNoAD: " + adError.toString());
            // A failed fetch also continues to AppActivity, so a missing ad does not block
            // startup.
            goToMainActivity();
        }
    };

    @Override
    protected void initView() {
        initProtraitParams();
        VivoSplashAd vivoSplashAd = new VivoSplashAd(this, splashAdListener, adParams);
        // Loading is asynchronous, and its results arrive through splashAdListener.
        vivoSplashAd.loadAd();
    }

}
