/*
 * Hosts the game: onCreate publishes the activity, its root FrameLayout and the pay object in
 * static fields that other classes read, sets up pay and JavaCall, then creates the module
 * dispatcher. Each later lifecycle callback and activity result is passed on to that dispatcher.
 */
package net.dranonex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import net.dranonex.modules.CallGameModule;

public class GameActivity extends Activity {
	public static GameActivity self;
	public static net.dranonex.pay.GamePay payInstance;
	public static FrameLayout mFrameLayout;

	private CallGameModule callGameModule;

	static {
		// Runs once when the class is loaded, before any instance exists and before onCreate.
		CallGameModule.onActivityStatic();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// self is set before pay init and callInsert, so code reached from those calls can read
		// GameActivity.self, as GamePayTools does.
		self = this;
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);

		payInstance = new net.dranonex.pay.GamePay();
		payInstance.init();
		payInstance.onActivityCreate();
		new JavaCall().callInsert();

		// callGameModule is assigned only here, so the other callbacks depend on onCreate having
		// run first; Android calls onCreate before them.
		callGameModule = new CallGameModule();
		callGameModule.onActivityCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		callGameModule.onActivityStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		callGameModule.onActivityPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		callGameModule.onActivityResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		callGameModule.onActivityDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callGameModule.onActivityResult(requestCode, resultCode, data);
	}
}
