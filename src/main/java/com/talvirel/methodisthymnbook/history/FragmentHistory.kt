/*
 * Shows the list of previously opened hymns from an activity-scoped history view model and opens a
 * hymn when its card is tapped. onCreate sets the shared-axis enter and return transitions.
 * onCreateView inflates the binding, logs an analytics event, attaches the adapter and writes to
 * the shared view models. onViewCreated starts collecting history, sets the elevation transitions
 * and looks up nav_host_fragment_main_two. A tap loads the hymn on the IO dispatcher while
 * navigation starts at once, and the route depends on whether that view was found.
 */
package com.talvirel.methodisthymnbook.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import com.talvirel.MethodistHymnBookOffline.R
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.databinding.ListBindingBase
import app.history.HistoryAdapter
import app.history.HistoryItem
import app.history.HistoryViewModel
import app.hymn.viewmodel.HymnViewModel
import app.brinetix.HymnViewModel as HymnModel
import app.hymnbook.core.util.extensions.configureView
import app.sort.FragmentType

/**
 * The fragment is its own click listener for the adapter, so taps on history cards arrive at
 * onHistoryItemClick.
 */
class FragmentHistory : Fragment(), HistoryAdapter.OnHistoryClickListener {

    private lateinit var adapterHistory: HistoryAdapter
    private lateinit var binding: ListBindingBase
    /**
     * This is null until onViewCreated runs, or when the activity has no such view.
     * onHistoryItemClick uses it to choose which controller navigates.
     */
    private var navHostView: View? = null
    private val listViewModel: HistoryViewModel by activityViewModels()
    private val recentViewModel: HymnViewModel by activityViewModels()
    private val hymnViewModel: HymnModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This collector is tied to the view's lifecycle, and it reads adapterHistory and binding,
        // which onCreateView sets before this runs.
        viewLifecycleOwner.lifecycleScope.launch {
            listViewModel.history.collect {
                adapterHistory.differ.submitList(it)
                // rootLayout acts as the empty-state view: it is visible for zero items and gone
                // as soon as any item arrives.
                binding.rootLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The one-shot listener resumes the transition at the view's first pre-draw. Without it
        // the enter transition would stay postponed.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) { this.startPostponedEnterTransition() }
        exitTransition = MaterialElevationScale(false).apply {
            duration = 400L
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = 400L
        }
        navHostView = activity?.findViewById(R.id.nav_host_fragment_main_two)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 900L
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 900L
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        // This is the application Context, or null when the fragment is not attached to an
        // activity. In that case no event is logged.
        val analytics = activity?.applicationContext
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_NAME to "history",
            FirebaseAnalytics.Param.CONTENT_TYPE to "history_frag"
        )
        if (analytics != null) {
            FirebaseAnalytics.getInstance(analytics)
                .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
        adapterHistory = HistoryAdapter(this)
        val historyRecyclerView = binding.recyclerView
        configureView(historyRecyclerView)
        historyRecyclerView.adapter = adapterHistory
        // These writes go to view models scoped to the activity, so the values stay there after
        // this fragment's view is gone.
        recentViewModel.selectHymnType("Recently opened")
        hymnViewModel.title.value = FragmentType.FRAGMENT_HISTORY
        configureView(binding.contentLayout)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onHistoryItemClick(cardView: View, data: HistoryItem) {
        // This uses the fragment's lifecycleScope, not the view's, so the load can keep running
        // while navigation replaces this view. Null results are skipped.
        lifecycleScope.launch(Dispatchers.IO) {
            hymnViewModel.getHymn(data.hymnNumber, data.hymnType.toString()).collect {
                if (it != null) recentViewModel.setCurrentHymnData(it)
            }
        }
        // The tapped card becomes the shared element named HymnDetails. Only the route taken when
        // navHostView is null passes these extras.
        val extras = FragmentNavigatorExtras((cardView to "HymnDetails"))
        if (navHostView == null) {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_fragmentHistory_to_fragmentHymnDisplay, null, null, extras)
        } else if (Navigation.findNavController(navHostView!!).currentDestination?.label != "display") {
            Navigation.findNavController(navHostView!!)
                .navigate(R.id.fragment_item_detail, null, null, null)
        }
    }
}
