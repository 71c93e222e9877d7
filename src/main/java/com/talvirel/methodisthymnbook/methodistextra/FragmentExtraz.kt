/*
 * Shows the extras list from the activity-scoped CommunionViewModel: each emission of extrasList
 * reaches an ExtrasObserver built on this fragment. The adapter receives the settings' font size
 * flow and the view lifecycle scope. Both view models are shared with the activity's other
 * fragments.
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
import app.communion.CommunionViewModel
import app.communion.ExtraModel
import app.communion.ExtrasAdapter
import app.communion.ExtrasObserver
import app.databinding.ListBaseBinding
import app.settings.SettingsViewModel
import com.talvirel.MethodistHymnBookOffline.R

/**
 * The extras list: each row shows a title and its text, sized by the font size setting.
 */
class FragmentExtraz : Fragment(), ExtrasAdapter.ExtrasItemClickListener {

    lateinit var binding: ListBaseBinding
    lateinit var extrasAdapter: ExtrasAdapter
    val communionViewModel: CommunionViewModel by activityViewModels()
    val sharedViewModel: SettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extraz, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Given the view's scope, not the fragment's, so work launched in it is cancelled when the
        // view is destroyed.
        extrasAdapter = ExtrasAdapter(this, sharedViewModel.fontSizeFlow, viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.adapter = extrasAdapter
        // Observing with the view's owner removes the observer on destroy, so a view rebuilt from
        // the back stack does not add a second one.
        communionViewModel.extrasList
            .observe(viewLifecycleOwner, ExtrasObserver<List<ExtraModel>>(this))

        return binding.root
    }
}
