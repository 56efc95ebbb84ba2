/*
 * Settings screen that edits the same settings manager the renderer applies, fetched through API
 * with the application context, and shows ads the same way the launcher does.
 */
package com.fentetra.galaxy3d;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity{

	@Override
	public SettingsManager getSettingsManager() {
		return API.getSettings(getApplicationContext());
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
