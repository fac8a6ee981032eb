// Stands in for the game's native engine, which is not part of this project: it launches the game
// as Android would, then makes the engine's calls read from the file named by -Dcalls, one a line.
package net.dranonex.engine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.TreeMap;

import net.dranonex.game.GameActivity;
import net.dranonex.game.GameVibrator;
import net.dranonex.game.JavaJni;
import net.dranonex.pay.GamePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		printStarted(activity);

		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			String[] words = line.trim().split("\\s+", 4);
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("engine -> " + line.trim());
			String arg = words.length > 1 ? words[1] : "";
			switch (words[0]) {
			case "call_fromC":
				System.out.println("returned: " + JavaJni.call_fromC(arg, words[2], words.length > 3 ? words[3] : ""));
				break;
			case "jni_openAdInit":
			case "jni_openAdShow":
				NativeEngine.callJni(words[0], arg);
				break;
			case "vibrate":
				if (words.length > 2) {
					long[] pattern = Arrays.stream(arg.split(",")).mapToLong(Long::parseLong).toArray();
					new GameVibrator().vibrate(pattern, Integer.parseInt(words[2]));
					System.out.println("vibrator: pattern " + Arrays.toString(vibrator.getPattern()) + " repeat " + vibrator.getRepeat());
				} else {
					GameVibrator.vibrate(Long.parseLong(arg));
					System.out.println("vibrator: " + vibrator.getMilliseconds() + " ms");
				}
				break;
			case "callDict":
				System.out.println("returned: " + GamePay.callDict.get(arg).call(new TreeMap<String, String>()));
				break;
			case "exitCheck":
				System.out.println("returned: " + GameActivity.payInstance.exitCheck()
						+ ", activity finishing: " + activity.isFinishing());
				break;
			default:
				System.out.println("unknown call, skipped: " + line.trim());
				continue;
			}
			printStarted(activity);
		}
	}

	/** The intents of the activities that the game started since the last look. */
	private static void printStarted(GameActivity activity) {
		Intent started;
		while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
			System.out.println("started activity: " + started);
		}
	}
}
