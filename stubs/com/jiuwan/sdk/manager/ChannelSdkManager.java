// Stand-in for the Jiuwan plug-in host.
package com.jiuwan.sdk.manager;

import android.util.Log;

import org.json.JSONObject;

public class ChannelSdkManager {
    public static ChannelSdkManager getInstance() {
        return new ChannelSdkManager();
    }

    public void onChannelLogined(int code, String msg, JSONObject data) {
        Log.i("ChannelSdkManager", "onChannelLogined " + code + " " + msg);
    }

    public void onChannelPay(int code, String msg, JSONObject data) {
        Log.i("ChannelSdkManager", "onChannelPay " + code + " " + msg);
    }
}
