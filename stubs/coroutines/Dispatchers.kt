// The dispatcher types as the project's merged lambdas name them (the keys of
// CoroutineDispatcher and ExecutorCoroutineDispatcher cast an element to them): the public
// kotlinx.coroutines classes.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

typealias Dispatcher = CoroutineDispatcher

typealias ExecutorDispatcher = ExecutorCoroutineDispatcher
