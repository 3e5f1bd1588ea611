/*
 * Stand-in for Google's AdRequest, written for the Geometry app: a request that no ad service answers.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
