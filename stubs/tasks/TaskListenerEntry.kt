// Stand-in for play-services-tasks' obfuscated listener entry: one listener of a task, read and
// cleared under its lock.
package tasks

class TaskListenerEntry(@JvmField var listener: Any?) {
    @JvmField val lock = Any()
}
