/*
 * Shows one native express ad inside a FrameLayout from AppActivity's layout, keeping all state in
 * static fields. init finds the container, hides it, then calls loadAd, which builds the ad
 * parameters and requests an ad. The result comes back through expressListener: onAdReady stores
 * the view, sets bannerAdState and puts the view in the container, while onAdFailed clears
 * bannerAdState. showNative, updateNative and hideNative run on the UI thread, switch the
 * container's visibility and call loadAd when no ad is ready. init must run first, because the
 * show and update paths use container without a null check.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.javascript.util.Utils;

public class UnifiedNativeExpressActivity {
    private static final String TAG = "UnifiedNativeExpressActivity";
    private static String positionId;
    private static FrameLayout container;
    private static int videoPolicy;
    private static boolean autoWidth, autoHeight;
    private static UnifiedVivoNativeExpressAd nativeExpressAd;
    private static VivoNativeExpressView nativeExpressView;

    private static boolean bannerAdState;

    private static boolean isShow;
    private static boolean isPlaying;
    private static boolean containerError;

    /**
     * getIdentifier looks the resource up by name and type in the app's own package at runtime,
     * and returns 0 when no such resource exists.
     */
    public static int getId(String name, String type) {
        return AppActivity.mActivity.getResources().getIdentifier(name, type, AppActivity.mActivity.getPackageName());
    }

    protected static int getLayoutRes() {
        return getId("activity_native_express", "layout");
    }

    protected static void initView() {
    }

    /**
     * The order matters: initAdParams must set container before loadAd runs, since the ad
     * callbacks add views to it.
     */
    public static void init(){
        initView();
        initAdParams();
        loadAd();
    }

    protected static void initAdParams() {
        System.out.println("initAdParams");

        // If the current layout has no view with this id, container is null and the next line
        // throws.
        container = AppActivity.mActivity.findViewById(getId("fl_container_n", "id"));
        container.setVisibility(View.GONE);
    }

    public static void loadAd() {
        // The old view is destroyed and removed before a new request, so the container never holds
        // more than one express view.
        if (null != nativeExpressView) {
            nativeExpressView.destroy();
            container.removeAllViews();
        }
        Utils.hideSoftInput(AppActivity.mActivity);

        positionId = "YOUR_NATIVE_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setVideoPolicy(2);
        builder.setNativeExpressWidth(720); //广告宽度
        builder.setNativeExpressHegiht(50); //广告高度
        // A new ad object replaces the old one on each call, and the result arrives later through
        // expressListener.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(AppActivity.mActivity, builder.build(), expressListener);
        nativeExpressAd.loadAd();
        System.out.println("loadAd");
    }

    private static UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView expressView) {
            System.out.println(TAG + " onAdReady................");
            // The flag becomes true even when expressView is null, so the show paths will not
            // reload in that case.
            bannerAdState = true;
            if (null != expressView) {
                nativeExpressView = expressView;
                nativeExpressView.setMediaListener(mediaListener);
                // Clearing first keeps only the newest view in the container.
                container.removeAllViews();
                container.addView(expressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            }
        }

        @Override
        public void onAdShow(VivoNativeExpressView expressView) {
            System.out.println(TAG + " onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView expressView) {
            System.out.println(TAG + " onAdClose................");
            // Closing removes the view but leaves bannerAdState true. Later show calls only make
            // the empty container visible, and nothing reloads until hideNative reaches a multiple
            // of ten or an ad fails.
            container.removeAllViews();

        }

        @Override
        public void onAdClick(VivoNativeExpressView expressView) {
            System.out.println(TAG  + " onAdClick................");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            System.out.println(TAG + " onAdFailed................");
            // After a failure the next show, update or hide call reloads, and the count starts
            // again from zero.
            bannerAdState = false;
            mShowNativeTimes = 0;
        }
    };
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            System.out.println(TAG + " onVideoStart................");
        }

        @Override
        public void onVideoPlay() {
            System.out.println(TAG + " onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoPause() {
            System.out.println(TAG + " onVideoPause................");
            isPlaying = false;
        }

        @Override
        public void onVideoError(VivoAdError error) {
            System.out.println(TAG + " onVideoError:" + error.getCode() + "  " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            System.out.println(TAG + " onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            System.out.println(TAG + " onVideoCached................");
        }
    };
    protected static void onDestroy() {

    }

    /**
     * Returns 0 when the text is null or not a number, for example "12a" gives 0.
     */
    private static int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Counts calls to showNative and updateNative, and is reset only by onAdFailed.
     */
    static int mShowNativeTimes = 0;
    public static void showNative(final boolean flag, final float py){
        System.out.println(" UnifiedNativeExpressActivity show native 9999");
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container is shown even before an ad is ready; the view appears when
                // onAdReady fills it.
                mShowNativeTimes++;
                container.setVisibility( View.VISIBLE);
                if (!bannerAdState) {
                    loadAd();
                }
            }
        });
    }


    /**
     * Unlike showNative, this shows the container only when an ad is ready, and otherwise just
     * starts a load.
     */
    public static void updateNative(final boolean flag, final float py){
        System.out.println(TAG + " updateNative................");
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShowNativeTimes++;
                if (bannerAdState) {
                    container.setVisibility( View.VISIBLE);
                } else {
                    loadAd();
                }
            }
        });
    }
    public static void hideNative(){
        // Before init sets container, hiding does nothing.
        if(container==null) return;
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
                if (bannerAdState) {
                    container.setVisibility(View.GONE);
                    // 每隐藏第10次展示后重新加载广告
                    if (mShowNativeTimes > 0 && mShowNativeTimes % 10 == 0) {
                        System.out.println("9999999 dsm android hideNative 4");
                        loadAd();
                    }
                } else {
                    // With no ad ready, hiding still starts a load so that one can be ready for
                    // the next show.
                    loadAd();
                }
            }
        });
    }

}
