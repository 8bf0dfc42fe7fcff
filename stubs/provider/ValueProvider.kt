// Stands for a minifier-merged provider that datastore/LambdaDispatcher asks for its value.
package provider

interface ValueProvider {
    fun provide(): Any?
}
