package com.androidnetworking.error;

// Stand-in for Fast Android Networking's error: wraps the cause of a failed request.
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
