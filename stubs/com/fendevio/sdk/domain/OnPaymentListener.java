// Stand-in for the Wancms game SDK.
package com.fendevio.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo callbacklInfo);

    void paymentError(PaymentErrorMsg msg);
}
