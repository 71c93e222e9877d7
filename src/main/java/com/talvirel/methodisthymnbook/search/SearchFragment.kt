/*
 * Runs the hymn search screen: typed text is debounced for 600 ms before being written to the
 * SearchViewModel's query, and that view model's searchResults flow feeds the result list. Tapping
 * a result hands the hymn to the shared HymnViewModel and stores the query with its results as a
 * history item. It then navigates to the hymn display, either through this fragment's own
 * controller or, when the activity holds the nav_host_fragment_main_two view, through that host.
 * Tapping a history entry reuses its text as the query. onCreateView must run before onViewCreated
 * because it assigns the lateinit binding and adapter.
 */
package com.talvirel.methodisthymnbook.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.transition.Fade
import com.talvirel.MethodistHymnBookOffline.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import app.databinding.PostBindingBase
import app.history.HistoryDao
import app.hymn.model.HymnEntry
import app.hymn.viewmodel.HymnViewModel
import app.brinetix.HymnViewModel as MainViewModel
import app.search.SearchHistoryAdapter
import app.search.SearchHistoryItem
import app.search.searchQueryObserver
import app.search.SearchResultAdapter
import app.search.searchResultHeaderUpdater
import app.search.SearchScrollListener
import app.search.SearchViewModel
import app.search.slideInAnimation
import app.settings.SettingsViewModel
import app.sort.FragmentType
import app.hymnbook.core.util.extensions.configureView
import app.search.insertSearchHistory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.SearchFragmentClickListener

class SearchFragment : Fragment(), SearchResultAdapter.OnItemClickListener, SearchHistoryAdapter.OnSearchClickListener {
    lateinit var binding: PostBindingBase
    private var navHostView: View? = null

    /**
     * All four view models come from the activity's store and default factory, so they are shared
     * with other fragments of that activity and outlive this fragment's view.
     */
    val viewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this)
    )
    /**
     * Receives the tapped hymn in onItemClick and the hymn type set in onCreateView.
     */
    private val analytics: HymnViewModel by createViewModelLazy(
        HymnViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this)
    )
    private val sharedViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this)
    )
    val hymnViewModel: SettingsViewModel by createViewModelLazy(
        SettingsViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this)
    )

    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    lateinit var resultAdapter: SearchResultAdapter
    /**
     * The single watcher instance holds the debounce logic for the search input.
     */
    private val textWatcher: SearchTextWatcher = SearchTextWatcher()
    @JvmField var isSearchActive = false
    /**
     * Holds the pending debounce coroutine so that the next keystroke or onDestroyView can cancel
     * it before it writes the query.
     */
    private var searchJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.input.addTextChangedListener(textWatcher)
        binding.headerImage.setOnClickListener(SearchFragmentClickListener(0, this))
        binding.startIcon.setOnClickListener(SearchFragmentClickListener(1, this))
        binding.list.addOnScrollListener(SearchScrollListener(this))
        // Clearing the input fires the text watcher, so an empty query is written once the
        // debounce delay ends.
        binding.container.setOnClickListener {
            binding.input.text = null
        }
        // Both collectors run in the view's lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { searchResultHeaderUpdater() }
        viewLifecycleOwner.lifecycleScope.launch { searchQueryObserver() }
        binding.shareButton.setOnClickListener(SearchFragmentClickListener(2, this))
        // Stays null when the activity has no such view, which selects the first navigation branch
        // in onItemClick.
        navHostView = activity?.findViewById(R.id.nav_host_fragment_main_two)
        // Holds the enter transition until the first pre-draw, when the views have been laid out
        // and the container transform can measure its start and end views.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view, PreDrawCallback(view, this))

        // Used when navigating on to the hymn display and when coming back from it.
        exitTransition = MaterialElevationScale(false).apply {
            duration = 400
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = 400
        }
        lifecycleScope.launch { slideInAnimation() }

        // One screen_view event is logged each time the view is created; with no activity
        // attached, nothing is logged.
        val mFirebaseAnalytics = activity?.applicationContext?.let { FirebaseAnalytics.getInstance(it) }
        val bundleForAnalytics = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "search_frag")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "search")
        }
        mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleForAnalytics)
        // Replaces the shared-axis transitions set in onCreate, but only when a context is
        // available; the enter transition morphs the activity's searchFab into the card.
        context?.applicationContext?.let {
            val enterTransitionPlay = MaterialContainerTransform().apply {
                startView = activity?.findViewById(R.id.searchFab)
                endView = binding.card
                duration = 400L
                scrimColor = ContextCompat.getColor(it, R.color.myWhite)
                setAllContainerColors(ContextCompat.getColor(it, R.color.myWhite))
            }
            enterTransition = enterTransitionPlay

            val returnTransitionPlay = Fade().apply {
                duration = 400L
                addTarget(binding.card)
            }
            returnTransition = returnTransitionPlay
        }
    }

    override fun onItemClick(cardView: View, data: HymnEntry) {
        analytics.setCurrentHymnData(data)
        val extras = FragmentNavigatorExtras(
            cardView to "HymnDetails"
        )
        // History is written only when both the query and the results have values; it uses the
        // fragment's scope rather than the view's, so destroying the view alone does not cancel
        // the insert.
        viewModel.query.value?.let {
            viewModel.searchResultsLiveData.value?.let { results ->
                lifecycleScope.launch { viewModel.repository.insertSearchHistory(
                    SearchHistoryItem(
                        0,
                        it,
                        HistoryDao.currentDate(),
                        results
                    )
                ) }
            }
        }

        if (navHostView == null){
            // Navigating with this action from any other destination would fail, and a second
            // quick tap would find the display already current, so the check prevents duplicate or
            // invalid navigation.
            if (findNavController().currentDestination?.id == R.id.searchFragment) {
                findNavController().navigate(
                    R.id.action_searchFragment_to_fragmentHymnDisplay,
                    null,
                    null,
                    extras
                )
            }
        } else {
            // This path matches by the "display" label instead of the id and passes no
            // shared-element extras.
            if (navHostView?.findNavController()?.currentDestination?.label != "display"){
                navHostView!!.findNavController().navigate(R.id.fragment_item_detail, null, null, null)
            }
        }
    }

    override fun onItemClick(data: SearchHistoryItem) {
        // Sets the query directly, which skips the debounce; the text in the input field is not
        // changed here.
        viewModel.query.value = data.searchText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These 900 ms transitions apply only until onViewCreated replaces both of them with 400
        // ms ones.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 900.toLong()
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 900.toLong()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false)
        binding.viewModel = viewModel
        // Using the view's lifecycle means the bound LiveData stops updating when the view is
        // destroyed, even while the fragment is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setCurrentHymnListByType("MHB")
        analytics.selectHymnType("Search Brinetix")
        sharedViewModel.setTitle(FragmentType.FRAGMENT_SEARCH)
        setupResultRecyclerView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // searchJob runs in the fragment's scope, so without this a pending debounce could still
        // write the query after the view is gone.
        searchJob?.cancel()
    }

    fun setupResultRecyclerView() {
        // A new adapter is created on each view creation, so the adapter always belongs to the
        // current binding's list.
        resultAdapter = SearchResultAdapter(this)
        binding.list.adapter = resultAdapter
        configureView(binding.list)
        lifecycleScope.launch {
            viewModel.searchResults.collect {
                resultAdapter.submitList(it)
            }
        }
    }

    private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        /**
         * Called lazily on the first access to a view model property, so requireActivity throws if
         * that access happens before the fragment is attached.
         */
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

    private inner class SearchTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each change cancels the pending update, so only text left unchanged for 600 ms
            // reaches the query; typing "abc" quickly gives one update with "abc".
            searchJob?.cancel()
            // Debounce typing before updating the query
            searchJob = lifecycleScope.launch {
                delay(600L)
                viewModel.query.value = s.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    private class PreDrawCallback(private val view: View, private val fragment: SearchFragment) : Runnable {
        override fun run() {
            // OneShotPreDrawListener removes itself after one call, so the postponed transition is
            // started only once per view.
            fragment.startPostponedEnterTransition()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
