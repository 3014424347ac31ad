/*
 * Registers PrivateSpaceItemAdapter(1) as the adapter for PrivateSpaceMediaData rows.
 */
package app.gallery

import adapter.AdapterBuilder
import app.init.PrivateSpaceItemAdapter

val adapterSetup: (AdapterBuilder) -> Unit = {
    it.register(PrivateSpaceMediaData::class.java, PrivateSpaceItemAdapter(1))
}
