// Stand-in for the Wancms game SDK. Billing answers unpaid unless a test calls setPaid(true).
package com.fendevio.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.fendevio.sdk.domain.LoginErrorMsg;
import com.fendevio.sdk.domain.LogincallBack;
import com.fendevio.sdk.domain.LogoutErrorMsg;
import com.fendevio.sdk.domain.LogoutcallBack;
import com.fendevio.sdk.domain.OnLoginListener;
import com.fendevio.sdk.domain.OnLogoutListener;
import com.fendevio.sdk.domain.OnPaymentListener;
import com.fendevio.sdk.domain.PaymentCallbackInfo;
import com.fendevio.sdk.domain.PaymentErrorMsg;
import com.fendevio.sdk.ui.LoginActivity;
import com.fendevio.sdk.ui.SignOutDialog;
import com.fendevio.sdk.util.SaveUserInfoManager;

import org.json.JSONObject;

public class WancmsSDKManager {
    private static final String TAG = "WancmsSDK";
    private static final WancmsSDKManager instance = new WancmsSDKManager();

    private String username;
    private boolean paid;
    private OnLoginListener loginListener;
    private Button floatView;

    public static WancmsSDKManager getInstance(Context context) {
        return instance;
    }

    /** For tests only. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** A null listener keeps the last one (LoginActivity passes null). */
    public void showLogin(final Activity activity, boolean isShowQuikLogin, OnLoginListener listener) {
        if (listener != null) {
            loginListener = listener;
        }
        final EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setView(account)
                .setPositiveButton("确定", (dialog, which) -> login(activity, account.getText().toString().trim()))
                .show();
    }

    private void login(Activity activity, String account) {
        if (account.isEmpty()) {
            LoginErrorMsg error = new LoginErrorMsg();
            error.code = -1;
            error.msg = "请输入账号";
            loginListener.loginError(error);
        } else {
            username = account;
            LogincallBack callback = new LogincallBack();
            callback.username = account;
            callback.logintime = System.currentTimeMillis() / 1000;
            callback.sign = Integer.toHexString((account + callback.logintime).hashCode());
            SaveUserInfoManager.getInstance(activity).saveAuthCode(callback.sign, activity);
            loginListener.loginSuccess(callback);
        }
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
    }

    public void showFloatView(OnLogoutListener listener, Activity activity) {
        if (!WancmsSDKAppService.isopenfloat || (floatView != null && floatView.getContext() == activity)) {
            return;
        }
        removeFloatView();
        floatView = new Button(activity);
        floatView.setText("悬浮球");
        floatView.setOnClickListener(view -> {
            if (username == null) {
                listener.logoutError(new LogoutErrorMsg());
                return;
            }
            LogoutcallBack callback = new LogoutcallBack();
            callback.username = username;
            username = null;
            listener.logoutSuccess(callback);
        });
        activity.addContentView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void removeFloatView() {
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
            String productDesc, String orderId, OnPaymentListener listener) {
        Log.i(TAG, "showPay " + orderId + " " + money);
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
            return;
        }
        PaymentErrorMsg error = new PaymentErrorMsg();
        error.code = -2;
        error.msg = "未支付";
        error.money = money;
        listener.paymentError(error);
    }

    public void setRoleDate(Context context, String roleId, String roleName, String level, String serverId,
            String serverName, JSONObject data) {
        Log.i(TAG, "setRoleDate roleId=" + roleId + " roleName=" + roleName + " level=" + level + " serverId="
                + serverId + " serverName=" + serverName + " data=" + data);
    }

    public void recycle(Context context) {
        Log.i(TAG, "recycle " + username);
        username = null;
        removeFloatView();
    }

    public void checkHorizontalAndVertical(Activity activity) {
        Log.i(TAG, "checkHorizontalAndVertical orientation=" + activity.getResources().getConfiguration().orientation);
    }

    public void showdialog(Activity activity, SignOutDialog.OnQuitAppListener listener) {
        SignOutDialog.show(activity, listener);
    }
}
