// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper.DBRefHolder (package-private in the
// library), a holder of one value: app/dispatch/TypeDispatcher keeps the database wrapper in `b`.
package app.dispatch

class DbRefHolder {
    @JvmField
    var b: Any? = null
}
