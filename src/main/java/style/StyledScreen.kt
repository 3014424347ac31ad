package style

import config.RemoteConfigStore

/** A screen with a bar style. */
interface StyledScreen {
    fun getBarStyle(): RemoteConfigStore
}
