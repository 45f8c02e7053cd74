// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public interface OnLogoutListener {
    void logoutSuccess(LogoutcallBack logoutcallback);

    void logoutError(LogoutErrorMsg errorMsg);
}
