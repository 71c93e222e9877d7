/*
 * Shows a list of Bible books and, when one is tapped, opens a dialog for choosing a chapter and
 * verse. onCreate sets the shared-axis enter and return transitions. onCreateView inflates the
 * binding, updates the toolbar and navigation state, attaches the adapter and observes the
 * filtered list. onViewCreated holds the enter transition until the first draw and animates the
 * app bar one second later. Book data flows into the activity-scoped BibleViewModel, whose
 * chapterList and chapters LiveData drive the dialog's spinner observers.
 */
package com.talvirel.methodisthymnbook.bible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.talvirel.MethodistHymnBookOffline.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import app.bible.BibleListAdapter
import app.bible.BibleListModel
import app.bible.BibleListObserver
import app.bible.BibleViewModel
import app.bible.BibleDetailsNavigateListener
import app.bible.ChapterSpinnerObserver
import app.bible.DismissClickListener
import app.bible.VerseSpinnerObserver
import app.databinding.BibleDetailsBindingBase as FragmentBiblelistBinding
import app.hymn.viewmodel.HymnViewModel
import app.brinetix.HymnViewModel as NavHostViewModel
import app.sort.FragmentType
import app.utils.view.animateAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.talvirel.methodisthymnbook.ui.MainActivity

/**
 * The adapter is built with this fragment as its click listener, so taps on book cards arrive in
 * onBibleClick.
 */
class BibleListFragment : Fragment(), BibleListAdapter.OnBibleClickListener {

    lateinit var bibleListAdapter: BibleListAdapter
    /**
     * activityViewModels scopes these view models to the host activity, so this fragment shares
     * them with the activity and other fragments.
     */
    private val toolbarViewModel: HymnViewModel by activityViewModels()
    private val navigationViewModel: NavHostViewModel by activityViewModels()
    val bibleViewModel: BibleViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBiblelistBinding
    /**
     * Stays null when the fragment has no activity or the activity has no view with that id.
     */
    @JvmField var navHostView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the views are laid out, otherwise it would run on an
        // empty layout.
        postponeEnterTransition()

        /** Start the enter transition once the views are laid out */
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // Used when another screen covers this one and when the user comes back to it.
        exitTransition = MaterialElevationScale(false).apply {
            duration = 400L
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = 400L
        }

        navHostView = activity?.findViewById(R.id.nav_host_fragment_main_two)

        // lifecycleScope follows the fragment's lifecycle rather than the view's, and the
        // coroutine is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            delay(1000)
            binding.appBar.animateAppBar(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set enter and return transitions for this fragment
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 900
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 900
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_biblelist,
            container,
            false
        )

        // Sets the selection string on the activity-shared toolbar view model and the screen type
        // on the navigation view model.
        toolbarViewModel.selectHymnType("Yoruba bible")
        navigationViewModel.title.value = FragmentType.FRAGMENT_BIBLE

        // Asks for window insets to be dispatched again to the new layout.
        binding.coordinatorLayout.requestApplyInsets()
        // RecyclerView Initialization
        bibleListAdapter = BibleListAdapter(this)
        binding.bibleListRecyclerView.adapter = bibleListAdapter

        /**
         * Data binding
         * */
        binding.apply {
            setViewModel(bibleViewModel)
            // Binding expressions observe LiveData only while the view's lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }

        /**
         * LiveData Observer
         */
        bibleViewModel.filteredSongs.observe(viewLifecycleOwner, BibleListObserver(this))

        return binding.root

    }

    override fun onBibleClick(cardView: View, data: BibleListModel) {

        // A null totalChapters or bookId skips that update, so the view model keeps its earlier
        // value.
        val chapters = data.totalChapters?.toInt()
        if (chapters != null) {
            bibleViewModel.updateChapterList(chapters)
        }

        val bookId = data.bookId?.toInt()
        if (bookId != null) {
            bibleViewModel.setStartChapter(bookId)
        }

        val bookName = data.bookName
        // With no book name no dialog opens, even though the chapter list and start chapter were
        // already updated above.
        if (bookName != null) {

            bibleViewModel.bookName.value = bookName

            // Returns early if the fragment is no longer attached to a context.
            val viewContext = context ?: return

            // The cast throws if the host activity is null or is not MainActivity.
            val mainActivity = activity as MainActivity
            val dialog = AlertDialog.Builder(mainActivity).create()
            (dialog.window)?.setBackgroundDrawableResource(android.R.color.transparent)
            (dialog.window)?.attributes?.windowAnimations = R.style.ScaleDialogAnimation
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_bible, null)

            val bookNameTxt = dialogView.findViewById<TextView>(R.id.bookName)
            bookNameTxt.text = bookName

            // Observe the chapter and verse lists for the spinners
            bibleViewModel.chapterList
                .observe(viewLifecycleOwner, ChapterSpinnerObserver(
                    viewContext, dialogView, this, bookName, cardView))

            bibleViewModel.chapters.observe(viewLifecycleOwner, VerseSpinnerObserver(
                viewContext, dialogView, this, bookName, cardView))

            // Configure dialog buttons
            dialogView.findViewById<MaterialButton>(R.id.submitBtn).setOnClickListener(
                BibleDetailsNavigateListener(dialog, this, bookName, cardView))
            dialogView.findViewById<MaterialButton>(R.id.cancelBtn).setOnClickListener(
                DismissClickListener(dialog))

            // The view is set on the already created dialog just before it is shown.
            dialog.setView(dialogView)
            dialog.show()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}

/**
 * Gives the binding's bibleDetailsRV field the name that onCreateView uses.
 */
internal val FragmentBiblelistBinding.bibleListRecyclerView get() = bibleDetailsRV
