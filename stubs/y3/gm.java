// Stand-in for Google Mobile Ads MediaContent (y3.gm): media without video.
package y3;

import com.google.android.gms.ads.VideoController;

public class gm {
    public VideoController a() {
        return new VideoController();
    }
}
