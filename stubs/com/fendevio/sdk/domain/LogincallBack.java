// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public class LogincallBack {
    public String username;
    public long logintime;
    public String sign;
}
