/*
 * Loads and shows a full-screen video interstitial through the ad SDK, using static state that the
 * show path and the listeners share. init must run first: it builds the video and image AdParams
 * from position ids read through SettingSp, then starts a video load. onAdReady sets loadSuccess,
 * and showInserVideo checks it on the UI thread to either show the loaded ad or start a new load.
 * Closing, a failed load, video completion and video error each call cc.plat.onInsertComplete() in
 * the JavaScript layer, and closing also preloads the next ad.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.util.SettingSp;

public class UnifiedInterstitialActivity {
    private static final String TAG = UnifiedInterstitialActivity.class.getSimpleName();
    /**
     * Holds the ad from the latest load; each load's 3-second timer compares against it to tell
     * whether a newer load has replaced its own.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    private static AdParams imageAdParams;  //普通插屏
    private static AdParams videoAdParams;   //全屏视频

    /**
     * Set only by onAdReady, and cleared when a load starts or a show goes ahead, so one loaded ad
     * is shown at most once.
     */
    private static boolean loadSuccess;

    /**
     * Blocks overlapping loads in loadVieoAd. It is cleared by onAdReady, by onAdFailed, or by the
     * 3-second timer of the current load, whichever comes first.
     */
    private static boolean isLoading;
    private static boolean isShow;

    /**
     * Looks up a resource id by name and type in the app's own package through
     * AppActivity.mActivity, which must already be set; getIdentifier returns 0 when no such
     * resource exists.
     */
    public static int getId(String name, String type) {
        return AppActivity.mActivity.getResources().getIdentifier(name, type, AppActivity.mActivity.getPackageName());
    }

    protected static int getLayoutRes() {
        return getId("activity_unified_interstitial", "layout");
    }

    protected static void initView() {
    }

    public static void init(){
        initView();
        initAdParams();
        loadVieoAd();
    }

    protected static void initAdParams() {
        String videoPositionId = SettingSp.getInstance().getStringValue("interstitial_video_position_id","YOUR_INTERSTITIAL_POSITION_ID");
        String imagePositionId = SettingSp.getInstance().getStringValue("interstitial_position_id","YOUR_INTERSTITIAL_POSITION_ID");
        //创建全屏视频代码位id
        AdParams.Builder builder = new AdParams.Builder(videoPositionId);
        // Both param sets carry the same BackUrlInfo, so they differ only in their position id.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = builder.build();
        //创建普通插屏代码位id
        AdParams.Builder builder2 = new AdParams.Builder(imagePositionId);
        builder2.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = builder2.build();
    }

    /**
     * One listener serves both image and video loads, and onAdReady ignores isVideoAd, so either
     * kind of load marks the ad as ready.
     */
    private static UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady(boolean isVideoAd) {
            Log.d(TAG, TAG + " onAdReady");
            isLoading = false;
            loadSuccess = true;
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, TAG + " onAdClick");

        }

        @Override
        public void onAdShow() {
            Log.d(TAG, TAG + " onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, TAG + " onAdClose");
            AppActivity.mActivity.delayCallJS("cc.plat.onInsertComplete()");
            // Preloads the next video ad right after the close, so a later showInserVideo can find
            // loadSuccess true; if a load is still inside its guard window, this call does
            // nothing.
            loadVieoAd();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, TAG + " onAdFailed: " + error.toString());
            // Clearing isLoading without setting loadSuccess lets the next show request start a
            // fresh load at once, instead of waiting for the 3-second timer.
            isLoading = false;
            AppActivity.mActivity.delayCallJS("cc.plat.onInsertComplete()");
        }
    };

    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, TAG + " onVideoStart");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, TAG + " onVideoPlay");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, TAG + " onVideoPause");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, TAG + " onVideoError: " + error.toString());
            AppActivity.mActivity.delayCallJS("cc.plat.onInsertComplete()");
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, TAG + " onVideoCompletion");
            AppActivity.mActivity.delayCallJS("cc.plat.onInsertComplete()");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, TAG + " onVideoCached");
        }
    };

    /**
     * Loads an image interstitial into the same field with the same listener, but it neither sets
     * isLoading nor starts a timer.
     */
    private static void loadImgAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.mActivity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    private static void loadVieoAd() {
        // 加载视频插屏广告
        if(!isLoading){
            isLoading = true;
            loadSuccess = false;
            vivoInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.mActivity, videoAdParams, interstitialAdListener);
            vivoInterstitialAd.setMediaListener(mediaListener);//视频监听
            vivoInterstitialAd.loadVideoAd();
            System.out.println("android: showvideo__" + isLoading +"__加载广告");
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one. After 3 s isLoading is cleared even if the request is still
            // pending, and a later call may start a second load. A timer from an older load leaves
            // a newer one alone.
            final Handler handler = new Handler();
            final UnifiedVivoInterstitialAd ad = vivoInterstitialAd;
            Runnable runnable = new Runnable(){
            @Override
            public void run() {
                // Reference check: if loadVieoAd has created another ad since this timer was
                // posted, the field no longer equals ad and isLoading keeps the value the newer
                // load gave it.
                if (ad == vivoInterstitialAd) {
                    isLoading = false;
                }
            }
        };

        //定时3秒
        handler.postDelayed(runnable, 3 * 1000);
        }
    }

    private static void showImgAd() {
        if (null != vivoInterstitialAd) {
            vivoInterstitialAd.showAd();
        }
    }

    /**
     * Returns at once; the check and the show or load run later on the UI thread.
     */
    public static void showInserVideo() {
        showVideoAd();
    }

    private static void showVideoAd() {
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("android: showvideo__" + loadSuccess +"__getInstance__" + AppActivity.mActivity);
                // Example: a call right after init, before onAdReady, finds loadSuccess false and
                // calls loadVieoAd, which does nothing while isLoading is true, so nothing is
                // shown and this call gets no callback.
                if (loadSuccess && (null != AppActivity.mActivity)){
                    // Cleared before showing, so a second request for the same ad takes the load
                    // path.
                    loadSuccess = false;
                    vivoInterstitialAd.showVideoAd(AppActivity.mActivity);
                } else {
                    loadVieoAd();
                }
            }
        });
    }
    public static void onClick (View v) {
    }
}
