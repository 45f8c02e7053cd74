/*
 * Resets the session and reopens the login screen when a broadcast arrives; WancmsSDKActivity
 * registers this receiver for the "SwitchAccounts" action.
 */
package com.fendevio.demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fendevio.sdk.WancmsSDKManager;
import com.fendevio.sdk.ui.LoginActivity;
import com.fendevio.sdk.util.SaveUserInfoManager;

public class SdklBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("gameSdk","收到切换账号"+intent.getAction());
        // The saved auth code is overwritten and the manager recycled before the login screen is
        // started.
        SaveUserInfoManager.getInstance(context).saveAuthCode("",context);
        WancmsSDKManager.getInstance(context).recycle(context);
        Intent loginIntent=new Intent(context, LoginActivity.class);
        loginIntent.putExtra("isShowQuikLogin",false);
        loginIntent.putExtra("isNotLogin",true);
        // A receiver's Context need not be an Activity, and starting an activity from a
        // non-Activity Context requires FLAG_ACTIVITY_NEW_TASK.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginIntent);


    }
}
