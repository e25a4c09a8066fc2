// Stand-in for Google Mobile Ads native ad options (zzblw): the options are accepted and ignored.
package com.google.android.gms.internal.ads;

public class zzblw {
    public zzblw(int version, boolean a, int b, boolean c, int d, zzbiv video, boolean e, int f) {
    }
}
