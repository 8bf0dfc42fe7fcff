// Stand-ins for minifier-merged config types that datastore/LambdaDispatcher kind 3 reads and
// builds: a source of a base and options, and the holder built from them.
package config

class ConfigSource(@JvmField val base: Any?, @JvmField val options: Any?)

class ConfigHolder(@JvmField val base: Any?, @JvmField val options: Any?)
