// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack callback);

    void loginError(LoginErrorMsg error);
}
