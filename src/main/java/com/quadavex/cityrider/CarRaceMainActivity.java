/*
 * Hosts a libGDX game inside an Android activity. onCreate builds the game view from a Resolver
 * wrapping an ActionResolverAndroid, and hands that resolver this activity and the Handler fields
 * declared below. Those handlers are created on the thread that constructs the activity, so the
 * messages they process run on the main thread, where they show toasts, show or hide the Google+
 * container and place the banner container. The lifecycle callbacks pair analytics sessions and
 * the screen wake lock. The back key first offers a rate dialog, and later presses fall through to
 * the normal exit.
 */
package com.quadavex.cityrider;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;
import com.umeng.analytics.MobclickAgent;

import game.speedrace.motoracer.carracing.R;

public class CarRaceMainActivity extends AndroidApplication
{
	
	private RelativeLayout _myRelativeLayout;
	RelativeLayout addRelative;
	RelativeLayout.LayoutParams adParams;
	/**
	 * Messages use these as msg.what.
	 */
	final private int SHOW_ADS = 1;
	final private int HIDE_ADS = 0;
	/**
	 * Set in onCreate from a boolean resource and also passed to prefLevel, so other classes can
	 * read it without a Context.
	 */
	public static boolean tabletSize;

	private boolean onExit;

	private RelativeLayout googleRelative;

	private static final int PLUS_ONE_REQUEST_CODE = 1;

	PendingIntent pendingIntent;
	PrefrencesLevel prefLevel;

	public  View gameView;
	static String FACEBOOK_UPDATE_MSG;
	static String FACEBOOK_UPDATE_SUCCESS;
	static String FACEBOOK_UPDATE_FAILURE;
	static String FACEBOOK_SIGNIN_FAILED;
	private PowerManager.WakeLock wl;
	private SharedPreferences preferences;
	private PrefrencesLevel prefRemoveAdds;
	Bundle buyIntentBundle;
	private String inAppKey = "remove_ads";
	public static ServiceConnection mServiceConn;
	public  int levelPostOnFB;
	public int score;
	private SharedPreferences mPrefs;
	/**
	 * Key in this activity's private preferences; the dialog's positive button sets it to true,
	 * and onKeyDown reads it.
	 */
	final String RATING_RECORD = "rated";
	private boolean checkSetup;
	private String SECONDSTART = "secondstrat";
	private boolean isSecondStart = false;
	/**
	 * Held only in memory, so the rate offer resets whenever the activity instance is recreated.
	 */
	private boolean isShowRatingDialog;
	public SharedPreferences myPrefsRate;
	public boolean haverating;

	private boolean startAppExit1;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		checkSetup = false;

		mPrefs = getPreferences(MODE_PRIVATE);
		mPrefs.getString("access_token", null);
		mPrefs.getLong("access_expires", 0);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;

		// Must come before setContentView, or the window rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.main);
		// Create the game view; handler is inherited from AndroidApplication
		gameView = initializeForView(new Resolver(new ActionResolverAndroid(this,handler,BannerHandler,handlerBannerAddRight,globalScoreHandler,interstitialOnExitHandler,toastHandler,removeAddHandler,googlePlusHandler)), cfg);

		// Avoid dimming screen on long operations
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Only held between onResume and onPause. It is reference-counted by default, so each
		// acquire needs its matching release.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		_myRelativeLayout = findViewById(R.id.mygameview);

		googleRelative = findViewById(R.id.google_relative);
		// The game view fills mygameview; the ad and Google+ containers are separate views in the
		// same layout.
		_myRelativeLayout.addView(gameView);

		addRelative = findViewById(R.id.add_relative);
		addRelative.setVisibility(View.VISIBLE);
		prefRemoveAdds = new PrefrencesLevel();
		prefLevel = new PrefrencesLevel();
		
		tabletSize = getResources().getBoolean(R.bool.isTablet);
		prefLevel.setIsTab(tabletSize);
		
		

	}
	 /**
	  * Returns true only when the active network is connected.
	  */
	 public boolean checkInternetConnection() 
     {
     	final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
     	final NetworkInfo nInfo = cm.getActiveNetworkInfo();
     	// A null result means there is no active network, which also gives false.
     	return  nInfo != null && nInfo.isConnected(); 
     	 
     }
	@Override
	public void finish()
	{
		super.finish();

	}

	@Override
	public void onBackPressed()
	{
		Toast.makeText(this, "This is exit app", 2000).show();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ok = false;
		// The back key is consumed only when it offers the rate dialog; otherwise super handles it,
		// so onBackPressed runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Read again on each press so that a rating saved by the dialog is seen at once.
			myPrefsRate = getPreferences(MODE_PRIVATE);
			haverating = myPrefsRate.getBoolean(RATING_RECORD, false);

			// Example: on the first back press with no rating, the dialog shows and the key is
			// consumed; on the second press isShowRatingDialog is true, so super handles the key
			// and onBackPressed exits.
			if (!haverating && !isShowRatingDialog)
			{
				showRateDialog();

				isShowRatingDialog = true;
				ok = true;
			}
			else
			{
				ok = super.onKeyDown(keyCode, event);
			}

		}
		else
		{
			// android passes the keypad event to the application
			ok = super.onKeyDown(keyCode, event);
		}
		return ok;

	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clears the stored token keys; commit writes them synchronously before the activity is
		// gone.
		if (mPrefs != null)
		{
			SharedPreferences.Editor editor = mPrefs.edit();
			editor.putString("access_token", null);
			editor.putLong("access_expires", 0);
			editor.commit();
		}

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);

		// Keeps the screen from dimming only while the activity is in the foreground.
		wl.acquire();

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		wl.release();
	}
	public void onLocationChanged(Location location)
	{
		new Thread()
		{
			public void run()
			{
				Looper.prepare(); // For Preparing Message Pool for the child Thread
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{

					}
				});

			}
		}.start();

	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Opens the analytics session that onStop closes, so the two calls bracket the visible
		// period.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_SESSION_KEY");
	}

	@Override
	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected Handler interstitialOnExitHandler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
			Gdx.app.log("Add", "In ShowStartApp Hanlder");
		}
	};
	protected Handler globalScoreHandler = new Handler()
	{
	};
	
	protected Handler toastHandler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{

			// The text comes from the static field at the moment the message is handled; the
			// message itself carries no payload.
			Toast.makeText(CarRaceMainActivity.this, ActionResolverAndroid.toastMsg, Toast.LENGTH_SHORT).show();

		}
	};

	protected Handler googlePlusHandler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
			// The flag is read when the message is handled. If true, the container is pinned
			// top-right with a 40 px margin; otherwise its children are removed and GONE frees its
			// layout space.
			if (ActionResolverAndroid.enableGooglePlus)
			{

				googleRelative.setVisibility(View.VISIBLE);

				adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				adParams.rightMargin = 40;
				googleRelative.setLayoutParams(adParams);

			}
			else
			{
				googleRelative.removeAllViews();
				googleRelative.setVisibility(View.GONE);
			}
		}
	};
	protected Handler removeAddHandler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{

			// Both message codes are accepted and currently do nothing.
			switch (msg.what)
			{
			case 0:

				break;
			case 1:

				break;

			}
		}
	};
	protected Handler BannerHandler = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
			switch (msg.what)
			{
			case HIDE_ADS:

				break;
			case SHOW_ADS:

				Gdx.app.log("Add", "Banenr Ad SHown");
				break;

			}
		}
	};
	protected Handler handlerBannerAddRight = new Handler()
	{
		@Override
		public void handleMessage(final Message msg)
		{
			// Runs for every message, so HIDE_ADS leaves the container empty. SHOW_ADS
			// additionally pins it to the bottom-left corner.
			addRelative.removeAllViews();

			switch (msg.what)
			{
			case HIDE_ADS:

				break;
			case SHOW_ADS:

				adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				addRelative.setLayoutParams(adParams);

				break;

			}
		}
	};
	/**
	 * Toasts the static update message for a long duration; it uses the base context, so it can be
	 * posted from any code that reaches this activity.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable()
	{
		public void run()
		{
			Toast.makeText(getBaseContext(), FACEBOOK_UPDATE_MSG, Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Relies on myPrefsRate already being set; onKeyDown assigns it right before calling this
	 * method.
	 */
	public void showRateDialog()
	{
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(R.string.rate_tips);
		builder.setTitle(R.string.rate_for_us);
		builder.setPositiveButton(R.string.rate_ok, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();

				SharedPreferences.Editor editor = myPrefsRate.edit();
				editor.putBoolean(RATING_RECORD, true);
				// Committed before the store opens, so the flag persists even if this process is
				// stopped while the store is showing.
				editor.commit();
				String packageName = "";
				try
				{
					PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					// Resolves this app's own package; if the lookup fails, the error is printed
					// and the id is left as initialised.
					packageName = pinfo.packageName;
				}
				catch (PackageManager.NameNotFoundException e1)
				{
					e1.printStackTrace();
				}

				PackageInfo packageInformation = null;
				try
				{
					// Only checks whether the store app is installed; a missing package leaves
					// packageInformation null.
					packageInformation = getPackageManager().getPackageInfo("com.android.vending", 0);
				}
				catch (PackageManager.NameNotFoundException e1)
				{
				}

				// Without the Play Store package, the market URI goes to any handler for it; with none,
				// nothing opens. Otherwise the Play Store activity is targeted directly in a new task.
				if (packageInformation == null)
				{
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try
					{
						startActivity(intent);
					}
					catch (ActivityNotFoundException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
					i.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
					// Needed for the store to start as its own task, separate from the game's back
					// stack.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
			}

		});

		// Cancelling saves nothing, so the dialog can be offered again after the activity is
		// recreated.
		builder.setNegativeButton(R.string.rate_cancel, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

}
