/*
 * Tests the pay object that GameActivity creates: the version number it registers in callDict,
 * exitCheck, and how init maps the SIM's IMSI to a carrier code in typeIMSI.
 */
package net.dranonex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.TreeMap;

import net.dranonex.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePayTest {
	private GameActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private int appVersionInt() {
		// Looks up the entry by its registered name; the empty map is passed as the call's
		// argument dict.
		return GamePay.callDict.get("GamePay::GetAppVersionInt").call(new TreeMap<String, String>());
	}

	@Test
	public void appVersionIntIsTheVersionNameWithoutDots() {
		// The version name, with its dots removed, parses as 100.
		assertEquals(100, appVersionInt());
	}

	@Test
	public void appVersionIntOfANameWithLettersIsZero() {
		// 1.0-beta loses its dots and becomes 10-beta, which cannot be parsed, so the call falls
		// back to 0.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0-beta";
		assertEquals(0, appVersionInt());
	}

	@Test
	public void exitCheckFinishesTheActivity() {
		// exitCheck returns the ordinal of eExitOK, which is 1, and finishes the activity.
		assertEquals(net.dranonex.game.GamePay.ExitResult.eExitOK.ordinal(), GameActivity.payInstance.exitCheck());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void initSetsTheCarrierFromTheImsi() {
		// The first five digits select the carrier: 46000, 46002 and 46007 give mobile, 46001
		// gives union, 46003 gives telecom, while 46005 and a null IMSI give -1.
		String[] imsis = { "460001234567890", "460021234567890", "460071234567890", "460011234567890",
				"460031234567890", "460051234567890", null };
		byte[] carriers = { GamePay.CHINA_MOBILE, GamePay.CHINA_MOBILE, GamePay.CHINA_MOBILE, GamePay.CHINA_UNION,
				GamePay.CHINA_TELECOM, -1, -1 };
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		for (int i = 0; i < imsis.length; i++) {
			shadowOf(telephony).setSubscriberId(imsis[i]);
			GameActivity.payInstance.init();
			// init can be called repeatedly; each call recomputes typeIMSI from the current
			// subscriber ID.
			assertEquals(imsis[i], carriers[i], GamePay.typeIMSI);
		}
	}
}
