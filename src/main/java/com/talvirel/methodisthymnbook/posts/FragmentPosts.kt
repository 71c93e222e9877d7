/*
 * Shows blog posts in a RecyclerView with swipe-to-refresh, fed by collecting the posts view
 * model's searchResults flow into a freshly built adapter. Both view models resolve their store
 * and factory from the host activity, so they are activity-scoped and outlive this fragment's
 * view. onCreateView must run first: it sets the lateinit binding that onViewCreated, setPostRV
 * and the listener helpers rely on. A post click stores the post in the view model, then navigates
 * through either this fragment's nav controller or a secondary nav host. Verse actions forward to
 * share extensions on the activity.
 */
package com.talvirel.methodisthymnbook.posts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import com.talvirel.MethodistHymnBookOffline.R
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.databinding.PostsBindingBase
import app.hymn.viewmodel.HymnViewModel
import app.posts.PostViewModel
import app.posts.PostsAdapter
import app.posts.PostsAdapter.PostClickListener
import app.posts.PostsAdapter.VerseActionListener
import app.posts.PostsEmptyStateObserver
import app.posts.PostsNetworkCheck
import app.posts.RefreshPostsListener
import app.posts.ScrollToTopListener
import app.posts.ScrollUpVisibilityListener
import app.hymnbook.core.util.extensions.animateView
import app.history.HistoryDao.Companion.verseAllShare
import app.history.HistoryDao.Companion.verseFbShare
import app.history.HistoryDao.Companion.verseTwitterShare
import app.history.HistoryDao.Companion.verseWhatsappShare

/**
 * The fragment passes itself to PostsAdapter as both the post click listener and the verse action
 * listener.
 */
class FragmentPosts : Fragment(), PostClickListener, VerseActionListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PostsBindingBase
    /**
     * Replaced with a new instance on every setPostRV call.
     */
    private lateinit var postsAdapter: PostsAdapter
    /**
     * Created on first access. The store and factory both come from the activity, so every access
     * from any fragment using that activity store gets the same instance.
     */
    internal val postsViewModel: PostViewModel by createViewModelLazy(
        PostViewModel::class,
        ViewModelStoreProvider(0, this),
        DefaultViewModelFactoryProvider(0, this)
    )
    /**
     * Also activity-scoped, like postsViewModel, despite using index 1.
     */
    private val toolbarViewModel: HymnViewModel by createViewModelLazy(
        HymnViewModel::class,
        ViewModelStoreProvider(1, this),
        DefaultViewModelFactoryProvider(1, this)
    )
    /**
     * Stays null when the activity has no secondary nav host; onPostClick chooses its navigation
     * path from this.
     */
    private var navHostView: View? = null
    /**
     * Holds the current searchResults collector, so setPostRV can cancel it before starting a new
     * one.
     */
    private var postsJob: Job? = null
    @JvmField var isLoading = false

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Static accessor for Java callers. It throws if the binding has not been inflated yet.
         */
        @JvmStatic fun getBinding(fragment: FragmentPosts) = fragment.binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launches on the view lifecycle scope with no delay. This is safe here because binding
        // was already set by onCreateView.
        setPostRV()

        ViewCompat.requestApplyInsets(binding.mainLayout)

        // Colour setup is skipped when the fragment has no context.
        context?.applicationContext?.let { context ->
            binding.swipeRefresh.apply {
                setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
                setColorSchemeColors(Color.WHITE)
            }
        }


        //refresh layout
        binding.swipeRefresh.setOnRefreshListener(RefreshPostsListener(this))

        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PostsEmptyStateObserver(this@FragmentPosts).run() }

        binding.scrollUpImg.setOnClickListener(
            ScrollToTopListener(this@FragmentPosts)
        )
        binding.postsRV.addOnScrollListener(
            ScrollUpVisibilityListener(
                this@FragmentPosts
            )
        )

        // Holds the enter transition until the listener below starts it. The listener fires once,
        // just before the view's first draw. Without it, the transition would stay postponed.
        postponeEnterTransition()

        OneShotPreDrawListener.add(view, StartTransitionRunnable(view, this))
        //set transitions
        exitTransition = MaterialElevationScale(false).apply {
            duration = 400L
        }
        // Applied when returning to this screen after the exit transition.
        reenterTransition = MaterialElevationScale(true).apply {
            duration = 400L
        }

        // Secondary nav host, present only when the activity has one
        navHostView = activity?.findViewById(R.id.nav_host_fragment_main_two)

        // Runs on the fragment's lifecycleScope, not the view's. After 1000 ms it passes the app
        // bar and 0 to animateView.
        lifecycleScope.launch {
            delay(1000)
            animateView(binding.appBar, 0)
        }

        lifecycleScope.launch { PostsNetworkCheck(this@FragmentPosts).run() }


        // Obtain the FirebaseAnalytics instance.
        val fAnalytics = activity?.applicationContext
        // The event is logged only when an activity is present. The same two parameters are sent
        // each time the view is created.
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, "posts")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "post_frag")
        }
        fAnalytics?.let { FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // These are set in onCreate, so both 900 ms Z-axis transitions exist before the fragment
        // is first shown.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 900L
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 900L
        }
    }


    override fun onPostClick(cardView: View, data: PostModel) {

        val parts = FragmentNavigatorExtras(
            cardView to "HymnPostDetails"
        )

        // The post is set before navigating, so the destination can read it from the
        // activity-scoped view model.
        postsViewModel.currentPost.value = data

        // `let` runs even when the view is null; the branch inside decides. With no secondary
        // host, this fragment's controller navigates with the shared-element extras. Otherwise,
        // the secondary host navigates without extras.
        navHostView.let { navHostView ->
            if (navHostView
                    == null
            ) NavHostFragment.findNavController(this).navigate(
                R.id.action_fragmentPosts_to_fragmentPostDetails,
                null,
                null,
                parts
            ) else
                navHostView.findNavController().apply {
                    // Skips navigating when the secondary host's current destination is already
                    // labelled "FragmentPostDetails", so no second copy is pushed.
                    if (currentDestination?.label != "FragmentPostDetails") navigate(
                        R.id.fragmentPostDetails2,
                        null,
                        null,
                        null
                    )
                }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_post, container, false)
        binding.setViewModel(postsViewModel)
        // Ties data-binding observation to the view lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Called on every view creation, and it updates the activity-scoped toolbar state.
        toolbarViewModel.selectHymnType("Blog Posts")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Returns the launched Job. Only delay == true waits 2000 ms; null and false start at once.
     */
    fun setPostRV(delay: Boolean? = null) = viewLifecycleOwner.lifecycleScope.launch {
        if (delay == true) {
            delay(2000)
        }
        postsAdapter = PostsAdapter(
            this@FragmentPosts,
            this@FragmentPosts,
            viewLifecycleOwner.lifecycleScope,
            postsViewModel.repository.verseFlow
        )
        binding.postsRV.apply {
            adapter = postsAdapter
            ViewCompat.requestApplyInsets(this)

            // Each call replaces the previous collector on the view's scope; the newest adapter
            // receives every later emission.
            postsJob?.cancel()
            postsJob = viewLifecycleOwner.lifecycleScope.launch {
                postsViewModel.searchResults.collect { myData ->
                    val addedEmptyNoDataView = myData.toMutableList()
                    addedEmptyNoDataView.add(0, PostModel())
                    postsAdapter.differ.submitList(addedEmptyNoDataView)
                }
            }
        }

        // This runs inside the coroutine after the adapter is installed, so after a delayed call
        // the spinner stays visible for those 2 s.
        binding.swipeRefresh.isRefreshing = false
        binding.noData.visibility = View.GONE
    }

    /**
     * Each verse handler does nothing if the fragment is detached and activity is null.
     */
    override fun onVerseClicked(data: VerseOfThDayModel) {
        activity?.let { it.verseWhatsappShare(data.body) }
    }

    override fun onVerseShared(data: VerseOfThDayModel) {
        activity?.let { it.verseAllShare(data.title, data.body) }
    }

    override fun onVerseCopied(data: VerseOfThDayModel) {
        activity?.let { it.verseTwitterShare(data.link, data.body) }
    }

    override fun onVerseSaved(data: VerseOfThDayModel) {
        activity?.let { it.verseFbShare(data.link, data.body) }
    }

}
