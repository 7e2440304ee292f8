/*
 * Base class of no-op Activity lifecycle hooks that SDKManager forwards each event to.
 */
package com.cydator.sdk;

public class ActivityCallbackAdapter
{
    public void onStop()
    {}

    public void onResume()
    {}

    public void onBackPressed()
    {}

    public void onDestroy()
    {}
}
