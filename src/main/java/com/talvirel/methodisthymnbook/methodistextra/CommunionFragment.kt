/*
 * Holy-communion screen. A list adapter shows the pages, and tapping one stores it in the shared
 * view model's communionLiveData and shows the details card. Close, next and previous go through
 * VerseStepClickListener. Two coroutines tied to the view lifecycle collect the content and the
 * title.
 */
package com.talvirel.methodisthymnbook.methodistextra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.communion.CommunionAdapter
import app.communion.CommunionModel
import app.communion.CommunionObserver
import app.communion.CommunionViewModel
import app.communion.collectCommunionContent
import app.communion.collectCommunionTitle
import app.databinding.AbstractCommunionBinding
import app.settings.SettingsViewModel
import com.talvirel.MethodistHymnBookOffline.R
import kotlinx.coroutines.launch
import unnamed.VerseStepClickListener

/**
 * Holy communion pages: the page list, and a details card with the chosen page's text and
 * previous / next / close buttons.
 */
class CommunionFragment : Fragment(), CommunionAdapter.CommunionItemClickListener {

    lateinit var binding: AbstractCommunionBinding
    lateinit var communionAdapter: CommunionAdapter
    val communionViewModel: CommunionViewModel by activityViewModels()
    val sharedViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Data-binding inflate without attaching, so the binding exposes the layout's views and
        // model variable.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_communion, container, false)
        // Binds the activity-scoped view model so the layout's expressions can read it.
        binding.setCommunionModel(communionViewModel)
        // The binding needs a lifecycle owner for its LiveData expressions to update.
        binding.lifecycleOwner = viewLifecycleOwner

        communionAdapter = CommunionAdapter(this)
        binding.communionList.adapter = communionAdapter
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // not when the fragment is.
        communionViewModel.communionList
            .observe(viewLifecycleOwner, CommunionObserver<List<CommunionModel>>(this))

        // Ids as VerseStepClickListener reads them: 0 hides the details, 1 next page, 2 previous.
        binding.closeButton.setOnClickListener(VerseStepClickListener(0, this))
        binding.nextButton.setOnClickListener(VerseStepClickListener(1, this))
        binding.prevButton.setOnClickListener(VerseStepClickListener(2, this))

        // Two separate launches, so content and title are collected at the same time. Both stop
        // when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch { collectCommunionContent() }
        viewLifecycleOwner.lifecycleScope.launch { collectCommunionTitle() }

        return binding.root
    }

    override fun onItemClick(anchor: View, position: Int, model: CommunionModel) {
        // Sets the selected page first, then shows the card, so the details bound to
        // communionLiveData are current when the card appears.
        communionViewModel.communionLiveData.value = model
        binding.detailsCard.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Index 0 is the default.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun hideDetails(fragment: CommunionFragment) {
            fragment.binding.detailsCard.visibility = View.GONE
        }
    }
}
