/*
 * Passes ApiWebService's results to a ResponseListener unchanged: the body text goes to onSuccess
 * and the exception to onFail. It adds no parsing and no thread switch, so the listener runs on
 * the caller's thread.
 */
package com.evrinix.weifeng.http.response;

import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;

/** Hands the reply text of a request to its listener. */
public class ResponseStringCallBack {

    private final ResponseListener listener;

    public ResponseStringCallBack(ResponseListener listener) {
        this.listener = listener;
    }

    public void onResponse(String body) {
        listener.onSuccess(body);
    }

    public void onError(ApiException e) {
        listener.onFail(e);
    }
}
