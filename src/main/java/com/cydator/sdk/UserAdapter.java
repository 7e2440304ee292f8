/*
 * Account operations a channel implements; isSupportMethod lets callers check a method name before
 * calling it.
 */
package com.cydator.sdk;

public abstract class UserAdapter
{
    public abstract void login();

    public abstract void logout();

    public abstract void exit();

    public abstract void switchLogin();

    public abstract void submitExtraData(UserExtraData extraData);

    public abstract boolean isSupportMethod(String methodName);
}
