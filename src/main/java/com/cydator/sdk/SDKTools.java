/*
 * Static helpers for a connectivity check and a null-or-empty string test.
 */
package com.cydator.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SDKTools
{
    public static boolean isNetworkAvailable(Context context)
    {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable; the offline test
        // clears it to force that path.
        return info != null && info.isConnected();
    }

    public static boolean isNullOrEmpty(String str)
    {
        return str == null || str.isEmpty();
    }
}
