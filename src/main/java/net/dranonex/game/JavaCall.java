/*
 * Registers a callback in GamePay.callDict under "GamePay::GetAppVersionInt" that returns the app
 * version string, with its dots removed, as an int.
 */
package net.dranonex.game;

import android.util.Log;

import java.util.TreeMap;

public class JavaCall {
	public void callInsert()
	{
	 	net.dranonex.pay.GamePay.callDict.put("GamePay::GetAppVersionInt", new GetAppVersionInt());
	}
	
	public class GetAppVersionInt implements GamePay.CallMethod {
		@Override
		public int call(TreeMap<String, String> _dict) {
			Log.d("callGetAppVersionInt","callGetAppVersionInt");
			
			GamePayTools PayTools = new GamePayTools();
			
			String s = PayTools.getAppVersionString();
			String new_s = s.replace(".", "");
			
			// For example "1.2.3" becomes "123" and gives 123; a string that still fails to parse
			// leaves 0.
			int nu = 0;
			try {
				nu = Integer.parseInt(new_s);
			}catch (Exception e){
				e.printStackTrace();
			}
			
			return nu;
		}
	}
}
