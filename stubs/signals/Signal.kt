// Stand-in for an R8-renamed signal that a job is told about.
package signals

class Signal(@JvmField val name: String?)
