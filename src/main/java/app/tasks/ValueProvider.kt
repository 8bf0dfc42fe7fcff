package app.tasks

import app.contracts.ValueSource
import app.messaging.ValueHolder

// Top-level suspend function to provide data from a ValueHolder
suspend fun ValueProvider(holder: ValueHolder) = (holder.value as ValueSource).provide()
