// Stand-in for an R8-renamed result callback: told the scope and the two values of a result.
package callback

import query.Scope

interface ScopedCallback {
    fun onResult(scope: Scope, first: Any?, second: Any?): Any?
}
