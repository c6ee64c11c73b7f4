package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [task] in this scope (the screens' lifecycle scopes), as launch does. */
fun CoroutineScope.launchTask(task: suspend CoroutineScope.() -> Unit): Job = launch(block = task)
