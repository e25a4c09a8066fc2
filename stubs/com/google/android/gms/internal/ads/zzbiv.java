// Stand-in for Google Mobile Ads video options wrapper (zzbiv): accepted and ignored.
package com.google.android.gms.internal.ads;

public class zzbiv {
    public zzbiv(com.google.android.gms.ads.VideoOptions options) {
    }
}
