package app.tasks

import com.google.android.gms.internal.measurement.l3_2
import app.contracts.ConfigTask

// Top-level suspend function to fetch data from a l3_2
suspend fun ConfigFetcher(holder: l3_2) = (holder.b as ConfigTask).fetch()
