// Stand-in for Facebook Audience Network NativeAd: only the type is used.
package com.facebook.ads;

public class NativeAd {
}
