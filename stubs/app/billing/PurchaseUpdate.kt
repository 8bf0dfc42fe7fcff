// Stand-in for Play Billing KTX's PurchasesResult under the name app/compat/MultiHolder uses: a billing
// result with its purchases.
package app.billing

import com.android.billingclient.api.BillingResult

class PurchaseUpdate(@JvmField val billingResult: BillingResult, @JvmField val purchases: List<*>)
