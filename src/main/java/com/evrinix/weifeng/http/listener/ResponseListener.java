package com.evrinix.weifeng.http.listener;

import com.evrinix.weifeng.http.exception.ApiException;

public interface ResponseListener {

    /** The reply's JSON text, whatever its code. */
    void onSuccess(Object result);

    void onFail(ApiException e);
}
