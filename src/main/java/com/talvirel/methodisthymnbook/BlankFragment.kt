/*
 * Shows a placeholder screen built with data binding: onCreateView inflates fragment_blank and
 * starts a coroutine on the fragment's lifecycle scope that fades in the selectTxt view two
 * seconds later.
 */
package com.talvirel.methodisthymnbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.MethodistHymnBookOffline.databinding.FragmentBlankBinding
import com.talvirel.methodisthymnbook.extensions.fadeVisibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlankFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBlankBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_blank,
            container,
            false
        )

        // Reveal the hint text after a short pause
        lifecycleScope.launch {
            // Suspends without blocking the main thread, and the coroutine is cancelled with the
            // scope before the fade runs.
            delay(2000L)
            binding.selectTxt.fadeVisibility(View.VISIBLE)
        }


        return binding.root    }

    override fun onDestroyView() {

        super.onDestroyView()

    }



}
