/*
 * Shows the contact form, binding its layout to an activity-scoped AuthViewModel and wiring two
 * buttons to click listeners. onCreateView also launches two coroutines in the view lifecycle
 * scope, marks the contact screen in two shared hymn ViewModels and logs an analytics event.
 * onViewCreated then records the activity's navigation host view. setLoading switches the submit
 * button and the separator visibility.
 */
package com.talvirel.methodisthymnbook.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.transition.Transition;

import app.auth.AuthViewModel;
import app.contactus.ContactViewModel;
import app.contactus.SaveContactMessageCoroutineKt;
import app.contactus.SendMessageClickListener;
import app.contactus.SendMessageClickListener2;
import app.contactus.SubscribersCoroutineKt;
import app.databinding.AbstractEditBinding;
import app.history.HistoryDao;
import app.hymn.viewmodel.HymnViewModel;
import app.sort.FragmentType;

import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SendMessageFragment extends Fragment {

	/**
	 * Each delegate builds its ViewModel on the first getValue() and returns the same instance
	 * afterwards; its providers give the activity's store and factory, so the instance is shared
	 * across the activity.
	 */
	public final Lazy hostViewModel$delegate =
			FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(3,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(3, this));

	public final Lazy analyticsViewModel$delegate =
			FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HymnViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(2,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(2, this));


	public final Lazy sharedViewModel$delegate =
			FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(app.brinetix.HymnViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(1,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(1, this));



	public final Lazy contactViewModel =
			FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(0,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(0, this));

	public static final int defaultFlag = 0;
	/**
	 * Assigned in onCreateView and null before it.
	 */
	public AbstractEditBinding binding;
	public final AuthViewModel getHostViewModel() {
		return (AuthViewModel)hostViewModel$delegate.getValue();
	}
	/**
	 * Set in onViewCreated from the host activity; stays null if the activity is gone or lacks
	 * that view.
	 */
	public View navHostView;

	// true enables the submit button and hides the progress view, false disables it and shows the progress view
	public static final void setLoading(com.talvirel.methodisthymnbook.contactus.SendMessageFragment $this, boolean enabled) {

		// Must not run before onCreateView, because binding is null until then.
		$this.binding.submitPost.setEnabled(enabled);
		if(enabled) {
			// Both branches pass the same 500L argument and differ only in GONE versus VISIBLE.
			HistoryDao.ConnectionUtils.setVisibilityDelayed($this.binding.separator, View.GONE, 500L);
		} else {
			HistoryDao.ConnectionUtils.setVisibilityDelayed($this.binding.separator, View.VISIBLE, 500L);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Z-axis shared-axis motion, forward when entering and backward when returning, each
        // lasting 900 ms.
        Transition enterTransition =
                new MaterialSharedAxis(MaterialSharedAxis.Z, true);
        enterTransition.setDuration(900L);
        setEnterTransition(enterTransition);
        Transition returnTransition =
                new MaterialSharedAxis(MaterialSharedAxis.Z, false);
        returnTransition.setDuration(900L);
        setReturnTransition(returnTransition);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		ViewDataBinding viewDataBinding=
				DataBindingUtil.inflate(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.fragment_send_us_message, container, false);
		Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026          false\n        )");
		this.binding = (AbstractEditBinding)viewDataBinding;
		// Binds the activity-scoped AuthViewModel, so the form shows state shared with the
		// activity and with other fragments that use it.
		this.binding.setEditViewModel(this.getHostViewModel());
		// Using the view lifecycle owner rather than the fragment stops LiveData updates to the
		// binding once the view is destroyed, even while the fragment lives on.
		this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
		ViewCompat.requestApplyInsets(this.binding.rootLayout);
		// Both coroutines run in the view's lifecycle scope, so they are cancelled when the view
		// is destroyed and launched again on each onCreateView.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubscribersCoroutineKt.subscribers(this, continuation));
		this.binding.loginNowBtn.setOnClickListener(new SendMessageClickListener2(this));
		this.binding.submitPost.setOnClickListener(new SendMessageClickListener(this));
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveContactMessageCoroutineKt.saveContactMessageToServer(this, continuation));
		((HymnViewModel)this.analyticsViewModel$delegate.getValue()).selectHymnType("Contact us");
		((app.brinetix.HymnViewModel)this.sharedViewModel$delegate.getValue()).title.setValue(FragmentType.FRAGMENT_CONTACT);

		// getActivity() may return null, and then no analytics event is sent.
		Activity activity = this.getActivity();
		Context applicationContext;
		if (activity != null) {
			applicationContext = activity.getApplicationContext();
		} else {
			applicationContext = null;
		}

		Bundle bundle = new Bundle();
		bundle.putString("item_name", "contact");
		bundle.putString("content_type", "contact_frag");

		if (applicationContext != null) {
			FirebaseAnalytics.getInstance(applicationContext).logEvent("select_content", bundle);
		}
		return this.binding.getRoot();
	}
	@Override
	public void onDestroyView() {
		// binding still refers to the old view afterwards.
		super.onDestroyView();
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		Activity activity = this.getActivity();
		View hostView;
		if (activity != null) {
			// findViewById searches the whole activity hierarchy and returns null if no view has
			// that id.
			hostView = activity.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.nav_host_fragment_main_two);
		} else {
			hostView = null;
		}
		navHostView = hostView;
	}


}
