/*
 * Payment contract: start a payment, and report which method names are supported.
 */
package com.cydator.sdk;

public interface IPay
{
    void pay(PayParams data);

    boolean isSupportMethod(String methodName);
}
