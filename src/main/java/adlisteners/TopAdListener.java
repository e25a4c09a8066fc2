package adlisteners;

import app.guide.MatchPreviewFragment;
import i3.b_2;

/** Hands the loaded top native ad to its preview fragment. */
public class TopAdListener implements b_2.c_2 {
    private final MatchPreviewFragment fragment;

    public TopAdListener(MatchPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2 nativeAd) {
        MatchPreviewFragment.dispatchTopAd(fragment, nativeAd);
    }
}
