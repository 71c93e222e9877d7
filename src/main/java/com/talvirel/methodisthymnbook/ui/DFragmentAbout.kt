package com.talvirel.methodisthymnbook.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.about.AboutListAdapter
import app.about.DevNameListener
import app.converter.BaseFragment
import app.databinding.RecyclerBindingBase
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.talvirel.MethodistHymnBookOffline.R

/**
 * The About bottom sheet (nav destination DFragmentAbout, opened from the option menu): the
 * fragment_about layout with its pages list on AboutListAdapter (the app's page names, array
 * aboutPages) and the developer view filled by DevNameListener from the Realtime Database node
 * "developer" while the view lives; the close icon dismisses it.
 */
class DFragmentAbout : BaseFragment() {

    lateinit var binding: RecyclerBindingBase
    /**
     * Kept so onDestroyView removes exactly this listener. It holds titleText and stays registered
     * until removed.
     */
    private var devListener: ValueEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        binding.recyclerView.adapter = AboutListAdapter().apply {
            differ.submitList(resources.getStringArray(R.array.aboutPages).toList())
        }
        // addValueEventListener returns the listener it was given, which is what removal needs.
        devListener = FirebaseDatabase.getInstance().getReference("developer")
            .addValueEventListener(DevNameListener(this, binding.titleText))
        binding.imageView.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        // Removed on the same "developer" path it was added on, so no callback reaches the
        // destroyed view.
        devListener?.let { FirebaseDatabase.getInstance().getReference("developer").removeEventListener(it) }
        super.onDestroyView()
    }
}
