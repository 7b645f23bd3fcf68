package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * invoke only records the caller and argument and suspends; runLoop then starts the block. Nested
 * calls run one after another in the loop instead of deepening the stack.
 */
private class BlockContinuation<P, R>(
  private var block: suspend AbstractContinuation<P, R>.(P) -> R,
  private var argument: P
) : AbstractContinuation<P, R>(), Continuation<R> {

  @Suppress("UNCHECKED_CAST")
  private var continuation: Continuation<Any?>? = this as Continuation<Any?>
  private var result: Result<Any?> = UNDECIDED

  override suspend fun invoke(receiver: P): R = suspendCoroutineUninterceptedOrReturn { continuation ->
    // Hand the call over to runLoop and suspend the caller.
    @Suppress("UNCHECKED_CAST")
    this.continuation = continuation as Continuation<Any?>
    this.argument = receiver
    COROUTINE_SUSPENDED
  }

  override val context: CoroutineContext
    get() = EmptyCoroutineContext

  override fun resumeWith(result: Result<R>) {
    continuation = null
    this.result = result
  }

  fun runLoop(): Any? {
    while (true) {
      val result = this.result
      // Do we have continuation to run loop?
      val continuation = this.continuation
      if (continuation == null) {
        // no continuation -- we are done
        return result.getOrThrow()
      }

      // Otherwise, run loop
      if (UNDECIDED == result) {
        // undecided -- call block directly and loop
        val r = try {
          block.startCoroutineUninterceptedOrReturn(this, argument, continuation)
        } catch (e: Throwable) {
          // the block failed, let the caller handle the exception
          continuation.resumeWithException(e)
          // The continuation was resumed with the failure; loop again to see whether it made a new
          // call or finished.
          continue
        }
        // A suspended result means the block recorded a new call through invoke, picked up on the
        // next pass.
        if (r !== COROUTINE_SUSPENDED) {
          continuation.resume(r)
        }
      } else {
        // A result arrived through resumeWith:
        // reset to undecided and pass the result on to the continuation.
        this.result = UNDECIDED
        continuation.resumeWith(result)
      }
    }
  }
}
