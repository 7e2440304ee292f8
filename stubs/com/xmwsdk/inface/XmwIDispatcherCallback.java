// Stand-in: the Xmwan channel SDK's callback type.
package com.xmwsdk.inface;

public interface XmwIDispatcherCallback
{
    void onFinished(int code, String data);
}
