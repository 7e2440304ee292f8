/*
 * Robolectric tests of the SDK against the XmwMatrix and XmwTokenServer classes. One test covers a
 * full login, role reports, payment and account switch. Another covers a rejected token exchange
 * and an offline login. The third covers supported-method checks, the floating window, the exit
 * dialog and lifecycle hooks. SDKManager and XmwMatrix are singletons shared by every test, so
 * results are read by position after the messages that earlier steps produced.
 */
package com.cydator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.cydator.sdk.ExampleGame.Game;
import com.xmwsdk.control.XmwMatrix;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XmwanSDKTest
{
    /**
     * The same instance the SDK calls, so its public fields show exactly what was sent.
     */
    private final XmwMatrix xmw = XmwMatrix.getInstance();
    private final SDKManager sdk = SDKManager.getInstance();

    /**
     * Starts a server that accepts only this secret, builds the Activity, and waits for two
     * messages: init plus a login or login failure.
     */
    private Game login(String secret) throws Exception
    {
        ExampleGame.startTokenServer(secret);
        Game game = Robolectric.setupActivity(Game.class);
        sdk.getUser().login();
        game.await(2);
        return game;
    }

    @Test
    public void initLoginRoleDataPayAndSwitchLogin() throws Exception
    {
        Game game = login("s3cret");
        String user = sdk.getUToken().getUserID();
        assertTrue(xmw.landscape);
        // Init is reported with code 1, then the login with the token that became the user ID.
        assertEquals(List.of("1 init success", "login " + user), game.results);
        // Type 1 with empty and null fields. The next assertion expects the account ID to be the
        // user, the server ID as text, fixed defaults in place of empty fields, and the money
        // amount as both gold and diamond.
        sdk.getUser().submitExtraData(new UserExtraData(1, "", 3, "", "", "", null, 10, ""));
        var role = xmw.updatedRole;
        assertEquals(List.of(user, "3", "1", "张三", "1", "1", "10", "10", "战士"), List.of(role.accountid, role.serverid,
            role.servername, role.rolename, role.rolelv, role.rolevip, role.gold, role.diamond, role.profession));
        // Type 3 is expected to set the role with roleID as account, leaving the updated role from
        // before untouched.
        sdk.getUser().submitExtraData(new UserExtraData(3, "r3", 3, "S", "Ada", "9", "2", 10, "mage"));
        assertEquals("r3", xmw.role.accountid);
        assertEquals(role, xmw.updatedRole);
        // Null name and description are expected to become fixed default text, and price 5.6 the
        // amount "6".
        PayParams params = new PayParams("ext", null, 5.6, null, "o1");
        sdk.getPay().pay(params);
        var order = xmw.order;
        assertEquals(List.of("ext", "购买商品", "6", "购买商品", "o1", user), List.of(order.purchase_serial, order.app_subject,
            order.amount, order.app_description, order.app_order_id, order.app_user_id));
        // XmwMatrix reports success only while paid is set; it is reset afterwards because the
        // singleton outlives this test.
        xmw.paid = true;
        sdk.getPay().pay(params);
        xmw.paid = false;
        sdk.getUser().switchLogin();
        game.await(7);
        // Pay codes 11 then 10, then the switch logs out and logs back in; the user ID is read
        // after the new login.
        assertEquals(List.of("11 pay failed", "10 pay success", "logout", "8 logout success", "login " + sdk.getUToken().getUserID()),
            game.results.subList(2, 7));
    }

    @Test
    public void failedLoginLeavesPayAskingForLoginAndNoNetworkFails() throws Exception
    {
        Game game = login("wrong");
        // Without a token, pay with null params is expected to show only the fixed toast checked
        // below and not throw.
        sdk.getPay().pay(null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Clearing the active network info makes the next login report code 0 straight away, so no
        // await is needed.
        shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sdk.getUser().login();
        // Index 0 is init, 1 the rejected token exchange and 2 the offline attempt.
        assertEquals(List.of("5 login failed. get token failed.", "0 The network now is unavailable"), game.results.subList(1, 3));
    }

    @Test
    public void supportLifecycleMenuAndTheExitDialogsSwitchAccount()
    {
        var controller = Robolectric.buildActivity(Game.class).setup();
        assertTrue(sdk.getUser().isSupportMethod("submitExtraData") && sdk.getPay().isSupportMethod("pay"));
        assertFalse(sdk.getUser().isSupportMethod("pay"));
        // Setup shows the floating window, and a change-user callback with code 0 is expected to
        // hide it.
        assertTrue(xmw.floating);
        xmw.changeUserCallBack.onFinished(0, "");
        assertFalse(xmw.floating);
        // The change-user callback, exit with choice 1 and the back press together are expected to
        // give the five logout messages asserted below.
        xmw.exitChoice = 1;
        sdk.getUser().exit();
        controller.get().onBackPressed();
        assertEquals(List.of("logout", "8 logoutsuccess", "logout", "8 logoutsuccess", "logout"), controller.get().results.subList(1, 6));
        // Resume, pause and stop must leave the window hidden, and destroy must reach the
        // channel's onDestroy.
        controller.resume().pause().stop();
        assertFalse(xmw.floating);
        controller.destroy();
        assertTrue(xmw.destroyed);
    }
}
