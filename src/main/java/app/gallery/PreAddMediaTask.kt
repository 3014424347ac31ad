/*
 * Copies the given media into the private space only, without deleting the originals or changing
 * the UI.
 */
package app.gallery

import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct

class PreAddMediaTask(
    private val act: PrivateSpaceSelectMediaAct,
    private val list: List<PrivateSpaceMediaData>
) {
    suspend fun run() {
        act.copyToPrivateSpace(list)
    }
}
