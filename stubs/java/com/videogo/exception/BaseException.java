/* Stand-in for the camera device SDK's error (a device SDK, not rebuilt here): a failed SDK call. */
package com.videogo.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
