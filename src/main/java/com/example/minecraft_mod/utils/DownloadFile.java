/*
 * Downloads one URL to a file on a background thread and reports progress and the outcome on the
 * main thread through an optional DownloadCallBack. doInBackground streams the body in 8 KB chunks
 * and publishes a whole percentage after each chunk when the length is known. onProgressUpdate and
 * onPostExecute pass these to the callback if one is set. Callers set the callback before execute
 * and tell success from failure by the result's type: a String or an IOException.
 */
package com.example.minecraft_mod.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches strings[0] into the file strings[1]. The result is that path, or the exception of a
 * failed download, which leaves no file behind.
 */
public class DownloadFile extends AsyncTask<String, String, Object> {
    Context context;
    DownloadCallBack callBack;

    public void setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    public DownloadFile(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(String... strings) {
        File file = new File(strings[1]);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(strings[0]).openConnection();
            // Any status outside 200 to 299, such as 404, becomes an IOException and goes to the
            // catch below, which deletes the file.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, and then no progress is published.
            long length = connection.getContentLengthLong();
            // Creates the folder tree first; strings[1] must contain a folder, since getParentFile
            // is null for a bare name.
            file.getParentFile().mkdirs();
            // try-with-resources closes both streams before the path is returned or the file is
            // deleted.
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    total += count;
                    if (length > 0) {
                        // Gives an integer percent: 3 MB of 12 MB gives 25. total is a long, so
                        // total * 100 does not overflow for large files.
                        publishProgress(String.valueOf(total * 100 / length));
                    }
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Removes a partly written file; for a file never created, delete just returns false.
            file.delete();
            // Returned rather than thrown, so onPostExecute still runs and the callback sees the
            // failure.
            return e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (callBack != null) {
            callBack.onProfressUpdate(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callBack != null) {
            callBack.onPostExcute(result);
        }
    }

    /**
     * A class with empty methods rather than an interface, so callers override only what they
     * need, as RulesTest overrides only onPostExcute.
     */
    public static class DownloadCallBack {
        public void onProfressUpdate(String percent) {
        }

        public void onPostExcute(Object result) {
        }
    }
}
