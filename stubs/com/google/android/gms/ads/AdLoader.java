// Stand-in for Google Mobile Ads AdLoader: every load posts a blank test native ad on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.zzblw;

import y3.bm;

public class AdLoader {
    public final LoadService a;
    public final Context b;
    public final LoadService c;

    AdLoader(Context context, NativeAd.OnNativeAdLoadedListener listener) {
        a = c = new LoadService(listener);
        b = context;
    }

    /** Turns a request into a load call (a) and runs it (f0). */
    public static class LoadService {
        private final NativeAd.OnNativeAdLoadedListener listener;

        LoadService(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
        }

        public bm a(Context context, bm request) {
            return request;
        }

        public void f0(bm request) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd()));
        }
    }

    /** Takes native ad options; they are ignored. */
    public static class OptionsService {
        public void M1(zzblw options) throws RemoteException {
        }
    }

    public static class Builder {
        public final OptionsService b = new OptionsService();
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, listener);
        }
    }
}
