// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): only what the game calls.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A native express ad's view: a plain placeholder with the word AD. */
public class VivoNativeExpressView extends TextView {

    public VivoNativeExpressView(Context context) {
        super(context);
        setText("AD");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF6A1B9A);
    }

    /** The placeholder plays no video, so the listener is never called. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
