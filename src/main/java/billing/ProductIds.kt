package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The products the app sells: the one-time purchase that removes ads.
 */
object ProductIds {
    /**
     * INAPP marks a one-time purchase; "remove_ads" has to match the product id in the store.
     */
    val PREMIUM_PRODUCT_ID: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
        .setProductId("remove_ads")
        .setProductType(BillingClient.ProductType.INAPP)
        .build()
}
