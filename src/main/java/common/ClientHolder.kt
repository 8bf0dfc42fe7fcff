package common

import storage.StoreClient

/**
 * Tells whether the user is premium, from the stored user plan.
 */
class ClientHolder(val repository: StoreClient) {
    /**
     * This returns a Flow, not a value. Collect it to follow plan changes.
     */
    operator fun invoke() = repository.isPremium()
}
