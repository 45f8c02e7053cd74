/*
 * Adapts a channel SDK reached through BFSDKManager to the PluginProtocol interface: lifecycle
 * calls are forwarded, and login, payment and account-switch results are reported to
 * ChannelSdkManager or ChannelListenerContainer as numeric codes. A successful login stores the
 * username and token, which getLoginData returns. uploadRole saves the role level in a field that
 * pay copies into each payment, so a payment carries the level from the latest uploadRole, or "0"
 * before any. The activity field is set only by initActivity and is used by pay, logout and
 * uploadRole, so initActivity must run before them.
 */
package com.jw.sdk.baqi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bfwl.sdk_juhe.BFSDKManager;
import com.bfwl.sdk_juhe.bean.LoginResultParam;
import com.bfwl.sdk_juhe.bean.PayParam;
import com.bfwl.sdk_juhe.bean.RoleInfo;
import com.bfwl.sdk_juhe.callback.OnLoginCallback;
import com.bfwl.sdk_juhe.callback.OnPayCallback;
import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.OnSplashFinishListener;
import com.jiuwan.sdk.callback.RealNameCallBack;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.manager.ChannelSdkManager;
import com.jiuwan.sdk.plugin.PluginProtocol;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaQiFPlugin implements PluginProtocol {
    private boolean isLogin;
    private long timestamp;
    /**
     * Filled by a successful login and read by getLoginData; null until then.
     */
    private String token;
    private String uid;
    /**
     * Set by initActivity and null until it runs.
     */
    private Activity activity;

    /**
     * Latest level seen by uploadRole; pay uses it for roleLevel.
     */
    private String level  = "0";

    @Override
    public void initApplication(Context context) {
        BFSDKManager.getInstance(context).initApplication(context);
    }

    @Override
    public void initActivity(Context context) {
        activity = (Activity) context;
        // Delegates to the two-argument overload, which assigns activity again and calls the SDK's
        // onCreate.
        initActivity(context,null);
    }

    @Override
    public void initActivity(Context context, Bundle bundle) {
        activity = (Activity) context;
        BFSDKManager.getInstance(context).onCreate(context);
    }

    @Override
    public void splashAction(Context activity) {
    }

    @Override
    public void splashAction(Context activity, OnSplashFinishListener listener) {
    }

    @Override
    public void login(Context context) {
        if (!isLogin){
            login(context, 0);
        }else{
            isLogin = false;
            ChannelSdkManager.getInstance()
                    .onChannelLogined(
                            1,
                            "login success",
                            null);
        }
    }

    @Override
    public void login(Context context, int type) {
        // The listener reports 1 on success and 2 on failure; the SDK's failure code and message
        // are not passed on.
        BFSDKManager.getInstance(context).login(context,true, new OnLoginCallback() {
            @Override
            public void onLoginSuccess(LoginResultParam loginResultParam) {
                // The SDK's username is kept as uid.
                uid = loginResultParam.username;
                token = loginResultParam.token;
                ChannelSdkManager.getInstance()
                        .onChannelLogined(1,
                                "login success",
                                null);
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                ChannelSdkManager.getInstance()
                        .onChannelLogined(2,
                                "login failed",
                                null);
            }
        });
    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context context) {
        isLogin = false;
        // Clears isLogin and reports code 7 with no data; the SDK itself is not called here.
        ChannelListenerContainer.getInstance().onResult(
                7,
                null, null);
    }

    @Override
    public JSONObject getLoginData() {
        // JSONObject.put with a null value removes the key, so before any login the returned
        // object is empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid",uid);
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {
    }

    @Override
    public void ownLogined(JSONObject jsonObject) {
    }

    @Override
    public void onExit(ExitListener exitListener) {

    }

    @Override
    public void startCustomService() {
    }

    @Override
    public boolean isNeedJump() {
        return false;
    }

    @Override
    public void jumpLeisureSubject() {
    }

    @Override
    public boolean isSupportLogout() {
        return false;
    }

    @Override
    public boolean isSupportLogoutCallback() {
        return false;
    }

    @Override
    public void logout() {
        BFSDKManager.getInstance(activity).logout(activity);
    }

    @Override
    public void pay(JSONObject jsonObject) throws JSONException{

        // getString throws JSONException for a missing or null key, so any absent field ends pay
        // before the SDK is called and the exception goes to the caller.
        PayParam payParam = new PayParam();
        payParam.cp_order = jsonObject.getString("order");
        payParam.roleId = jsonObject.getString("role_id");
        payParam.roleName = jsonObject.getString("role_name");
        // The level comes from the latest uploadRole, not from the order JSON.
        payParam.roleLevel = level;
        payParam.money = jsonObject.getString("amount");
        payParam.serverid = jsonObject.getString("server_id");
        payParam.servername = jsonObject.getString("server_name");
        payParam.productName = jsonObject.getString("product_name");
        payParam.productDesc = jsonObject.getString("product_name");
        payParam.attach = jsonObject.getString("extend");
        // Reports 1 on success and 2 on failure to onChannelPay; the SDK's code is dropped and the
        // failure message is only logged.
        BFSDKManager.getInstance(activity).pay(activity, payParam, new OnPayCallback() {
            @Override
            public void paySuccess(int code) {
                ChannelSdkManager.getInstance().onChannelPay(
                        1,
                        "pay success",
                        null);

            }

            @Override
            public void payError(int code, String msg) {
                Log.e("sdkiiiii",msg);
                ChannelSdkManager.getInstance().onChannelPay(
                        2,
                        "pay failed",
                        null);

            }
        });
    }

    @Override
    public void passPayInfo(Map map) {
    }



    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        return null;
    }

    @Override
    public void uploadRole(Map map) {
        // The level is saved before the type check, so a call with an unreported type still
        // changes the level used by later payments.
        level = safelyGet(map, "level", "0");
        String type = safelyGet(map, "type", "unknow");

        RoleInfo roleInfo = new RoleInfo();
        // 角色类型：0 创建，1 进入游戏，2 升级；其他类型不上报
        if (type.equals("create")) {
            roleInfo.roletype = "0";
        }else if (type.equals("start")) {
            roleInfo.roletype = "1";
        }else if (type.equals("upgrade")) {
            roleInfo.roletype = "2";
        }else{
            // Any other type, including the "unknow" default for a missing key, returns without
            // reporting.
            return;
        }

        // Each map field falls back to "0" or "无" when missing; game id, name, IP, package and
        // device fields come from the channel configuration and Utils.
        roleInfo.gameid = Configurationer.getChannelConf().getAppid();
        roleInfo.gamename = Utils.getAppName(activity);
        roleInfo.ip = Utils.getIp(activity);
        roleInfo.serverId = safelyGet(map, "server_id", "0");
        roleInfo.serverName = safelyGet(map, "server_name", "无");
        roleInfo.roleId = safelyGet(map, "role_id", "0");
        roleInfo.roleBalance = safelyGet(map, "balancenum", "0");
        roleInfo.roleLevel = level;
        roleInfo.roleName = safelyGet(map, "role_name", "无");
        roleInfo.roleCreateTime = safelyGet(map, "create_time", "0");
        roleInfo.packageinfo = Utils.getNameVersion(activity);
        roleInfo.machineid = Utils.getDeviceId(activity);

        BFSDKManager.getInstance(activity).updateGameRoleData(activity, roleInfo);
    }

    @Override
    public void onDestory(Context context) {
        BFSDKManager.getInstance(context).onDestroy(context);
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            // If getValue throws JSONException it is only logged, and an empty map is returned.
            hashMap.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            // Builds the same single entry as getLoginExt.
            hashMap.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * String.valueOf turns a missing key or null value into "null", which is replaced by def, as
     * is an empty value or any exception such as a null map. For example, for {level=35} and key
     * "level" it returns "35", and for a missing key it returns def.
     */
    private String safelyGet(Map map, String key, String def) {
        String result = "";
        try {
            result = String.valueOf(map.get(key));

            if (result.equals("") || result.equals("null")) {
                result = def;
            }
        }catch (Exception e) {
            result = def;
        }

        return result;
    }
}
