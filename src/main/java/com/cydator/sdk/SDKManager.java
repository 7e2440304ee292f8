/*
 * Process-wide singleton that links the game Activity to the channel's user and payment objects.
 * init must run first: it stores the Activity, parameters and listener and builds the user and pay
 * objects. Before init the getters return null and the relay methods have no listener. onResult,
 * onLoginResult and onLogout pass results on to that listener. The Activity's lifecycle events go
 * to whichever ActivityCallbackAdapter was last registered.
 */
package com.cydator.sdk;

import android.app.Activity;

public class SDKManager
{
    private static SDKManager instance;
    private Activity context;
    private SDKParams sdkParams;
    private SDKListener listener;
    private ActivityCallbackAdapter activityCallback;
    private UToken uToken;
    private UserAdapter user;
    private IPay pay;

    private SDKManager()
    {}

    public static SDKManager getInstance()
    {
        // Built on the first call and reused after it, so tests get the same object that the
        // Activity initialised.
        if (instance == null)
            instance = new SDKManager();
        return instance;
    }

    public void init(Activity context, SDKParams params, SDKListener listener)
    {
        this.context = context;
        this.sdkParams = params;
        this.listener = listener;
        // Each init call replaces the user and pay objects, so references fetched earlier through
        // getUser or getPay keep pointing at the old ones.
        this.user = new XmwanUser(context);
        this.pay = new XmwanPay(context);
    }

    public Activity getContext()
    {
        return context;
    }

    public SDKParams getSDKParams()
    {
        return sdkParams;
    }

    public UToken getUToken()
    {
        return uToken;
    }

    public UserAdapter getUser()
    {
        return user;
    }

    public IPay getPay()
    {
        return pay;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback)
    {
        this.activityCallback = callback;
    }

    public void onResult(int code, String msg)
    {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String token)
    {
        // The token is stored as the user ID before the listener is told, so getUToken is already
        // current inside the listener's onLoginResult.
        uToken = new UToken(token);
        listener.onLoginResult(token);
    }

    public void onLogout()
    {
        listener.onLogout();
    }

    public void onResume()
    {
        // Requires setActivityCallback to have been called first; the other lifecycle relays below
        // have the same precondition.
        activityCallback.onResume();
    }

    public void onStop()
    {
        activityCallback.onStop();
    }

    public void onBackPressed()
    {
        activityCallback.onBackPressed();
    }

    public void onDestroy()
    {
        activityCallback.onDestroy();
    }
}
