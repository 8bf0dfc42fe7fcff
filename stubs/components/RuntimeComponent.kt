// Stand-in for an R8-renamed Google Analytics (measurement) base: a part of the runtime it was made for.
package components

open class RuntimeComponent(@JvmField val runtime: Any?)
