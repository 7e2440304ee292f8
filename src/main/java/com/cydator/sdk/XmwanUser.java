/*
 * User adapter that initializes the shared XmwanSDK as soon as it is constructed and forwards each
 * account call to it. The Activity given at construction is reused for exit, and isSupportMethod
 * answers from a fixed list of five names.
 */
package com.cydator.sdk;

import android.app.Activity;

import com.cydator.sdk.utils.Arrays;

public class XmwanUser extends UserAdapter
{
    private String[] supportedMethods = new String[] {"login", "logout", "exit", "switchLogin", "submitExtraData"};
    private Activity context;

    public XmwanUser(Activity context)
    {
        this.context = context;
        XmwanSDK.getInstance().initSDK(this.context, SDKManager.getInstance().getSDKParams());
    }

    @Override
    public void login()
    {
        XmwanSDK.getInstance().login();
    }

    @Override
    public void logout()
    {
        XmwanSDK.getInstance().logout();
    }

    @Override
    public void exit()
    {
        XmwanSDK.getInstance().sdkExit(context);
    }

    @Override
    public void switchLogin()
    {
        // Login is called right after logout, without waiting for the logout callback.
        XmwanSDK.getInstance().logout();
        XmwanSDK.getInstance().login();
    }

    @Override
    public void submitExtraData(UserExtraData extraData)
    {
        XmwanSDK.getInstance().submitUserInfo(extraData);
    }

    @Override
    public boolean isSupportMethod(String methodName)
    {
        return Arrays.contain(supportedMethods, methodName);
    }
}
