/*
 * Supplies the ViewModel factory for `createViewModelLazy`. Index 0 and 1 both return the host
 * activity's default factory, and any other index throws NullPointerException.
 */
package com.talvirel.methodisthymnbook.posts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val index: Int,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // must run only while attached.
        return when (index) {
            0 -> fragment.requireActivity().defaultViewModelProviderFactory
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> throw NullPointerException()
        }
    }
}
