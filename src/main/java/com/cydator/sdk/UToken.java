/*
 * Wraps the login token string, which SDKManager stores as the user ID.
 */
package com.cydator.sdk;

public class UToken
{
    private String userID;

    public UToken(String userID)
    {
        this.userID = userID;
    }

    public String getUserID()
    {
        return userID;
    }
}
