package companion

/**
 * The database's companion; its instance is the lock that guards building the database.
 */
class AppDatabaseCompanion(val kind: Int, val flags: Int)
