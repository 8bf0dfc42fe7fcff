// Stand-ins for OkHttp's handshake pieces as datastore/LambdaDispatcher kind 18 reads them: a
// session whose delegate resolves its value (the peer certificates) when asked.
package net

fun interface Resolver {
    fun resolve(): Any?
}

class Session(@JvmField val delegate: Resolver)
