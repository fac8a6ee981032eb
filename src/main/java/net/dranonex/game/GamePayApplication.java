package net.dranonex.game;

/**
 * Base of the application hooks that GameApplication runs once the application is created.
 */
public class GamePayApplication {
	/**
	 * Empty in this base; an override runs inside Application.onCreate, before any activity
	 * exists.
	 */
	public void onApplicationCreate() {
	}
}
