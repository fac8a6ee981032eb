package net.dranonex.modules;

import static org.junit.Assert.assertEquals;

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
		// The event list is static and shared across tests, so each test starts from an empty
		// list.
		NativeEngine.events.clear();
	}

	@Test
	public void interstitialShows() throws Exception {
		NativeEngine.callJni("jni_openAdShow", "type:interstitial");
		assertEquals(Collections.singletonList("eInterstitial_showSuccess"), NativeEngine.events);
	}

	@Test
	public void rewardVideoPlaysToTheEnd() throws Exception {
		NativeEngine.callJni("jni_openAdShow", "type:video;rewardType:gold");
		// A played reward video reports show, finish and then a break event, in that order.
		assertEquals(Arrays.asList("eVideo_showSuccess", "eVideo_playFinish", "eVideo_playBreak"), NativeEngine.events);
	}

	@Test
	public void otherOrNoTypeAndTheInitCallGiveNoEvent() throws Exception {
		NativeEngine.callJni("jni_openAdShow", "type:banner");
		// Show parameters are key:value pairs separated by semicolons; a banner type, a missing
		// type and the init entry add no event.
		NativeEngine.callJni("jni_openAdShow", "rewardType:gold");
		NativeEngine.callJni("jni_openAdInit", "appId:1");
		assertEquals(Collections.emptyList(), NativeEngine.events);
	}
}
