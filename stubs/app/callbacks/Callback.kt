// Stand-in for an R8-merged marker interface that app/compat/MultiHolder implements; nothing calls
// through it.
package app.callbacks

interface Callback
