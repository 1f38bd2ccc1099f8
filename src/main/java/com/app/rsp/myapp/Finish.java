/*
 * End-of-match screen that reads two scores from its starting Intent and the coin total from
 * default preferences, then shows them. Play again opens a dialog whose three buttons restart
 * MainActivity with the extra "rundet" set to 3, 5 or 7, while exit opens Menyja. Both routes
 * finish this activity, and the back key is ignored, so these buttons are the way out.
 */
package com.app.rsp.myapp;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Finish extends ActionBarActivity {

	ImageView fitoreimg;
	Dialog dialog1;
	Button button1;
	Button button2;
	Button button3;
	TextView textView;
	TextView textView2;
	private Button playagain;
	private Button exit;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature has to run before setContentView, because the framework rejects
		// feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_finish);
		
		Intent intent = getIntent();
		intent.getStringExtra("Basti");
		// A missing extra falls back to 0, so a launch without scores shows 0 - 0.
		int myPoint = intent.getIntExtra("Une", 0);
		int cpuPoint = intent.getIntExtra("Cpu", 0);
		
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
    	// Coins are only read here for display. This screen never writes them.
    	int coins1=prefs.getInt("coins", 0);
    
		
		fitoreimg = (ImageView) findViewById(R.id.imageView);
		
		textView = (TextView) findViewById(R.id.bonustextView);
        textView.setText("Me rezultat: " + myPoint + " - " +cpuPoint);
        
        // The textView field is reused, so from here on it refers to the coin view rather than the
        // score view.
        textView = (TextView) findViewById(R.id.coinView);
        textView.setText(coins1+"");
        Log.i("My App", coins1+"");
		
		playagain = (Button)findViewById(R.id.blejbutton2);
		playagain.setOnClickListener(myhandler1);
		
		exit= (Button)findViewById(R.id.button);
		exit.setOnClickListener(myhandler2);
		
		// The dialog is created once and shown again on every play-again click. Its buttons are
		// looked up inside myhandler1 after show.
		dialog1= new Dialog(this);
		dialog1 .setContentView(R.layout.activity_dialog1);
		
		dialog1.setTitle("Runde");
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
	  * The three dialog buttons get new listeners on each click, which replace the earlier ones.
	  */
	 OnClickListener myhandler1 = new OnClickListener()
		{

		 public void onClick(View v) {
			 dialog1.show();
			 
				button1 = (Button)dialog1.findViewById(R.id.rbutton);
				button2 = (Button)dialog1.findViewById(R.id.rbutton1);
				button3 = (Button)dialog1.findViewById(R.id.rbutton3);
				
				
				button1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						Intent myIntent=new Intent(Finish.this, MainActivity.class);
						myIntent.putExtra("rundet", 3);
						startActivity(myIntent);
						// Finishing takes this screen off the back stack, so leaving the new match
						// does not return here.
						Finish.this.finish();
					}
				});
				
			
				button2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						Intent myIntent=new Intent(Finish.this, MainActivity.class);
						myIntent.putExtra("rundet", 5);
						startActivity(myIntent);
						Finish.this.finish();
					}
				});
				
				button3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						Intent myIntent=new Intent(Finish.this, MainActivity.class);
						myIntent.putExtra("rundet", 7);
						startActivity(myIntent);
						Finish.this.finish();
					}
				});
				
			}
	};
	
	OnClickListener myhandler2 = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent myIntent=new Intent(Finish.this, Menyja.class);
			startActivity(myIntent);
			Finish.this .finish();
		}
	};
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the hardware menu key, so it goes no further.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;   
        }
        
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Because super is never called, pressing back does nothing on this screen.
	 */
	public void onBackPressed () {
        
	     }
}
