// Stand-in for an R8-renamed holder of one value (sqlite-framework's FrameworkSQLiteOpenHelper.DBRefHolder
// shape, package-private in the library): app/dispatch/TypeDispatcher keeps the database wrapper in `b`.
package app.compat

class x0 {
    @JvmField
    var b: Any? = null
}
