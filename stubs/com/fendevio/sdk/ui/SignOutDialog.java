// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;

/** The quit dialog. */
public class SignOutDialog {
    public interface OnQuitAppListener {
        void quitApp();
    }

    public static void show(final Activity activity, final OnQuitAppListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> {
                    listener.quitApp();
                    activity.finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
