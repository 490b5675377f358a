package com.mopub.common;

import android.content.Context;

/**
 * Stand-in for the MoPub SDK entry point: there is no ad service here, so initialising marks the
 * SDK initialised and reports it at once.
 */
public class MoPub {
    private static boolean sdkInitialized;

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        sdkInitialized = true;
        listener.onInitializationFinished();
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }
}
