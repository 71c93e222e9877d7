package app.hymn.ui

import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import kotlinx.coroutines.flow.collect

/**
 * An empty hymn type means nothing is selected and is skipped.
 */
class HymnTypeHandler(private val display: FragmentHymnDisplay) {
    suspend fun subscribe() {
        display.detailViewModel.selectedHymnType.collect {
            if (it != "") {
                // The bottom sheet's hymn type is updated before loading, so both follow the same
                // selection.
                display.bottomSheetViewModel.hymnType = it

                display.hymnDetailsViewModel.loadHymnType(it)
            }
        }
    }
}
