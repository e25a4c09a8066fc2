package adcallbacks;

import app.guide.MatchPreviewFragment;
import i3.b_2;

/** Hands the loaded bottom native ad to its preview fragment. */
public class BottomAdListener implements b_2.c_2 {
    private final MatchPreviewFragment fragment;

    public BottomAdListener(MatchPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2 nativeAd) {
        MatchPreviewFragment.dispatchBottomAd(fragment, nativeAd);
    }
}
