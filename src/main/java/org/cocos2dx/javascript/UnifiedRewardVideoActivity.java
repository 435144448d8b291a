/*
 * Loads and shows a rewarded video through the ad SDK, using static state that the show path and
 * the listener share. init builds AdParams from a position id read through SettingSp and starts a
 * load. onAdReady sets loadSuccess, and showAd checks it on the UI thread to either show the ad or
 * start a new load. onRewardVerify only records the reward; onAdClose then calls
 * cc.plat.onVideoComplete() or cc.plat.onVideoClose() in the JavaScript layer and preloads the
 * next ad, while a failed load calls cc.plat.onVideoError().
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.util.SettingSp;

public class UnifiedRewardVideoActivity {
    private static final String TAG = UnifiedRewardVideoActivity.class.getSimpleName();
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static AdParams adParams;

    private static boolean isShow;
    /**
     * True only between onAdReady and the next load start or show.
     */
    private static boolean loadSuccess;
    private static boolean isLoading;
    /**
     * Cleared at the start of each showAd and after a granted close, so a reward verified for one
     * ad never carries over to the next.
     */
    private static boolean getReward; //记录是否获取奖励，关闭时再发放

    /**
     * Resolves a resource id by name and type in the app package; getIdentifier returns 0 when the
     * resource is missing.
     */
    public static int getId(String name, String type) {
        return AppActivity.mActivity.getResources().getIdentifier(name, type, AppActivity.mActivity.getPackageName());
    }
    public static void init(){
        initAdParams();
        loadAd();
    }
    protected static void initAdParams() {
        String positionId = SettingSp.getInstance().getStringValue("video_position_id","YOUR_VIDEO_POSITION_ID");

        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();
    }

    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {

            Log.d(TAG, TAG + " onAdReady");
            isLoading = false;
            System.out.println("android: showvideo__" + isLoading +"__广告加载成功");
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

            // Example: the user watches up to the reward point, onRewardVerify sets getReward, and
            // on close the game gets onVideoComplete; closing earlier, without verification, gives
            // onVideoClose.
            if (getReward) {
                AppActivity.mActivity.delayCallJS("cc.plat.onVideoComplete()");
                Log.i("kkgzj vivo", "android: sucess____视频获取奖励");
                getReward = false;
            } else {
                AppActivity.mActivity.delayCallJS("cc.plat.onVideoClose()");
                Log.i("kkgzj vivo", "android: sucess____视频关闭");
            }
            // Preloads for the next show; this does nothing if a load is still inside its guard
            // window.
            loadAd();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            // The game gets onVideoError for any failed load, including the preload after a close,
            // even when no show was requested.
            isLoading = false;
            Log.d(TAG, TAG + " onAdFailed: " + error.toString());
            AppActivity.mActivity.delayCallJS("cc.plat.onVideoError()");
            Log.i("kkgzj vivo", "android: onVideoError__视频播放失败");
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, TAG + " onRewardVerify");
            getReward = true;   //此处只记录，关闭时再发放奖励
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
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, TAG + " onVideoCompletion");

        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, TAG + " onVideoCached");
        }
    };



    protected static void loadAd() {
        // Same guard as the interstitial: isLoading is cleared by onAdReady, by onAdFailed, or by
        // the 3-second timer of the current load.
        if (!isLoading) {

            isLoading = true;
            loadSuccess = false;
            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.mActivity, adParams, rewardVideoAdListener);
            vivoRewardVideoAd.setMediaListener(mediaListener);
            System.out.println("android: showvideo__" + isLoading +"__加载广告");
            vivoRewardVideoAd.loadAd();
            // new Handler() needs a Looper on the calling thread. After 3 s a still-pending
            // request no longer blocks a new load. A timer from an older load leaves a newer one
            // alone.
            final Handler handler = new Handler();
            // Reference kept for the identity check in run(), which compares it with the field by
            // reference.
            final UnifiedVivoRewardVideoAd ad = vivoRewardVideoAd;
            Runnable runnable = new Runnable(){
                @Override
                public void run() {
                    if (ad == vivoRewardVideoAd) {
                        isLoading = false;
                    }
                }
            };

        //定时3秒
        handler.postDelayed(runnable, 3 * 1000);
        }
    }

    /**
     * Clearing getReward before the show means onAdClose grants only a reward verified during this
     * show.
     */
    protected static void showAd() {
        getReward = false;
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("android: showvideo__" + loadSuccess +"__getInstance__" + AppActivity.mActivity);
                // Without a loaded ad, this call only starts a load, or does nothing if one is in
                // progress; the game gets a callback from it only if that load fails.
                if (loadSuccess && (null != AppActivity.mActivity)){
                    // Cleared before showing, so one loaded ad is shown once; the next show
                    // reloads unless the preload started by onAdClose has finished.
                    loadSuccess = false;
                    vivoRewardVideoAd.showAd(AppActivity.mActivity);

                } else {
                    loadAd();
                }
            }
        });
    }
}
