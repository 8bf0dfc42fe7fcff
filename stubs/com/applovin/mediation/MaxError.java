// Stand-in for the AppLovin MAX SDK, which no registry here serves: an ad error.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
