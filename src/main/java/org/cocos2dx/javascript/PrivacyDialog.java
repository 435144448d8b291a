/*
 * Shows a dialog with a title, a rich body whose links can be tapped, and two buttons. Its theme,
 * layout and views are all looked up by resource name at runtime. The constructor only stores the
 * texts; the views are inflated and filled in onCreate. Both buttons share one listener class,
 * which forwards a click to the ClickInterface set through setClickListener.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyDialog extends Dialog {
    Context context;
    SpannableStringBuilder cancelBtnText;
    SpannableStringBuilder content;
    String confirmBtnText;
    String title;

    private TextView btnNo;
    private TextView tvTltle;
    private TextView tvWelcom;
    private TextView tvContent;
    private Button btnYes;

    public PrivacyDialog(Context context, String title, SpannableStringBuilder content, String confirm,
                         SpannableStringBuilder cancel) {
        // The theme id is resolved by name inside the super call, which works because getId is
        // static.
        super(context, getId(context, "PrivacyThemeDialog", "style"));
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmBtnText = confirm;
        this.cancelBtnText = cancel;
    }

    /**
     * 调用方式 context.getResources().getIdentifier("privacy_dialog", "layout",
     * context.getPackageName()));
     *
     * @param context
     * @param resName
     * @param type
     * @return 资源id
     */

    public static int getId(Context context, String resName, String type) {
        // Returns 0 when no resource of that name and type exists in the app's package.
        return context.getResources().getIdentifier(resName, type, context.getPackageName());
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(getId(context, "privacy_dialog", "layout"), null);
        setContentView(view);

        btnNo = view.findViewById(PrivacyDialog.getId(context, "privacy_no", "id"));
        tvTltle = view.findViewById(PrivacyDialog.getId(context, "privacy_title", "id"));
        tvWelcom = view.findViewById(PrivacyDialog.getId(context, "privacy_welcom", "id"));
        tvContent = view.findViewById(PrivacyDialog.getId(context, "privacy_content", "id"));
        btnYes = view.findViewById(PrivacyDialog.getId(context, "privacy_yes", "id"));
        tvTltle.setText(title);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置超链接可以点击
        tvContent.setText(content);
        btnYes.setText(confirmBtnText);
        btnNo.setText(cancelBtnText);

        /**
         * 注册点击事件
         */
        btnNo.setOnClickListener(new ButtonClickListener());
        btnYes.setOnClickListener(new ButtonClickListener());

        Window dialogWindow = getWindow();
        // 宽度设为屏幕宽度的80%
        WindowManager.LayoutParams wm = dialogWindow.getAttributes();
        // The product is truncated; for example, 1080 px gives 864, and 1081 px gives 864.8, which
        // also becomes 864.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        wm.width = width;

        // 设置参数到窗体
        dialogWindow.setAttributes(wm);

    }

    /**
     * Each click resolves both ids again and compares them with the clicked view's id. Clicks on
     * other views are ignored, and the dialog is not dismissed here; the callback decides.
     */
    private class ButtonClickListener implements View.OnClickListener {
        int noButtonId = PrivacyDialog.getId(context, "privacy_no", "id");

        @Override
        public void onClick(View v) {
            int which = v.getId();
            if (PrivacyDialog.getId(context, "privacy_no", "id") == which) {
                if (clickInterface != null) {
                    clickInterface.doCancel();
                }

            } else if (PrivacyDialog.getId(context, "privacy_yes", "id") == which) {
                if (clickInterface != null) {
                    clickInterface.doCofirm();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built here, not in the constructor, so they exist only once the dialog has
        // been created.
        initView();
    }

    /**
     * Read at click time, so it can be set before or after the dialog is shown; while it is null,
     * clicks do nothing.
     */
    private ClickInterface clickInterface;

    public void setClickListener(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface ClickInterface {
        void doCofirm();

        void doCancel();
    }


}
