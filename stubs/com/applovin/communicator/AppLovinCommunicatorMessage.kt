// Stand-in for the AppLovin SDK's communicator message (the SDK is not served here): a topic and its data.
package com.applovin.communicator

import android.os.Bundle

class AppLovinCommunicatorMessage(val topic: String, val messageData: Bundle)
