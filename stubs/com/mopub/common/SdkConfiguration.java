package com.mopub.common;

/** Stand-in for the MoPub SDK's configuration: the stand-in SDK reads nothing from it. */
public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withMediationSettings(Object... mediationSettings) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
