// Stand-in for the AppLovin MAX SDK, which no registry here serves: a loaded ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
