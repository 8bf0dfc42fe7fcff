// Stand-in for an R8-renamed executor interface (androidx/activity/SharedRunnable kind 26 hands work to it).
package execution

fun interface TaskExecutor : java.util.concurrent.Executor
