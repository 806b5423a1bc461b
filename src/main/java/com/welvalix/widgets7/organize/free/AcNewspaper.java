/*
 * Collects a name and an email address, checks them with Validator, and sends them through
 * MyServer.sendUserData when both pass. Sending and cancelling both store KEY_NEWSPAPER as true
 * and close the screen. A failed check shows a toast and keeps the screen open.
 */
package com.welvalix.widgets7.organize.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.welvalix.widgets7.organize.free.interfaces.IComponentsInitialize;
import com.welvalix.widgets7.organize.free.options.XMLSettings;
import com.welvalix.widgets7.organize.free.server.MyServer;
import com.welvalix.widgets7.organize.free.values.Extras;
import com.welvalix.widgets7.organize.free.values.Validator;

public class AcNewspaper extends Activity implements IComponentsInitialize,
		View.OnClickListener {

	// Components
	private Button mButtonSend;
	private Button mButtonCancel;
	private EditText mEditName;
	private EditText mEditEmail;

	/* On Create */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.newspapper);

		initComponents();
	}

	/* Init Components */

	@Override
	public void initComponents() {
		this.mButtonSend = (Button) findViewById(R.id.b_send);
		this.mButtonCancel = (Button) findViewById(R.id.b_cancel);
		this.mEditName = (EditText) findViewById(R.id.et_name);
		this.mEditEmail = (EditText) findViewById(R.id.et_email);

		this.mButtonSend.setOnClickListener(this);
		this.mButtonCancel.setOnClickListener(this);

	}

	/* ValidateAndSend */

	private void validateAndSend() {
		boolean isValidName = Validator.validateName(mEditName.getText()
				.toString());
		boolean isValidEmail = Validator.validateEmail(mEditEmail.getText()
				.toString());

		// The name is checked first, so when both fields are bad only the name message is shown. A
		// valid name with an invalid email reaches the email toast instead.
		if (!isValidName) {
			Toast.makeText(this, getString(R.string.newspaper_message_name),
					Toast.LENGTH_LONG).show();
		} else if (!isValidEmail) {
			Toast.makeText(this, getString(R.string.newspaper_message_email),
					Toast.LENGTH_LONG).show();
		} else if (isValidName && isValidEmail) {
			// Both fields are read again from the views here, and this is the same text that
			// passed the checks above.
			MyServer.sendUserData(this, mEditName.getText().toString(),
					mEditEmail.getText().toString());
			XMLSettings.savePreferences(this,
					Extras.KEY_NEWSPAPER, true);
			finish();
		}
	}

	/* Listener */

	@Override
	public void onClick(View v) {
		if (v == mButtonSend) {
			validateAndSend();
		} else if (v == mButtonCancel) {
			// Cancel stores the same flag as a successful send, so the saved preference does not
			// tell the two apart.
			XMLSettings.savePreferences(this, Extras.KEY_NEWSPAPER, true);
			finish();
		}

	}

}
