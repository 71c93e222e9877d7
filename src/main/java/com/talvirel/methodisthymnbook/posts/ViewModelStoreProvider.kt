/*
 * Supplies the ViewModel store for `createViewModelLazy`. Index 0 and 1 both return the host
 * activity's store, and any other index throws NullPointerException.
 */
package com.talvirel.methodisthymnbook.posts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val index: Int,
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().viewModelStore
            else -> throw NullPointerException()
        }
    }
}
