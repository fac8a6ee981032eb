// Stands in for the game's native engine, which is not part of this project: it receives the ad
// module's triggerAdEvent, which the engine implements in C++ through JNI.
package net.dranonex.engine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.dranonex.modules.GameModuleopenAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameModuleopenAd.class)
public class NativeEngine {
	/** The ad events in the order the engine received them. */
	public static final List<String> events = new ArrayList<String>();

	@Implementation
	protected void triggerAdEvent(String eventName, String name) {
		System.out.println("engine <- triggerAdEvent " + eventName + " " + name);
		events.add(eventName);
	}

	/** Calls one of the ad module's private static JNI entries as JNI does, then runs the work it posts. */
	public static void callJni(String entry, String param) throws Exception {
		Method method = GameModuleopenAd.class.getDeclaredMethod(entry, String.class);
		method.setAccessible(true);
		method.invoke(null, param);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
