/*
 * For MHB, loading mirrors every loadingState emission; any other type clears loading at once.
 */
package app.hymn.viewmodel

import kotlinx.coroutines.flow.collect

suspend fun PlayerViewModel.playerCallbackVisibility(
    type: String
) {
    if (type == "MHB") {
        loadingState.collect {
            if (!it) isLoading.value = false
            else if (it) isLoading.value = true
        }
    } else isLoading.value = false
}
