/*
 * Shows a donation screen in a custom dialog style, with a list of SKU items and a subtitle
 * holding clickable links. The lifecycle methods must run in order: onCreate sets the style,
 * onCreateView inflates the data-bound layout and attaches the adapter, and onViewCreated starts
 * the collectors and observers that use binding. Both view models are scoped to the activity, so
 * their state is shared with the activity's other fragments. Tapping an item logs an analytics
 * event and, when online, passes the item's position to the billing view model.
 */
package com.talvirel.methodisthymnbook.billing

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.talvirel.MethodistHymnBookOffline.R
import com.talvirel.methodisthymnbook.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Param.CONTENT_TYPE
import com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_NAME
import app.billing.BillingViewModel
import app.billing.DonateClickListener
import app.billing.DonateErrorObserver
import app.billing.DonateSkuObserver
import app.billing.DonateStateObserver
import app.billing.SkuListAdapter
import app.common.utils.formatWithLinks
import app.common.utils.isOnline
import app.converter.BaseFragment
import app.databinding.ScreenBaseBinding
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DFragmentDonate : BaseFragment(), SkuListAdapter.OnSkuClickListener {

    /**
     * Scoped to the activity, so it outlives this fragment's view.
     */
    internal val billingViewModel by activityViewModels<BillingViewModel>()
    lateinit var binding: ScreenBaseBinding
    /**
     * Supplies the subtitle text and is also the layout's bound view model.
     */
    private val donateViewModel by activityViewModels<SettingsViewModel>()
    internal lateinit var adapter: SkuListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emitted string replaces the subtitle text; without LinkMovementMethod the formatted
        // links would show but not respond to taps.
        lifecycleScope.launch {
            donateViewModel.dataStringFlow.collect {
                binding.subtitleView.text = it.formatWithLinks()
                binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()

            }
        }


        // Each observer runs in its own coroutine so that one suspending cannot hold back the
        // others, and all are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@DFragmentDonate.DonateStateObserver()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@DFragmentDonate.DonateErrorObserver()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@DFragmentDonate.DonateSkuObserver()
        }
        binding.navIcon.setOnClickListener(DonateClickListener(this@DFragmentDonate))
    }

    /**
     * The analytics event is logged before the connection check, so it is recorded even when the
     * purchase never starts.
     */
    override fun onSkuClick(position: Int, item: SkuModel) {
        val context = activity?.applicationContext

        // For a price of "1.99", both parameters become "purchaseClick: 1.99".
        val params = bundleOf(
            ITEM_NAME to "purchaseClick: ${item.price}",
            CONTENT_TYPE to "purchaseClick: ${item.price}"
        )
        // No event is sent when the fragment is detached from its activity.
        if (context != null) {
            FirebaseAnalytics.getInstance(context)
                .logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        }
        if (isOnline(getContext()?.applicationContext)) {
            // The cast requires the host activity to be MainActivity.
            billingViewModel.initiatePurchaseFlow(activity as MainActivity, position)
        } else {
            Toast.makeText(
                getContext(),
                "Please put on internet connection and try again",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_donate,
            container,
            false
        )

        // Setting lifecycleOwner lets observable bindings in the layout refresh while the view is
        // alive.
        binding.apply {
            setViewModel(donateViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        // Passing this fragment as the listener routes item taps to onSkuClick.
        adapter = SkuListAdapter(this@DFragmentDonate)

        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
