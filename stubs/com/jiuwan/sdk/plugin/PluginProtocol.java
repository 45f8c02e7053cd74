// Stand-in for the Jiuwan plug-in host.
package com.jiuwan.sdk.plugin;

import android.content.Context;
import android.os.Bundle;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.OnSplashFinishListener;
import com.jiuwan.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginProtocol {
    void initApplication(Context context);
    void initActivity(Context context);
    void initActivity(Context context, Bundle bundle);
    void splashAction(Context activity);
    void splashAction(Context activity, OnSplashFinishListener listener);
    void login(Context context);
    void login(Context context, int type);
    void verifyRealName(RealNameCallBack realNameCallBack);
    boolean isLogined();
    void accountSwitch(Context context);
    JSONObject getLoginData();
    void loginDataCallback(JSONObject jsonObject);
    void ownLogined(JSONObject jsonObject);
    void onExit(ExitListener exitListener);
    void startCustomService();
    boolean isNeedJump();
    void jumpLeisureSubject();
    boolean isSupportLogout();
    boolean isSupportLogoutCallback();
    void logout();
    void pay(JSONObject jsonObject) throws JSONException;
    void passPayInfo(Map map);
    HashMap<String, Object> getLoginResult();
    JSONObject getPayData();
    HashMap<String, Object> geyPayResult();
    Map<String, Object> getIdentityInfo();
    void uploadRole(Map map);
    void onDestory(Context context);
    HashMap<String, Object> getLoginExt();
    HashMap<String, Object> getPayExt();
}
