// Stand-in for an R8-renamed AdMob task runner (play-services-ads is not served): runs ad tasks one
// at a time and counts them.
package core

import com.google.android.gms.internal.ads.vd

class AdTaskRunner {
    @JvmField var processed = 0

    companion object {
        @JvmStatic
        fun process(runner: AdTaskRunner, task: vd) {
            synchronized(runner) {
                task.zza()
                runner.processed++
            }
        }
    }
}
