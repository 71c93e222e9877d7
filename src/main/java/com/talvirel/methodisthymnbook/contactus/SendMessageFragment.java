package com.talvirel.methodisthymnbook.contactus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.auth.AuthViewModel;
import app.contactus.ContactViewModel;
import app.contactus.SaveContactMessageCoroutine;
import app.contactus.SendMessageClickListener;
import app.contactus.SendMessageClickListener2;
import app.contactus.SubscribersCoroutine;
import app.databinding.AbstractEditBinding;
import app.history.HistoryDao;
import app.hymn.viewmodel.HymnViewModel;
import app.brinetix.SharedViewModel;
import app.sort.FragmentType;

import b0.b0.l_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import e0.r.c.j;
import e0.r.c.t;

/**
 * Screen for composing and sending a contact message; it reports its type and title to shared
 * activity-scoped models and logs an analytics event.
 */
public final class SendMessageFragment extends Fragment {

	/**
	 * Each delegate uses a different selector (3, 2, 1, 0) in both providers; every selector
	 * resolves to the activity store and factory, so these models are shared with other screens of
	 * the same activity.
	 */
	public final e0.e hostViewModel$delegate =
			b0.i.b.e.x(this, t.a(AuthViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(3,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(3, this));

	public final e0.e analyticsViewModel$delegate =
			b0.i.b.e.x(this, t.a(HymnViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(2,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(2, this));


	public final e0.e sharedViewModel$delegate =
			b0.i.b.e.x(this, t.a(SharedViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(1,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(1, this));



	public final e0.e contactViewModel$delegate =
			b0.i.b.e.x(this, t.a(ContactViewModel.class),
					new com.talvirel.methodisthymnbook.contactus.ViewModelStoreProvider(0,
							this),
					new com.talvirel.methodisthymnbook.contactus.DefaultFactoryProvider(0, this));

	public static final int defaultFlag = 0;
	public AbstractEditBinding binding;
	public final AuthViewModel getHostViewModel() {
		return (AuthViewModel)hostViewModel$delegate.getValue();
	}
	public View navHostView;

	// true enables the submit button and hides the progress view, false disables it and shows the progress view
	public static final void setLoading(com.talvirel.methodisthymnbook.contactus.SendMessageFragment $this, boolean enabled) {

		$this.binding.submitPost.setEnabled(enabled);
		if(enabled) {
			// The 500 ms delay applies both ways, so a fast request can end before the progress
			// view ever appears.
			HistoryDao.ConnectionUtils.setVisibilityDelayed($this.binding.loadingContact, View.GONE, 500L);
		} else {
			HistoryDao.ConnectionUtils.setVisibilityDelayed($this.binding.loadingContact, View.VISIBLE, 500L);
		}
	}
	@Override
	public void e0(Bundle savedInstanceState) {
		super.e0(savedInstanceState);

        l_2 enterTransition =
                new l.e.b.d.e0.l_2(2, true);
        // Both transitions last 900 ms; the flag true is for entering and false for returning.
        enterTransition.k_3 = 900L;
        B().f = enterTransition;
        l_2 returnTransition =
                new l.e.b.d.e0.l_2(2, false);
        returnTransition.k_3 = 900L;
        B().g = returnTransition;


	}

	@Override
	public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		j.e(inflater, "inflater");
		ViewDataBinding viewDataBinding=
				b0.l.e.c(inflater, com.talvirel.MethodistHymnBookOffline.R.layout.fragment_send_us_message, container, false);
		j.d(viewDataBinding, "DataBindingUtil.inflate(\u2026          false\n        )");
		// binding must be set before the listeners and coroutines below run, since they reach it
		// through this fragment.
		this.binding = (AbstractEditBinding)viewDataBinding;
		this.binding.setEditViewModel(this.getHostViewModel());
		// Uses the view lifecycle owner so bound data stops updating once the view is destroyed.
		this.binding.t(this.S());
		b0.i.b.e.X(this.binding.rootLayout);
		// Both coroutines are tied to the view lifecycle scope and are cancelled when the view
		// goes away.
		c0.c.z.a.V(b0.r.j.c(S()), null, null, new SubscribersCoroutine(this, null), 3, null);
		this.binding.submitButton.setOnClickListener(new SendMessageClickListener2(this));
		this.binding.submitPost.setOnClickListener(new SendMessageClickListener(this));
		c0.c.z.a.V(b0.r.j.c(S()), null, null, new SaveContactMessageCoroutine(this, null), 3, null);
		((HymnViewModel)this.analyticsViewModel$delegate.getValue()).selectHymnType("Contact us");
		((SharedViewModel)this.sharedViewModel$delegate.getValue()).title.j(FragmentType.FRAGMENT_CONTACT);

		// The fragment may be detached, so the activity can be null; the analytics event is then
		// skipped, not failed.
		Activity activity = this.C();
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
			FirebaseAnalytics.getInstance(applicationContext).a("select_content", bundle);
		}
		return this.binding.f;
	}
	@Override
	public void k0() {
		// Marks the super call as done without the base cleanup; binding still refers to the old
		// view afterwards.
		L = true;
	}
	@Override
	public void C0(View view, Bundle savedInstanceState) {
		j.e(view, "view");
		Activity activity = this.C();
		View hostView;
		if (activity != null) {
			// Looked up on the activity, not in this fragment's view; null when detached or when
			// the layout lacks that id.
			hostView = activity.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.nav_host_fragment_main_two);
		} else {
			hostView = null;
		}
		navHostView = hostView;
	}


}
