package app.tasks

import app.actions.ActionTask
import app.messaging.TaskHolder

// Top-level suspend function to execute an action from a TaskHolder
suspend fun ActionRunner(holder: TaskHolder) = (holder.task as ActionTask).execute()
