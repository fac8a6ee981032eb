// Stands in for the game's native engine, which is not part of this project: it receives the ad
// module's triggerAdEvent, which the engine implements in C++ through JNI.
package net.dranonex.engine;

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
}
