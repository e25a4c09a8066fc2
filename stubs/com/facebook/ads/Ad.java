// Stand-in for Facebook Audience Network Ad: any loadable ad.
package com.facebook.ads;

public interface Ad {
}
