// Stands for a minifier-merged holder that app/util/common/AppUtils builds once as a constant: it
// holds the kind it is built with.
package app.alarm

class AlarmManagerHolder(@JvmField val kind: Int)
