/*
 * Issues an HTTPS GET and returns its body and status code. Callers create the request with a base
 * URL and parameter map, may add entries to headers, then call execute. execute builds the full
 * URL with appendQuery, opens the connection with fixed timeouts, sends the headers and reads the
 * whole body as a UTF-8 string into an HttpResponse.
 */
package network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    /**
     * Starts empty; entries added before execute are sent as request properties.
     */
    public final HashMap<String, String> headers;

    public HttpRequest(String url, HashMap<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public static String appendQuery(String baseUrl, Map<String, String> data) throws UnsupportedEncodingException {
        StringBuilder queryBuilder = new StringBuilder();

        Iterator<Map.Entry<String, String>> data_iterator = data.entrySet().iterator();
        Map.Entry<String, String> data_entry = data_iterator.next();
        queryBuilder.append(data_entry.getKey()).append("=")
                .append(data_entry.getValue() != null ? URLEncoder.encode(data_entry.getValue(), "UTF-8") : "");

        while (data_iterator.hasNext()) {
            data_entry = data_iterator.next();
            queryBuilder.append("&").append(data_entry.getKey()).append("=")
                    .append(data_entry.getValue() != null ? URLEncoder.encode(data_entry.getValue(), "UTF-8") : "");
        }

        String query = queryBuilder.toString();
        if (query.isEmpty()) {
            return baseUrl;
        }

        String separator;
        if (baseUrl.contains("?")) {
            separator = baseUrl.endsWith("&") ? "" : "&";
        } else {
            separator = "?";
        }

        return baseUrl + separator + query;
    }

    public HttpResponse execute() throws IOException {

        HttpsURLConnection connection = null;
        InputStream input = null;
        String response = null;
        int statusCode;

        try {
            // Create connection
            String path = appendQuery(url, params);
            String message = "GET Request URL: " + path;
            // The full URL, including encoded parameters, is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL url = new URL(path);
            // The cast requires an https URL; any other scheme yields a connection of a different
            // type and the cast throws.
            connection = (HttpsURLConnection) url.openConnection();
            // Both timeouts are 10000 ms (10 s).
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }

            connection.connect();

            statusCode = connection.getResponseCode();

            input = connection.getInputStream();
            if (input != null) {
                // Decodes as UTF-8 and reads in 8192-char chunks until end of stream.
                BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                int readSize;
                while ((readSize = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, readSize);
                }
                response = sb.toString();
            }

        } finally {
            // Runs on success and on exception alike, closing the stream and releasing the
            // connection; exceptions still propagate to the caller.
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // The body is null if the connection returned no input stream.
        return new HttpResponse(response, statusCode);
    }

}
