/*
 * Makes the calls a host makes, in order: initialise with the application and then the game
 * activity, forward a lifecycle event, upload a created role, place an order, read the login
 * extras and open sign-in. Robolectric's log goes to standard output so that each callback can be
 * read. It makes no assertions and leaves the final sign-in dialog unanswered.
 */
package com.jw.sdk.baqi;

import android.app.Activity;

import com.jiuwan.sdk.config.Configurationer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The host's part: loads the plug-in and calls it, printing what the host receives. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws JSONException {
        ShadowLog.stream = System.out;
        // appid becomes the role upload's gameid, and channel_sdk_version appears in the map that
        // getLoginExt returns.
        Configurationer.getChannelConf().put("appid", "1001").put("channel_sdk_version", "1.0");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        BaQiFPlugin plugin = new BaQiFPlugin();
        plugin.initApplication(game.getApplication());
        plugin.initActivity(game);
        // The lifecycle wrapper is built on the same game activity that was given to initActivity.
        BaQiFPluginActivity lifecycle = new BaQiFPluginActivity(game);
        lifecycle.onStart();

        plugin.uploadRole(Map.of("type", "create", "role_id", "10001", "role_name", "hero", "level", "12"));
        plugin.pay(new JSONObject().put("order", "order-1").put("role_id", "10001").put("role_name", "hero")
                .put("amount", "6").put("server_id", "1").put("server_name", "S1").put("product_name", "60 gold")
                .put("extend", "cp-extend"));
        System.out.println("getLoginExt: " + plugin.getLoginExt());
        plugin.login(game);
    }
}
