/*
 * Application subclass for the pay package whose creation callback does nothing.
 */
package net.dranonex.pay;

public class GamePayApplication extends net.dranonex.game.GamePayApplication{

	@Override
	public void onApplicationCreate() {
	}
	
}
