package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import org.cocos2dx.javascript.util.SettingSp;

/**
 * Base of the app's screens: sets the layout, then builds the views, then the ad parameters.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are read from initView on, so they get their Context first.
        SettingSp.getInstance().init(this);
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initView();
        initAdParams();
    }

    /**
     * 页面布局资源id，0 表示不设置布局
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化视图控件
     */
    protected abstract void initView();

    /**
     * 初始化广告请求参数类
     */
    protected abstract void initAdParams();

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }
}
