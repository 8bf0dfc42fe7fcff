// Stand-in for the AppLovin SDK's message bus (the SDK is not served here); b(message) is its
// minifier-renamed delivery runnable that androidx/activity/SharedRunnable kind 13 runs: every subscriber of the
// message's topic receives it.
package com.applovin.impl.communicator

import com.applovin.communicator.AppLovinCommunicatorMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MessagingServiceImpl {
    @JvmField val subscribers = ConcurrentHashMap<String, CopyOnWriteArrayList<(AppLovinCommunicatorMessage) -> Unit>>()

    @JvmStatic
    fun b(message: AppLovinCommunicatorMessage) {
        subscribers[message.topic]?.forEach { it(message) }
    }
}
