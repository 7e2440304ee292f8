// Stand-in for the Xmwan channel SDK: it keeps what it is given and answers at once.
package com.xmwsdk.control;

import android.app.Activity;

import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.GameRoleInfo;
import com.xmwsdk.model.PayInfo;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class XmwMatrix
{
    private static final XmwMatrix instance = new XmwMatrix();
    public static final Set<String> issuedCodes = ConcurrentHashMap.newKeySet();
    public boolean landscape;
    public boolean floating;
    public boolean destroyed;
    public boolean paid;
    public int exitChoice = -1;
    public GameRoleInfo role;
    public GameRoleInfo updatedRole;
    public PayInfo order;
    public XmwIDispatcherCallback changeUserCallBack;

    public static XmwMatrix getInstance()
    {
        return instance;
    }

    public void initxmw(Activity activity, boolean landscape)
    {
        this.landscape = landscape;
    }

    public void setChangeUserCallBack(XmwIDispatcherCallback callback)
    {
        changeUserCallBack = callback;
    }

    public void invokeLogin(Activity activity, XmwIDispatcherCallback callback, boolean landscape)
    {
        String code = UUID.randomUUID().toString();
        issuedCodes.add(code);
        callback.onFinished(0, "{\"authorization_code\":\"" + code + "\"}");
    }

    public void invokePay(Activity activity, XmwIDispatcherCallback callback, PayInfo payInfo)
    {
        order = payInfo;
        callback.onFinished(paid ? 0 : 99, "");
    }

    public void logoutXMW(Activity activity, XmwIDispatcherCallback callback)
    {
        callback.onFinished(0, "");
    }

    public void exitXMW(Activity activity, XmwIDispatcherCallback callback)
    {
        callback.onFinished(exitChoice, "");
    }

    public void showXMWFloating()
    {
        floating = true;
    }

    public void dismissXMWFloating()
    {
        floating = false;
    }

    public void onDestroy()
    {
        destroyed = true;
    }

    public void setGameRole(GameRoleInfo roleInfo)
    {
        role = roleInfo;
    }

    public void upDataRole(GameRoleInfo roleInfo)
    {
        updatedRole = roleInfo;
    }

    public void progress()
    {}

    public void disprogress()
    {}
}
