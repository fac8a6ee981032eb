/*
 * Reads app metadata through GameActivity.self, so it works only after that activity's onCreate
 * has run.
 */
package net.dranonex.game;

import android.content.pm.PackageManager;

public class GamePayTools {
	/**
	 * The manifest's versionName, read from the PackageManager.
	 */
	public String getAppVersionString() {
		try {
			return GameActivity.self.getPackageManager()
					.getPackageInfo(GameActivity.self.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// An unknown package gives an empty string, not null.
			return "";
		}
	}
}
