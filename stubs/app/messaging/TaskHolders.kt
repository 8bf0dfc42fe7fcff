// Stand-ins for minifier-merged holders that the app/tasks runners read: one holds the task to
// run, the other the value source to provide from or save.
package app.messaging

class TaskHolder(@JvmField val task: Any?)

class ValueHolder(@JvmField val value: Any?)
