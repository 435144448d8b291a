/*
 * Loads one native ad through the ad SDK and draws it into a FrameLayout of the host activity.
 * init must run first: it finds the container, builds the request parameters from a stored setting
 * and starts a load. The listener then keeps the first returned response and raises bannerAdState.
 * showNative and hideNative post to the UI thread, so callers on any thread can use them.
 * showNative rebuilds the large-image view from the kept response and makes it visible, while
 * hideNative hides it, clears the flag and requests the next ad, so each display after a hide uses
 * a newly loaded response.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

import org.cocos2dx.javascript.util.SettingSp;

public class NativeActivity {
    private static final String TAG = NativeActivity.class.getSimpleName();
    /**
     * Set by initView. It stays null until init runs, so init has to come before any show or hide
     * call.
     */
    private static FrameLayout flContainer = null;
    private static VivoNativeAd vivoNativeAd = null;
    private static NativeAdParams adParams = null;
    /**
     * True from a successful onADLoaded until hideNative or onNoAD clears it. Both showNative and
     * hideNative do nothing while it is false.
     */
    private static boolean bannerAdState = false;
    private static NativeVideoView videoView = null;
    /**
     * First response of the latest successful load. Neither onNoAD nor hideNative clears it, so it
     * can outlive the flag.
     */
    private static NativeResponse nativeResponse = null;

    /**
     * Converts dp to pixels at the screen density, and the cast truncates. For example, 2 dp at
     * density 3.0 gives 6 px.
     */
    public static int dp2px(Context context, float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Resolves a resource id by name and type in the host package at run time. getIdentifier
     * returns 0 when no such resource exists.
     */
    public static int getId(String resName, String type) {
        return AppActivity.mActivity.getResources().getIdentifier(resName, type, AppActivity.mActivity.getPackageName());
    }

    /**
     * 页面布局资源id
     */
    protected static int getLayoutRes() {
        return getId("activity_native", "layout");
    }

    public static void hideNative() {
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a loaded ad is hidden. Clearing the flag and calling loadAd means the next
                // showNative waits for a fresh onADLoaded.
                if (bannerAdState ){
                    flContainer.setVisibility(View.GONE);
                    bannerAdState = false;
                    loadAd();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    public static void init() {
        // Order matters: the parameters built here are read by loadAd when it constructs the ad
        // object.
        initView();
        initAdParams();
        loadAd();
    }

    /**
     * 初始化广告请求参数类
     */
    protected static void initAdParams() {
        // Uses the stored position id, or the given default when the setting key is absent.
        String positionId = SettingSp.getInstance().getStringValue("native_stream_position_id", "NATIVE_POSITION_ID_PLACEHOLDER");
        adParams = new NativeAdParams.Builder(positionId).build();
    }

    /**
     * 初始化视图控件
     */
    protected static void initView() {
        flContainer = AppActivity.mActivity.findViewById(getId("fl_container_b", "id"));
    }

    /**
     * 广告请求
     */
    protected static void loadAd() {
        // Each call replaces the previous ad object. The result arrives asynchronously through
        // nativeAdListener.
        vivoNativeAd = new VivoNativeAd(AppActivity.mActivity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }

    /**
     * 广告监听器
     */
    private static NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onADLoaded(List<NativeResponse> list) {
            //广告加载成功时回调
            if (list != null && list.size() > 0 && list.get(0) != null) {
                nativeResponse = list.get(0);
                Log.i(TAG,"NativeAd onADLoaded");
                bannerAdState = true;

            }
        }

        @Override
        public void onNoAD(AdError adError) {
            //广告加载失败时回调
            Log.i(TAG,"NativeAd onNoAD:" + adError);
            // Makes showNative a no-op until a later load succeeds.
            bannerAdState = false;
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            //广告被点击时回调
            Log.i(TAG,"NativeAd onClick");
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            //广告曝光时回调
            Log.i(TAG,"NativeAd onAdShow");

        }

    };

    /**
     * Picks the ad mark in a fixed precedence: the SDK bitmap logo first, then a logo URL loaded
     * by Picasso, then a text label. For the label it takes the mark text, then the ad tag, then
     * the built-in default. Exactly one of the image or text views ends up visible.
     */
    private static void renderAdLogoAndTag(NativeResponse nativeResponse, View adView) {
        ImageView ivAdMark = adView.findViewById(getId("iv_ad_mark_logo", "id"));
        TextView tvAdMark = adView.findViewById(getId("tv_ad_mark_text", "id"));
        if (nativeResponse.getAdLogo() != null) {
            ivAdMark.setVisibility(View.VISIBLE);
            tvAdMark.setVisibility(View.GONE);
            ivAdMark.setImageBitmap(nativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
            ivAdMark.setVisibility(View.VISIBLE);
            tvAdMark.setVisibility(View.GONE);
            Picasso.with(AppActivity.mActivity).load(nativeResponse.getAdMarkUrl()).into(ivAdMark);
        } else {
            String adMark = "广告";
            if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                adMark = nativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                adMark = nativeResponse.getAdTag();
            }
            tvAdMark.setVisibility(View.VISIBLE);
            ivAdMark.setVisibility(View.GONE);
            tvAdMark.setText(adMark);
        }
    }

    private static void setButton(NativeResponse nativeResponse, Button btn) {
        // Status 0 gets the install background, 1 the open background, and any other value the
        // detail background.
        switch (nativeResponse.getAPPStatus()) {
            case 0:
                btn.setBackgroundDrawable(AppActivity.mActivity.getResources().getDrawable(getId("bg_install_btn", "drawable")));
                break;
            case 1:
                btn.setBackgroundDrawable(AppActivity.mActivity.getResources().getDrawable(getId("bg_open_btn", "drawable")));
                break;
            default:
                btn.setBackgroundDrawable(AppActivity.mActivity.getResources().getDrawable(getId("bg_detail_btn", "drawable")));
                break;
        }
    }

    /**
     * 展示广告
     */
    protected static void showAd() {
        System.out.println("NativeActivity showAd");
        if (nativeResponse != null) {
            System.out.println("NativeActivity showAd1   " + nativeResponse.getMaterialMode());
            // Clears the previous ad view so the container holds only the one built from the
            // current response.
            flContainer.removeAllViews();
            showLargeImageAd(nativeResponse, flContainer);
        }
    }

    protected static void showInserVideo() {
        showVideo(nativeResponse, flContainer);
    }

    /**
     * Builds the large-image layout from the response. The image height is fixed only after
     * layout, because it depends on the measured width of the image view.
     */
    private static void showLargeImageAd(final NativeResponse nativeResponse, FrameLayout flContainer) {
        final VivoNativeAdContainer container = (VivoNativeAdContainer) LayoutInflater.from(AppActivity.mActivity).inflate(getId("layout_stream_large_image", "layout"), null);
        final ImageView ivAdImage = container.findViewById(getId("iv_image", "id"));
        ImageView ivAdIcon = container.findViewById(getId("iv_icon", "id"));
        LinearLayout llAppInfo = container.findViewById(getId("ll_app_info", "id"));
        TextView tvAppTitle = container.findViewById(getId("tv_app_title", "id"));
        Button btnAppInstall = container.findViewById(getId("btn_install", "id"));
        TextView tvTitle = container.findViewById(getId("tv_title", "id"));
        // The listener unregisters itself on its first callback, so the sizing and image load run
        // once. The SDK check chooses between the current and the older removal method.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int vWidth = nativeResponse.getImgDimensions()[0];
                int vHeight = nativeResponse.getImgDimensions()[1];
                // Keeps the image's aspect ratio. For example, a measured width of 1080 and an
                // image of 1280x720 give 1080 / 1280 * 720 = 607.5, which rounds to 608.
                int height = Math.round((float) ivAdImage.getMeasuredWidth() / vWidth * vHeight);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ivAdImage.getLayoutParams();

                lp.height = height;
                ivAdImage.setLayoutParams(lp);
                // Loads only the first URL, and only if the list is non-empty. fit() scales it to
                // the view's size.
                if (!nativeResponse.getImgUrl().isEmpty()){
                    Picasso.with(AppActivity.mActivity).load(nativeResponse.getImgUrl().get(0)).fit().into(ivAdImage);
                }
            }
        });
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(AppActivity.mActivity).load(nativeResponse.getIconUrl()).into(ivAdIcon);
        }
        // Ad type 1 hides the app info row and shows the title in the plain title view. Other
        // types show the title in the app row. Type 8 also hides the button, and the rest style it
        // through setButton.
        if (nativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(nativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == 8) {
                btnAppInstall.setVisibility(View.GONE);
            } else {
                setButton(nativeResponse, btnAppInstall);
            }
        }
        renderAdLogoAndTag(nativeResponse, container);
        flContainer.addView(container);
        // Passes the container and the install button to the SDK for this response. This happens
        // after the view has been added to the container.
        nativeResponse.registerView(container, null, btnAppInstall);
    }



    /**
     * Same flow as showLargeImageAd, but with three images side by side sized from the row width.
     */
    private static void showMultiImageAd(final NativeResponse nativeResponse, FrameLayout flContainer) {
        final VivoNativeAdContainer container = (VivoNativeAdContainer) LayoutInflater.from(AppActivity.mActivity).inflate(getId("layout_stream_multi_image", "layout"), null);
        final LinearLayout llMultiImage = container.findViewById(getId("ll_multi_image", "id"));
        final ImageView ivAdImage1 = container.findViewById(getId("iv_image", "id"));
        final ImageView ivAdImage2 = container.findViewById(getId("iv_image1", "id"));
        final ImageView ivAdImage3 = container.findViewById(getId("iv_image2", "id"));
        LinearLayout llAppInfo = container.findViewById(getId("ll_app_info", "id"));
        TextView tvAppTitle = container.findViewById(getId("tv_app_title", "id"));
        Button btnAppInstall = container.findViewById(getId("btn_install", "id"));
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int vWidth = nativeResponse.getImgDimensions()[0];
                int vHeight = nativeResponse.getImgDimensions()[1];
                // Splits the row width, minus 2 dp, into three. For example, a 1000 px row at
                // density 3.0 gives (1000 - 6) / 3 = 331. With a 1280x720 image, the height is 331
                // / 1280 * 720 = 186.2, which rounds to 186.
                int width = (llMultiImage.getMeasuredWidth() - dp2px(AppActivity.mActivity, 2)) / 3;
                int height = Math.round((float) width / vWidth * vHeight);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivAdImage1.getLayoutParams();
                lp1.width = width;
                lp1.height = height;
                ivAdImage1.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivAdImage2.getLayoutParams();
                lp2.width = width;
                lp2.height = height;
                ivAdImage2.setLayoutParams(lp2);
                LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ivAdImage3.getLayoutParams();
                lp3.width = width;
                lp3.height = height;
                ivAdImage3.setLayoutParams(lp3);
                // Loads the first three image URLs into the three views in order.
                Picasso.with(AppActivity.mActivity).load(nativeResponse.getImgUrl().get(0)).fit().into(ivAdImage1);
                Picasso.with(AppActivity.mActivity).load(nativeResponse.getImgUrl().get(1)).fit().into(ivAdImage2);
                Picasso.with(AppActivity.mActivity).load(nativeResponse.getImgUrl().get(2)).fit().into(ivAdImage3);
            }
        });
        if (nativeResponse.getAdType() == 1) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == 8) {
                btnAppInstall.setVisibility(View.GONE);
            } else {
                setButton(nativeResponse, btnAppInstall);
            }
        }
        renderAdLogoAndTag(nativeResponse, container);
        flContainer.addView(container);
        nativeResponse.registerView(container, null, btnAppInstall);
    }

    public static void showNative(boolean hasCloseBtn, float parm1) {
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Renders and shows only when an ad has loaded. showAd builds a new view from the
                // kept response on every call.
                if (bannerAdState ){
                    showAd();
                    // Visibility is set after showAd so the container already holds the ad view
                    // when it appears.
                    flContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Text-only layout with title, description and icon. It registers the container with no
     * button.
     */
    private static void showNoneImageAd(NativeResponse nativeResponse, FrameLayout flContainer) {
        VivoNativeAdContainer container = (VivoNativeAdContainer) LayoutInflater.from(AppActivity.mActivity).inflate(getId("layout_stream_no_image", "layout"), null);
        ImageView ivAdIcon = container.findViewById(getId("iv_icon", "id"));
        TextView tvTitle = container.findViewById(getId("tv_title", "id"));
        TextView tvDesc = container.findViewById(getId("tv_desc", "id"));
        tvTitle.setText(nativeResponse.getTitle());
        tvDesc.setText(nativeResponse.getDesc());
        Picasso.with(AppActivity.mActivity).load(nativeResponse.getIconUrl()).into(ivAdIcon);
        renderAdLogoAndTag(nativeResponse, container);
        flContainer.addView(container);
        nativeResponse.registerView(container, null, null);
    }

    /**
     * Compact layout showing the first image URL and the title. It registers the container with no
     * button.
     */
    private static void showTinyImageAd(NativeResponse nativeResponse, FrameLayout flContainer) {
        VivoNativeAdContainer container = (VivoNativeAdContainer) LayoutInflater.from(AppActivity.mActivity).inflate(getId("layout_stream_tiny_image", "layout"), null);
        ImageView ivAdImage = container.findViewById(getId("iv_image", "id"));
        TextView tvTitle = container.findViewById(getId("tv_title", "id"));
        Picasso.with(AppActivity.mActivity).load(nativeResponse.getImgUrl().get(0)).into(ivAdImage);
        tvTitle.setText(nativeResponse.getTitle());
        renderAdLogoAndTag(nativeResponse, container);
        flContainer.addView(container);
        nativeResponse.registerView(container, null, null);
    }

    private static void showVideo(NativeResponse nativeResponse, FrameLayout flContainer) {
        VivoNativeAdContainer container = (VivoNativeAdContainer) LayoutInflater.from(AppActivity.mActivity).inflate(getId("layout_stream_video", "layout"), null);
        // Stored in a static field, so each call overwrites the previous reference.
        videoView = container.findViewById(getId("nvv_video", "id"));
        Button btnAppInstall = container.findViewById(getId("btn_install", "id"));
        TextView tvTitle = container.findViewById(getId("tv_title", "id"));
        tvTitle.setText(nativeResponse.getTitle());
        renderAdLogoAndTag(nativeResponse, container);
        flContainer.addView(container);
        // The video view is registered along with the container and button, and playback starts
        // right after. The media listener attached below only logs events.
        nativeResponse.registerView(container, null, btnAppInstall, videoView);
        videoView.start();
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG,"NativeAd onVideoStart");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG,"NativeAd onVideoPlay");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG,"NativeAd onVideoPause");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.v(TAG,"NativeAd onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG,"NativeAd onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.v(TAG,"NativeAd onVideoCached");
            }
        });
    }

}
