package app.about

import androidx.lifecycle.lifecycleScope
import com.talvirel.methodisthymnbook.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * The start-up work MainActivity begins once it is created: the adaptive banner ad, loaded by
 * MainBannerLoader after its own wait. The work starts in the constructor.
 */
class ActivityStartupTask(activity: MainActivity) {
    /**
     * Tied to the activity's lifecycleScope, so the banner load is cancelled once the activity is
     * destroyed.
     */
    init { activity.lifecycleScope.launch { MainBannerLoader(activity).loadBanner() } }
}
