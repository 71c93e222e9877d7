/*
 * Shows the user's favourite hymns and lets them open or delete one. onCreateView inflates the
 * data-bound layout and attaches an adapter that reports clicks back to this fragment.
 * onViewCreated then starts collectors that feed each favourites list to the adapter and scroll to
 * the top on each event. A tap looks up the hymn, stores it in the shared hymn view model and
 * navigates. A long press asks for confirmation before deleting by number and type.
 */
package com.talvirel.methodisthymnbook.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.talvirel.MethodistHymnBookOffline.R
import app.databinding.FavouritesBinding as FragmentHymnFavBinding
import app.favorites.FavViewModel
import app.favorites.HymnFavAdapter
import app.favorites.HymnFavorite
import app.hymn.viewmodel.HymnViewModel
import app.brinetix.HymnViewModel as HymnLookupViewModel
import app.sort.ConfirmClickListener
import app.sort.DismissClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FragmentHymnFav : Fragment(), HymnFavAdapter.HymnFavClickListener {

    /**
     * All three view models are scoped to the activity, so state set on them here is seen by any
     * fragment of that activity that obtains them the same way.
     */
    private val hymnViewModel: FavViewModel by activityViewModels()
    private val hymnEntryViewModel: HymnViewModel by activityViewModels()
    private val hymnLookupViewModel: HymnLookupViewModel by activityViewModels()

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentHymnFavBinding
    /**
     * Null means navigation goes through this fragment's own nav controller; otherwise the second
     * nav host is driven directly.
     */
    private var navHostView: View? = null
    lateinit var favoriteAdapter: HymnFavAdapter

    /**
     * Both collectors run on the view lifecycle's scope and use favoriteAdapter and binding,
     * so they rely on onCreateView having set them up first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new list from favoriteBrinetix replaces the adapter's contents; submitList diffs
            // it against the current list rather than rebuilding every row.
            hymnViewModel.favoriteBrinetix.collect { favoriteAdapter.submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The event's value is ignored: any emission scrolls the list back to its first row.
            hymnViewModel.events.collect { binding.recyclerView.scrollToPosition(0) }
        }
        // Only present in the two-pane layout
        navHostView = activity?.findViewById(R.id.nav_host_fragment_main_two)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hymn_fav,container,false)
        binding.setViewModel(hymnViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        favoriteAdapter = HymnFavAdapter(this)
        val recyclerView = binding.recyclerView
        recyclerView.requestApplyInsets()
        recyclerView.adapter = favoriteAdapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemLongClick(cardView: View, data: HymnFavorite) {
        val activity = activity
        // Captures data, so the confirm button deletes the card that was long-pressed, not a later
        // one.
        fun deleteFavWithNumAndType(){
            this.hymnViewModel.deleteFavWithNumAndType(data.hymnNumber, data.hymnType)
        }

        // If the fragment is detached, the long press does nothing.
        if (activity != null) {
            val deleteConfirmDialog = AlertDialog.Builder(activity).create()
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            deleteConfirmDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val inflater = activity.layoutInflater
            // Inflated with no parent, so setView below attaches the layout to the dialog.
            val dialogLayoutView =
                inflater.inflate(R.layout.confirm_dailog, null)

            val tView: TextView = dialogLayoutView.findViewById(R.id.infoTextt)
            tView.text = activity.getString(R.string.deleteConfirm)

            val deleteBtn: MaterialButton = dialogLayoutView.findViewById(R.id.confirmBtn)
            deleteBtn.text = activity.getString(R.string.delete)

            val cancelBtn: MaterialButton = dialogLayoutView.findViewById(R.id.cancelBtn)
            cancelBtn.text = activity.getString(R.string.cancel)

            // Receives both the delete action and the dialog it belongs to.
            val deleteBtnListener = ConfirmClickListener(
                { deleteFavWithNumAndType() },
                deleteConfirmDialog
            )
            dialogLayoutView.findViewById<MaterialButton>(R.id.confirmBtn).setOnClickListener(deleteBtnListener)

            val cancelBtnListener = DismissClickListener(deleteConfirmDialog)
            dialogLayoutView.findViewById<MaterialButton>(R.id.cancelBtn).setOnClickListener(cancelBtnListener)

            deleteConfirmDialog.setView(dialogLayoutView)

            deleteConfirmDialog.show()
        }
    }

    override fun onItemClick(cardView: View, data: HymnFavorite) {
        // The lookup runs on the IO dispatcher in the fragment's scope, not the view's, and null
        // results are skipped. Navigation below starts at once without waiting for the hymn to
        // arrive.
        lifecycleScope.launch(Dispatchers.IO) {
            hymnLookupViewModel.getHymn(data.hymnNumber, data.hymnType).collect{
                it?.let {
                    hymnEntryViewModel.setCurrentHymnData(it)
                }
            }
        }
        // Pairs the tapped card with the "HymnDetails" shared-element name for the transition.
        val extras = FragmentNavigatorExtras(cardView to "HymnDetails")

        if (navHostView == null) {
            // Navigates only while the fragment still has a view.
            view?.let {
                NavHostFragment.findNavController(this).navigate(R.id.action_fragmentFav_to_fragmentHymnDisplay, null, null, extras)
            }
        }else{
            // When the second pane already shows the destination labelled "display", nothing is
            // navigated, so another detail screen is not stacked. Otherwise it goes to
            // fragment_item_detail without extras.
            if(navHostView!!.findNavController().currentDestination?.label != "display"){
                navHostView!!.findNavController().navigate(R.id.fragment_item_detail, null, null, null)
            }
        }
    }

    companion object {
        /**
         * Gives code that holds the fragment access to its otherwise private favourites view
         * model.
         */
        fun getHymnViewModel(fragment: FragmentHymnFav): FavViewModel = fragment.hymnViewModel
    }
}
