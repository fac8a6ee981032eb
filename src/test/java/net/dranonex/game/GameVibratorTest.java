/*
 * Checks that both the static one-shot vibrate and the instance pattern vibrate reach the system
 * Vibrator, read back through Robolectric's ShadowVibrator.
 */
package net.dranonex.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class GameVibratorTest {
	@Test
	public void bothMethodsReachTheVibrator() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));

		GameVibrator.vibrate(200);
		assertEquals(200, vibrator.getMilliseconds());

		// The pattern alternates off and on times in ms: wait 0, buzz 100, pause 50, buzz 100; a
		// repeat of 1 loops back to index 1.
		new GameVibrator().vibrate(new long[] { 0, 100, 50, 100 }, 1);
		assertArrayEquals(new long[] { 0, 100, 50, 100 }, vibrator.getPattern());
		assertEquals(1, vibrator.getRepeat());
	}
}
