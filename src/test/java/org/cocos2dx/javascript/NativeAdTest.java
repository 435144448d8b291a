/*
 * Checks how the native holder renders a response into the fl_container_b frame. start opens the
 * main screen and drains the looper, so VivoNativeAd.newest is the holder's request and it has
 * already answered with one response. show feeds a chosen Ad through that same listener, shows it
 * and returns the frame's first child. Ad overrides only the fields that drive rendering, so each
 * test varies the ad type, app status or mark source while title and 1280x720 size stay as
 * NativeResponse gives them.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class NativeAdTest extends AppTestBase {
    private AppActivity activity;
    private FrameLayout frame;

    /** A loaded response whose rendering fields a test chooses. */
    private static class Ad extends NativeResponse {
        /**
         * The defaults match NativeResponse: an app ad (2) that is not installed (0). The null
         * logo and mark fields make the mark fall back to the default text.
         */
        int adType = 2;
        int appStatus = 0;
        Bitmap logo;
        String markUrl, markText, tag;

        Ad() {
            // Built on the newest request's listener, so registering its view reports shows and
            // clicks to the holder under test.
            super(VivoNativeAd.newest.listener, "test");
        }

        @Override public int getAdType() { return adType; }
        @Override public int getAPPStatus() { return appStatus; }
        @Override public Bitmap getAdLogo() { return logo; }
        @Override public String getAdMarkUrl() { return markUrl; }
        @Override public String getAdMarkText() { return markText; }
        @Override public String getAdTag() { return tag; }
    }

    @Before
    public void start() {
        activity = startApp();
        frame = activity.findViewById(R.id.fl_container_b);
    }

    private View show(NativeResponse ad) {
        // Delivers the response synchronously, then shows it with the same (false, 0) arguments in
        // every test.
        VivoNativeAd.newest.listener.onADLoaded(Collections.singletonList(ad));
        NativeActivity.showNative(false, 0);
        return frame.getChildAt(0);
    }

    private static int visibility(View ad, int id) {
        return ad.findViewById(id).getVisibility();
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLoadedAdAndHidingLoadsAnew() {
        // Shows the response loaded during startApp. runFor(0) runs posted tasks before sizes are
        // read.
        NativeActivity.showNative(false, 0);
        runFor(0);
        assertEquals(View.VISIBLE, frame.getVisibility());
        View ad = frame.getChildAt(0);
        assertEquals("Ad for NATIVE_POSITION_ID_PLACEHOLDER", text(ad, R.id.tv_app_title));
        View image = ad.findViewById(R.id.iv_image);
        assertTrue(image.getWidth() > 0);
        // The image keeps the 1280x720 ratio of getImgDimensions. For example, a 640-pixel-wide
        // image is expected to be 360 high, rounded to the nearest pixel.
        assertEquals(Math.round(image.getWidth() * 720f / 1280), image.getHeight());

        VivoNativeAd loaded = VivoNativeAd.newest;
        NativeActivity.hideNative();
        assertEquals(View.GONE, frame.getVisibility());
        // Hiding is expected to start a new request, so newest changes.
        assertNotSame(loaded, VivoNativeAd.newest);
    }

    @Test
    public void adTypeDecidesTheTitleRowAndTheButton() {
        Ad web = new Ad();
        // Type 1, a web page ad, shows the title row and hides the app info row.
        web.adType = 1;
        View ad = show(web);
        assertEquals(View.VISIBLE, visibility(ad, R.id.tv_title));
        assertEquals(web.getTitle(), text(ad, R.id.tv_title));
        assertEquals(View.GONE, visibility(ad, R.id.ll_app_info));

        Ad noButton = new Ad();
        // Type 8, an ad with no button, puts the title in the app title view and hides the install
        // button.
        noButton.adType = 8;
        ad = show(noButton);
        assertEquals(View.GONE, visibility(ad, R.id.tv_title));
        assertEquals(noButton.getTitle(), text(ad, R.id.tv_app_title));
        assertEquals(View.GONE, visibility(ad, R.id.btn_install));
    }

    @Test
    public void appStatusPicksTheButtonBackground() {
        // Paired by index: status 0 with the install background, 1 with open, 5 with detail.
        int[] statuses = {0, 1, 5};
        int[] backgrounds = {R.drawable.bg_install_btn, R.drawable.bg_open_btn, R.drawable.bg_detail_btn};
        for (int i = 0; i < statuses.length; i++) {
            Ad app = new Ad();
            app.appStatus = statuses[i];
            View button = show(app).findViewById(R.id.btn_install);
            // Compared by solid color, since getDrawable returns a different object from the
            // button's background.
            assertEquals(color(activity.getDrawable(backgrounds[i])), color(button.getBackground()));
        }
    }

    private static int color(Drawable drawable) {
        // Expects each background to be a GradientDrawable with a color set, and reads its default
        // color.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void adMarkIsTheLogoElseItsUrlElseText() {
        Ad logo = new Ad();
        // Each case also sets the next source down, so the higher one must win; here the logo
        // beats the URL.
        logo.logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        logo.markUrl = "file:///mark.png";
        assertMarkImage(show(logo));

        Ad url = new Ad();
        url.markUrl = "file:///mark.png";
        url.markText = "mark";
        assertMarkImage(show(url));

        Ad text = new Ad();
        text.markText = "mark";
        text.tag = "tag";
        assertMarkText(show(text), "mark");

        Ad tag = new Ad();
        tag.tag = "tag";
        assertMarkText(show(tag), "tag");

        assertMarkText(show(new Ad()), "广告");
    }

    private static void assertMarkImage(View ad) {
        assertEquals(View.VISIBLE, visibility(ad, R.id.iv_ad_mark_logo));
        assertEquals(View.GONE, visibility(ad, R.id.tv_ad_mark_text));
    }

    private static void assertMarkText(View ad, String mark) {
        assertEquals(View.GONE, visibility(ad, R.id.iv_ad_mark_logo));
        assertEquals(View.VISIBLE, visibility(ad, R.id.tv_ad_mark_text));
        assertEquals(mark, text(ad, R.id.tv_ad_mark_text));
    }

    @Test
    public void videoAdPlaysInTheNativeFrame() {
        // Shows the video variant in the same native frame. The view and title are checked before
        // the looper runs.
        NativeActivity.showInserVideo();
        View ad = frame.getChildAt(0);
        assertTrue(ad.findViewById(R.id.nvv_video) != null);
        assertEquals("Ad for NATIVE_POSITION_ID_PLACEHOLDER", text(ad, R.id.tv_title));
        // Playback shows up only after posted tasks run, as a verbose log under the tag
        // NativeActivity.
        runFor(0);
        boolean playing = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeActivity")) {
            // Both the level and the exact message must match, and |= keeps true once any entry
            // does.
            playing |= item.type == Log.VERBOSE && item.msg.equals("NativeAd onVideoPlay");
        }
        assertTrue(playing);
    }
}
