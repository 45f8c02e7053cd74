// Stand-in for the Jiuwan plug-in host.
package com.jiuwan.sdk.wrapper;

import android.util.Log;

import org.json.JSONObject;

public class ChannelListenerContainer {
    public static ChannelListenerContainer getInstance() {
        return new ChannelListenerContainer();
    }

    public void onResult(int code, String msg, JSONObject data) {
        Log.i("ChannelListenerContainer", "onResult " + code);
    }
}
