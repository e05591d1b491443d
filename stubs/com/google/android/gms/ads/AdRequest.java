/*
 * Stand-in for the ads SDK's AdRequest, which is not served here: a request that AdView.loadAd
 * takes, made by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
