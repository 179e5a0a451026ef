package com.evrinix.weifeng.http.exception;

/** A request that got no reply: the server could not be reached or answered an HTTP error. */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
