/*
 * Linear membership test using equals; a null array throws NullPointerException.
 */
package com.cydator.sdk.utils;

public class Arrays
{
    public static boolean contain(String[] values, String value)
    {
        return java.util.Arrays.asList(values).contains(value);
    }
}
