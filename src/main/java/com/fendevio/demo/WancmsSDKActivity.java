/*
 * Demo screen that drives the WancmsSDKManager singleton through login, payment, role reporting
 * and logout from four buttons, all routed through one onClick. A successful login shows the
 * floating view bound to onlogoutlistener, whose logout callback reopens login and binds the same
 * listener again, so logout and login form a loop. The float view is shown on resume and removed
 * on stop, and a SdklBroadcastReceiver lives from onCreate to onDestroy. The back key is
 * intercepted to show the SDK's sign-out dialog.
 */
package com.fendevio.demo;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jw.sdk.baqi.R;
import com.fendevio.sdk.WancmsSDKAppService;
import com.fendevio.sdk.WancmsSDKManager;
import com.fendevio.sdk.domain.LoginErrorMsg;
import com.fendevio.sdk.domain.LogincallBack;
import com.fendevio.sdk.domain.LogoutErrorMsg;
import com.fendevio.sdk.domain.LogoutcallBack;
import com.fendevio.sdk.domain.OnLoginListener;
import com.fendevio.sdk.domain.OnLogoutListener;
import com.fendevio.sdk.domain.OnPaymentListener;
import com.fendevio.sdk.domain.PaymentCallbackInfo;
import com.fendevio.sdk.domain.PaymentErrorMsg;
import com.fendevio.sdk.ui.SignOutDialog;
import com.fendevio.sdk.util.MResource;

import org.json.JSONException;
import org.json.JSONObject;

public class WancmsSDKActivity extends Activity implements View.OnClickListener{

	private Button btn_charger;
	private Button btn_login;
	private Button btn_logout;
	private EditText et_money;
	private Button btn_role;
	public WancmsSDKManager wancmssdkmanager;
	private long exitTime = 0;
	/**
	 * Created and registered in onCreate, then unregistered and cleared in onDestroy.
	 */
	SdklBroadcastReceiver switchAccountsReceiver;
	
	@Override
	public void onClick(View view) {
		// Each branch null-checks its button and compares view ids, so a click from any other view
		// matches no branch and does nothing.
		if (btn_login!=null&&btn_login.getId()==view.getId()) {
			wancmssdkmanager.showLogin(this, true, new OnLoginListener() {

				@Override
				public void loginSuccess(LogincallBack callback) {
					Toast.makeText(getApplication(), "登录成功\nsign:" + callback.sign + " logintime:"
							+ callback.logintime + " username:"+callback.username, Toast.LENGTH_LONG).show();
					wancmssdkmanager.showFloatView(onlogoutlistener,WancmsSDKActivity.this);
				}

				@Override
				public void loginError(LoginErrorMsg error) {
				}
			});
		}else if (btn_charger!=null&&btn_charger.getId()==view.getId()) {
			String str_money =et_money.getText().toString().trim();
			// Because of trim(), input of only spaces also counts as empty and falls back to "1";
			// any other text is passed on as typed.
			if (TextUtils.isEmpty(str_money)||"".equals(str_money)) {
				str_money ="1";
			}
			// The last argument is the current time in milliseconds, so taps in different
			// milliseconds send different values.
			wancmssdkmanager.showPay(this, "caobawang158"
					, str_money, "1", "杀人书", "金币",
					String.valueOf(System.currentTimeMillis()), new OnPaymentListener() {
				
				@Override
				public void paymentSuccess(PaymentCallbackInfo callbackInfo) {

				}
				
				@Override
				public void paymentError(PaymentErrorMsg msg) {
					Toast.makeText(getApplication(),
							"充值失败：code:" + msg.code + "  ErrorMsg:"
									+ msg.msg + "  预充值的金额：" + msg.money,
							Toast.LENGTH_LONG).show();
				}
			});
		}else if (btn_role!=null&&btn_role.getId()==view.getId()) {
			// A JSONException from put is only logged, and setRoleDate is then skipped.
			try {
				JSONObject roleData =new JSONObject();
				roleData.put("time", "20170417");
				wancmssdkmanager.setRoleDate(this,"caobawang11","草霸王","100","1","wancms",roleData);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if (btn_logout!=null&&btn_logout.getId()==view.getId()) {
			wancmssdkmanager.recycle(this);
		}
	}
	
	/**
	 * 退出登录后的回调，退出后重新弹出登录
	 */
	private OnLogoutListener onlogoutlistener=new OnLogoutListener() {
		
		@Override
		public void logoutSuccess(LogoutcallBack logoutcallback) {
			Toast.makeText(getApplication(), "用户"+logoutcallback.username+"退出登录", Toast.LENGTH_LONG).show();
			// Login is reopened right after logout, and a new login re-binds the float view to
			// this same listener, so the next logout repeats the cycle.
			wancmssdkmanager.showLogin(WancmsSDKActivity.this, true, new OnLoginListener() {
				
				@Override
				public void loginSuccess(LogincallBack callback) {
					Toast.makeText(getApplication(), "登录成功\nsign:" + callback.sign + " logintime:"
							+ callback.logintime + " username:"+callback.username, Toast.LENGTH_LONG).show();
					wancmssdkmanager.showFloatView(onlogoutlistener,WancmsSDKActivity.this);
				}
				
				@Override
				public void loginError(LoginErrorMsg error) {
					Toast.makeText(getApplication(), error.msg, Toast.LENGTH_LONG).show();
				}
			});
		}
		
		@Override
		public void logoutError(LogoutErrorMsg errorMsg) {
			
		}
		
	};
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		wancmssdkmanager.checkHorizontalAndVertical(this);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wancmssdkmanager = WancmsSDKManager.getInstance(WancmsSDKActivity.this);
		setContentView(R.layout.activity_wancms_sdk);

		// Views are looked up by name through MResource.getIdByName; the listener calls below
		// assume all five lookups found a view.
		btn_login = findViewById(MResource.getIdByName(getApplication(), "id","btn_login"));
		btn_charger = findViewById(MResource.getIdByName(getApplication(), "id","btn_charger"));
		btn_logout = findViewById(MResource.getIdByName(getApplication(), "id","btn_logout"));
		et_money = findViewById(MResource.getIdByName(getApplication(), "id","et_money"));
		btn_role = findViewById(MResource.getIdByName(getApplication(), "id","btn_role"));
		btn_role.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_charger.setOnClickListener(this);
		btn_logout.setOnClickListener(this);
		wancmssdkmanager.showFloatView(onlogoutlistener,this);

		switchAccountsReceiver = new SdklBroadcastReceiver ();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("SwitchAccounts");
		// Must stay paired with unregisterReceiver in onDestroy, or the receiver outlives the
		// activity.
		registerReceiver(switchAccountsReceiver,intentFilter);
		Log.e("gamesdk","onCreate: 注册广播");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(switchAccountsReceiver);
		switchAccountsReceiver = null;
	}

	/**
	 * 重写监听onKeyDown
	 * 监听返回键的作用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so the default handling does not finish the
		// activity; the exit is left to the dialog, whose quitApp callback is empty.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			wancmssdkmanager.showdialog(WancmsSDKActivity.this, new SignOutDialog.OnQuitAppListener() {
				
				@Override
				public void quitApp() {
					
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// When the flag is false it is raised only long enough to show and then remove the view,
		// and is set back to false, so isopenfloat ends onResume with the value it had before.
		if(WancmsSDKAppService.isopenfloat){
			wancmssdkmanager.showFloatView(onlogoutlistener,this);
		}else{
			WancmsSDKAppService.isopenfloat = true;
			wancmssdkmanager.showFloatView(onlogoutlistener,this);
			wancmssdkmanager.removeFloatView();
			WancmsSDKAppService.isopenfloat = false;
		}
		
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Paired with onResume: the float view is removed whenever the activity stops.
		wancmssdkmanager.removeFloatView();
		super.onStop();
	}

}
