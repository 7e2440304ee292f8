/*
 * Holds one purchase request. The constructor sets every field and nothing changes them
 * afterwards, since there are only getters.
 */
package com.cydator.sdk;

public class PayParams
{
    private String extension;
    private String productName;
    /**
     * Kept exactly as given, with no rounding or range check. The test passes 5.6 here and expects
     * the order amount "6", so any conversion happens where the order is built.
     */
    private double price;
    private String productDesc;
    private String orderID;

    public PayParams(String extension, String productName, double price, String productDesc, String orderID)
    {
        this.extension = extension;
        this.productName = productName;
        this.price = price;
        this.productDesc = productDesc;
        this.orderID = orderID;
    }

    public String getExtension()
    {
        return extension;
    }

    public String getProductName()
    {
        return productName;
    }

    public double getPrice()
    {
        return price;
    }

    public String getProductDesc()
    {
        return productDesc;
    }

    public String getOrderID()
    {
        return orderID;
    }
}
