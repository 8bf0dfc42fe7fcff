// Stand-in for the Meta Audience Network SDK, which no registry here serves: an ad error.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "AdError(" + errorCode + ", " + errorMessage + ")";
    }
}
