// Stand-ins for R8-renamed query entries (Firebase Realtime Database's tracked queries, not served):
// an entry is found by its key, a path.
package model

class EntryKey(@JvmField val path: String)

class Entry(@JvmField val key: EntryKey)
