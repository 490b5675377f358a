package com.mopub.mobileads;

import android.os.Bundle;

/** Stand-in for MoPub's Google Play Services interstitial adapter: only its mediation settings are named. */
public class GooglePlayServicesInterstitial {
    public static class GooglePlayServicesMediationSettings {
        public GooglePlayServicesMediationSettings(Bundle extras) {
        }
    }
}
