package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.os.Bundle;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/** Replacement of the framework's activity base: takes the ads manager when displayAds() says so. */
public abstract class AdsActivity extends Activity {
	protected IActivityAdsManager adsManager;

	protected abstract IActivityAdsManager createAdsManager();

	protected abstract boolean displayAds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (displayAds()) {
			adsManager = createAdsManager();
		}
	}
}
