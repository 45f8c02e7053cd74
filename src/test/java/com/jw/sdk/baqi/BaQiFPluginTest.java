/*
 * Robolectric tests for BaQiFPlugin and BaQiFPluginActivity, run on a plain Activity. Each test
 * checks what reaches the SDK under the BFSDKManager tag and what the host hears under
 * ChannelSdkManager or ChannelListenerContainer, by searching the log with
 * WancmsSDKActivityTest.logged. Sign-in dialogs are answered with WancmsSDKActivityTest.signIn.
 * setUp initialises the plug-in with the application first and the activity second. tearDown
 * undoes the shared settings that tests change: the paid switch and two channel configuration
 * keys.
 */
package com.jw.sdk.baqi;

import static com.fendevio.demo.WancmsSDKActivityTest.logged;
import static com.fendevio.demo.WancmsSDKActivityTest.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.fendevio.sdk.WancmsSDKManager;
import com.jiuwan.sdk.config.Configurationer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaQiFPluginTest {
    private static final String SDK = "BFSDKManager";
    private static final String HOST = "ChannelSdkManager";
    /**
     * JUnit 4 creates a new test instance for each test method, so each test starts with a fresh
     * plug-in.
     */
    private final BaQiFPlugin plugin = new BaQiFPlugin();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The application is initialised before the activity, the same order the host uses.
        plugin.initApplication(activity.getApplication());
        plugin.initActivity(activity);
    }

    @After
    public void tearDown() {
        // The manager's paid switch and the channel configuration outlive the test, so values set
        // here would leak into later tests without this reset.
        WancmsSDKManager.getInstance(activity).setPaid(false);
        Configurationer.getChannelConf().remove("appid");
        Configurationer.getChannelConf().remove("channel_sdk_version");
    }

    private static void assertLogged(String tag, String... texts) {
        for (String text : texts) {
            // The expected text is used as the failure message, so a failure names the line that
            // was missing.
            assertTrue(text, logged(tag, text));
        }
    }

    @Test
    public void initReachesTheSdk() {
        assertLogged(SDK, "initApplication " + activity.getApplication(), "onCreate " + activity);
    }

    @Test
    public void loginReportsToTheHostAndFillsTheLoginData() throws JSONException {
        // Before any sign-in, the login data is an empty JSON object.
        assertEquals("{}", plugin.getLoginData().toString());
        plugin.login(activity);
        signIn("");
        // An empty account is reported to the host as result 2. A typed account gives result 1 and
        // fills uid and token.
        assertLogged(HOST, "onChannelLogined 2 login failed");
        plugin.login(activity);
        signIn("player");
        assertLogged(HOST, "onChannelLogined 1 login success");
        assertEquals("player", plugin.getLoginData().getString("uid"));
        assertTrue(plugin.getLoginData().has("token"));
    }

    @Test
    public void payHandsTheOrderAndTheLastLevelToTheSdk() throws JSONException {
        // The level from this upload, 7, is expected to reach the next pay as roleLevel, even
        // though the order itself carries no level.
        plugin.uploadRole(Map.of("type", "levelup", "level", "7"));
        JSONObject order = new JSONObject().put("order", "o1").put("role_id", "r1").put("role_name", "n1")
                .put("amount", "6").put("server_id", "s1").put("server_name", "sn").put("product_name", "gold")
                .put("extend", "x");
        plugin.pay(order);
        // productDesc is expected to repeat product_name, and attach is expected to carry the
        // order's extend value.
        assertLogged(SDK, "pay cp_order=o1 roleId=r1 roleName=n1 roleLevel=7 money=6 serverid=s1 servername=sn"
                + " productName=gold productDesc=gold attach=x");
        // With the SDK unpaid the host hears result 2; after setPaid(true) it hears result 1.
        assertLogged(HOST, "onChannelPay 2 pay failed");
        WancmsSDKManager.getInstance(activity).setPaid(true);
        plugin.pay(order);
        assertLogged(HOST, "onChannelPay 1 pay success");
        // The log is cleared so that the final check sees only what the failing call produced.
        ShadowLog.clear();
        order.remove("extend");
        // Without extend, pay throws JSONException before anything is logged to the SDK, so an
        // incomplete order is never sent.
        assertThrows(JSONException.class, () -> plugin.pay(order));
        assertFalse(logged(SDK, "pay"));
    }

    @Test
    public void uploadRoleSendsCreateStartAndUpgradeOnly() throws JSONException {
        Configurationer.getChannelConf().put("appid", "1001");
        // ANDROID_ID is set so that machineid has a known value in the expected line.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        plugin.uploadRole(Map.of("type", "other"));
        // A type other than create, start or upgrade sends no role data.
        assertFalse(logged(SDK, "updateGameRoleData"));
        String[] types = {"create", "start", "upgrade"};
        // create, start and upgrade are expected to map to roletype 0, 1 and 2, in that order.
        for (int i = 0; i < types.length; i++) {
            plugin.uploadRole(Map.of("type", types[i], "level", "3", "server_id", "9", "role_name", ""));
            assertLogged(SDK, "roletype=" + i);
        }
        // Absent or empty text fields, here server_name and role_name, are expected as 无. Absent
        // numbers are expected as 0. gamename is the app label, ip comes from Utils.getIp, and
        // packageinfo comes from Utils.getNameVersion.
        assertLogged(SDK, "gameid=1001 gamename=Wancms SDK Demo ip=" + Utils.getIp(activity) + " serverId=9 serverName=无"
                + " roleId=0 roleBalance=0 roleLevel=3 roleName=无 roleCreateTime=0 packageinfo=com.jw.sdk.baqi 3.0"
                + " machineid=device-1");
    }

    @Test
    public void extrasCarryTheChannelSdkVersionWhenConfigured() throws JSONException {
        // With no channel_sdk_version configured, both extras maps are empty.
        assertTrue(plugin.getLoginExt().isEmpty());
        assertTrue(plugin.getPayExt().isEmpty());
        Configurationer.getChannelConf().put("channel_sdk_version", "2.1");
        assertEquals("2.1", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("2.1", plugin.getPayExt().get("channel_sdk_version"));
    }

    @Test
    public void accountSwitchGivesTheHostResultSeven() {
        plugin.accountSwitch(activity);
        // Account switching is expected to report result 7 to the host's listener container.
        assertLogged("ChannelListenerContainer", "onResult 7");
    }

    @Test
    public void logoutAndDestroyReachTheSdkWithTheInitActivity() {
        plugin.login(activity);
        signIn("player");
        // Logout reaches the SDK with the activity given to initActivity, and the recycle log line
        // names the signed-in player.
        plugin.logout();
        assertLogged(SDK, "logout " + activity);
        assertLogged("WancmsSDK", "recycle player");
        plugin.onDestory(activity);
        assertLogged(SDK, "onDestroy " + activity);
    }

    @Test
    public void pluginActivityHandsTheLifecycleToTheSdk() {
        // Each event is expected to be logged by the SDK with the wrapped activity.
        BaQiFPluginActivity events = new BaQiFPluginActivity(activity);
        events.onStart();
        events.onRestart();
        events.onResume();
        events.onPause();
        events.onStop();
        events.onDestroy();
        events.onActivityResult(1, 2, null);
        events.onNewIntent(new Intent());
        events.onRequestPermissionsResult(3, new String[0], new int[0]);
        events.onConfigurationChanged(new Configuration());
        for (String event : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onActivityResult", "onNewIntent", "onRequestPermissionsResult", "onConfigurationChanged"}) {
            assertLogged(SDK, event + " " + activity);
        }
        // startActivity and finish on the wrapper must not reach the wrapped activity: nothing is
        // started and it does not finish.
        events.startActivity(new Intent(activity, Activity.class));
        events.finish();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
