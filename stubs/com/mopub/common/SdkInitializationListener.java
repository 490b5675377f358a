package com.mopub.common;

/** Stand-in for the MoPub SDK's initialisation callback. */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
