package converters

/**
 * The database's type converters; the DAO code inlines its date conversion (epoch milliseconds
 * in the system zone).
 */
class Converters
