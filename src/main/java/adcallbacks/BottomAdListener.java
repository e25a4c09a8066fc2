package adcallbacks;

import app.guide.MatchPreviewFragment;
import com.google.android.gms.ads.nativead.NativeAd;

/** Hands the loaded bottom native ad to its preview fragment. */
public class BottomAdListener implements NativeAd.OnNativeAdLoadedListener {
    private final MatchPreviewFragment fragment;

    public BottomAdListener(MatchPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MatchPreviewFragment.dispatchBottomAd(fragment, nativeAd);
    }
}
