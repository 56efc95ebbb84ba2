package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/** Stand-in for the ad service: shows no ad. */
public class GPSAdsManager implements IActivityAdsManager {
	public GPSAdsManager(Activity activity, String bannerUnitId, String interstitialUnitId) {
	}
}
