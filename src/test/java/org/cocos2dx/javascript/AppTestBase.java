package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the main screen as the app does and reads what the game's JavaScript was told. The ad
 * holders keep their state in static fields, so each test lets the pending timers run out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static SharedPreferences.Editor settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main screen with its ads loaded. */
    static AppActivity startApp() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        runFor(0);
        return activity;
    }

    static List<String> toldJs() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @After
    public void letTimersRunOut() {
        runFor(5000);
    }
}
