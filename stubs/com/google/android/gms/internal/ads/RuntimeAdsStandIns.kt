// Stand-ins for obfuscated AdMob internals (play-services-ads is not served) that app/runtime
// names: gj0/h40-style listeners, bi1 a target that takes eg1 messages, x30 a callback, cj0 a banner
// controller with its container gn0, vd a queued ad task, yh1 a long setting, b31 the base of
// Play Core extraction tasks (it holds the task's session id).
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.RemoteException
import android.view.View
import com.google.android.gms.ads.internal.client.zzq

interface gj0 {
    fun zza(target: Any?)
}

interface x30 {
    fun zza()
}

/** A message: what it is, its payload and an argument. */
class eg1(@JvmField val what: Int, @JvmField val payload: Any?, @JvmField val arg: Int)

/** Takes messages in the order they are sent. */
class bi1 {
    @JvmField val messages: MutableList<eg1> = ArrayList()

    fun Y(message: eg1) {
        synchronized(messages) { messages.add(message) }
    }
}

/** A banner's container view with its refresh interval and refresh scheduler. */
class gn0(@JvmField val o: View, @JvmField val s: Interval, @JvmField val q: RefreshScheduler) {
    class Interval(private val seconds: Int) {
        fun b(): Int = seconds
    }

    class RefreshScheduler {
        @JvmField var nextRefreshSeconds = -1

        fun B0(seconds: Int) {
            nextRefreshSeconds = seconds
        }
    }
}

/** A banner controller: its container, current request, size source and the size shown. */
class cj0(@JvmField val a: Context, @JvmField val b: gn0, @JvmField val o: Request, @JvmField val q: SizeSource?) {
    class Request(@JvmField val a: Any?, @JvmField val b: zzq, @JvmField val p: Boolean)

    fun interface SizeSource {
        fun f(): zzq?
    }

    @JvmField var size: zzq = o.b
    @JvmField val requests: MutableList<Any?> = ArrayList()

    fun b0(size: zzq) {
        this.size = size
    }

    @Throws(RemoteException::class)
    fun G1(request: Any?) {
        requests.add(request)
    }
}

/** An ad task the runner processes. */
fun interface vd {
    fun zza()
}

/** A long setting, 0 until set. */
class yh1 {
    @Volatile private var value = 0L

    fun a(value: Long) {
        this.value = value
    }

    fun b(): Long = value
}

/** A task of one extraction session. */
abstract class b31(@JvmField val a: Int)
