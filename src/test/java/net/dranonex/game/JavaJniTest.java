/*
 * Tests JavaJni.call_fromC, which takes a class name, a method name and a packed parameter string,
 * and returns what the method pushed, packed the same way. It also drives openGoogleStore on the
 * method stack class.
 */
package net.dranonex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaJniTest {
	private static final String STACK = "net.dranonex.game.JavaJniMethodStack";

	private GameActivity activity;

	/** A method that the engine can call: reads a string, an int and a bool, pushes them back. */
	public static void echo(JavaJni.DecodeValueBuffer params, JavaJni.EncodeValueBuffer returnInfo) {
		// Reads a string, then an int, then a bool, so the packed input must list its values in
		// that order.
		returnInfo.push(params.getNextString());
		returnInfo.push(params.getNextInt());
		returnInfo.push(params.getNextBool());
	}

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Drops any activity started during setup, so the store tests see only what their own call
		// started.
		shadowOf(activity).clearNextStartedActivities();
	}

	@Test
	public void callFromCDecodesTheParamsAndEncodesWhatIsPushed() {
		assertEquals("Sname;I42;Ztrue;", JavaJni.call_fromC("net.dranonex.game.JavaJniTest", "echo", "Sname;I42;Z1;"));
	}

	@Test
	public void callFromCRefusesUnknownMethodsAndWrongTypeTags() {
		try {
			JavaJni.call_fromC(STACK, "noSuchMethod", "");
			fail("an unknown method must throw");
		} catch (RuntimeException e) {
			assertEquals("JniException", e.getClass().getSimpleName());
		}
		// With the tags out of order, getNextString meets an I; the call then returns an empty
		// string instead of throwing.
		assertEquals("", JavaJni.call_fromC("net.dranonex.game.JavaJniTest", "echo", "I42;Sname;Z1;"));
	}

	@Test
	public void openGoogleStoreStartsAViewIntent() {
		JavaJni.call_fromC(STACK, "openGoogleStore", "Shttps://example.com/app;");

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/app"), intent.getData());
	}

	@Test
	public void openGoogleStoreWithoutAUrlStartsNothing() {
		JavaJni.call_fromC(STACK, "openGoogleStore", "");
		// Neither a missing parameter nor an empty string value starts an activity.
		JavaJni.call_fromC(STACK, "openGoogleStore", "S;");

		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
