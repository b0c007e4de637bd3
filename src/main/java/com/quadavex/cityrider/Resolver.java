/*
 * The libGDX application listener the activity runs. It holds the ActionResolverAndroid the game
 * uses to reach the activity. Each frame only clears the screen, and its other lifecycle callbacks
 * do nothing.
 */
package com.quadavex.cityrider;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;

/**
 * The libGDX listener that the activity runs. The game reaches the activity through actionResolver;
 * until its screens are added, it draws a plain placeholder screen.
 */
public class Resolver implements ApplicationListener
{

	public ActionResolverAndroid actionResolver;

	public Resolver(ActionResolverAndroid actionResolver)
	{
		this.actionResolver = actionResolver;
	}

	@Override
	public void create()
	{
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void render()
	{
		// The RGB values 0.1, 0.1 and 0.2 at full alpha give an opaque dark blue.
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.2f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}

}
