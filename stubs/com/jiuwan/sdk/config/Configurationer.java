// Stand-in for the Jiuwan plug-in host.
package com.jiuwan.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer extends JSONObject {
    private static final Configurationer channelConf = new Configurationer();

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    public String getAppid() {
        return optString("appid");
    }

    public Object getValue(String key) throws JSONException {
        return get(key);
    }
}
