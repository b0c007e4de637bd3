/*
 * Runs CarRaceMainActivity under Robolectric, with a fresh activity built for each test. The tests
 * drive it through lifecycle steps, back-key events and the game's resolver calls. They assert on
 * what Robolectric records: views, both preference files, started intents, toasts, dialogs, wake
 * locks and log lines. Handler work runs only when the main looper is idled, so the resolver test
 * idles it after each batch of calls.
 */
package com.quadavex.cityrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import game.speedrace.motoracer.carracing.R;

@RunWith(RobolectricTestRunner.class)
public class CarRaceMainActivityTest
{

	static
	{
		// The GL renderer's native library is not loaded on the JVM.
		GdxNativesLoader.disableNativesLoading = true;
	}

	private ActivityController<CarRaceMainActivity> controller;
	private CarRaceMainActivity activity;

	@Before
	public void setUp()
	{
		// setup() runs create, start, postCreate, resume and visible, so every test begins with
		// the activity resumed and its wake lock taken.
		controller = Robolectric.buildActivity(CarRaceMainActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void launchPlacesGameViewAndStoresPhoneFlag()
	{
		RelativeLayout gameContainer = (RelativeLayout) activity.findViewById(R.id.mygameview);
		assertEquals(gameContainer, activity.gameView.getParent());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.add_relative).getVisibility());
		// The default Robolectric device has no sw600dp qualifier, so the phone path runs. The
		// default of true in getBoolean makes the check fail if isTab was never written.
		assertFalse(CarRaceMainActivity.tabletSize);
		assertFalse(activity.getSharedPreferences("cityrider", Context.MODE_PRIVATE).getBoolean("isTab", true));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void launchOnTabletStoresTabletFlag()
	{
		assertTrue(CarRaceMainActivity.tabletSize);
		// A default of false here proves the value true was actually stored.
		assertTrue(activity.getSharedPreferences("cityrider", Context.MODE_PRIVATE).getBoolean("isTab", false));
	}

	@Test
	public void wakeLockIsHeldOnlyWhileResumed()
	{
		// The latest wake lock is the one the activity took on resume, and pause must release it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void checkInternetConnectionNeedsConnectedNetwork()
	{
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// There are three cases: no network info, available but disconnected, and connected. Only
		// the last counts as online, so availability alone is not enough.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(activity.checkInternetConnection());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(activity.checkInternetConnection());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.checkInternetConnection());
	}

	@Test
	public void destroyClearsAccessToken()
	{
		// getPreferences is the activity's private file, which is separate from the cityrider file
		// that the libGDX preferences write.
		activity.getPreferences(Activity.MODE_PRIVATE).edit().putString("access_token", "token").commit();
		// The controller moves through pause and stop before destroy, in lifecycle order.
		controller.pause().stop().destroy();
		assertNull(activity.getPreferences(Activity.MODE_PRIVATE).getString("access_token", null));
	}

	@Test
	public void backOffersRateDialogAndRateOpensMarket()
	{
		// Without a stored rated flag, the first back press shows the rating dialog.
		Dialog dialog = pressBackForDialog();
		assertEquals(activity.getString(R.string.rate_for_us), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals(activity.getString(R.string.rate_tips), ((TextView) dialog.findViewById(R.id.dialogmessage)).getText().toString());
		assertEquals(activity.getString(R.string.rate_cancel), ((TextView) dialog.findViewById(R.id.negativeButton)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("rated", false));
		// getNextStartedActivity removes the intent it returns, so only the intent started by this
		// click is seen.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
		// With no Play Store package installed, the intent stays implicit and has no component.
		assertNull(intent.getComponent());
	}

	@Test
	public void rateOpensPlayStoreWhenInstalled()
	{
		PackageInfo vending = new PackageInfo();
		vending.packageName = "com.android.vending";
		// Once com.android.vending is installed, the intent must name that package and carry
		// exactly FLAG_ACTIVITY_NEW_TASK, since getFlags is compared for equality.
		shadowOf(activity.getPackageManager()).installPackage(vending);
		pressBackForDialog().findViewById(R.id.positiveButton).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.android.vending", intent.getComponent().getPackageName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void rateWithoutMarketHandlerKeepsAppRunning()
	{
		// checkActivities(true) makes startActivity throw for an intent that nothing resolves,
		// such as the market link here. The activity must catch that, still save rated, and keep
		// running.
		shadowOf(activity.getApplication()).checkActivities(true);
		pressBackForDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("rated", false));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cancelSavesNothingAndNextBackExits()
	{
		Dialog dialog = pressBackForDialog();
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		// contains() is used instead of getBoolean, so even a stored false fails the test.
		assertFalse(activity.getPreferences(Activity.MODE_PRIVATE).contains("rated"));
		// Since rated is still unset, this press exits only because the activity remembers that
		// the dialog was already offered.
		pressBack();
		assertEquals("This is exit app", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backExitsWithoutDialogOnceRated()
	{
		activity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("rated", true).commit();
		pressBack();
		// Robolectric resets its dialog record between tests, so null means no dialog was created
		// in this test at all.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("This is exit app", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameCallsReachTheUiThread()
	{
		ActionResolverAndroid resolver = ((Resolver) activity.getApplicationListener()).actionResolver;

		resolver.showToast("Level cleared");
		// Idling runs the queued handler messages. Without it, the assertions would see the state
		// from before the posts ran.
		ShadowLooper.idleMainLooper();
		assertEquals("Level cleared", ShadowToast.getTextOfLatestToast());

		RelativeLayout google = (RelativeLayout) activity.findViewById(R.id.google_relative);
		resolver.showGooglePlus(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, google.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) google.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		// A child is added first, so the test can prove that hiding Google+ also removes its
		// children.
		google.addView(new View(activity));
		resolver.showGooglePlus(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, google.getVisibility());
		assertEquals(0, google.getChildCount());

		resolver.showBannerAdRight(true);
		ShadowLooper.idleMainLooper();
		rules = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.add_relative).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);

		// Three calls yield two Add log lines: hiding the banner logs nothing, and the other two
		// log once each, in call order.
		resolver.showBannerAd(false);
		resolver.showBannerAd(true);
		resolver.showInterstitialOnExit();
		ShadowLooper.idleMainLooper();
		assertEquals(2, ShadowLog.getLogsForTag("Add").size());
		assertEquals("Banenr Ad SHown", ShadowLog.getLogsForTag("Add").get(0).msg);
		assertEquals("In ShowStartApp Hanlder", ShadowLog.getLogsForTag("Add").get(1).msg);
	}

	private Dialog pressBackForDialog()
	{
		pressBack();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void pressBack()
	{
		// A full press sends down, then up, so the test holds whether the activity acts on the
		// back key when it goes down or when it comes up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

}
