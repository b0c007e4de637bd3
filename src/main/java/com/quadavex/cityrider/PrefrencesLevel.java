/*
 * Writes the tablet flag as isTab to the libGDX preferences named cityrider, and flushes so it
 * persists at once.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's stored settings, kept in libGDX Preferences.
 */
public class PrefrencesLevel
{

	private Preferences prefs;

	public PrefrencesLevel()
	{
		prefs = Gdx.app.getPreferences("cityrider");
	}

	public void setIsTab(boolean isTab)
	{
		prefs.putBoolean("isTab", isTab);
		prefs.flush();
	}

}
