/*
 * Connects the host SDKManager to the XmwMatrix platform SDK through a singleton that is created
 * on first use. initSDK(Activity, SDKParams) must run first: it stores the credentials and
 * endpoint URLs, then the one-argument initSDK sets up the lifecycle hooks and the account-switch
 * callback. Login is a chain: invokeLogin passes an authorization code to logincallback, which
 * starts a TokenTask. The task exchanges the code off the main thread and gives the access token
 * to SDKManager.onLoginResult. pay() checks the token field that TokenTask sets, so payment only
 * goes ahead after a successful login; platform outcomes arrive in the public callback fields and
 * are mapped to SDKManager result codes.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.cydator.sdk.utils.HttpUtils;
import com.xmwsdk.control.XmwMatrix;
import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.GameRoleInfo;
import com.xmwsdk.model.PayInfo;
import com.xmwsdk.view.XmwProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XmwanSDK
{
    private static XmwanSDK instance;
    private String clientID;
    private String clientSecret;
    private String tokenUrl;
    private String purchases_url;
    /**
     * Written by TokenTask.doInBackground after a code exchange; pay() treats null or empty as not
     * logged in.
     */
    public  String token;
    /**
     * Read from ISLANDSCAPE and passed to both initxmw and invokeLogin.
     */
    private boolean isLandScape;
    XmwProgressDialog progressDialog = null;
    private PayInfo payinfo;

    private XmwanSDK()
    {}

    /**
     * Creates the instance on the first call, and every later call returns the same object, so
     * token and the stored URLs are shared by XmwanPay, XmwanUser and the callbacks.
     */
    public static XmwanSDK getInstance()
    {
        if (instance == null)
            instance = new XmwanSDK();
        return instance;
    }

    public void initSDK(Activity context, SDKParams params)
    {
        clientID = params.getString("XMWAPPID");
        clientSecret = params.getString("XMWSECRET");
        // A null or empty XMWHOST falls back to a default host; the token and purchases endpoints
        // are both built from this one host by appending fixed paths.
        String host = SDKTools.isNullOrEmpty(params.getString("XMWHOST")) ? "https://open.xmwan.com" : params.getString("XMWHOST");
        tokenUrl = host + "/v2/oauth2/access_token";
        isLandScape=params.getBoolean("ISLANDSCAPE");
        purchases_url = host + "/v2/purchases";
        // The fields must be set before this call, because the overload reads isLandScape when it
        // initializes the platform.
        initSDK(context);
    }

    public void logout()
    {
    	// Platform code 0 reports a logout to the host plus result 8; any other code reports only
    	// result 9.
    	XmwMatrix.getInstance().logoutXMW(SDKManager.getInstance().getContext(), new XmwIDispatcherCallback() {
			@Override
			public void onFinished(int code, String data) {
				if(code == 0){
					SDKManager.getInstance().onLogout();
					SDKManager.getInstance().onResult(8, "logout success");
				}
				else{
					SDKManager.getInstance().onResult(9, "logout failed");
				}
				
			}
		});
    }

    /**
     * Registers lifecycle hooks first and then initializes the platform; an exception in any of
     * these steps is reported as result 2 with its message instead of result 1.
     */
    public void initSDK(final Activity context){
        try
        {
        	// Hides the floating widget on stop and shows it again on resume; the back-press hook
        	// does not call super, so only the platform exit flow runs.
        	SDKManager.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
				@Override
			    public void onStop() {
                	XmwMatrix.getInstance().dismissXMWFloating();
					super.onStop();
				}
				@Override
			    public void onResume() {
                	XmwMatrix.getInstance().showXMWFloating();
					super.onResume();
				}
				@Override
				public void onBackPressed() {
					sdkExit(context);
				}
				
				@Override
				public void onDestroy() {
					// Dismisses any open progress dialog before the platform is torn down.
					disprogress();
					XmwMatrix.getInstance().onDestroy();
					super.onDestroy();
				}
			});
        	XmwMatrix.getInstance().initxmw(context, isLandScape);
        	// Runs when the user switches account inside the platform UI; the widget is hidden and
        	// the host is told of a logout.
        	XmwMatrix.getInstance().setChangeUserCallBack(new XmwIDispatcherCallback() {
				
				@Override
				public void onFinished(int error_code, String data) {
					Log.e("ChangeUserCallBack : ","error_code : " + error_code + ":  data : " + data);
                	XmwMatrix.getInstance().dismissXMWFloating();
                	SDKManager.getInstance().onLogout();
				}
			});
            SDKManager.getInstance().onResult(1, "init success");
        }
        catch (Exception e)
        {
            SDKManager.getInstance().onResult(2, "init failed." + e.getMessage());
            e.printStackTrace();
        }
    }

    public void login()
    {
       // With no network it reports result 0 and makes no platform call; otherwise the platform
       // login answers through logincallback.
       if (!SDKTools.isNetworkAvailable(SDKManager.getInstance().getContext()))
       {
           SDKManager.getInstance().onResult(0, "The network now is unavailable");
       }
       else
       {
    	   XmwMatrix.getInstance().invokeLogin(SDKManager.getInstance().getContext(), logincallback, isLandScape);
       }
    }

    public void pay(PayParams data)
    {
		try {
			// The token is set only after TokenTask succeeds; without it a short toast is shown
			// and no result code is sent.
			if(token == null || token.equalsIgnoreCase("")){
				Toast.makeText(SDKManager.getInstance().getContext(), "请先登录", Toast.LENGTH_SHORT).show();
			}else {
				PayInfo payinfo =  decodePayParams(data);
				XmwMatrix.getInstance().invokePay(SDKManager.getInstance().getContext(), paycallback,payinfo);
			}
		} catch (Exception e) {
			// Any exception, for example from a null UToken in decodePayParams, is reported as
			// result 11.
			SDKManager.getInstance().onResult(11, "pay failed." + e.getMessage());
			e.printStackTrace();
		}

    }

    /**
     * Maps host pay parameters onto PayInfo; the extension becomes the purchase serial, and a null
     * name or description falls back to one fixed label.
     */
    private PayInfo decodePayParams(PayParams payParams)
    {
        PayInfo payinfo = new PayInfo();
        Log.d("U8SDK", "The extension is "  + payParams.getExtension());
        payinfo.setPurchase_serial(payParams.getExtension());
        payinfo.setApp_subject(payParams.getProductName() == null ? "购买商品" : payParams.getProductName());
        // Math.round yields a whole number, which is sent as its decimal text.
        payinfo.setAmount(Math.round(payParams.getPrice()) + "");
        payinfo.setApp_description(payParams.getProductDesc() == null ? "购买商品" : payParams.getProductDesc());
        payinfo.setApp_order_id(payParams.getOrderID());
        // Requires SDKManager to hold a UToken from a finished login; a null one throws here, and
        // pay() turns that into result 11.
        payinfo.setApp_user_id(SDKManager.getInstance().getUToken().getUserID());
        return payinfo;
    }

    public void sdkExit(Activity context)
    {
    	// The outcome arrives in exitcallback, which can end the process.
    	XmwMatrix.getInstance().exitXMW(context, exitcallback);
    }

    // Data types 2 and 3 set the game role; all others update it
    public void submitUserInfo(UserExtraData datas)
    {
        // Each blank field is replaced so the platform always gets a complete GameRoleInfo; for
        // example a null role ID falls back to the logged-in user ID, and a blank server name or
        // level becomes "1".
        try {
        	String roleID="";
			if(SDKTools.isNullOrEmpty(datas.getRoleID()))
			{
				roleID = SDKManager.getInstance().getUToken().getUserID();
			}
			else roleID = datas.getRoleID();
			
			String sid="";
			if(SDKTools.isNullOrEmpty(datas.getServerID()+""))
			{
				sid = "1";
			}
			else sid = datas.getServerID()+"";
			
			String sname="";
			if(SDKTools.isNullOrEmpty(datas.getServerName()))
			{
				sname = "1";
			}
			else sname = datas.getServerName();
			
			String rname="";
			if(SDKTools.isNullOrEmpty(datas.getRoleName()))
			{
				rname = "张三";
			}
			else rname = datas.getRoleName();
			
			String rlv="";
			if(SDKTools.isNullOrEmpty(datas.getRoleLevel()))
			{
				rlv = "1";
			}
			else rlv = datas.getRoleLevel();
			//vip
			String vip="";
			if(SDKTools.isNullOrEmpty(datas.getVip()))
			{
				vip = "1";
			}
			else vip = datas.getVip();
			String gold="";
			if(SDKTools.isNullOrEmpty(datas.getMoneyNum()+""))
			{
				gold = "1";
			}
			else gold = datas.getMoneyNum()+"";
			String diamond="";
			if(SDKTools.isNullOrEmpty(datas.getMoneyNum()+""))
			{
				diamond = "1";
			}
			else diamond = datas.getMoneyNum()+"";
			String profession="";
			if(SDKTools.isNullOrEmpty(datas.getProfessionName()))
			{
				profession = "战士";
			}
			else profession = datas.getProfessionName();
        	
			GameRoleInfo roleInfo = new GameRoleInfo();
			roleInfo.setAccountid(roleID);
			roleInfo.setServerid(sid);
			roleInfo.setServername(sname);
			roleInfo.setRolename(rname);
			roleInfo.setRolelv(rlv);
			roleInfo.setRolevip(vip);
			roleInfo.setGold(gold);
			roleInfo.setDiamond(diamond);
			roleInfo.setProfession(profession);
			if (datas.getDataType()==2||datas.getDataType()==3) {
				XmwMatrix.getInstance().setGameRole(roleInfo);
			}
			else
			{
				XmwMatrix.getInstance().upDataRole(roleInfo);
			}
		} catch (Exception e) {
			// Failures are only printed; no result code reaches the host.
			e.printStackTrace();
		}
    }

    /**
     * Sends an OAuth2 authorization-code grant as a synchronous POST to tokenUrl, so TokenTask
     * calls it off the main thread; it returns null when the response is missing, not JSON, or has
     * no access_token.
     */
    public String getAccessToken(String access_code)
    {
        String token = null;
        Map<String, String> kv = new HashMap<String, String>();
        kv.put("client_id", clientID);
        kv.put("client_secret", clientSecret);
        kv.put("grant_type", "authorization_code");
        kv.put("code", access_code);
        String result = HttpUtils.httpPost(tokenUrl,kv);
        // Logs only whether a response arrived, never its content.
        Log.d("SuperSYSDK", "the token result is " + (result == null ? "null" : "received"));
		try {
			JSONObject obj = new JSONObject(result);
			token = obj.optString("access_token", null);
		} catch (JSONException | NullPointerException e) {
			e.printStackTrace();
		}
        return token;
    }

    private void startTokenTask(String authCode){
        TokenTask authTask = new TokenTask();

        // From API 11 onward the thread-pool executor is chosen explicitly, so the exchange can
        // run in parallel with other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            authTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, authCode);
        else
            authTask.execute(authCode);
    }

    /**
     * Exchanges the code on a worker thread and reports on the main thread; doInBackground writes
     * the shared token field directly.
     */
    class TokenTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... args)
        {
            Log.d("SuperSYSDK", "begin get token by code");
            token = getAccessToken(args[0]);
            return  token;
        }

        @Override
        protected void onPostExecute(String token)
        {
            // A null token covers network, parse and missing-field failures alike, and all of them
            // become result 5.
            if (token != null)
            {
                SDKManager.getInstance().onLoginResult(token);
            }
            else
                SDKManager.getInstance().onResult(5, "login failed. get token failed.");
        }
    }
    
    private void progress()
    {
    	XmwMatrix.getInstance().progress();
    }
    private void disprogress()
    {
    	XmwMatrix.getInstance().disprogress();
    }
	/**
	 * For any code other than 99, the data is parsed as JSON and must carry authorization_code to
	 * continue to the token exchange.
	 */
	public XmwIDispatcherCallback logincallback = new XmwIDispatcherCallback()
	{
		@Override
		public void onFinished(int error_code, final String data)
		{
			Log.d("SuperSYSDK", "login result. code:" + error_code);
			if(error_code == 99){

			}else {
				try
				{
					JSONObject obj = new JSONObject(data);
					String auth_code = obj.optString("authorization_code", "");
					// An empty string is the optString default, so a missing key also ends in
					// result 5.
					if(!"".equalsIgnoreCase(auth_code))
					{
						startTokenTask(auth_code);
					}
					else
					{
						SDKManager.getInstance().onResult(5, "login failed");
					}
				} catch (JSONException e) {
					SDKManager.getInstance().onResult(5, "login failed." + e.getMessage());
					e.printStackTrace();
				}
			}
		}
	};
	/**
	 * On code 0 the host is told of the logout; other codes are only printed.
	 */
	public XmwIDispatcherCallback logoutcallback = new XmwIDispatcherCallback()
	{
		@Override
		public void onFinished(int code, String data) {
			if(code == 0){
				System.out.println("data:" + data);
				SDKManager.getInstance().onLogout();
			}else{
				System.out.println("data:" + data);
			}
			
		}
	};
	/**
	 * Maps platform codes to host results: 0 to 10 (success), 1 to 34 (unknown) and 99 to 11
	 * (failed); any other code sends nothing.
	 */
	public XmwIDispatcherCallback paycallback = new XmwIDispatcherCallback()
	{
		@Override
		public void onFinished(int code, String data) {
			System.out.println("code:" + code + " data:" +data);
			if(code == 99){
				SDKManager.getInstance().onResult(11, "pay failed");
			}else if(code == 1){
				SDKManager.getInstance().onResult(34, "pay unknown");
			}else if(code == 0){
				SDKManager.getInstance().onResult(10, "pay success");
			}
		}
	};
	
	/**
	 * Code 0 confirms the exit and ends the process with System.exit(0); code 1 is handled as an
	 * account switch and reported as result 8 followed by a logout; other codes are only printed.
	 */
	public XmwIDispatcherCallback exitcallback = new XmwIDispatcherCallback()
	{
		@Override
		public void onFinished(int code, String data) 
		{
			Log.d("SuperSYSDK", "xmwan exitcallback code: " + code + " data: " + data); 			
			if(code == 0)
			{
				System.out.println("code:" + code + "data:" +data);
				System.exit(0);
			}
			else if (code == 1)
			{
				Log.d("SuperSYSDK", "xmwan onSwitchAccount");
				SDKManager.getInstance().onResult(8, "logoutsuccess");
				SDKManager.getInstance().onLogout();
			}else{
				System.out.println("code:" + code + "data:" +data);
			}
			
		}
	};
}
