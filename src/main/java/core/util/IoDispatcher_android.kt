package core.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// IO-bound work.
val IoDispatcher: CoroutineContext = Dispatchers.IO
