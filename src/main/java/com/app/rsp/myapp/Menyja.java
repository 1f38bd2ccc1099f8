/*
 * Full-screen start menu that loads a banner ad and wires four buttons. Play shows a dialog whose
 * three buttons start MainActivity with "rundet" 3, 5 or 7 and finish this activity. The other
 * buttons end the process, open Credits after finishing, or open marketi while staying on the back
 * stack. The menu and back keys are swallowed.
 */
package com.app.rsp.myapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Menyja extends ActionBarActivity {
	Dialog dialog;
	Dialog dialog2;
	 TextView rundetholder;
	  int rundet_g;
	Button button1;
	Button button2;
	Button button3;
	Button button4;
	Button button5;
	Button button6;
	Button button7;
	Button luaj;
	Button dalje;
	Button meritat;
	Button marketi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_FULLSCREEN hides the status bar for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// requestFeature only works before content is added, so it comes ahead of setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);
		
		
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		// A default AdRequest is built and handed to the banner through the Google Mobile Ads
		// library.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		luaj = (Button)findViewById(R.id.button);
		dalje = (Button)findViewById(R.id.button4);
		meritat = (Button)findViewById(R.id.button3);
		marketi = (Button)findViewById(R.id.blejbutton2);
		// Button mapping: blejbutton2 goes to handler6, button to handler3, button4 to handler4,
		// and button3 to handler5.
		marketi.setOnClickListener(handler6);
		luaj.setOnClickListener(handler3);
		dalje.setOnClickListener(handler4);
		meritat.setOnClickListener(handler5);
		
		
		// Built once and reused for every play click. Its buttons are found only when handler3
		// runs.
		dialog= new Dialog(this);
		dialog .setContentView(R.layout.activity_dialog1);
		dialog.setTitle("Runde");
		
		dialog2= new Dialog(this);
		dialog2 .setContentView(R.layout.activity_dialog2);
		dialog2.setTitle("Basti");
		rundetholder = (TextView)findViewById(R.id.rundetholder);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {

	        // Consuming the hardware menu key keeps it from reaching default handling.
	        if (keyCode == KeyEvent.KEYCODE_MENU) {
	        return true;   
	        }
	        
	        return super.onKeyDown(keyCode, event);
	    }
	 
	 /**
	  * Since super is not called, the back key does nothing on the menu.
	  */
	 public void onBackPressed () {
	        
	     }
	 
	 /**
	  * Shows the round dialog and then binds its three buttons, replacing any listeners from an
	  * earlier click.
	  */
	 OnClickListener handler3 = new OnClickListener() {

		 public void onClick (View v) {
			 dialog.show();
				button1 = (Button)dialog.findViewById(R.id.rbutton);
				button2 = (Button)dialog.findViewById(R.id.rbutton1);
				button3 = (Button)dialog.findViewById(R.id.rbutton3);
				
				button1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Intent myIntent=new Intent(Menyja.this, MainActivity.class);
						// Picking the first button starts MainActivity with "rundet" = 3, and the
						// menu then finishes.
						myIntent.putExtra("rundet", 3);
						startActivity(myIntent);
						Menyja.this.finish();
					}
					
				});
				
				button2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Intent myIntent=new Intent(Menyja.this, MainActivity.class);
						myIntent.putExtra("rundet", 5);
						startActivity(myIntent);
						Menyja.this.finish();
					}
				});
				
				button3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Intent myIntent=new Intent(Menyja.this, MainActivity.class);
						myIntent.putExtra("rundet", 7);
						startActivity(myIntent);
						Menyja.this.finish();
					}
				});
				
		 }
	 };
	 
	 /**
	  * System.exit(0) ends the whole process at once rather than finishing activities one by one.
	  */
	 OnClickListener handler4 = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.exit(0);
			}
		};
		
		OnClickListener handler5 = new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Credits is opened and the menu finishes, so back from Credits will not land
				// here.
				Intent myIntent=new Intent(Menyja.this, Credits.class);
				startActivity(myIntent);
				Menyja.this.finish();
				}
			};
	 
		/**
		 * The menu is not finished here, so pressing back in marketi returns to this still-live
		 * screen.
		 */
		OnClickListener handler6 = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent=new Intent(Menyja.this, marketi.class);
				startActivity(myIntent);
				}
			};

}
