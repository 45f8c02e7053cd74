// Stand-in for the BF aggregate SDK.
package com.bfwl.sdk_juhe.bean;

public class LoginResultParam {
    public String username;
    public String token;
}
