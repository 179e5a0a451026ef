/*
 * Stand-in for the chat service's SDK (a sign-in and messaging service that is not rebuilt here):
 * only the members this app calls, enough for its code to run.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
