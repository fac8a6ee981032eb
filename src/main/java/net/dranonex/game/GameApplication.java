/*
 * Keeps the Application in a static field, then runs the pay hooks before the module hooks once
 * the process starts.
 */
package net.dranonex.game;

import android.app.Application;

import net.dranonex.modules.GameModulesApplication;

public class GameApplication extends Application {
	public static GameApplication self;

	@Override
	public void onCreate() {
		super.onCreate();
		self = this;
		new net.dranonex.pay.GamePayApplication().onApplicationCreate();
		new GameModulesApplication().onApplicationCreate();
	}
}
