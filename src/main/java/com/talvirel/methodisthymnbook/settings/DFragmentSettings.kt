/*
 * Builds the settings sheet on the activity-scoped SettingsViewModel, so values set here are the
 * ones the activity's other screens read. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated hands this fragment to listener objects for the seek bar, chips and
 * switches, and starts two coroutines on the view's lifecycle scope that load the switch states.
 */
package com.talvirel.methodisthymnbook.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SettingsLayoutBindingBase
import app.settings.ProgressSeekListener
import app.settings.RadioSubscribeCheckListener
import app.settings.SettingsViewModel
import app.settings.SubscribeCheckListener
import app.settings.bindDailyReflection
import app.settings.bindImportantPost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvirel.MethodistHymnBookOffline.R
import kotlinx.coroutines.launch
import unnamed.SettingsCheckedListener
import unnamed.SettingsChipObserver

/**
 * Settings bottom sheet: daily-reflection and important-post switches, the details text size and
 * the search-by chips, all stored through the activity's SettingsViewModel.
 */
class DFragmentSettings : BottomSheetDialogFragment() {

    private var binding: SettingsLayoutBindingBase? = null
    val viewModel: SettingsViewModel by activityViewModels()

    /** The view model the search-by chips write to. */
    val settings: SettingsViewModel
        get() = viewModel

    /**
     * Throws a NullPointerException outside the view's lifetime, while binding is null.
     */
    fun requireBinding(): SettingsLayoutBindingBase = binding!!

    companion object {
        /**
         * Static form for Java callers, who can call DFragmentSettings.requireBinding(fragment)
         * without going through the companion.
         */
        @JvmStatic
        fun requireBinding(fragment: DFragmentSettings): SettingsLayoutBindingBase = fragment.requireBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the sheet picks up the custom theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val settingsBinding: SettingsLayoutBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        settingsBinding.setTextSizeModel(viewModel)
        // Needed for LiveData expressions in the layout to update; tied to the view, not the
        // fragment.
        settingsBinding.lifecycleOwner = viewLifecycleOwner
        binding = settingsBinding
        return settingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        radioButtonSubscribe()
        requireBinding().textSizeSeekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        // The body chip gets index 0 and the title chip 1; the same pair of indices goes to the
        // two observers below.
        requireBinding().bodyChip.setOnCheckedChangeListener(SettingsCheckedListener(0, this))
        requireBinding().titleChip.setOnCheckedChangeListener(SettingsCheckedListener(1, this))
        viewModel.importantPostData.observe(viewLifecycleOwner, SettingsChipObserver<Boolean>(0, this))
        viewModel.reflectionData.observe(viewLifecycleOwner, SettingsChipObserver<Boolean>(1, this))
        requireBinding().closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Shows the stored subscription flags on the two switches and writes the user's changes back.
     */
    private fun radioButtonSubscribe() {
        // Launched on the view's scope, so both loads are cancelled when the view goes.
        viewLifecycleOwner.lifecycleScope.launch { bindDailyReflection(this@DFragmentSettings) }
        viewLifecycleOwner.lifecycleScope.launch { bindImportantPost(this@DFragmentSettings) }
        requireBinding().dailyReflectionSwitch.setOnCheckedChangeListener(SubscribeCheckListener(this))
        requireBinding().importantPostSwitch.setOnCheckedChangeListener(RadioSubscribeCheckListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; requireBinding throws
        // from now on.
        binding = null
    }
}
