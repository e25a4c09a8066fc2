// Stand-in for Google Mobile Ads VideoOptions and its builder: accepted and ignored.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }
    }
}
