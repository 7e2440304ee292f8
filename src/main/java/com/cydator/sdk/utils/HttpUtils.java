/*
 * Sends a blocking form-encoded POST and returns the response body as UTF-8 text, or null on any
 * exception.
 */
package com.cydator.sdk.utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils
{
    public static String httpPost(String url, Map<String, String> params)
    {
        try
        {
            String form = "";
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                // Only the values are URL-encoded, not the keys. Each pair gets a leading '&' that
                // substring(1) removes later, so {a=1, b=2} is sent as "a=1&b=2". An empty map
                // leaves form "", where substring(1) throws and the method returns null.
                form += "&" + entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.getOutputStream().write(form.substring(1).getBytes("UTF-8"));
            // getInputStream throws for HTTP error statuses such as 400, so a rejected request
            // also returns null.
            return new String(conn.getInputStream().readAllBytes(), "UTF-8");
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
