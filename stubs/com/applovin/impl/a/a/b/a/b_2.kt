// Stand-in for a minifier-renamed AppLovin SDK internal (the SDK is not served here): a list adapter of
// the SDK's debugger screens, which androidx/activity/SharedRunnable refreshes with notifyDataSetChanged().
package com.applovin.impl.a.a.b.a

abstract class b_2 : android.widget.BaseAdapter()
