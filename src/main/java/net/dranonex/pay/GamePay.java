/*
 * Detects the SIM's mobile carrier and handles game exit by finishing the activity and killing the
 * process. The constructor publishes the instance in the static self. init needs GameActivity.self
 * to be set first, because it gets the telephony service from it and stores the carrier code in
 * the static typeIMSI.
 */
package net.dranonex.pay;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import net.dranonex.game.GameActivity;

public class GamePay extends net.dranonex.game.GamePay {
	public static byte CHINA_MOBILE 	= 1;	//中国移动
	public static byte CHINA_UNION	= 2;	//中国联通
	public static byte CHINA_TELECOM	= 3;	//中国电信
	public static GamePay self;
	public static byte typeIMSI;

	public GamePay() {
		self = this;
		Log.d(GamePay.class.getName(), "This is GamePay");
	}
	

	public net.dranonex.game.GamePay.ExitResult exitCheck = net.dranonex.game.GamePay.ExitResult.eExitNull;

	public void init() {
		Log.d(GamePay.class.getName(), "init");
		telephonyManager = (TelephonyManager) GameActivity.self.getSystemService(Context.TELEPHONY_SERVICE);
		// Stays -1 when there is no telephony service, no subscriber ID, or an unlisted prefix.
		typeIMSI = getIMSI();

	}
	
	public void onActivityCreate(){
		
	}
	
	/*
	 * *
	 *  退出确认
	 */
	public int exitCheck() {
		 GameActivity.self.finish();
         android.os.Process.killProcess(android.os.Process.myPid());
         exitCheck = net.dranonex.game.GamePay.ExitResult.eExitOK;
         Log.d("ExitResult.eExitOK", "ExitResult.eExitOK");
		return exitCheck.ordinal();
	}
	
	/**
	 * Compares only the first five IMSI digits; for example, an ID starting 46001 gives
	 * CHINA_UNION.
	 */
	private byte getIMSI(){
		byte result = -1;
		if (telephonyManager != null) {
			String imsi = telephonyManager.getSubscriberId();
			if (imsi != null) {
				if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {// 中国移动
					result = CHINA_MOBILE;
				} else if (imsi.startsWith("46001")) {// 中国联通
					result = CHINA_UNION;
				} else if (imsi.startsWith("46003")) {// 中国电信
					result = CHINA_TELECOM;
				}
			}
		}
		return result;
	}
	
	TelephonyManager telephonyManager;

}
