/*
 * Forwards the host activity's lifecycle events, activity results, new intents, permission results
 * and configuration changes to BFSDKManager. Each forwarding method fetches the manager for the
 * stored activity and passes that activity along with its own arguments. The onCreate,
 * startActivity, startActivityForResult and finish overrides have empty bodies and forward
 * nothing.
 */
package com.jw.sdk.baqi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bfwl.sdk_juhe.BFSDKManager;
import com.jiuwan.sdk.plugin.IPluginActivity;

public class BaQiFPluginActivity extends IPluginActivity {
    /**
     * Kept from the constructor so that every forwarding call hands the same activity to the SDK.
     */
    private Activity activity;

    public BaQiFPluginActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {

    }

    @Override
    public void finish() {

    }


    @Override
    public void onStart() {
        BFSDKManager.getInstance(activity).onStart(activity);
    }

    @Override
    public void onRestart() {
        BFSDKManager.getInstance(activity).onRestart(activity);
    }

    @Override
    public void onResume() {
        BFSDKManager.getInstance(activity).onResume(activity);
    }

    @Override
    public void onPause() {
        BFSDKManager.getInstance(activity).onPause(activity);
    }

    @Override
    public void onStop() {
        BFSDKManager.getInstance(activity).onStop(activity);
    }

    @Override
    public void onDestroy() {
        BFSDKManager.getInstance(activity).onDestroy(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BFSDKManager.getInstance(activity).onActivityResult(activity,requestCode,resultCode,data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        BFSDKManager.getInstance(activity).onNewIntent(activity,intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handling runs first, then the SDK receives the same request code and
        // arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BFSDKManager.getInstance(activity).onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        BFSDKManager.getInstance(activity).onConfigurationChanged(activity,newConfig);
    }
}
