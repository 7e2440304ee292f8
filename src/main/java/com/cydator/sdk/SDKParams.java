/*
 * Key lookup over the caller's map, which is stored as given and not copied.
 */
package com.cydator.sdk;

import java.util.Map;

public class SDKParams
{
    private Map<String, String> values;

    public SDKParams(Map<String, String> values)
    {
        this.values = values;
    }

    public String getString(String key)
    {
        return values.get(key);
    }

    public boolean getBoolean(String key)
    {
        // A missing key gives null, which parseBoolean reads as false; only "true", in any letter
        // case, gives true.
        return Boolean.parseBoolean(getString(key));
    }
}
