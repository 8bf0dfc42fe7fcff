// Stand-in for an R8-merged marker interface filed under appcompat's package that app/compat/MultiHolder
// implements; no public library has this name and nothing calls through it.
package androidx.appcompat.widget

interface q_2
