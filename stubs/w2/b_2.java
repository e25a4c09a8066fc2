// Stand-in for Google Mobile Ads AdListener (w2.b_2): told when an ad load fails (the stand-in loads never fail).
package w2;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
