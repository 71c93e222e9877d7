/*
 * MainActivity hosts the hymn book's screens: it binds the main layout to five activity-scoped
 * view models, takes the primary NavController from the main nav host, and checks whether a second
 * nav host exists to tell whether the layout is dual-pane. Most public methods take the tapped
 * View and close the bottom menu or the overlay card, give the shown fragment Z-axis transitions,
 * then navigate, routing some screens to the second host when it is present. The share methods
 * build plain text from PostViewModel's current post and log a Firebase Analytics event. onCreate
 * must run before any handler, because it sets binding, navController, bottomMainMenu and
 * secondNavHostView. It also registers a Firebase listener under "mhb/updateCheck", which
 * onDestroy removes.
 */
package com.talvirel.methodisthymnbook.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.transition.TransitionManager
import com.talvirel.MethodistHymnBookOffline.R
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import app.about.ActivityStartupTask
import app.about.HeaderImageLoader
import app.about.UpdateCheckListener
import app.databinding.MainActivityBindingBase
import app.hymn.viewmodel.DetailsViewModel
import app.hymn.viewmodel.HymnListViewModel
import app.brinetix.HymnViewModel
import app.posts.PostViewModel
import app.settings.SettingsViewModel
import app.sort.FragmentType
import app.history.ConnectionUtils
import app.history.ConnectionUtils.Companion.hideAnimated
import app.history.ConnectionUtils.Companion.setVisibilityAnimated
import app.history.ConnectionUtils.Companion.showAnimated
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Public and lateinit, set by DataBindingUtil in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBindingBase
    private lateinit var navController: NavController
    /**
     * Non-null only when the inflated layout has nav_host_fragment_main_two, which is the
     * dual-pane case; communion, extras and message screens then open there instead of in the
     * primary host.
     */
    private var secondNavHostView: View? = null

    /**
     * Behaviour of the bottom menu container; closeMainMenu collapses it and openMainMenu expands
     * it.
     */
    private lateinit var bottomMainMenu: BottomSheetBehavior<ConstraintLayout>

    /**
     * Never assigned in this class; when something sets it, onPause, onResume and onDestroy
     * forward the matching ad lifecycle calls.
     */
    var adView: AdView? = null

    /**
     * Holds the one listener registered on "mhb/updateCheck", so it can be detached before it is
     * replaced and again in onDestroy.
     */
    private var updateCheckListener: UpdateCheckListener? = null

    private val postViewModel: PostViewModel by viewModels()
    /**
     * Its stringData supplies the share footer when the current post has no link.
     */
    private val sourceViewModel: SettingsViewModel by viewModels()
    private val mainViewModel: HymnViewModel by viewModels()
    private val hymnListViewModel: HymnListViewModel by viewModels()
    private val navigationViewModel: DetailsViewModel by viewModels()

    companion object {
        const val UNUSED_INDEX = 0
    }

    /**
     * Finds the NavHostFragment by id and returns the first fragment in its child manager, which
     * is what the primary host currently shows; returns null when the host is not found.
     */
    private fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)

        return navHostFragment?.childFragmentManager?.fragments?.first()
    }

    private fun navigateToBrinetix() {
        navController.navigate(R.id.fragmentBrinetix)
    }

    /**
     * Strips bold, italic and underline tags and turns each double line break into a blank line,
     * so "<b>Grace</b><br/><br/>Amen" becomes "Grace\n\nAmen"; a single "<br/>" is left in place.
     */
    private fun buildShareText(body: String?, type: Long?): String {
        val formattedContent = body?.replace("<b>", "")
            ?.replace("</b>", "")
            ?.replace("<i>", "")
            ?.replace("</i>", "")
            ?.replace("<u>", "")
            ?.replace("</u>", "")
            ?.replace("<br/><br/>", "\n\n")

        // A post with no link gets the settings text as its footer; otherwise the footer is a
        // dashed line followed by "Source:" and the link.
        val source: String? = if (postViewModel.currentPost.value?.link.isNullOrEmpty() ||
            postViewModel.currentPost.value?.link == ""
        ) {
            sourceViewModel.stringData.value
        } else {
            "-------- \n Source:\n ${postViewModel.currentPost.value?.link}"
        }

        // Only postType 1 gets the reflection layout with heading, date, title and Bible passage;
        // any other type, including null, takes the shorter form.
        return if (type == 1L) {
            val date = postViewModel.currentPost.value?.date
            val title = postViewModel.currentPost.value?.title
            val biblePassage = postViewModel.currentPost.value?.biblePassage

            "${"Daily Reflection"} \n$date \n\n$title \n$biblePassage \n$formattedContent \n$source"
        } else {
            // Other posts are prefixed with the activity title
            "$title \n\n$formattedContent \n$source"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because the dual-pane check and every binding call below need the
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // The dual-pane layout is recognised only by whether the second nav host view exists in
        // it.
        val isDualPane = findViewById<View>(R.id.nav_host_fragment_main_two) != null

        mainViewModel.isDualPane.value = isDualPane

        binding.setHeaderViewModel(hymnListViewModel)
        binding.setBottomMenuModel(navigationViewModel)
        binding.setMainViewModel(mainViewModel)
        // Without a lifecycle owner the LiveData used in the layout's bindings would not update
        // the views.
        binding.lifecycleOwner = this

        // The cast throws if the fragment at this id is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        bottomMainMenu = BottomSheetBehavior.from(binding.bottomMainMenu.bottomMenuContainer)

        // The startup task is only constructed here, inside a coroutine that starts once the
        // activity reaches the created state.
        lifecycleScope.launchWhenCreated {
            ActivityStartupTask(this@MainActivity)
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Waits one second, then follows isLoading for as long as the scope lives: the ad
        // container fades out while loading is true and back in when it is false. The container is
        // nullable, so layouts without it are skipped.
        lifecycleScope.launchWhenCreated {
            delay(1000)
            mainViewModel.isLoading.collect { loading ->
                if (loading) {
                    binding.adsContainer?.setVisibilityAnimated(View.GONE)
                } else {
                    binding.adsContainer?.setVisibilityAnimated(View.VISIBLE)
                }
            }
        }

        lifecycleScope.launch {
            // Each emission waits ten seconds before it is checked. Every true value replaces the
            // Firebase listener, and addValueEventListener keeps calling back on each later change
            // under "mhb/updateCheck".
            hymnListViewModel.dialogVisible.collect { visible ->
                delay(10000)
                // A false emission does nothing, so any listener already registered stays
                // attached.
                if (visible) {
                    val ref = FirebaseDatabase.getInstance().getReference("mhb").child("updateCheck")
                    // Detaching the previous listener first keeps at most one listener from this
                    // activity on the node.
                    updateCheckListener?.let { ref.removeEventListener(it) }
                    updateCheckListener = UpdateCheckListener(this@MainActivity).also {
                        ref.addValueEventListener(it)
                    }
                }
            }
        }

        lifecycleScope.launch {
            HeaderImageLoader(this@MainActivity)
        }

        // Assigned last, so until onCreate finishes every handler treats the layout as
        // single-pane.
        secondNavHostView = findViewById(R.id.nav_host_fragment_main_two)
    }

    /**
     * Uses the same "mhb/updateCheck" path as the registration, so the exact listener added there
     * is removed; nothing is removed when none was registered.
     */
    override fun onDestroy() {
        adView?.destroy()
        updateCheckListener?.let {
            FirebaseDatabase.getInstance().getReference("mhb").child("updateCheck")
                .removeEventListener(it)
        }
        updateCheckListener = null
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * Hides the overlay card and menu, then navigates on the primary controller without setting
     * any transition.
     */
    fun openAboutFragment(view: View) {
        hideNotificationAndMenu()
        navController.navigate(R.id.DFragmentAbout)
    }

    /**
     * The screen type is stored before navigating, so observers of currentFragment see the new
     * type. The fragment being replaced gets a forward Z-axis enter transition and a backward exit
     * transition, each lasting 900 ms.
     */
    fun openAllBrinetixFragment(view: View) {
        mainViewModel.currentFragment.value = FragmentType.FRAGMENT_ALLHYMNS
        closeMainMenu(view)

        getCurrentFragment()?.apply {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = 900
            }
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = 900
            }
        }

        navController.navigate(R.id.fragmentBrinetix)
    }

    /**
     * Same transitions as the other list screens, but currentFragment is not changed and the bible
     * list always opens in the primary host.
     */
    fun openBibleFragment(view: View) {
        closeMainMenu(view)
        getCurrentFragment()?.apply {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = 900
            }
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = 900
            }
        }

        navController.navigate(R.id.bibleListFragment)
    }

    /**
     * Does nothing while the splash screen is the current destination. It fades out the tapped
     * view rather than collapsing the bottom menu.
     */
    fun openBlogFragment(view: View) {
        if (navController.currentDestination?.id != R.id.splashFragment) {
            lifecycleScope.launch { view.hideAnimated() }
            mainViewModel.currentFragment.value = FragmentType.FRAGMENT_BLOG
            getCurrentFragment()?.apply {
                enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    duration = 900
                }
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    duration = 900
                }
            }
            navController.navigate(R.id.fragmentPosts)
        }
    }

    /**
     * In dual-pane mode the primary fragment keeps its transitions and communionFragment2 opens in
     * the second host; otherwise the primary host opens communionFragment with the usual 900 ms
     * transitions.
     */
    fun openCommunionFragment(view: View) {
        mainViewModel.currentFragment.value = FragmentType.FRAGMENT_COMMUNION

        closeMainMenu(view)

        if (secondNavHostView == null) {
            getCurrentFragment()?.apply {
                enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    duration = 900
                }
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    duration = 900
                }
            }
            navController.navigate(R.id.communionFragment)
        } else {
            // secondNavHostView is non-null here because of the check above.
            secondNavHostView!!.findNavController().navigate(R.id.communionFragment2)
        }
    }

    fun openDonateFragment(view: View) {
        hideNotificationAndMenu()
        navController.navigate(R.id.DFragmentDonate)
    }

    /**
     * Routes the same way as openCommunionFragment, using fragmentExtraz or fragmentExtraz2.
     */
    fun openExtrasFragment(view: View) {
        mainViewModel.currentFragment.value = FragmentType.FRAGMENT_EXTRAZ
        closeMainMenu(view)

        if (secondNavHostView == null) {
            getCurrentFragment()?.apply {
                enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    duration = 900
                }
                exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    duration = 900
                }
            }
            navController.navigate(R.id.fragmentExtraz)
        } else {
            secondNavHostView!!.findNavController().navigate(R.id.fragmentExtraz2)
        }
    }

    fun openFavouritesFragment(view: View) {
        closeMainMenu(view)
        getCurrentFragment()?.apply {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = 900
            }
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = 900
            }
        }
        navController.navigate(R.id.fragmentFav)
    }

    fun openHistory(view: View) {
        closeMainMenu(view)
        getCurrentFragment()?.apply {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = 900
            }
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = 900
            }
        }
        navController.navigate(R.id.fragmentHistory)
    }

    /**
     * The menu parent is made visible first so the card has a shown container. The delayed
     * transition must start before the card's visibility changes, so that change is animated as a
     * transparent-scrim morph from the header menu container into the card.
     */
    fun openOptionMenu(view: View) {
        lifecycleScope.launch { view.hideAnimated() }
        binding.menuParent.visibility = View.VISIBLE
        val transition = MaterialContainerTransform().apply {
            startView = binding.headerView.menuContainer
            endView = binding.notifCardview
            scrimColor = Color.TRANSPARENT
            endElevation = 50F
            addTarget(binding.notifCardview)
        }
        TransitionManager.beginDelayedTransition(binding.mainLayout, transition)
        binding.notifCardview.visibility = View.VISIBLE
    }

    fun openSearchFragment(view: View) {
        closeMainMenu(view)
        getCurrentFragment()?.apply {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = 900
            }
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = 900
            }
        }
        navController.navigate(R.id.searchFragment)
    }

    fun openSettings(view: View) {
        hideNotificationAndMenu()
        navController.navigate(R.id.DFragmentSettings)
    }

    /**
     * Opens the store app through a market URI; when no activity can handle it,
     * ActivityNotFoundException leads to the web store page for the same package name.
     */
    fun reviewApp(view: View) {
        hideNotificationAndMenu()
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Chooses the host the same way as the communion and extras handlers: sendMessageFragment2 in
     * dual-pane mode, otherwise sendMessageFragment.
     */
    fun sendMessage(view: View) {
        hideNotificationAndMenu()

        if (secondNavHostView == null) {
            navController.navigate(R.id.sendMessageFragment)
        } else {
            secondNavHostView!!.findNavController().navigate(R.id.sendMessageFragment2)
        }
    }

    /**
     * Tapping the book that is already selected only collapses the menu; the list is switched and
     * navigation happens only when the type differs.
     */
    fun setAkun(view: View) {
        closeMainMenu(view)
        if (hymnListViewModel.hymnTypeLive.value != "AKOKUNS") {
            hymnListViewModel.setCurrentHymnListByType("AKOKUNS")
            navigateToBrinetix()
        }
    }

    fun setCan(view: View) {
        closeMainMenu(view)
        if (hymnListViewModel.hymnTypeLive.value != "CANTICLES") {
            hymnListViewModel.setCurrentHymnListByType("CANTICLES")
            navigateToBrinetix()
        }
    }

    /**
     * Unlike the other book handlers, this one sets isLoading to true before asking for the MHB
     * list.
     */
    fun setMhb(view: View) {
        closeMainMenu(view)
        if (hymnListViewModel.hymnTypeLive.value != "MHB") {
            hymnListViewModel.isLoading.value = true
            hymnListViewModel.setCurrentHymnListByType("MHB")
            navigateToBrinetix()
        }
    }

    fun setWhb(view: View) {
        closeMainMenu(view)
        if (hymnListViewModel.hymnTypeLive.value != "WHB") {
            hymnListViewModel.setCurrentHymnListByType("WHB")
            navigateToBrinetix()
        }
    }

    /**
     * The type string stored and compared here is "YMHB".
     */
    fun setYhb(view: View) {
        closeMainMenu(view)
        if (hymnListViewModel.hymnTypeLive.value != "YMHB") {
            hymnListViewModel.setCurrentHymnListByType("YMHB")
            navigateToBrinetix()
        }
    }

    /**
     * The subject is the post title only for postType 2; every other type, including null, uses
     * "Daily Reflection". The analytics event is logged before the chooser opens, whether or not
     * the user completes the share.
     */
    fun share(view: View) {
        val type = postViewModel.currentPost.value?.postType
        val title = postViewModel.currentPost.value?.title
        val content = buildShareText(postViewModel.currentPost.value?.body, type)

        val subject = if (type == 2L) title else "Daily Reflection"

        val shareIntent = Intent().apply {
            setType("text/plain")
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }
        val context = applicationContext
        val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "DR_allShare")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "DR_allShare")
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
        startActivity(Intent.createChooser(shareIntent, "Share Post"))
    }

    /**
     * The message carries a store link built from this app's package name, and the user picks the
     * target app in a chooser.
     */
    fun shareApp(view: View) {
        hideNotificationAndMenu()

        val message =
            "Hello Friend, download Methodist Brinetix with tunes app on PlayStore. use the link below \nhttps://play.google.com/store/apps/details?id=$packageName"
        val sendIntent: Intent = Intent()
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, "Download: Methodist Brinetix with tunes")
            .putExtra(Intent.EXTRA_TEXT, message)
            .setType("text/plain")

        val shareIntent = Intent.createChooser(sendIntent, "Share: Methodist Brinetix with tunes")
        startActivity(shareIntent)
    }

    fun whatsAppShare(view: View) {
        val type = postViewModel.currentPost.value?.postType
        val content = buildShareText(postViewModel.currentPost.value?.body, type)

        val sendIntent: Intent = Intent().apply {
            setAction(Intent.ACTION_SEND)
            putExtra(Intent.EXTRA_TEXT, content)
            setType("text/plain")
            setPackage("com.whatsapp")
        }
        try {
            startActivity(sendIntent)
        } catch (error: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("whatsapp://send?text=" + content)
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    "Error: It seems you dont have whatsApp on your device",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        val context = applicationContext
        val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "DR_WhatsAppShare")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "DR_WhatsAppShare")
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    /**
     * The card goes INVISIBLE at once, keeping its layout space, while the menu parent fades out
     * to GONE.
     */
    private fun hideNotificationAndMenu() {
        binding.notifCardview.visibility = View.INVISIBLE
        binding.menuParent.setVisibilityAnimated(View.GONE)
    }

    /**
     * The view parameter is unused; it lets the same method serve as a click handler and as a
     * helper for the navigation methods.
     */
    fun closeMainMenu(view: View) {
        bottomMainMenu.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun closeMenu(view: View) {
        hideNotificationAndMenu()
    }

    /**
     * Accepts a click and does nothing.
     */
    fun emptyClick(view: View) {}

    fun exitApp(view: View) {
        hideNotificationAndMenu()
        ConnectionUtils.closeApp(this)
    }

    /**
     * menuConn is hidden at once, then inside a coroutine the sheet is expanded and menuConn is
     * animated back in, so it reappears on the opened menu.
     */
    fun openMainMenu(view: View) {
        lifecycleScope.launch { view.hideAnimated() }
        binding.bottomMainMenu.menuConn.visibility = View.GONE
        lifecycleScope.launch {
            bottomMainMenu.state = BottomSheetBehavior.STATE_EXPANDED
            binding.bottomMainMenu.menuConn.showAnimated(View.VISIBLE)
        }
    }
}
