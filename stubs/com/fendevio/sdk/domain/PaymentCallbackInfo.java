// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public class PaymentCallbackInfo {
}
