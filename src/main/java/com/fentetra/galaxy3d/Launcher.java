/*
 * Launcher activity that sends the user to the Settings activity and turns on ads through an ads
 * manager built with two fixed unit ids.
 */
package com.fentetra.galaxy3d;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity{

	
	@Override
	public Class<?> getSettingsActivityClass() {
		return Settings.class;
	}

	@Override
	protected IActivityAdsManager createAdsManager() {
		return new GPSAdsManager(null, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002");
	}
	
	@Override
	protected boolean displayAds() {
		return true;
	}
	
}
