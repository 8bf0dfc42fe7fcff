// Stands for the minifier-merged database type that datastore/LambdaDispatcher's lazy-reference
// lambdas read a collection from by name.
package cloud

interface CloudDatabase {
    fun collection(path: String): Any?
}
