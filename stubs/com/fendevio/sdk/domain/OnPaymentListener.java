// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo callbackInfo);

    void paymentError(PaymentErrorMsg msg);
}
