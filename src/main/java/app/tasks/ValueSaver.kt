package app.tasks

import app.contracts.ValueSource
import app.messaging.ValueHolder

// Top-level suspend function to save data from a ValueHolder
suspend fun ValueSaver(holder: ValueHolder) = (holder.value as ValueSource).save()
