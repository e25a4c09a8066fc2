// Stand-in for Google Mobile Ads AdLoader (w2.d_2): every load posts a blank test native ad (y3.lx) on the main thread.
package w2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzblw;

import y3.bm;
import y3.lx;

public class d_2 {
    public final l_2 a;
    public final Context b;
    public final l_2 c;

    d_2(Context context, i3.b_2.c_2 listener) {
        a = c = new l_2(listener);
        b = context;
    }

    /** Turns a request into a load call (a) and runs it (f0). */
    public static class l_2 {
        private final i3.b_2.c_2 listener;

        l_2(i3.b_2.c_2 listener) {
            this.listener = listener;
        }

        public bm a(Context context, bm request) {
            return request;
        }

        public void f0(bm request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new lx()));
        }
    }

    /** Takes native ad options; they are ignored. */
    public static class o_2 {
        public void M1(zzblw options) throws RemoteException {
        }
    }

    /** The loader builder. */
    public static class a_2 {
        public final o_2 b = new o_2();
        private final Context context;
        private i3.b_2.c_2 listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public a_2 b(i3.b_2.c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 c(b_2 adListener) {
            return this;
        }

        public d_2 a() {
            return new d_2(context, listener);
        }
    }
}
