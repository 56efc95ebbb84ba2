package com.amaxsoftware.common.ads;

/** Stand-in for the ad manager type; ads are not rebuilt. */
public interface IActivityAdsManager {
}
