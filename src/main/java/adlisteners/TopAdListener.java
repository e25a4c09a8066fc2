package adlisteners;

import app.guide.MatchPreviewFragment;
import com.google.android.gms.ads.nativead.NativeAd;

/** Hands the loaded top native ad to its preview fragment. */
public class TopAdListener implements NativeAd.OnNativeAdLoadedListener {
    private final MatchPreviewFragment fragment;

    public TopAdListener(MatchPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MatchPreviewFragment.dispatchTopAd(fragment, nativeAd);
    }
}
