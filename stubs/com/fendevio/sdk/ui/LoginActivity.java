// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

import com.fendevio.sdk.WancmsSDKManager;

/** The sign-in screen: reports to the last showLogin call's listener. */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WancmsSDKManager.getInstance(this).showLogin(this, false, null);
    }
}
