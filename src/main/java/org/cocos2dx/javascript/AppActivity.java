/*
 * Builds the main screen, asks once for privacy consent and starts the five ad holders. The base
 * onCreate calls initView before initAdParams, so mActivity is set before any holder's init runs.
 * Consent is an int flag in SettingSp: agreeing writes 1 and closes the dialog, while declining
 * closes the dialog and finishes the screen. delayCallJS lets other code send a script to the
 * game's JavaScript.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import org.cocos2dx.javascript.util.SettingSp;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The main screen: holds the ad frames, starts the ad holders and answers the game's JavaScript.
 */
public class AppActivity extends BaseActivity implements PrivacyDialog.ClickInterface {
    /**
     * Key of the consent flag. 0, or no stored value, means not yet agreed, and doCofirm writes 1.
     */
    private static final String PRIVACY_AGREED = "privacy_agreed";

    /**
     * The main screen, used by the static ad holders.
     */
    public static AppActivity mActivity;
    private PrivacyDialog privacyDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mActivity = this;
        // The default 0 covers a first start, when the key has never been written, so the dialog
        // shows.
        if (SettingSp.getInstance().getInt(PRIVACY_AGREED, 0) == 0) {
            showPrivacyDialog();
        }
    }

    @Override
    protected void initAdParams() {
        NativeActivity.init();
        UnifiedBannerActivity.init();
        UnifiedNativeExpressActivity.init();
        UnifiedInterstitialActivity.init();
        UnifiedRewardVideoActivity.init();
    }

    private void showPrivacyDialog() {
        String content = getString(R.string.privacy_content);
        String policy = getString(R.string.privacy_policy);
        SpannableStringBuilder linkedContent = new SpannableStringBuilder(content);
        // The link covers the first occurrence of the policy name in the content. For example, an
        // 8-character name found at index 20 spans 20 to 28.
        int start = content.indexOf(policy);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        linkedContent.setSpan(new URLSpan(getString(R.string.privacy_url)), start, start + policy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyDialog = new PrivacyDialog(this, getString(R.string.privacy_title), linkedContent,
                getString(R.string.privacy_agree), new SpannableStringBuilder(getString(R.string.privacy_disagree)));
        privacyDialog.setClickListener(this);
        privacyDialog.show();
    }

    @Override
    public void doCofirm() {
        // Stored before dismissing so the next initView reads 1 and skips the dialog.
        SettingSp.getInstance().setInt(PRIVACY_AGREED, 1);
        privacyDialog.dismiss();
    }

    @Override
    public void doCancel() {
        privacyDialog.dismiss();
        // The flag stays 0, so the next start asks again.
        finish();
    }

    /**
     * Hands a script to the game's JavaScript a moment later, on the main thread.
     */
    public void delayCallJS(final String js) {
        // The Handler is bound to the main looper, so any thread may call this, and evalString
        // runs on the main thread 100 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        }, 100);
    }
}
