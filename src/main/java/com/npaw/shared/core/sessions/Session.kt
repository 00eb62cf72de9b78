/*
 * Links sessions into a tree. State changes flow down from a root to its children, while config,
 * activity and expiry checks read up through the chain of roots. Setting currentState notifies the
 * listeners, pushes the new state to each child through onParentStateChanged, and on STOPPED or
 * EXPIRED disposes the session. One ReentrantLock guards the listener and child lists, and every
 * callback runs on a copy taken under the lock. A child registers with its root while being
 * constructed.
 */
package com.npaw.shared.core.sessions

import com.npaw.shared.core.nqs.Config
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class Session(
    config: Config,
    private val rootSession: Session?
) {
    private val listeners = mutableListOf<(State, State) -> Unit>()
    private val childSessions = mutableListOf<Session>()
    private val lock = ReentrantLock()

    sealed class State {
        object INIT : State()
        object READY : State()
        object WILL_STOP : State()
        object STOPPED : State()
        object EXPIRED : State()
    }

    /**
     * When a root exists, the getter always returns the root's config, so a config assigned to
     * this child is not read.
     */
    open var config: Config = config
        get() = rootSession?.config ?: field


    open var currentState: State = State.INIT
        set(value) {
            val oldState = currentState
            field = value

            // Listeners are invoked outside the lock on a copy, so a listener may add or remove
            // listeners without affecting this round.
            val currentListeners = lock.withLock { listeners.toList() }
            currentListeners.forEach { it(oldState, value) }
            propagateStateToChildren(value)

            if (value == State.EXPIRED || value == State.STOPPED) {
                disposed()
            }
        }

    open val state: State
        get() = currentState

    init {
        rootSession?.addChildSession(this)
    }

    open fun init() {
        rootSession?.init()
    }

    open fun onRequestSent() {
        rootSession?.onRequestSent()
    }

    /**
     * Active means READY or WILL_STOP here and in every ancestor. A session with no root counts
     * its missing ancestors as active.
     */
    open fun isActive(): Boolean =
        (state == State.READY || state == State.WILL_STOP) && rootSession?.isActive() ?: true

    open fun isExpired(): Boolean =
        state == State.EXPIRED || rootSession?.isExpired() ?: false

    fun addChildSession(child: Session) {
        lock.withLock {
            childSessions.add(child)
        }
        // A new child gets the current state at once. For example, adding an INIT child to a READY
        // root moves the child to READY.
        propagateStateToChildren(state)
    }

    fun addStateListener(listener: (oldState: State, newState: State) -> Unit) {
        lock.withLock {
            listeners.add(listener)
        }
    }

    fun areAllChildrenDone(): Boolean {
        lock.withLock {
            return childSessions.all {
                it.state == State.STOPPED || it.state == State.EXPIRED
            }
        }
    }

    /**
     * Cleans up the session and its child sessions.
     */
    fun disposed() {
        lock.withLock {
            listeners.clear()
            childSessions.clear()
        }
        rootSession?.removeChildSession(this)
    }

    open fun getRoot(): String {
        // Walks to the topmost session and returns its token, or an empty string if the token is
        // null.
        return rootSession?.getRoot() ?: getValue()
    }

    fun getChildSessions(): List<Session> {
        lock.withLock {
            return childSessions.toList()
        }
    }

    fun removeChildSession(child: Session) {
        lock.withLock {
            childSessions.remove(child)
        }
    }

    fun removeStateListener(listener: (oldState: State, newState: State) -> Unit) {
        lock.withLock {
            listeners.remove(listener)
        }
    }

    open fun onParentStateChanged(newState: State) {
        // Children in STOPPED or EXPIRED ignore their parent. A parent's READY only advances an
        // INIT child, and a parent's INIT is never applied.
        if (currentState != State.EXPIRED && currentState != State.STOPPED) {
            when {
                newState == State.READY && currentState == State.INIT -> updateState(newState)
                newState == State.EXPIRED -> updateState(newState)
                newState == State.STOPPED -> updateState(newState)
                newState == State.WILL_STOP -> updateState(newState)
            }
        }
    }

    /**
     * Propagates the state update to all child sessions.
     *
     * @param newState The new state to propagate to children.
     */
    private fun propagateStateToChildren(newState: State) {
        // The list is copied because a child reaching STOPPED or EXPIRED removes itself from
        // it during the loop, which runs outside the lock.
        val children = lock.withLock { childSessions.toList() }
        children.forEach { child ->
            child.onParentStateChanged(newState)
        }
    }

    fun updateState(
        newState: State
    ) {
        // Equal states return early, so listeners are not notified again and nothing is propagated
        // twice.
        if (currentState == newState) return
        currentState = newState
    }

    open fun getValue(): String {
        return config.token ?: ""
    }
}
