// Stand-in for the BF aggregate SDK: sign-in and billing hand on to the Wancms stand-in.
package com.bfwl.sdk_juhe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bfwl.sdk_juhe.bean.LoginResultParam;
import com.bfwl.sdk_juhe.bean.PayParam;
import com.bfwl.sdk_juhe.bean.RoleInfo;
import com.bfwl.sdk_juhe.callback.OnLoginCallback;
import com.bfwl.sdk_juhe.callback.OnPayCallback;
import com.fendevio.sdk.WancmsSDKManager;
import com.fendevio.sdk.domain.LoginErrorMsg;
import com.fendevio.sdk.domain.LogincallBack;
import com.fendevio.sdk.domain.OnLoginListener;
import com.fendevio.sdk.domain.OnPaymentListener;
import com.fendevio.sdk.domain.PaymentCallbackInfo;
import com.fendevio.sdk.domain.PaymentErrorMsg;

import java.lang.reflect.Field;

public class BFSDKManager {
    private static final String TAG = "BFSDKManager";

    public static BFSDKManager getInstance(Context context) {
        return new BFSDKManager();
    }

    public void login(Context context, boolean isShowQuikLogin, final OnLoginCallback callback) {
        WancmsSDKManager.getInstance(context).showLogin((Activity) context, isShowQuikLogin, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack loginCallback) {
                LoginResultParam result = new LoginResultParam();
                result.username = loginCallback.username;
                result.token = loginCallback.sign;
                callback.onLoginSuccess(result);
            }

            @Override
            public void loginError(LoginErrorMsg error) {
                callback.onLoginFailure(error.code, error.msg);
            }
        });
    }

    public void pay(Activity activity, PayParam payParam, final OnPayCallback callback) {
        Log.i(TAG, "pay" + fields(payParam));
        WancmsSDKManager.getInstance(activity).showPay(activity, payParam.roleId, payParam.money, payParam.serverid,
                payParam.productName, payParam.productDesc, payParam.cp_order, new OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo info) {
                        callback.paySuccess(0);
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg error) {
                        callback.payError(error.code, error.msg);
                    }
                });
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout " + activity);
        WancmsSDKManager.getInstance(activity).recycle(activity);
    }

    public void updateGameRoleData(Activity activity, RoleInfo roleInfo) {
        Log.i(TAG, "updateGameRoleData" + fields(roleInfo));
    }

    public void initApplication(Context context) {
        Log.i(TAG, "initApplication " + context);
    }

    public void onCreate(Context context) {
        Log.i(TAG, "onCreate " + context);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public void onDestroy(Context context) {
        Log.i(TAG, "onDestroy " + context);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + activity + " " + requestCode);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + activity + " " + requestCode);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + activity);
    }

    private static String fields(Object bean) {
        StringBuilder text = new StringBuilder();
        for (Field field : bean.getClass().getFields()) {
            try {
                text.append(' ').append(field.getName()).append('=').append(field.get(bean));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.toString();
    }
}
