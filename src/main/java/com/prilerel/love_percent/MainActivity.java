/*
 * Reads the two name fields only when the button is pressed, hands them to LovePercentActivity
 * through its static setname(), and then starts that activity with a plain Intent that carries no
 * extras. The result screen therefore depends on static state that must be set just before it
 * starts.
 */
package com.prilerel.love_percent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Names screen, the launcher: the two names typed here go to LovePercentActivity.setname() before
 * the result screen starts.
 */
public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final EditText name1 = (EditText) findViewById(R.id.editTextName1);
		final EditText name2 = (EditText) findViewById(R.id.editTextName2);
		findViewById(R.id.buttonCalculate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Must run before startActivity, because the Intent does not carry the names;
				// empty fields pass on as empty strings.
				LovePercentActivity.setname(name1.getText().toString(), name2.getText().toString());
				startActivity(new Intent(MainActivity.this, LovePercentActivity.class));
			}
		});
	}
}
