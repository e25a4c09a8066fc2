// Stand-in for Facebook Audience Network AdError: why a load failed (the stand-in loads never fail).
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
