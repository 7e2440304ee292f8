// Stand-in: the Xmwan channel SDK's progress dialog, the type only.
package com.xmwsdk.view;

public class XmwProgressDialog
{}
