/*
 * Supplies the binding-adapter holders that generated data-binding code requests, both created by
 * Dagger.
 */
package app.di

import androidx.databinding.DataBindingComponent
import app.ui.binding.ImageLoader
import app.ui.binding.ViewBindings
import javax.inject.Inject

class AppDataBindingComponent @Inject constructor(
    override val appBindingAdapters: ViewBindings,
    override val imageBindingAdapters: ImageLoader
) : DataBindingComponent
