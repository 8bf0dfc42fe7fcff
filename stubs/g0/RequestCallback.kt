// Stand-in for an R8-renamed callback of a consent request (UMP is not served); consent/* only holds it.
package g0

interface RequestCallback
