package app.popup

import kotlinx.coroutines.sync.Mutex

object PopupLocks {

    @JvmField
    val lock = Mutex()
}
