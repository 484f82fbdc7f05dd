/*
 * Reads a whole asset file into a String on a background thread and hands it to the callback on
 * the main thread. The callback gets onSuccess with the text, or onFailed when opening or reading
 * throws. The first execute argument names the asset.
 */
package com.example.minecraft_mod.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReadFileAssets extends AsyncTask<String, Void, String> {
    private static final String TAG = "ReadFileAssets";
    Context context;
    /**
     * Optional; if no callback is set, the result is dropped.
     */
    ReadFileCallBack callBack;

    public void setCallBack(ReadFileCallBack callBack) {
        this.callBack = callBack;
    }

    public ReadFileAssets(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... strings) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {

            // Only strings[0] is used, and any further names are ignored.
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(strings[0])));
            // read the whole asset, joining lines without separators
            String mLine;

            while ((mLine = reader.readLine()) != null) {
                builder.append(mLine);
            }
            // The finally block still closes the reader after this return.
            return builder.toString();
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only after an IOException, and this null is what makes onPostExecute call
        // onFailed.
        return null;


    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callBack != null) {
            if (s != null) {
                callBack.onSuccess(s);
            } else {
                callBack.onFailed();
            }
        }
    }

    /**
     * Both methods do nothing by default, so callers override only the ones they need.
     */
    public static class ReadFileCallBack {
        public void onSuccess(String data) {
        }

        public void onFailed() {
        }
    }
}
