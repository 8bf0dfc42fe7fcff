package app.tasks

import app.contracts.Loadable
import app.messaging.TaskHolder

// Top-level suspend function to load data from a TaskHolder
suspend fun StoreLoader(holder: TaskHolder) = (holder.task as Loadable).load()
