/*
 * After a half-second pause the back icon fades in, and after another pause the icons container
 * fades to full opacity over 600 ms.
 */
package app.hymn.ui

import app.history.ConnectionUtils
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay
import kotlinx.coroutines.delay

class LoadImagesJob(private val display: FragmentHymnDisplay) {
    suspend operator fun invoke() {
        delay(500)
        display.binding.popBackIcon?.let { ConnectionUtils.fadeInVisibilityWithDefault(it, 0) }
        delay(500)
        display.binding.iconsContainer.animate().alpha(1f).setDuration(600)

    }
}
