// Stand-in for the Jiuwan plug-in host.
package com.jiuwan.sdk.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class IPluginActivity {
    public IPluginActivity(Activity activity) {
    }

    public abstract void onCreate();
    public abstract void startActivityForResult(Intent intent, int requestCode);
    public abstract void startActivityForResult(Intent intent, int requestCode, Bundle options);
    public abstract void startActivity(Intent intent);
    public abstract void startActivity(Intent intent, Bundle options);
    public abstract void finish();
    public abstract void onStart();
    public abstract void onRestart();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onStop();
    public abstract void onDestroy();
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onNewIntent(Intent intent);
    public abstract void onConfigurationChanged(Configuration newConfig);

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
