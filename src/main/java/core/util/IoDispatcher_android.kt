package core.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

// IO-bound work.
actual val IoDispatcher: CoroutineContext = Dispatchers.IO
