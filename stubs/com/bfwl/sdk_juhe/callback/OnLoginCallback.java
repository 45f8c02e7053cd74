// Stand-in for the BF aggregate SDK.
package com.bfwl.sdk_juhe.callback;

import com.bfwl.sdk_juhe.bean.LoginResultParam;

public interface OnLoginCallback {
    void onLoginSuccess(LoginResultParam loginResultParam);

    void onLoginFailure(int code, String msg);
}
