package net.dranonex.game;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Base of net.dranonex.pay.GamePay: the native engine looks up the Java calls that it may make in
 * callDict by name, such as "GamePay::GetAppVersionInt".
 */
public class GamePay {
	/**
	 * exitCheck hands these to the engine by ordinal, so reordering the constants changes the
	 * returned values.
	 */
	public enum ExitResult {
		eExitNull, eExitOK
	}

	public interface CallMethod {
		int call(TreeMap<String, String> _dict);
	}

	public static HashMap<String, CallMethod> callDict = new HashMap<String, CallMethod>();
}
