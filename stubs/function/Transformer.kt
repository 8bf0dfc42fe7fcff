// Stand-in for an R8-renamed function interface: makes one value from another.
package function

interface Transformer {
    fun apply(input: Any?): Any?
}
