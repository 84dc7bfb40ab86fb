/*
 * Callback for the outcome of a payment, which reports success, error or cancellation.
 */
package com.ixvera.StudyBuy.utils;

public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
