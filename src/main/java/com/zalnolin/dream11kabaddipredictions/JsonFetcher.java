/*
 * Reads a whole HTTP response as UTF-8 text and parses it as a JSONObject, so callers must check
 * for null.
 */
package com.zalnolin.dream11kabaddipredictions;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Fetches one JSON object over HTTP. Any failure, a refused connection or a body that is not a JSON
 * object, gives null.
 */
public class JsonFetcher {
    public JSONObject fetchJson(String uri) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            // The 15-second limits on connecting and on reading make a silent server end in null
            // rather than a hang.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole body; an empty body makes it throw, which also gives null.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } finally {
                connection.disconnect();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
