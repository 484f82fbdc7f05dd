// Stand-in for Fast Android Networking's error: wraps the cause of a failed request.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
