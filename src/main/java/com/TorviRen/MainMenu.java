/*
 * Runs the main menu: onCreate requests a banner ad, starts the push ad client, starts an
 * interstitial load, then styles and animates four buttons with a font from assets and routes
 * their clicks to this activity's onClick. The music icon flips the public static mus flag between
 * 0 and 1, and starting a race forces it to 1 unless the icon was tapped first. Back opens a
 * three-choice dialog instead of exiting directly.
 */
package com.TorviRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Leadbolt.AdController;
import com.airpush.android.Airpush;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainMenu extends Activity implements OnClickListener {

	public Button bt_start, bt_highscore, bt_exit, op, bt_car;
	 public ImageView music;
	/**
	 * 1 means music on and 0 off; being static it outlives this activity and is shared by every
	 * instance.
	 */
	public static int mus=0;
	 Typeface mfontface;
	 /**
	  * Set on the first icon tap so the start button no longer overrides the user's choice.
	  */
	 Boolean musicChosen=false;
	 AdController adController;
	@Override
	protected void onResume() {
		super.onResume();
		
			
		
		
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       
    	 	super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        
        AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request); 
     
		new Airpush(this, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY",false, true, true);
		 // Returns at once; the ad itself is created and loaded later on the UI thread.
		 loadLeadboltAd();
		 // The font file must exist under assets/font, or createFromAsset throws and onCreate
		 // fails.
		 mfontface = Typeface.createFromAsset(getAssets(), "font/GARGOYLE.TTF");
			
   Animation animSlide = AnimationUtils.loadAnimation(this,
   R.anim.slide_right);

			
   Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.item_animation);
			
   bt_start = (Button)findViewById(R.id.bt_start);
   bt_car = (Button)findViewById(R.id.bt_car);
   bt_highscore = (Button) findViewById(R.id.bt_highscore);
   bt_exit = (Button) findViewById(R.id.bt_exit);
   
   bt_exit.setTypeface(mfontface);
	bt_start.setTypeface(mfontface);
	bt_highscore.setTypeface(mfontface);
	bt_car.setTypeface(mfontface);
	bt_exit.startAnimation(animFadein);
	bt_start.startAnimation(animFadein);
	bt_highscore.startAnimation(animFadein);
	bt_car.startAnimation(animFadein);
	
			music = (ImageView)findViewById(R.id.music);
			music.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
						musicChosen=true;
							// mus is counted up, then folded back to 0 or 1: from 0 a tap makes 1
							// (odd, icon on), from 1 a tap makes 2 (even, reset to 0, icon off).
							mus++;
							if(mus%2==0){
								music.setBackgroundResource(R.drawable.musicoff);
								mus=0;
							}else{
								music.setBackgroundResource(R.drawable.musicon);
								mus=1;
							}
				}
			});
   // All four buttons share this activity as listener, so onClick tells them apart by view id.
   bt_start.setOnClickListener(this);
   bt_highscore.setOnClickListener(this);
   bt_exit.setOnClickListener(this);
   bt_car.setOnClickListener(this);
		
   
			
			 }
    private void runAnimation(MainMenu mainMenu, Button bt_start2) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_start:
			Intent raceIntent = new Intent(this,
					BasicsActivity.class);
			startActivity(raceIntent);
			// Only when the icon was never tapped does starting a race turn music on, so a user
			// who switched it off keeps it off.
			if(musicChosen!=true){
				mus=1;
			}
			break;
		case R.id.bt_car:
			 // This button shows the ten-row high-score list in an alert built the same way as in
			 // HighScoreDialog.
			 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			    alertbox.setTitle("HIGHSCORE");
			    alertbox.setCancelable(false);
			    
			    LinearLayout layout = new LinearLayout(this);
			    layout.setBackgroundColor(77000000);
			    alertbox.setView(layout);

			    Highscore highscore=new Highscore(MainMenu.this);
			StringBuilder str=new StringBuilder();
			for(int i=0;i<10;i++)
		    {
				if(i!=9)
				
				str.append((i+1) + "  .  ("+highscore.getScore(i)+ ") "+highscore.getName(i) + "  \n");
				else
					str.append((i+1) + ".  ("+highscore.getScore(i)+ ") "+highscore.getName(i) + "  \n");
				
				
		    }
			
			    alertbox.setMessage(str.toString());

			    // Set a click listener for alert box buttons
			    alertbox.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
			        }
			    });

			    alertbox.show();
			break;
		

		// The high-score button id opens the screen with the store search and support mail links.
		case R.id.bt_highscore:
			Intent moreAppsIntent = new Intent(this,
					CustomDialogActivity.class);
			startActivity(moreAppsIntent);
			break;
		
		case R.id.bt_exit:
			finish();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Requests the interstitial only when a network is connected or connecting; with no active
	 * network getActiveNetworkInfo returns null, and the outer catch prints the resulting
	 * exception, so no ad is requested.
	 */
	private void loadLeadboltAd() {
		
		 ConnectivityManager cm =(ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE); 
		 try 
		 { 
		 if(cm.getActiveNetworkInfo().isConnectedOrConnecting())
		 { 
		      
		   
		  // Created here on the UI thread, so runnables posted through it from the worker thread
		  // run on the UI thread.
		  final Handler uiHandler = new Handler();
		  try
		  {
		   // The thread does no work itself; it posts back to the UI thread, and the second post
		   // then runs the load on that thread, since the ad controller is built with the
		   // activity.
		   Thread t = new Thread(){
		    public void run() 
		    {
		     uiHandler.post(new Runnable(){
		      public void run(){
		       uiHandler.post(new Runnable() 
		       { 
		        public void run() 
		        {
		        	adController = new AdController(MainMenu.this , "YOUR_LEADBOLT_SECTION_ID");
		        	adController.loadAd();    
		        
		        }
		      });
		     }});
		    }
		   };
		   t.start();
		  }
		  catch(Exception e)
		  {
		   // This catch only covers creating and starting the thread; exceptions thrown inside the
		   // posted runnables do not reach it.
		   Log.d("Error","In air puch on create "+e);
		  }
		 }
		 }catch(Exception e){
		  e.printStackTrace();
	}

}
	 /**
	  * Asks whether to open the store listing; Yes and No both close the menu, while Cancel
	  * dismisses the dialog and leaves the menu running.
	  */
	 @Override
	  public void onBackPressed() 
	  {
		 
	    
	    {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      	builder.setTitle("More Applications");
	      	builder.setMessage("Do you want to see more ExampleStudio Applications ?")
	      	       .setPositiveButton("Yes", new DialogInterface.OnClickListener()
	      	       {
	      	           public void onClick(DialogInterface dialog, int which)
	      	           {
	      	            	 try{
	      		   				finish();
	      		   				}catch(Exception e){}
	      	        try{
	      	            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/search?q=examplestudio&c=apps"));
		   		        startActivity(intent1);
	      	        }catch(Exception e){
	      	            	e.printStackTrace();
	      	            }
	      	        finish();
	      	           
	      	              
	      	           }
	      	       })
	      	       .setNegativeButton("No", new DialogInterface.OnClickListener()
	      	       {
	      	           public void onClick(DialogInterface dialog, int id)
	      	           {
	      	        	
	      	        	 try{
	      	   				finish();
	      	   				}catch(Exception e){}
	      	           }
	      	       })
	      	       .setNeutralButton("Cancel",new DialogInterface.OnClickListener() {
	        		               @Override
	        		               public void onClick(DialogInterface dialog, int which) {
	        		                       dialog.cancel();
	        		               }
	      	       });
	      		builder.show();
	    }	    
	  }
}
