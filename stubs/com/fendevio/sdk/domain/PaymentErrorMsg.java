// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public class PaymentErrorMsg {
    public int code;
    public String msg;
    public String money;
}
