/*
 * Robolectric tests that drive WancmsSDKActivity through its buttons, back key, broadcasts and
 * lifecycle. They check the toasts, dialogs, log lines, saved preferences and content views that
 * result. Each test builds a fresh activity, but WancmsSDKAppService.isopenfloat is static, so
 * tearDown restores it and recycles the SDK manager to keep one test's state out of the next.
 * signIn and logged are public static so that BaQiFPluginTest can reuse them.
 */
package com.fendevio.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fendevio.sdk.WancmsSDKAppService;
import com.fendevio.sdk.WancmsSDKManager;
import com.fendevio.sdk.ui.LoginActivity;
import com.jw.sdk.baqi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WancmsSDKActivityTest {
    /**
     * Kept so that tests can move the same activity through later lifecycle steps, such as pause,
     * stop, restart and configuration changes.
     */
    private ActivityController<WancmsSDKActivity> controller;
    private WancmsSDKActivity activity;

    /**
     * Takes the latest dialog, types the account into its field with id android.R.id.edit, presses
     * the positive button, then drains the main looper so posted work runs before the caller
     * asserts. It throws ClassCastException if the latest dialog is not an AlertDialog, and
     * NullPointerException if no dialog has been shown.
     */
    public static void signIn(String account) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper, so posted callbacks, toasts and
        // broadcasts finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean logged(String tag, String text) {
        // True when any entry under the tag contains the text as a substring, so earlier lines
        // from the same test also match.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // float view exists before each test body runs.
        controller = Robolectric.buildActivity(WancmsSDKActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // One test sets this static flag to false. Resetting it here keeps later tests from
        // starting without a float button.
        WancmsSDKAppService.isopenfloat = true;
        WancmsSDKManager.getInstance(activity).recycle(activity);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Counts content children after the first, which the tests treat as the inflated layout. Each
     * float view added raises the count by one.
     */
    private int floatButtons() {
        return content().getChildCount() - 1;
    }

    private static String toast() {
        // String.valueOf turns "no toast" into the string "null" rather than null, so the
        // startsWith and endsWith checks fail instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensWithTheControlsTheFloatButtonAndTheReceiver() {
        for (int id : new int[] {R.id.et_money, R.id.btn_login, R.id.btn_charger, R.id.btn_role, R.id.btn_logout}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // Exactly one float view is expected straight after setup.
        assertEquals(1, floatButtons());
        // The receiver for the "SwitchAccounts" action is expected to be registered on the
        // application, not only on the activity.
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("SwitchAccounts")));
    }

    @Test
    public void logsInWithTheTypedAccountOnly() {
        click(R.id.btn_login);
        signIn("");
        // An empty account must produce no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(R.id.btn_login);
        signIn("tester");
        // Only the fixed start and end of the success toast are checked, because the sign between
        // them varies from run to run.
        assertTrue(toast().startsWith("登录成功\nsign:"));
        assertTrue(toast().endsWith(" username:tester"));
        // Signing in must not add a second float view.
        assertEquals(1, floatButtons());
    }

    @Test
    public void chargesTheTypedAmountOrOne() {
        EditText money = activity.findViewById(R.id.et_money);
        money.setText("6");
        click(R.id.btn_charger);
        assertTrue(toast().startsWith("充值失败：code:"));
        // Billing is expected to fail in tests, and the failure toast ends with the amount sent:
        // typing 6 gives an amount of 6.
        assertTrue(toast().endsWith("预充值的金额：6"));
        money.setText("  ");
        click(R.id.btn_charger);
        // Input that is only whitespace is expected to fall back to an amount of 1.
        assertTrue(toast().endsWith("预充值的金额：1"));
    }

    @Test
    public void uploadsTheRole() {
        click(R.id.btn_role);
        // The role button is expected to upload these fixed values, with the extra data as a JSON
        // object holding one time entry.
        assertTrue(logged("WancmsSDK", "setRoleDate roleId=caobawang11 roleName=草霸王 level=100 serverId=1"
                + " serverName=wancms data={\"time\":\"20170417\"}"));
    }

    @Test
    public void logoutButtonLogsOutAndRemovesTheFloatButton() {
        click(R.id.btn_login);
        signIn("tester");
        click(R.id.btn_logout);
        // Logging out must remove the float view.
        assertEquals(0, floatButtons());
        controller.pause().resume();
        // Pause and resume add the float view back at index 1. Clicking it while logged out must
        // not show the logout toast.
        content().getChildAt(1).performClick();
        assertFalse(toast().contains("退出登录"));
    }

    @Test
    public void floatButtonLogsOutAndSignsInAgain() {
        click(R.id.btn_login);
        signIn("tester");
        content().getChildAt(1).performClick();
        // Clicking the float view while signed in logs out with a toast naming the user, then
        // opens a new sign-in dialog. Answering that dialog empty gives the prompt toast.
        assertEquals("用户tester退出登录", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        signIn("");
        assertEquals("请输入账号", toast());
    }

    @Test
    public void backKeyOpensTheQuitDialog() {
        // onKeyDown must return true to consume the back key. The activity must not finish until
        // the quit dialog's positive button is pressed and the looper is drained.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchAccountsBroadcastClearsTheAccountAndOpensLogin() {
        click(R.id.btn_login);
        signIn("tester");
        SharedPreferences user = activity.getSharedPreferences("wancms_user", 0);
        assertFalse(user.getString("auth_code", "").isEmpty());
        activity.sendBroadcast(new Intent("SwitchAccounts"));
        idle();
        // The broadcast is expected to set auth_code to the empty string rather than remove it,
        // because a removal would return the null default here.
        assertEquals("", user.getString("auth_code", null));
        assertTrue(logged("WancmsSDK", "recycle tester"));
        // The broadcast must start LoginActivity without quick login, marked as not logged in, and
        // with FLAG_ACTIVITY_NEW_TASK, since it is started from outside a task.
        Intent login = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("isShowQuikLogin", true));
        assertTrue(login.getBooleanExtra("isNotLogin", false));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void orientationChangeReachesTheSdk() {
        // "+land" adds landscape to the current qualifiers, and configurationChange delivers it.
        // The log line then holds ORIENTATION_LANDSCAPE as a number (2).
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(logged("WancmsSDK", "checkHorizontalAndVertical orientation=" + Configuration.ORIENTATION_LANDSCAPE));
    }

    @Test
    public void stopRemovesTheFloatButtonAndResumeFollowsTheFlag() {
        // Stopping removes the float view, and restarting and resuming add it back while the flag
        // is true.
        controller.pause().stop();
        assertEquals(0, floatButtons());
        controller.restart().resume();
        assertEquals(1, floatButtons());
        WancmsSDKAppService.isopenfloat = false;
        // With the flag false, resume adds no float view, and the activity must not set the flag
        // back to true.
        controller.pause().stop().restart().resume();
        assertEquals(0, floatButtons());
        assertFalse(WancmsSDKAppService.isopenfloat);
    }

    @Test
    public void destroyUnregistersTheReceiver() {
        controller.pause().stop().destroy();
        activity.getApplication().sendBroadcast(new Intent("SwitchAccounts"));
        idle();
        // After destroy, the broadcast must start nothing, which shows that the receiver was
        // unregistered.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
