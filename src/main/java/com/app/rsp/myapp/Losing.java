/*
 * Result screen laid out from activity_losing. It shows the score pair from the "Une" and "Cpu"
 * extras and the coin count stored under "coins". Play again shows a dialog whose buttons start
 * MainActivity with "rundet" set to 3, 5 or 7, and exit opens Menyja. Each route finishes this
 * activity, and the back key is disabled.
 */
package com.app.rsp.myapp;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Losing extends ActionBarActivity {

	Dialog dialog2;
	Button button1;
	Button button2;
	Button button3;
	private TextView textView;
	private TextView textView2;
	private Button playagain;
	private Button exit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature request precedes setContentView, as the framework requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_losing);
		
		Intent intent = getIntent();
		intent.getStringExtra("Basti");
		// Both scores default to 0 when the extra is absent.
		int myPoint = intent.getIntExtra("Une", 0);
		int cpuPoint = intent.getIntExtra("Cpu", 0);
		
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
    	// The coin total is only read here and is never changed on this screen.
    	int coins1=prefs.getInt("coins", 0);
		
		
		
		textView = (TextView) findViewById(R.id.bonustextView);
        textView.setText("Me rezultat: " + myPoint + " - " +cpuPoint);
        textView2 = (TextView) findViewById(R.id.coins2);
        // Coins go to a separate view, coins2, held in its own field, textView2.
        textView2.setText(coins1+"");
		
		playagain = (Button)findViewById(R.id.blejbutton2);
		playagain.setOnClickListener(myhandler1);
		
		exit = (Button)findViewById(R.id.button);
		exit.setOnClickListener(myhandler2);
		
		 // One dialog, laid out from activity_dialog1, is reused for every play-again click.
		 dialog2 = new Dialog(this);
		 dialog2.setContentView(R.layout.activity_dialog1);
		
		 dialog2.setTitle("Runde");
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
	
	 /**
	  * Each click shows the dialog, then looks up its three buttons and attaches fresh listeners
	  * that replace earlier ones.
	  */
	 OnClickListener myhandler1 = new OnClickListener()
		{

		 public void onClick(View v) {
			 dialog2.show();
			
				button1 = (Button)dialog2.findViewById(R.id.rbutton);
				button2 = (Button)dialog2.findViewById(R.id.rbutton1);
				button3 = (Button)dialog2.findViewById(R.id.rbutton3);
				
				
				button1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
						Intent myIntent=new Intent(Losing.this, MainActivity.class);
						// The extra "rundet" carries 3, 5 or 7 to MainActivity, depending on which
						// button was pressed.
						myIntent.putExtra("rundet", 3);
						startActivity(myIntent);
						Losing.this.finish();
					}
				});
				
				
				button2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
						Intent myIntent=new Intent(Losing.this, MainActivity.class);
						myIntent.putExtra("rundet", 5);
						startActivity(myIntent);
						Losing.this.finish();
					}
				});
				
				button3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog2.dismiss();
						Intent myIntent=new Intent(Losing.this, MainActivity.class);
						myIntent.putExtra("rundet", 7);
						startActivity(myIntent);
						Losing.this.finish();
					}
				});
				
			}
	};
	
	/**
	 * Opens Menyja and finishes, so back from the menu cannot reach this screen.
	 */
	OnClickListener myhandler2 = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent myIntent=new Intent(Losing.this, Menyja.class);
			startActivity(myIntent);
			Losing.this .finish();
		}
	};
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;   
        }
        
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Without a call to super, the back key is ignored here.
	 */
	public void onBackPressed () {
        
	     }
	
}
