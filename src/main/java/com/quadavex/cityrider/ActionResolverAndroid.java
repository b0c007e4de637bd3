/*
 * Forwards the game's requests to the activity as messages on handlers the activity passes in, so
 * the work runs on the thread of each handler's looper. Toast text and the Google+ switch go
 * through static fields that are set just before the message is sent. Banner calls carry their
 * choice only in the message's what.
 */
package com.quadavex.cityrider;

import android.content.Context;
import android.os.Handler;

/**
 * The game's calls into the activity. Each posts to one of the activity's handlers, so the work
 * runs on the UI thread.
 */
public class ActionResolverAndroid
{

	/**
	 * Shared by all instances and overwritten on each call, so two showToast calls before the
	 * handler runs leave only the second text.
	 */
	public static String toastMsg;
	public static boolean enableGooglePlus;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	private Handler bannerHandler;
	private Handler bannerRightHandler;
	private Handler interstitialOnExitHandler;
	private Handler toastHandler;
	private Handler googlePlusHandler;

	public ActionResolverAndroid(Context context, Handler handler, Handler bannerHandler, Handler bannerRightHandler, Handler globalScoreHandler, Handler interstitialOnExitHandler, Handler toastHandler, Handler removeAddHandler, Handler googlePlusHandler)
	{
		this.bannerHandler = bannerHandler;
		this.bannerRightHandler = bannerRightHandler;
		this.interstitialOnExitHandler = interstitialOnExitHandler;
		this.toastHandler = toastHandler;
		this.googlePlusHandler = googlePlusHandler;
	}

	public void showToast(String msg)
	{
		toastMsg = msg;
		toastHandler.sendEmptyMessage(0);
	}

	public void showGooglePlus(boolean enable)
	{
		enableGooglePlus = enable;
		googlePlusHandler.sendEmptyMessage(0);
	}

	public void showBannerAd(boolean show)
	{
		// The what value is 1 to show and 0 to hide, and it is the handler's only clue.
		bannerHandler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	public void showBannerAdRight(boolean show)
	{
		bannerRightHandler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	public void showInterstitialOnExit()
	{
		interstitialOnExitHandler.sendEmptyMessage(0);
	}

}
