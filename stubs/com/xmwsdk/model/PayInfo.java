// Stand-in: the Xmwan channel SDK's order.
package com.xmwsdk.model;

public class PayInfo
{
    public String purchase_serial;
    public String app_subject;
    public String amount;
    public String app_description;
    public String app_order_id;
    public String app_user_id;

    public void setPurchase_serial(String purchase_serial)
    {
        this.purchase_serial = purchase_serial;
    }

    public void setApp_subject(String app_subject)
    {
        this.app_subject = app_subject;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setApp_description(String app_description)
    {
        this.app_description = app_description;
    }

    public void setApp_order_id(String app_order_id)
    {
        this.app_order_id = app_order_id;
    }

    public void setApp_user_id(String app_user_id)
    {
        this.app_user_id = app_user_id;
    }
}
