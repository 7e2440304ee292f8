/*
 * Payment adapter that forwards every pay request to the shared XmwanSDK singleton and reports
 * support for any method name.
 */
package com.cydator.sdk;

import android.app.Activity;

public class XmwanPay implements IPay
{
    private Activity context;

    public XmwanPay(Activity context)
    {
        this.context = context;
    }

    @Override
    public void pay(PayParams data)
    {
        XmwanSDK.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(String methodName)
    {
        return true;
    }
}
