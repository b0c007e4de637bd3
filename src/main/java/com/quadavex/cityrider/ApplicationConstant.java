/*
 * Holds app-wide constants: placeholder keys for third-party services, store and share links, and
 * user-facing message strings. It also keeps one static Activity reference that any class can set
 * and read. The link strings are built once, when the class is initialised, by appending
 * packageName or gameImageName.
 */
package com.quadavex.cityrider;

import android.app.Activity;

public class ApplicationConstant
{

	public final static String AdMobId = "YOUR_ADMOB_ID";
	public final static String FlurryId = "YOUR_FLURRY_ID";
	public final static String BugSenseId = "YOUR_BUGSENSE_ID";
	public final static String FB_ID = "YOUR_FACEBOOK_APP_ID";
	public final static String inAppKey = "remove_ads";
	public static String packageName = "game.speedrace.motoracer.carracing";
	public static String gameImageName = "Bike.png";

	public static String MoreGameLink = "https://play.google.com/store/apps/developer?id=Sample+Studio";
	/**
	 * Concatenated at class initialisation, so assigning a new packageName later leaves this link
	 * and RateThisAppLink unchanged.
	 */
	public static String GooglePlayLink = "https://play.google.com/store/apps/details?id=" + packageName;
	public static String RateThisAppLink = "https://play.google.com/store/apps/details?id=" + packageName;

	public static String FeedBackSubject = "Feedback for City Rider Game";
	public static String ShareBody = "lets check out friends !! Challenge me and clear more level to beat me.";
	public static String ShareSubject = "Wow !! This Sporty Bike is great fun";
	public static String FBImage = "http://images.example/ourforum/images/" + gameImageName;
	
	public static String ERROR_STRING = "Some error has occured";
	public static String NetworkError = "Network Not Available";

	/**
	 * Shared process-wide through setActivity; getActivity returns null until some caller has set
	 * it.
	 */
	public static Activity activity;

	

	public static Activity getActivity()
	{
		return activity;
	}

	public static void setActivity(Activity activity)
	{
		ApplicationConstant.activity = activity;
	}

}
