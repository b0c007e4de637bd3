/*
 * Both calls return at once and keep no state, unlike the Flurry SDK, which tracks a session
 * between them.
 */
package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics service, which no served package provides with these calls.
 * It sends nothing; it only lets the activity's session calls run.
 */
public final class FlurryAgent
{

	public static void onStartSession(Context context, String apiKey)
	{
	}

	public static void onEndSession(Context context)
	{
	}

}
