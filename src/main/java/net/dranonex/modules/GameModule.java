/*
 * Activity lifecycle hooks that keep no state and only write a debug log line naming the event,
 * such as "Create" or "Pause".
 */
package net.dranonex.modules;

import android.content.Intent;
import android.util.Log;

public class GameModule
{
	public static void onActivityStatic()
	{
		Log.d(GameModule.class.getName(), "staticInit");
	}
	public void onActivityCreate()
	{
		// The tag is always GameModule's class name, whichever object runs the hook.
		Log.d(GameModule.class.getName(), "Create");
	}

	public void onActivityStart()
	{
		Log.d(GameModule.class.getName(), "Start");
	}

	public void onActivityPause()
	{
		Log.d(GameModule.class.getName(), "Pause");
	}

	public void onActivityResume()
	{
		Log.d(GameModule.class.getName(), "Resume");
	}

	public void onActivityDestroy()
	{
		Log.d(GameModule.class.getName(), "Destroy");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(GameModule.class.getName(), "Result");
	}
}
