/*
 * Runs a timed splash sequence and then moves to the brinetix destination through the navigation
 * graph. onCreateView inflates the layout into myView and registers a tap handler, and
 * onViewCreated then starts a coroutine on the fragment's lifecycle scope. That coroutine fades in
 * the image, slides the title down from the top, and navigates. Both the tap and the timer lead to
 * the same navigation action, and each is guarded by a check that splashFragment is still the
 * current destination.
 */
package com.talvirel.methodisthymnbook

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.extensions.fadeVisibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    /**
     * Set in onCreateView, which the framework calls before onViewCreated, so the coroutine below
     * can read it.
     */
    lateinit var myView: View

    /**----------------------
     * Function used to initiate splash screen animation and load Fragment Brinetix
    ------------------------**/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            delay(500L)
            myView.findViewById<ImageView>(R.id.imageView2).fadeVisibility(View.VISIBLE)
            // Delays add up: the image appears at 0.5 s, the title at 1.5 s, and navigation
            // happens at 2.5 s.
            delay(1000L)
            val title = myView.findViewById<TextView>(R.id.title)
            // Slide the title in from the top
            val slide: Transition = Slide(Gravity.TOP).setDuration(500L).addTarget(title)
            // The transition must begin before the visibility change so it records the starting
            // state to animate from.
            TransitionManager.beginDelayedTransition(title.parent as ViewGroup, slide)
            title.visibility = View.VISIBLE
            delay(1000L)
            // After a tap has already navigated away, the destination no longer matches, so this
            // second navigate call is skipped.
            if (findNavController().currentDestination
                ?.id == R.id.splashFragment
            ) findNavController()
                .navigate(R.id.action_splashFragment_to_fragmentBrinetix, null, null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        myView = inflater.inflate(R.layout.fragment_splash, container, false)
        // A tap anywhere on the splash skips the remaining animation and goes straight to the
        // brinetix screen.
        myView.findViewById<ConstraintLayout>(R.id.splashMain).setOnClickListener {
            if (findNavController().currentDestination
                    ?.id == R.id.splashFragment
            ) findNavController()
                .navigate(R.id.action_splashFragment_to_fragmentBrinetix, null, null, null)
        }
        return myView
    }

}
