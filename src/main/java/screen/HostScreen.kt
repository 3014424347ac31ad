package screen

/** A screen that hosts list binders (BaseImmersiveActivity); recycler.BaseAdapter.host returns it. */
interface HostScreen
