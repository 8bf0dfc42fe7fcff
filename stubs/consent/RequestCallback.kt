// Stand-in for the callback of a consent request (UMP is not served); consent/* only holds it.
package consent

interface RequestCallback
