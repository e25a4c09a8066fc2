// Stand-in for the Google Mobile Ads client logger (q.a_2): writes to android.util.Log.
package q;

import android.util.Log;

public class a_2 {
    public static void B(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void v(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
