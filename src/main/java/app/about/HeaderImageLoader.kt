package app.about

import app.utils.views.animateIn
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.ui.MainActivity
import kotlinx.coroutines.delay

class HeaderImageLoader(private val activity: MainActivity?) {

    suspend fun loadImages() {
        //load header images
        delay(1500)
        // Throws if activity is null; nothing in the header is animated in that case.
        activity!!.binding.headerView.title.animateIn(0)
        activity.binding.headerView.headerDivider.animateIn(0)
        // Icons are loaded through the application context, so the requests are not bound to the
        // activity instance.
        l.c.a.b.d(activity.applicationContext)
            .l(R.drawable.ic_main_menu_icon)
            .A(activity.binding.headerView.mainMenuIcon)
        l.c.a.b.d(activity.applicationContext)
            .l(R.drawable.ic_blog_icon)
            .A(activity.binding.headerView.blogIcon)
        l.c.a.b.d(activity.applicationContext)
            .l(R.drawable.ic_option_menu_icon)
            .A(activity.binding.headerView.optionMenuIcon)
        // The navigation items animate in after the icon loads are started.
        activity.binding.headerView.nav.animateIn(0)
        activity.binding.headerView.blog.animateIn(0)
        activity.binding.headerView.menu.animateIn(0)
    }
}
