package net.dranonex.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import net.dranonex.engine.NativeEngine;
import net.dranonex.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameModuleopenAdTest {
	@Before
	public void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		NativeEngine.events.clear();
	}

	/** Calls a JNI entry as the engine does, then runs the work that it posts. */
	private static void engineCalls(String entry, String param) throws Exception {
		Method method = GameModuleopenAd.class.getDeclaredMethod(entry, String.class);
		method.setAccessible(true);
		method.invoke(null, param);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialShows() throws Exception {
		engineCalls("jni_openAdShow", "type:interstitial");
		assertEquals(Collections.singletonList("eInterstitial_showSuccess"), NativeEngine.events);
	}

	@Test
	public void rewardVideoPlaysToTheEnd() throws Exception {
		engineCalls("jni_openAdShow", "type:video;rewardType:gold");
		assertEquals(Arrays.asList("eVideo_showSuccess", "eVideo_playFinish", "eVideo_playBreak"), NativeEngine.events);
	}

	@Test
	public void otherOrNoTypeAndTheInitCallGiveNoEvent() throws Exception {
		engineCalls("jni_openAdShow", "type:banner");
		engineCalls("jni_openAdShow", "rewardType:gold");
		engineCalls("jni_openAdInit", "appId:1");
		assertEquals(Collections.emptyList(), NativeEngine.events);
	}
}
