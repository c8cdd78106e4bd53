package app.dispatch

import app.coroutines.Delay
import app.coroutines.MainCoroutineDispatcher

/**
 * Integration with main loopers.
 */
internal sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay
