/** Stand-in for Hyphenate helpdesk's Callback: the result of a login or register. */
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
