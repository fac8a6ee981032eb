/*
 * Turns on the device vibrator, through the system service of the activity held in
 * GameActivity.self, for one duration or for a pattern.
 */
package net.dranonex.game;

import android.content.Context;
import android.os.Vibrator;

public class GameVibrator {
	public static void vibrate(long time) {
		Vibrator v = (Vibrator) GameActivity.self
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(time);
	}

	public void vibrate(long[] pattern, int repeat) {
		Vibrator v = (Vibrator) GameActivity.self
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(pattern, repeat);
	}
}
