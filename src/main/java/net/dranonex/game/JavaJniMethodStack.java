/*
 * A JavaJni target that opens the URL given as its first string argument in a viewing activity
 * started from GameActivity.self.
 */
package net.dranonex.game;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class JavaJniMethodStack {
	public static void openGoogleStore(JavaJni.DecodeValueBuffer params,
			JavaJni.EncodeValueBuffer returnInfo) {
		String url = null;
		if (params.isHasNext()) {
			url = params.getNextString();
		}

		// A missing or empty URL only logs a warning; returnInfo is never written, so call_fromC
		// returns an empty string.
		if (url == null || url.length() == 0) {
			Log.w("JavaJniMethodStack openUrl", "你必须为 openUrl "
					+ "提供一个有效的string参数");
		} else {
			Log.d("JavaJniMethodStack openGoogleStore", "将会打开URL:" + url);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			GameActivity.self.startActivity(i);
		}
	}
}
