// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.util;

import android.content.Context;

public class SaveUserInfoManager {
    public static SaveUserInfoManager getInstance(Context context) {
        return new SaveUserInfoManager();
    }

    public void saveAuthCode(String authCode, Context context) {
        context.getSharedPreferences("wancms_user", Context.MODE_PRIVATE).edit().putString("auth_code", authCode).apply();
    }
}
