/*
 * Process-wide holder of the Application, set once through init.
 */
package base

import android.app.Application
import android.content.Context

/** Holds the application; app.core.BaseApp hands itself over in onCreate. */
object AppContext {
    /**
     * lateinit: reading any accessor before init throws UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun application(): Application = app

    @JvmStatic
    fun get(): Context = app

    @JvmStatic
    fun getContext(): Context = app
}
