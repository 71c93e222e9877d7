/*
 * Handles a tap on the bottom options control. It animates the settings icon, expands the bottom
 * sheet and slides the options content in. It also starts a collector that checks each current
 * hymn against the favourites.
 */
package app.hymn.ui

import android.view.View
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.history.ConnectionUtils
import app.favorites.FavViewModel
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BottomOptionsClickListener(private val display: FragmentHymnDisplay) : View.OnClickListener {
    override fun onClick(v: View?) {
        display.lifecycleScope.launch {
            ConnectionUtils.animateButtonClick(display.binding.settingsIcon)
        }
        display.binding.bottomOption.contentLayout.visibility = View.GONE
        display.lifecycleScope.launch {
            // This collector runs until the lifecycle scope ends, so every later currentHymn value
            // repeats the favourite check, and each click adds another collector.
            display.getDetailViewModel().currentHymn.asFlow().collect { model ->
                ConnectionUtils.toFavEntity(model)?.let { (display.settingsViewModel.value as FavViewModel).repository.checkIfFavExist(it) }
            }
        }
        display.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        ConnectionUtils.slideInFromBottom(display.binding.bottomOption.contentLayout, 0)
    }
}
