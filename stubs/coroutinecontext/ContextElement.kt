// The coroutine-context element type as the project's merged navigation/coroutines lambdas name
// it: the public kotlin.coroutines.CoroutineContext.Element.
package coroutinecontext

import kotlin.coroutines.CoroutineContext

typealias ContextElement = CoroutineContext.Element
