package app.gallery

/**
 * The screen that DetailFragment imports the checked media for.
 */
interface PageListener
