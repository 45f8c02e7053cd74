// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public class LoginErrorMsg {
    public int code;
    public String msg;
}
