/*
 * Describes a per-activity graph that injects MainActivity, built from a context, the MVP activity
 * view and the parent AppComponent.
 */
package app.di

import android.content.Context
import com.cyvator.MainActivity
import com.cyvator.core.mvp.MvpActivity

interface MainActivityComponent {

    interface Builder {
        fun context(context: Context): Builder
        fun view(view: MvpActivity<*, *, *>): Builder
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): MainActivityComponent
    }

    fun inject(mainActivity: MainActivity)

}
