package app.state.flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.fuseStateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NULL

internal class StateFlowImpl(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, Flow<Any?>, FusibleFlow<Any?> {
  @Volatile
  private var _state: Any? = initialState

  private var sequence = 0

  override var value: Any?
    get() = stateUpdater.get(this).let { if (it === NULL) null else it }
    set(value) {
      val newState = value ?: NULL
      var curSequence = 0
      var curSlots: Array<StateFlowSlot?>? = null
      synchronized(this) {
        if (stateUpdater.get(this) == newState) return
        stateUpdater.set(this, newState)
        curSequence = sequence
        // an odd sequence means another thread is already notifying the slots
        if ((curSequence and 1) != 0) {
          sequence = curSequence + 2
          return
        }
        curSequence++
        sequence = curSequence
        curSlots = slots
      }
      while (true) {
        curSlots?.forEach { it?.makePending() }
        synchronized(this) {
          if (sequence == curSequence) {
            sequence = curSequence + 1
            return
          }
          curSlots = slots
          curSequence = sequence
        }
      }
    }

  override fun compareAndSet(expect: Any?, update: Any?): Boolean = synchronized(this) {
    if (stateUpdater.get(this) != (expect ?: NULL)) return false
    value = update
    true
  }

  override val replayCache: List<Any?>
    get() = listOf(value)

  override fun resetReplayCache() {
    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
  }

  override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
          if ((capacity >= 0 && capacity < 2 || capacity == -2) &&
                  onBufferOverflow == BufferOverflow.DROP_OLDEST) this
          else fuseStateFlow(context, capacity, onBufferOverflow)

  override fun tryEmit(value: Any?): Boolean {
    this.value = value
    return true
  }

  override suspend fun emit(value: Any?) {
    this.value = value
  }

  override fun createSlot(): StateFlowSlot = StateFlowSlot()
  override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

  override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
    val slot = allocateSlot()
    try {
      val collectorJob = coroutineContext[Job]
      var oldState: Any? = null // previously emitted value
      // The loop is arranged so that it starts with delivery of current value & checks for closed job before suspension
      while (true) {
        // Here the coroutine could have waited for a while to be dispatched,
        // so we use the most recent state here to ensure the best possible conflation of stale values
        val newState = stateUpdater.get(this)
        // always check for cancellation
        if (collectorJob != null && !collectorJob.isActive) throw collectorJob.getCancellationException()
        // Conflate value emissions using equality
        if (oldState == null || oldState != newState) {
          collector.emit(if (newState === NULL) null else newState)
          oldState = newState
        }
        // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
        if (!slot.takePending()) { // try fetch a pending value
          slot.awaitPending()
        }
      }
    } finally {
      freeSlot(slot)
    }
  }

  companion object {
    @JvmField
    val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
  }
}
