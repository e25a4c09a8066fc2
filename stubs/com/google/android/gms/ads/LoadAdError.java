// Stand-in for Google Mobile Ads LoadAdError: code (a), message (b) and domain (c) of a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int a;
    public final String b;
    public final String c;

    public LoadAdError(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
