/*
 * Keeps one banner ad in the bottom container of the host activity. init finds the container and
 * hides it, sets the refresh interval from a stored setting, and starts the first request.
 * isLoading prevents overlapping requests. When a banner is ready, the listener swaps its view
 * into the container and sets bannerAdState; a failure or close clears that flag. showBanner and
 * hideBanner run on the UI thread and toggle visibility, each requesting a new banner when none is
 * ready.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.util.SettingSp;

public class UnifiedBannerActivity {
    private static final String TAG = UnifiedBannerActivity.class.getSimpleName();
    private static FrameLayout flContainer = null;

    private static UnifiedVivoBannerAd vivoBannerAd = null;
    private static AdParams adParams = null;

    private static View adView;
    /**
     * Set by onAdReady and cleared by onAdFailed and onAdClose.
     */
    private static boolean bannerAdState = false;
    /** Set while a request waits for onAdReady or onAdFailed; loadAd leaves that request alone. */
    private static boolean isLoading = false;
    
    /**
     * Counts showBanner calls and is reset to 0 on a failed load. In this file it is only printed.
     */
    static int mShowBannerTimes = 0;


    public static int getId(String resName, String type) {
        return AppActivity.mActivity.getResources().getIdentifier(resName, type, AppActivity.mActivity.getPackageName());
    }

    /**
     * 页面布局资源id
     */
    protected static int getLayoutRes() {
        return getId("activity_unified_banner", "layout");
    }

    public static void hideBanner() {
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("ggggggggggg " + bannerAdState + " " + Constants.BANNER_REFRESH_COUNT + " " + mShowBannerTimes);
                // Hides unconditionally. When no banner is ready, it also starts a request so a
                // later showBanner has content.
                flContainer.setVisibility(View.GONE);
                if (bannerAdState){
                    flContainer.setVisibility(View.GONE);
                }else {
                    loadAd();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    public static void init() {

        initView();
        initAdParams();

        loadAd();
    }

    /**
     * 初始化广告请求参数类
     */
    protected static void initAdParams() {
        AdParams.Builder adParamsBuilder = new AdParams.Builder("BANNER_POSITION_ID_PLACEHOLDER");
        // Refresh interval in seconds, taken from the stored setting or
        // Constants.BANNER_REFRESH_COUNT when the setting is absent.
        int time = SettingSp.getInstance().getInt("banner_ad_time", Constants.BANNER_REFRESH_COUNT);
        System.out.println("UnifiedBannerActivity setRefreshIntervalSeconds " + time );
        //设置广告轮播时间，单位为秒
        adParamsBuilder.setRefreshIntervalSeconds(time);
        adParams = adParamsBuilder.build();
    }

    /**
     * 初始化视图控件
     */
    protected static void initView() {
        flContainer = AppActivity.mActivity.findViewById(getId("fl_container_bottom", "id"));
        // Starts hidden; only showBanner makes it visible.
        flContainer.setVisibility(View.GONE);
    }

    /**
     * banner广告请求
     */
    protected static void loadAd() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (vivoBannerAd != null) {
            // The old banner is destroyed before it is replaced, so at most one ad object is alive
            // at a time.
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(AppActivity.mActivity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    /**
     * banner广告监听器
     */
    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdReady(@NonNull View view) {
            //广告加载成功
            System.out.println("UnifiedBannerActivity onAdReady");
            //获取广告view
            adView = view;
            // Ends the in-flight request, which lets later loadAd calls go ahead.
            isLoading = false;
            //将旧view清除并添加新view
            flContainer.removeAllViews();
            if (view != null) {
                flContainer.addView(view);
            }
            bannerAdState = true;

        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            //广告加载失败
            System.out.println("UnifiedBannerActivity onAdFailed " + vivoAdError.toString());
            bannerAdState = false;
            isLoading = false;
            mShowBannerTimes = 0;
        }

        @Override
        public void onAdShow() {
            //广告曝光回调
            System.out.println("UnifiedBannerActivity onAdShow");
        }

        @Override
        public void onAdClick() {
            //广告点击回调
            System.out.println("UnifiedBannerActivity onAdClick");
        }

        @Override
        public void onAdClose() {
            //广告关闭回调
            System.out.println("UnifiedBannerActivity onAdClose");
            // Clears the flag so the next showBanner or hideBanner requests a new banner.
            bannerAdState = false;
        }
    };

    /**
     * 展示广告
     */
    protected static void showAd() {

    }

    public static void showBanner() {
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShowBannerTimes++;
                // Shows the container even before a banner exists. onAdReady adds the view later,
                // and it appears because the container is already visible.
                flContainer.setVisibility(View.VISIBLE);
                if (!bannerAdState){
                    loadAd();
                }
            }
        });
    }
}
