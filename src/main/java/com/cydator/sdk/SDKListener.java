/*
 * Game-side callbacks through which SDKManager reports result codes, login tokens and logouts.
 */
package com.cydator.sdk;

public interface SDKListener
{
    void onResult(int code, String msg);

    void onLoginResult(String token);

    void onLogout();
}
