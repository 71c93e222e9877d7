/*
 * Shows a bottom sheet whose list mirrors the searchResults flow of an activity-scoped
 * DetailsViewModel, and passes a tapped entry to an activity-scoped HymnViewModel before closing.
 * Binding is created in onCreateView, and onViewCreated relies on it to attach the adapter and the
 * close button. Both view models belong to the activity, so the results and the chosen entry are
 * shared with whatever else uses that activity.
 */
package com.talvirel.methodisthymnbook.brinetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common.base.converter.BaseBottomSheetFragment
import app.databinding.LyricsSheetBindingBase
import app.hymn.ui.HymnListAdapter
import app.hymn.model.HymnEntry
import app.hymn.viewmodel.DetailsViewModel
import app.hymn.viewmodel.HymnViewModel
import com.talvirel.MethodistHymnBookOffline.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing brinetix; picking one hands it to the activity-scoped HymnViewModel and closes
 * the sheet.
 */
class FragmentBottomHymnList : BaseBottomSheetFragment(), HymnListAdapter.OnHymnClickListener {
    private lateinit var gridAdapter: HymnListAdapter
    private lateinit var binding: LyricsSheetBindingBase

    private val actionViewModel: HymnViewModel by activityViewModels()
    private val listViewModel: DetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_hymn_list,
            container,
            false
        )
        // The layout's binding expressions read this same activity-level instance.
        binding.viewModel = listViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing this fragment as the listener routes item taps to onItemClick.
        gridAdapter = HymnListAdapter(this)
        binding.hymnNumberList.adapter = gridAdapter

        // Observe the list flow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed;
            // each emitted list replaces the adapter contents through its differ.
            listViewModel.searchResults.collect { list ->
                // Submit the list to the adapter
                gridAdapter.differ.submitList(list)
            }
        }

        binding.closeSheet.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int, item: HymnEntry) {
        // The entry is stored before dismissing, so it is already set when the sheet closes.
        actionViewModel.setCurrentHymnData(item)
        this.dismiss()
    }
}
