// Working stand-in for Fast Android Networking: GET on a background thread, JSON object on main.
package com.androidnetworking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidNetworking {

    /**
     * Empty in this stub, whereas the library's initialize sets up its shared networking state.
     */
    public static void initialize(Context context) {
    }

    public static GetRequestBuilder get(String url) {
        return new GetRequestBuilder(url);
    }

    public static class GetRequestBuilder {
        private final String url;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }

    public static class ANRequest {
        private final String url;

        ANRequest(String url) {
            this.url = url;
        }

        public void getAsJSONObject(JSONObjectRequestListener listener) {
            // Starts a new thread for each request, whereas the library runs requests on its own
            // executor; both deliver the callback on the main thread.
            new Thread(() -> {
                Runnable report;
                try {
                    JSONObject response = new JSONObject(fetch());
                    report = () -> listener.onResponse(response);
                } catch (Exception e) {
                    report = () -> listener.onError(new ANError(e));
                }
                new Handler(Looper.getMainLooper()).post(report);
            }).start();
        }

        private String fetch() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    throw new IOException("HTTP " + code);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toString("UTF-8");
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
