// Stand-in for Google Mobile Ads VideoController: controls an ad without video, so no callback ever runs.
package com.google.android.gms.ads;

public class VideoController {
    /** Whether the ad has video; the test ad has none. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
