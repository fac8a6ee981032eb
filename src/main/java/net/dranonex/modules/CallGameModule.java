/*
 * Keeps one GameModuleopenAd, created in the constructor, and passes each lifecycle callback
 * straight on to it with the same arguments.
 */
package net.dranonex.modules;

import android.content.Intent;

/**
 * Forwards activity lifecycle events to the bundled modules.
 */
public class CallGameModule
{
	GameModuleopenAd instanceopenAd;

	public CallGameModule()
	{
		instanceopenAd = new GameModuleopenAd();
	}

	/**
	 * Static, so it can be called without any instance; it reaches the static hook of
	 * GameModuleopenAd instead of instanceopenAd.
	 */
	public static void onActivityStatic()
	{
		GameModuleopenAd.onActivityStatic();
	}

	public void onActivityCreate()
	{
		instanceopenAd.onActivityCreate();
	}

	public void onActivityStart()
	{
		instanceopenAd.onActivityStart();
	}

	public void onActivityPause()
	{
		instanceopenAd.onActivityPause();
	}

	public void onActivityResume()
	{
		instanceopenAd.onActivityResume();
	}

	public void onActivityDestroy()
	{
		instanceopenAd.onActivityDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		instanceopenAd.onActivityResult(requestCode, resultCode, data);
	}
}
