package model

/**
 * The user's plan; the premium plan is the one that removes ads.
 */
enum class PlanType {
    /**
     * Stored by name, so renaming a constant changes what gets stored.
     */
    NORMAL_PLAN,
    PREMIUM_PLAN
}
