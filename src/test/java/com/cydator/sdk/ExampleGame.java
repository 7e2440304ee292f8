/*
 * Robolectric walk-through of a game using the SDK. It starts a token server, and the Game
 * Activity initialises SDKManager in onCreate. The test then logs in, reports a role, pays,
 * switches account and logs out, and finally tears the Activity down. SETTINGS is shared with the
 * other test class and gains an XMWHOST entry each time startTokenServer runs, so the server has
 * to start before the Activity is built. Game records every listener message in results, and tests
 * wait on that list with await.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.xmwsdk.control.XmwMatrix;
import com.xmwsdk.server.XmwTokenServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExampleGame
{
    /**
     * Wrapped in a HashMap because Map.of is immutable, and startTokenServer adds a key later.
     */
    static final Map<String, String> SETTINGS = new HashMap<>(Map.of("XMWAPPID", "1001", "XMWSECRET", "s3cret", "ISLANDSCAPE", "true"));

    public static class Game extends Activity implements SDKListener
    {
        public final List<String> results = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Passes SETTINGS itself rather than a copy, so a later put to it is visible through
            // this SDKParams.
            SDKManager.getInstance().init(this, new SDKParams(SETTINGS), this);
        }

        @Override
        protected void onResume()
        {
            super.onResume();
            SDKManager.getInstance().onResume();
        }

        @Override
        protected void onStop()
        {
            SDKManager.getInstance().onStop();
            super.onStop();
        }

        @Override
        public void onBackPressed()
        {
            // super.onBackPressed is not called, so back only goes to the SDK and does not finish
            // the Activity.
            SDKManager.getInstance().onBackPressed();
        }

        @Override
        protected void onDestroy()
        {
            SDKManager.getInstance().onDestroy();
            super.onDestroy();
        }

        @Override
        public void onResult(int code, String msg)
        {
            print(code + " " + msg);
        }

        @Override
        public void onLoginResult(String token)
        {
            print("login " + token);
        }

        @Override
        public void onLogout()
        {
            print("logout");
        }

        private void print(String result)
        {
            System.out.println("game got: " + result);
            results.add(result);
        }

        public void await(int count) throws InterruptedException
        {
            // Tries at most 500 rounds of 10 ms, about 5 s in total, running queued main-looper
            // tasks each round so that posted callbacks arrive. If count is never reached it
            // returns without failing, and the asserts that follow decide.
            for (int i = 0; i < 500 && results.size() < count; i++)
            {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    static void startTokenServer(String secret) throws Exception
    {
        // Each call starts a new local server and points XMWHOST at it. The server accepts only
        // the secret given here, so a secret other than XMWSECRET makes login fail.
        SETTINGS.put("XMWHOST", new XmwTokenServer(SETTINGS.get("XMWAPPID"), secret).getHost());
    }

    @Test
    public void run() throws Exception
    {
        startTokenServer(SETTINGS.get("XMWSECRET"));
        var game = Robolectric.buildActivity(Game.class).setup();
        SDKManager sdk = SDKManager.getInstance();
        sdk.getUser().login();
        // Two messages: the init result and the login.
        game.get().await(2);
        sdk.getUser().submitExtraData(new UserExtraData(2, "", 7, "S7", "Ada", "12", "", 300, ""));
        System.out.println("role sent: " + XmwMatrix.getInstance().role.rolename);
        sdk.getPay().pay(new PayParams("ext", "60 gems", 6, "gems", "order-1"));
        sdk.getUser().switchLogin();
        // Six in all: the earlier two, then the pay result, the logout, the logout result and the
        // new login.
        game.get().await(6);
        sdk.getUser().logout();
        // Pause, stop and destroy run the Activity's overrides, so the SDK's stop and destroy
        // hooks are reached.
        game.pause().stop().destroy();
    }
}
