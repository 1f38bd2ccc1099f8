/*
 * Shows the credits layout without a title bar and gives its one button a listener that starts the
 * menu activity and then finishes this screen, so returning to the menu leaves no credits screen
 * behind it.
 */
package com.app.rsp.myapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

/**
 * Credits screen opened from the menu. The menu finished itself when it opened this screen, so
 * the button starts it again.
 */
public class Credits extends ActionBarActivity {

	private Button exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, or the feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_credits);

		exit = (Button)findViewById(R.id.button);
		exit.setOnClickListener(myhandler2);
	}

	OnClickListener myhandler2 = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent myIntent=new Intent(Credits.this, Menyja.class);
			startActivity(myIntent);
			// Finishing after the start removes this screen; MenyjaTest checks that isFinishing is
			// true right after the click.
			Credits.this .finish();
		}
	};
}
