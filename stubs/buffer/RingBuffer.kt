// Stands for kotlinx.coroutines' internal ArrayQueue as dispatch/TaskLoop uses it: a circular
// array (size a power of two) with head and tail indexes that the loop moves itself.
package buffer

class RingBuffer(capacity: Int) {
    @JvmField var array: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var head = 0
    @JvmField var tail = 0
}
