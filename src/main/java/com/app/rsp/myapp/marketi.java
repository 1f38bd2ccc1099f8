/*
 * Shop screen that sells three products, each for 200 coins, from a list built by CustomList. The
 * coin balance and three per-product counters live in default shared preferences. Tapping a row
 * arms the shared AlertDialog builder with a confirm handler for that row and shows it. Confirming
 * with enough coins commits the new balance and adds 10 to that product's counter. Two seconds
 * later, the label reloads the balance from preferences.
 */
package com.app.rsp.myapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class marketi extends ActionBarActivity{
    
	TextView txtCoinsView;
	SharedPreferences sharedPreferences;
	SharedPreferences sharedPreferences1;
	ListView listview;
	int bunaric;
	int ujic;
	int flakac;

    /**
     * These five arrays are parallel, and index i across all of them describes one row. The prices
     * are display text only, because each handler hard-codes the 200-coin charge.
     */
    String[] web = {
      "Bunari",
      "Flaka",
      "Uji"
    } ;
     String[] price ={
    		 "200",
    		  "200",
    		  "200"
     };
     Integer[] imageId = {
       R.drawable.bunari3,
       R.drawable.flaka3,
       R.drawable.uji9
      };
 
     
      String[] buttonId= {
    		  "Blej",
    		  "Blej",
    		  "Blej"
      };
      
      String[] bonusId=  {
    		 "x10",
    		 "x10",
    		 "x10"
      };
      
 
    
      @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.activity_marketi);
        
        final AdView mAdView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
        
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
		// Both fields come from the default preferences, so they read and write the same stored
		// keys.
		sharedPreferences1=PreferenceManager.getDefaultSharedPreferences(this);
        
		// The balance is wrapped in a one-element array so the anonymous listeners can change it.
		// Java only lets inner classes capture effectively final locals.
		final int[] coins={sharedPreferences.getInt("coins", 0)};
		
		// The counters are cached in fields. Each purchase writes the cached value plus 10, so a
		// cached 30 is stored as 40.
		bunaric=sharedPreferences.getInt("bunari_purchase", 0);
		flakac=sharedPreferences1.getInt("flaka_purchase", 0);
		ujic=sharedPreferences1.getInt("uji_purchase", 0);
		
		txtCoinsView = (TextView) findViewById(R.id.bun_count); 
		txtCoinsView.setText("  "+coins[0]);
        
    	// One builder serves all three rows. Every tap sets new positive and negative buttons
    	// before show, so the dialog always carries the handler for the row just tapped.
    	final AlertDialog.Builder builder =new AlertDialog.Builder(this);
        
    	builder.setTitle("Bleje produktin");
    	builder.setMessage("A dëshiron me ble këtë produkt?");
    	
    	
    	
    	  
         CustomList adapter = new CustomList(marketi.this, web,price, imageId,buttonId, bonusId);
         listview=(ListView)findViewById(R.id.listView);
    	  listview.setAdapter(adapter);

    	  listview.setOnItemClickListener(new OnItemClickListener() {
    		  
    		  @Override
    	    public void onItemClick(AdapterView<?> parent, View view,
    				int position, long id) {
    			
    			// Position 0 is the first array entry and updates bunari_purchase. Position 1
    			// updates flaka_purchase, and any other position updates uji_purchase.
    			if (position == 0) {
    				
    				builder.setPositiveButton("PO", new DialogInterface.OnClickListener() {
					
				public void onClick(DialogInterface dialog, int id) {
					// With a balance of 250, 50 is committed and coins[0] becomes 50. With 150,
					// only the toast under else appears and nothing is written.
					if(coins[0]>=200){
				
						SharedPreferences.Editor editor=sharedPreferences.edit();
						editor.putInt("coins",coins[0]-200);
						// commit writes synchronously, so the new balance is stored before the
						// counter update that follows.
						editor.commit();
						coins[0]-=200;
						
						
						SharedPreferences.Editor editor1=sharedPreferences.edit();
						editor1.putInt("bunari_purchase",bunaric+10);
						editor1.commit();						
						bunaric+=10;

						// For this row the toast appears at once. The other two rows show it
						// inside the delayed runnable.
						Toast.makeText(marketi.this, "Produkti u ble me sukses", Toast.LENGTH_SHORT).show();
						// A Handler created on the main thread posts to its looper, so the
						// runnable runs on the UI thread after 2000 ms. It then refreshes coins[0]
						// and the label from storage.
						new Handler().postDelayed(new Runnable() {
						    @Override
						    public void run() {
						        // This method will be executed once the timer is over
						    	coins[0]=sharedPreferences.getInt("coins", 0);
						        txtCoinsView.setText("  "+coins[0]);
						    }
						}, 2000);
					
					}else{
						Toast.makeText(marketi.this, "Nuk ke para te mjaftueshme", Toast.LENGTH_SHORT).show();
					}
				}
						});
				
				// JO has an empty handler, so pressing it only closes the dialog, which
				// AlertDialog buttons do by default.
				builder.setNegativeButton("JO", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						
						
					}
					
				});
				
				builder.show();
				
				
			}
			else if(position==1) {
				
				builder.setPositiveButton("PO", new DialogInterface.OnClickListener() {
	
			public void onClick(DialogInterface dialog, int id) {
				if(coins[0]>=200){
					SharedPreferences.Editor editor=sharedPreferences.edit();
					editor.putInt("coins",coins[0]-200);
					editor.commit();
					coins[0]-=200;
					
					// The editor comes from sharedPreferences1, but this writes the same default
					// preferences as sharedPreferences.
					SharedPreferences.Editor editor1=sharedPreferences1.edit();
					editor1.putInt("flaka_purchase",flakac+10);
					editor1.commit();
					flakac+=10;
					
					
					// In this branch the success toast waits with the label refresh for the 2000
					// ms delay.
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					        // This method will be executed once the timer is over
					    	coins[0]=sharedPreferences.getInt("coins", 0);
					        txtCoinsView.setText("  "+coins[0]);
					        Toast.makeText(marketi.this, "Produkti u ble me sukses", Toast.LENGTH_SHORT).show();
					    }
					}, 2000);
				
				}else{
				
					Toast.makeText(marketi.this, "Nuk ke para te mjaftueshme", Toast.LENGTH_SHORT).show();
				}
			}
					});
			
			builder.setNegativeButton("JO", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					
					
				}
				
			});
			
			builder.show();
			}
			else {
				
				builder.setPositiveButton("PO", new DialogInterface.OnClickListener() {
					
			public void onClick(DialogInterface dialog, int id) {
				if(coins[0]>=200){
					SharedPreferences.Editor editor=sharedPreferences.edit();
					editor.putInt("coins",coins[0]-200);
					editor.commit();
					coins[0]-=200;
					
					// The uji counter follows the same pattern, with the cached ujic plus 10
					// committed and then mirrored in the field.
					SharedPreferences.Editor editor1=sharedPreferences1.edit();
					editor1.putInt("uji_purchase",ujic+10);
					editor1.commit();
					ujic+=10;
					new Handler().postDelayed(new Runnable() {
					    @Override
					    public void run() {
					        // This method will be executed once the timer is over
					    	coins[0]=sharedPreferences.getInt("coins", 0);
					        txtCoinsView.setText("  "+coins[0]);
					        Toast.makeText(marketi.this, "Produkti u ble me sukses", Toast.LENGTH_SHORT).show();
					    }
					}, 2000);
				}else{
					
					Toast.makeText(marketi.this, "Nuk ke para te mjaftueshme", Toast.LENGTH_SHORT).show();
				}
			}
					});
			
			builder.setNegativeButton("JO", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					
					
				}
				
			});
			
			builder.show();
			}
    		}
    	  });
     
    	  
     
      }

      @Override
      public boolean onCreateOptionsMenu(Menu menu) {
        // This screen inflates its own R.menu.marketi rather than the shared menu resource.
        getMenuInflater().inflate(R.menu.marketi, menu);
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

          // Only the menu key is consumed. Back is not overridden here, so it finishes this screen
          // and returns to Menyja.
          if (keyCode == KeyEvent.KEYCODE_MENU) {
          return true;   
          }
          
          return super.onKeyDown(keyCode, event);
      }
}
