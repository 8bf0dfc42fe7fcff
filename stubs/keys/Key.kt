// Stands for Tink's Key (not served): a key's parameters, its secret bytes and its optional
// id requirement.
package keys

open class Key(@JvmField val parameters: Any?, @JvmField val keyBytes: Any?, @JvmField val idRequirement: Int?)
