package com.amaxsoftware.lwpsengine;

import android.content.Intent;
import android.os.Bundle;

/** Replacement of the framework's launcher: opens the settings. */
public abstract class LauncherActivity extends AdsActivity {
	public abstract Class<?> getSettingsActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, getSettingsActivityClass()));
	}
}
