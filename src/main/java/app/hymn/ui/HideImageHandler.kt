/*
 * After a two-second delay, each true value of the bottom sheet's showHymnList flow blinks the
 * expand button, opens the bottom hymn list and sets the sheet to not expanded. False values do
 * nothing.
 */
package app.hymn.ui

import androidx.navigation.fragment.findNavController
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

class HideImageHandler(private val display: FragmentHymnDisplay) {
    suspend fun subscribe() {
        delay(2000L)
        FragmentHymnDisplay.getBottomSheetViewModel(display).showHymnList.collect { show ->
            if (show) {
                display.binding.expandButton?.blink()

                // Navigation happens only from the display destination, so a repeated true value
                // does not open the list again once it is showing.
                if (display.findNavController().currentDestination?.id == R.id.fragmentHymnDisplay) {
                    display.findNavController().navigate(R.id.fragmentBottomHymnList)
                }

                FragmentHymnDisplay.getBottomSheetViewModel(display).setExpanded(false)
            }
        }
    }
}
