package app.state.flow

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.suspendCancellableCoroutine

private val NONE = Any()
private val PENDING = Any()

/**
 * A collector's slot in StateFlowImpl: null when free, NONE when idle, PENDING when a new value
 * waits, or the suspended collector's continuation.
 */
internal class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl>() {
    private val state = AtomicReference<Any?>(null)

    override fun allocateLocked(flow: StateFlowImpl): Boolean {
        if (state.get() != null) return false
        state.set(NONE)
        return true
    }

    override fun freeLocked(flow: StateFlowImpl): Array<Continuation<Unit>?> {
        state.set(null)
        return arrayOfNulls(0)
    }

    @Suppress("UNCHECKED_CAST")
    fun makePending() {
        while (true) {
            val current = state.get()
            when {
                current == null || current === PENDING -> return
                current === NONE -> if (state.compareAndSet(current, PENDING)) return
                state.compareAndSet(current, NONE) -> {
                    (current as CancellableContinuation<Unit>).resume(Unit)
                    return
                }
            }
        }
    }

    fun takePending(): Boolean = state.getAndSet(NONE) === PENDING

    suspend fun awaitPending(): Unit = suspendCancellableCoroutine { cont ->
        // Only a pending value stops the slot from holding the continuation: resume at once then
        if (!state.compareAndSet(NONE, cont)) cont.resume(Unit)
    }
}
