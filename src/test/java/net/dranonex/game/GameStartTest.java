/*
 * Robolectric tests that launch GameActivity from the manifest and check start-up: the static
 * fields set by the activity and the application, the pay registration in callDict, the runtime
 * permission request, and that pause and resume reach the module layer's log.
 */
package net.dranonex.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	/**
	 * Expected as one request in this order; assertArrayEquals compares the order too.
	 */
	private static final String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION };

	@Test
	public void gameStartsFromTheManifest() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

		// setup() runs create, start and resume; the application class comes from the manifest,
		// which is what this line checks.
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		assertSame(RuntimeEnvironment.getApplication(), GameApplication.self);
		assertSame(activity, GameActivity.self);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(GameActivity.mFrameLayout, content.getChildAt(0));
		// The pay object that GameActivity created must be the same one the pay class exposes as
		// self.
		assertSame(net.dranonex.pay.GamePay.self, GameActivity.payInstance);
		assertTrue(GamePay.callDict.containsKey("GamePay::GetAppVersionInt"));
	}

	@Test
	public void permissionsAreRequestedOnlyWhenNotGranted() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

		// Once all three are granted, a fresh activity must request none, so the request depends
		// on the current grant state.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void pauseAndResumeReachTheModules() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		// Clears the logs written during setup so that only the pause and resume messages remain.
		ShadowLog.clear();

		controller.pause().resume();

		StringBuilder events = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("net.dranonex.modules.GameModule")) {
			events.append(item.msg).append(' ');
		}
		// Messages logged under the module tag, each followed by a space: pause first, then
		// resume.
		assertEquals("Pause Resume ", events.toString());
	}
}
