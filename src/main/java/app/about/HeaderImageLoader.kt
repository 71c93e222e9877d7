/*
 * Reveals the app header after a delay. When built with a non-null activity, the loader launches a
 * coroutine in that activity's lifecycleScope, so it is cancelled if the activity is destroyed
 * first. The coroutine waits 1.5 seconds and calls animateIn on the title and divider. It then has
 * Glide load three drawables into the header icons and animates the nav, blog and menu views.
 */
package app.about

import androidx.lifecycle.lifecycleScope
import app.utils.views.animateIn
import com.bumptech.glide.Glide
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeaderImageLoader(private val activity: MainActivity?) {

    // The loading starts when MainActivity creates the loader.
    init { activity?.lifecycleScope?.launch { loadImages() } }

    suspend fun loadImages() {
        //load header images
        delay(1500)
        // After the !! check, activity is smart-cast to non-null for the rest of the method.
        activity!!.binding.headerView.title.animateIn(0)
        activity.binding.headerView.headerDivider.animateIn(0)
        Glide.with(activity.applicationContext)
            .load(R.drawable.ic_main_menu_icon)
            .into(activity.binding.headerView.mainMenuIcon)
        Glide.with(activity.applicationContext)
            .load(R.drawable.ic_blog_icon)
            .into(activity.binding.headerView.blogIcon)
        Glide.with(activity.applicationContext)
            .load(R.drawable.ic_option_menu_icon)
            .into(activity.binding.headerView.optionMenuIcon)
        activity.binding.headerView.nav.animateIn(0)
        activity.binding.headerView.blog.animateIn(0)
        activity.binding.headerView.menu.animateIn(0)
    }
}
