// Stand-in for an R8-renamed runner that holds the future of its one scheduled run.
package scheduling

import java.util.concurrent.ScheduledFuture

class ScheduledRunner {
    @JvmField var scheduled: ScheduledFuture<*>? = null
}
