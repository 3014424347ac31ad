/*
 * Delivers one play-when-ready change to each listener of a ListenerSet; state is cast on every
 * invoke, so a state of another type fails only when the event is sent.
 */
package androidx.media3.common

import androidx.media3.common.util.ListenerSet

/**
 * Tells a player listener that play-when-ready of [state] (a SimpleBasePlayer.State, which is protected and so
 * typed Any here) changed for [reason].
 */
class PlayWhenReadyChangedEvent(private val state: Any, private val reason: Int) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) =
        listener.onPlayWhenReadyChanged((state as SimpleBasePlayer.State).playWhenReady, reason)
}
