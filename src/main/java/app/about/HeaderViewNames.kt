package app.about

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.PlayerControlsBinding

// The header_view binding's views under the names HeaderImageLoader uses (the layout ids:
// nav_icon, nav, searchIV, blog, optionMenu, menu, headerDivider and the bound title text).
internal val PlayerControlsBinding.title: TextView get() = counterText
internal val PlayerControlsBinding.headerDivider: View get() = divider
internal val PlayerControlsBinding.mainMenuIcon: ImageView get() = iconView
internal val PlayerControlsBinding.blogIcon: ImageView get() = prevButton
internal val PlayerControlsBinding.optionMenuIcon: ImageView get() = nextButton
internal val PlayerControlsBinding.nav: TextView get() = pageText
internal val PlayerControlsBinding.blog: TextView get() = titleText
internal val PlayerControlsBinding.menu: TextView get() = numberText
