package app.hymn.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b0.r.b0_2;

import f0.a.g1;
import f0.a.h2.q;
import f0.a.n0;

import java.util.ArrayList;
import java.util.List;

import app.hymn.model.HymnEntry;
import app.hymn.repo.DetailsRepository;
import app.hymn.repo.HymnRepository;
import app.settings.FirebaseSharedPref;

/**
 * Holds the hymn list, the search text and the filtered results derived from both.
 */
public final class DetailsViewModel extends b0.r.a {
	public final FirebaseSharedPref database;
	public final LiveData<Integer> hymnCount;
	public final f0.a.h2.n<List<HymnEntry>> hymnList;
	public final f0.a.h2.n<Boolean> isLoading;
	public final HymnRepository preferences;
	public final b0_2<String> searchText;
	public final f0.a.h2.c<List<HymnEntry>> searchResults;
	public String searchQuery;
	public final DetailsRepository downloader;

	public static final void setHymnList(DetailsViewModel viewModel, List brinetix) {
		// Runs on the n0.b_3 dispatcher; the list is replaced and the search text cleared inside
		// the coroutine, not before this returns.
		c0.c.z.a.V(b0.i.b.e.S(viewModel), n0.b_3, null, new SetHymnListCoroutine(viewModel, brinetix, null), 2, null);
	}

	public DetailsViewModel(Application application) {
		super(application);
		e0.r.c.j.e(application, "application");
		this.database = FirebaseSharedPref.companion.getDataStore3(application);
		this.preferences = HymnRepository.companion.getInstance(application);
		this.downloader = new DetailsRepository(application);
		this.hymnCount = b0.r.j.b(this.database.detailsTextSize, null, 0L, 3);
		// The hymn list flow starts with e0.n.h.i until a list is set.
		f0.a.h2.n<List<HymnEntry>> hymnFlow = q.a(e0.n.h.i);
		this.hymnList = hymnFlow;
		f0.a.h2.n<Boolean> loadFlow = q.a(Boolean.FALSE);
		this.isLoading = loadFlow;
		// Starts empty, so the first combined result is the full hymn list.
		b0_2<String> searchText = new b0_2<>("");
		this.searchText = searchText;
		f0.a.h2.c searchFlow = b0.r.j.a(searchText);
		// Combines the search text with the hymn list; a non-empty query yields a filtered list.
		@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.vm.DetailsViewModel$hymnSearchResults$1", f = "DetailsViewModel.kt", l = {}, m = "invokeSuspend")
		final class SearchResultsCoroutine extends e0.p.j.a.h implements e0.r.b.q {
			public Object query;
			public Object brinetix;

			@Override
			public final Object j(Object searchObj, Object listObj, Object continuationObj) {
				String search = (String) searchObj;
				List list = (List) listObj;
				e0.p.d continuation = (e0.p.d) continuationObj;
				e0.r.c.j.e(search, "search");
				e0.r.c.j.e(list, "list");
				e0.r.c.j.e(continuation, "continuation");
				DetailsViewModel viewModel = DetailsViewModel.this;
				continuation.getContext();
				c0.c.z.a.s0(e0.m.a);
				viewModel.getClass();
				// Only a non-empty query filters; an empty query passes the list through
				// unchanged.
				if (!e0.r.c.j.a(search, "") && (search.length() == 0 ? 1 : 0) == 0) {
					ArrayList results = new ArrayList();
					// The filter runs in a separate launched coroutine that fills results, so the
					// returned list may still be empty or partial when it is emitted.
					c0.c.z.a.V(b0.i.b.e.S(viewModel), null, null, new FilterBrinetixCoroutine(list, search, results, null), 3, null);
					list = results;
				}
				return list;
			}

			@Override
			public final Object r(Object value) {
				c0.c.z.a.s0(value);
				String query = (String) this.query;
				List list = (List) this.brinetix;
				DetailsViewModel viewModel = DetailsViewModel.this;
				viewModel.getClass();
				if (!e0.r.c.j.a(query, "") && (query.length() == 0 ? 1 : 0) == 0) {
					ArrayList results = new ArrayList();
					c0.c.z.a.V(b0.i.b.e.S(viewModel), null, null, new FilterBrinetixCoroutine(list, query, results, null), 3, null);
					list = results;

				}
				return list;
			}

			public SearchResultsCoroutine(e0.p.d completion) {
				super(3, completion);
			}
		}
		SearchResultsCoroutine searchResultsCoroutine = new SearchResultsCoroutine(null);
		// Re-emits whenever either the search text or the hymn list changes.
		this.searchResults = new f0.a.h2.l_2(searchFlow, hymnFlow, searchResultsCoroutine);
	}

	@Override
	public void b() {
		preferences.cancelFetch();
		g1 writeJob = this.downloader.writeJob;
		if (writeJob != null) {
			c0.c.z.a.r(writeJob, null, 1, null);
		}
	}

	public final void setLoading(boolean loading) {
		// The coroutine is launched first, but isLoading is set synchronously and takes effect
		// before it runs.
		c0.c.z.a.V(b0.i.b.e.S(this), null, null, new SetSongListCoroutine(this, null), 3, null);
		this.isLoading.setValue(loading);
	}
}
