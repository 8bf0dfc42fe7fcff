// Stand-in for the Meta Audience Network SDK, which no registry here serves: native ad events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
