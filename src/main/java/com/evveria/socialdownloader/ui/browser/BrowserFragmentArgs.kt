/*
 * Rebuilds the browser screen's arguments from the Bundle the navigation component hands over, as
 * a data class the screen reads by property.
 */
package com.evveria.socialdownloader.ui.browser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import java.io.Serializable

/**
 * Navigation arguments for the browser screen; both "home_website" and "url" may hold null, but
 * both keys must be present.
 */
data class BrowserFragmentArgs(
    val homeWebsite: HomeWebsite?,
    val url: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowserFragmentArgs {
            // Setting the class loader first lets the bundle unparcel HomeWebsite, an app class,
            // when it is read below.
            bundle.classLoader = BrowserFragmentArgs::class.java.classLoader
            val __homeWebsite: HomeWebsite?
            if (bundle.containsKey("home_website")) {
                // Checks at run time that HomeWebsite can be stored in a Bundle at all; the result
                // is the same on every call, whatever the bundle holds.
                if (!Parcelable::class.java.isAssignableFrom(HomeWebsite::class.java) &&
                    !Serializable::class.java.isAssignableFrom(HomeWebsite::class.java)
                ) {
                    throw UnsupportedOperationException(
                        HomeWebsite::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // bundle.get returns whatever was stored; the cast accepts null but throws
                // ClassCastException for a value of another type.
                __homeWebsite = bundle.get("home_website") as HomeWebsite?
            } else {
                throw IllegalArgumentException("Required argument \"home_website\" is missing and does not have an android:defaultValue")
            }
            val __url: String?
            if (bundle.containsKey("url")) {
                // A key present with a null value gives a null url rather than an exception.
                __url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return BrowserFragmentArgs(__homeWebsite, __url)
        }
    }
}
