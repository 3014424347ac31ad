package d2

/** The resource-loader holder kept in DrawableLoader.resourceLoader; nothing reads it. */
class DrawableCacheHolder
