// Stand-in for the BF aggregate SDK.
package com.bfwl.sdk_juhe.callback;

public interface OnPayCallback {
    void paySuccess(int code);

    void payError(int code, String msg);
}
