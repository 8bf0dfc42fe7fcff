// Stands for OkHttp's certificate chain source as datastore/LambdaDispatcher kind 19 reads it: the
// certificates it holds.
package tls

import java.security.cert.Certificate

class CertificateListProvider(private val chain: List<Certificate>) {
    fun certificates(): List<Certificate> = chain
}
