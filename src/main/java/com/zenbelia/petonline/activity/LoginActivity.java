/*
 * Phone login by SMS code. The send-code button checks the number, disables itself, posts the
 * first countdown message to the handler and starts a SendSmsTask. The login button checks phone
 * and code, then runs an SmsLoginTask with a progress message. A content observer on the SMS store
 * is registered in onCreate and unregistered in onDestroy, and fillSmsCode copies a code into the
 * code field. onDestroy also cancels a running login task and drops pending countdown messages.
 */
package com.zenbelia.petonline.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.SendSmsTask;
import com.zenbelia.petonline.task.SmsLoginTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends StatusBarActivity implements View.OnClickListener {

	private EditText phoneEdit;
	
	private EditText codeEdit;
	
	Button sendCodeButton;
	
	private Button loginButton;
	
	private SmsLoginTask loginTask;
	
	private LoginSmsObserver smsObserver;
	
	/**
	 * Both the observer registration and the query in fillSmsCode use this URI. The true flag
	 * passed at registration also reports changes under descendant URIs.
	 */
	private Uri smsUri = Uri.parse("content://sms/");
	
	/**
	 * Package-visible counter, set to 60 on each send-code click that passes the checks.
	 */
	int countdown;
	
	private Handler handler = new LoginCountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_login);
		this.initStatusBar();
		
		this.smsObserver = new LoginSmsObserver(this, this, new Handler());
		this.getContentResolver().registerContentObserver(this.smsUri, true, this.smsObserver);
		
		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_sms_login);
		builder.setLeftIcon(R.drawable.actionbar_left_return);
		builder.setLeftClickListener(new LoginCloseListener(this));
		
		this.initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.getContentResolver().unregisterContentObserver(this.smsObserver);
		if (null != this.loginTask && !this.loginTask.isCancelled()) {
			this.loginTask.cancel(true);
		}
		// Removes queued messages with the what value 4660, the value the send-code click posts,
		// so none reach the handler after the activity is gone.
		this.handler.removeMessages(4660);
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.button_sendcode:
			String phoneNum = this.phoneEdit.getEditableText().toString();
			if (TextUtils.isEmpty(phoneNum)) {
				CommonUtils.showToast(this, R.string.tips_input_phone_empty);
				return;
			}
			if (!CommonUtils.isMobileNumber(phoneNum)) {
				CommonUtils.showToast(this, R.string.tips_phone_invalid);
				return;
			}
			// The counter is set before the first 4660 message is posted, so the handler starts
			// from 60.
			this.countdown = 60;
			this.sendCodeButton.setEnabled(false);
			this.handler.sendEmptyMessage(4660);
			new SendSmsTask(this, new LoginResultCallback(this)).execute(phoneNum);
			break;
		case R.id.button_login:
			String phone = this.phoneEdit.getEditableText().toString();
			if (TextUtils.isEmpty(phone)) {
				CommonUtils.showToast(this, R.string.tips_input_phone_empty);
				return;
			}
			String code = this.codeEdit.getEditableText().toString();
			if (TextUtils.isEmpty(code)) {
				CommonUtils.showToast(this, R.string.tips_input_code_empty);
				return;
			}
			
			// The format check runs after both emptiness checks, so an empty code is reported
			// before an invalid number.
			if (!CommonUtils.isMobileNumber(phone)) {
				CommonUtils.showToast(this, R.string.tips_phone_invalid);
				return;
			}
			
			// The task is kept in a field so onDestroy can cancel it. Each login click replaces
			// it.
			this.loginTask = new SmsLoginTask(this, phone, code);
			this.loginTask.setProgressVisiable(true);
			this.loginTask.setProgressMsg("努力登陆中...");
			this.loginTask.setOnTaskFinished(new LoginTaskListener(this));
			this.loginTask.execute();
			break;
		}
	}
	
	private void initViews() {
		this.phoneEdit = (EditText)this.findViewById(R.id.edit_phone);
		this.codeEdit = (EditText)this.findViewById(R.id.edit_code);
		this.sendCodeButton = (Button)this.findViewById(R.id.button_sendcode);
		this.sendCodeButton.setOnClickListener(this);
		this.loginButton = (Button)this.findViewById(R.id.button_login);
		this.loginButton.setOnClickListener(this);
	}
	
	// Takes the newest SMS of the last ten minutes and fills its six-digit code into the code field.
	public void fillSmsCode() {
		ContentResolver cr = this.getContentResolver();
		String[] projection = new String[] { "body", "address", "person"};
		
		// The cutoff is the current time minus 600000 ms. For example, at 1000000 ms the clause
		// reads "date > 400000".
		String where = " date >  "
				+ (System.currentTimeMillis() - 10 * 60 * 1000);

		Cursor cur = cr.query(this.smsUri, projection, where, null, "date desc");

		// A null cursor means nothing is read. An empty result only closes the cursor.
		if (null == cur) {
			return;
		}
		if (cur.moveToNext()) {
			cur.getString(cur.getColumnIndex("address"));
			
			String body = cur.getString(cur.getColumnIndex("body"));
			
			// The first run of six digits anywhere in the body is taken, so a longer digit run
			// yields its first six digits. If nothing matches, the field is left as it was.
			Pattern pattern = Pattern.compile("[0-9]{6}");
			Matcher matcher = pattern.matcher(body);
			if (matcher.find()) { 
				String code = matcher.group().substring(0, 6);
				this.codeEdit.setText(code);
			}
		}
		cur.close();
	}
}
