/*
 * Fetches a URL on a background thread and passes the body text and the joined response headers,
 * or an error message, to a listener on the owning Activity's UI thread. A caller makes one
 * instance per Activity and calls startRequestNetwork with a method, URL and tag. The same tag
 * comes back in either callback, so one listener can tell its requests apart.
 */
package com.alrevik.in.work;

import android.app.Activity;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestNetwork {

    /**
     * Used only to post the listener calls back to the UI thread.
     */
    private Activity activity;

    public RequestNetwork(Activity _activity) {
        activity = _activity;
    }

    // Makes the request off the main thread and answers the listener on the UI thread
    public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
        // Each call starts its own thread, so concurrent requests can answer in any order; the tag
        // is what pairs each answer with its request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(_url).openConnection();
                    connection.setRequestMethod(_method);
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    // getInputStream throws for HTTP error statuses (400 and above), so such
                    // responses reach onErrorResponse with the exception's message rather than
                    // onResponse.
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    // The whole body is buffered before decoding, so a multi-byte UTF-8 character
                    // split across two 8192-byte reads still decodes intact.
                    final String response = body.toString("UTF-8");
                    final HashMap<String, Object> headers = new HashMap<>();
                    for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                        // HttpURLConnection lists the status line under a null key, which is
                        // skipped; repeated headers are joined, so two values a and b become "a,
                        // b".
                        if (header.getKey() != null) {
                            headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
                        }
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _listener.onResponse(_tag, response, headers);
                        }
                    });
                } catch (final Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // getMessage can be null; String.valueOf turns that into the text
                            // "null", so the listener never gets a null message.
                            _listener.onErrorResponse(_tag, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    public interface RequestListener {
        void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

        void onErrorResponse(String tag, String message);
    }
}
