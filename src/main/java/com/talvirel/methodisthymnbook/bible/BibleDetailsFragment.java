package com.talvirel.methodisthymnbook.bible;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import b0.b0.l_2;
import b0.i.j.n;
import b0.r.s;

import e0.m;
import e0.r.c.k;
import e0.r.c.t;

import f0.a.g1;
import f0.a.n0;

import app.bible.BibleListCollector;
import app.bible.BibleViewModel;
import app.bible.ClearSearchClickListener;
import app.bible.FavouriteToastLambda;
import app.bible.ScrollToHighlightLambda;
import app.bible.SetCurrentVerseDataCoroutine;
import app.bible.ShareModel;
import app.bible.VerseAdapter;
import app.bible.VersesModel;
import app.databinding.BibleDetailsFragmentBinding;
import app.favorites.BibleFavRepository;
import app.favorites.BibleFavSetCoroutine;
import app.favorites.BibleFavViewModel;
import app.favorites.BibleVerse;
import app.settings.SettingsViewModel;
import app.sort.DismissDialogListener;
import l.e.b.d.e0.j;

public final class BibleDetailsFragment extends Fragment implements VerseAdapter.VerseListener {
    public static final int DEFAULT_POSITION;
    public BibleDetailsFragmentBinding binding;
    public VerseAdapter bibleDetailsAdapter;
    public final e0.e viewModel = b0.i.b.e.x(this, t.a(BibleViewModel.class),
            new ViewModelStoreProvider(0, this), new ViewModelFactoryProvider(0, this));
    public final e0.e favViewModel = b0.i.b.e.x(this, t.a(BibleFavViewModel.class),
            new ViewModelStoreProvider(1, this), new ViewModelFactoryProvider(1, this));
    public final e0.e sharedViewModel = b0.i.b.e.x(this, t.a(SettingsViewModel.class),
            new ViewModelStoreProvider(2, this), new ViewModelFactoryProvider(2, this));

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public void e0(Bundle savedInstanceState) {
        super.e0(savedInstanceState);
        l_2 transformer = new j();
        // The transition runs for 400 ms.
        transformer.k_3 = 400L;
        B().j = transformer;
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = b0.l.e.c(inflater,
                com.talvirel.MethodistHymnBookOffline.R.layout.fragment_bibledetails, container, false);
        binding = (BibleDetailsFragmentBinding) inflated;

        // The adapter is given two font size flows, one from the bible view model and one from the
        // settings view model, plus the fragment's coroutine scope.
        bibleDetailsAdapter = new VerseAdapter(this, getBibleDetailsViewModel().fontSizeFlow,
                ((SettingsViewModel) sharedViewModel.getValue()).fontSizeFlow, b0.r.j.c(this));
        RecyclerView recyclerView = binding.bibleDetailsRV;

        recyclerView.setAdapter(bibleDetailsAdapter);
        binding.setViewModel(getBibleDetailsViewModel());
        binding.t(S());
        b0.i.b.e.D0(binding.container, true);
        // This transition name has to match the shared element on the screen this one comes from,
        // or the card animation will not link up.
        n.I(binding.cardView, "favDetailsBible");
        binding.inputLayout.setEndIconOnClickListener(new ClearSearchClickListener(this));

        // The list collector and the favourite toast collector use the fragment's lifecycle, but
        // the highlight scroller uses the view lifecycle owner, so it stops when the view is
        // destroyed.
        c0.c.z.a.V(b0.r.j.c(this), null, null, new BibleListCollector(this, null), 3, null);

        s viewLifecycleOwner = S();
        c0.c.z.a.V(b0.r.j.c(viewLifecycleOwner), null, null, new ScrollToHighlightLambda(this, null), 3, null);

        c0.c.z.a.V(b0.r.j.c(this), null, null, new FavouriteToastLambda(this, null), 3, null);

        return binding.f;
    }

    @Override
    public void k0() {
        super.k0();
    }

    @Override
    public void onVerseClick(VersesModel item) {
        // Clicking the verse that is already selected clears the selection by setting -1; clicking
        // any other verse does nothing.
        Integer index = item.verseNum;
        int currentFontSize = getBibleDetailsViewModel().selectedIndex;
        if (index != null && index.intValue() == currentFontSize) {
            getBibleDetailsViewModel().setFontSize(-1);
        }
    }

    @Override
    public void onVerseLongClick(VersesModel item) {
        String title = (String) getBibleDetailsViewModel().bookName.d() + " " + item.chapterNum + ": " + item.verseNum;
        // A long click marks this verse as selected, so a later plain click on the same verse will
        // clear it.
        Number fontSize = item.verseNum;
        if (fontSize != null) {
            getBibleDetailsViewModel().setFontSize(fontSize.intValue());
        }

        BibleViewModel bibleViewModel = getBibleDetailsViewModel();
        // The verse data is set in a coroutine, so the verse read below may still be the one from
        // before this click.
        c0.c.z.a.V(b0.i.b.e.S(bibleViewModel), null, null,
                new SetCurrentVerseDataCoroutine(bibleViewModel, item, null), 3, null);

        // checks if the verse is a favourite
        BibleFavViewModel favouriteViewModel = (BibleFavViewModel) favViewModel.getValue();
        BibleVerse verse = getBibleDetailsViewModel().verse;
        favouriteViewModel.repository.checkIfFavExists(verse);

        // With no activity attached, the options dialog is skipped, but the selection and
        // favourite check above have already happened.
        Activity activity = C();
        if (activity != null) {
            ShareModel shareData = getBibleDetailsViewModel().selectedBook;
            BibleVerse favData = getBibleDetailsViewModel().verse;

            // set favourite click listener
            final class SetFavouriteLambda extends k implements e0.r.b.l_2 {
                @Override
                public Object m(Object arg) {
                    BibleVerse data = (BibleVerse) arg;
                    BibleFavViewModel favValue = (BibleFavViewModel) BibleDetailsFragment.this.favViewModel.getValue();
                    BibleFavRepository repository = favValue.repository;
                    g1 job = repository.job;
                    if (job != null) {
                        // Any running favourite job is cancelled before a new one starts, so quick
                        // taps leave only the latest write going.
                        c0.c.z.a.r(job, null, 1, null);
                    }
                    // The favourite write runs on n0.b_3, not on the caller's thread.
                    repository.job = c0.c.z.a.V(c0.c.z.a.b(n0.b_3), null, null,
                            new BibleFavSetCoroutine(repository, data, null), 3, null);
                    return m.a;
                }

                public SetFavouriteLambda() {
                    super(1);
                }
            }
            SetFavouriteLambda setFav = new SetFavouriteLambda();

            b0.b.c.g dialog = new b0.b.c.g.a(activity).a();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            if (window != null) {
                // 80 is Gravity.BOTTOM, and clearing flag 2 (FLAG_DIM_BEHIND) leaves the screen
                // behind the sheet undimmed.
                window.setGravity(80);
            }
            if (window != null) {
                window.clearFlags(2);
            }
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = com.talvirel.MethodistHymnBookOffline.R.style.DialogBottomAnimation;
                }
            }
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View dialogView = layoutInflater.inflate(com.talvirel.MethodistHymnBookOffline.R.layout.bottom_dialog_bible_option,
                    null);
            TextView titleView = (TextView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.bibleTitle);
            titleView.setText(title);
            ((ImageView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.closeDialog))
                    .setOnClickListener(new DismissDialogListener(dialog));
            ((TextView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.textView6))
                    .setOnClickListener(new unnamed.BibleOptionClickListener(0, setFav, favData, dialog));
            ((TextView) dialogView.findViewById(com.talvirel.MethodistHymnBookOffline.R.id.shareVerse))
                    .setOnClickListener(new unnamed.BibleOptionClickListener(1, activity, shareData, dialog));
            AlertController alertController = dialog.k;
            // The custom view goes into the alert controller before show(), with no spacing and
            // without the default view spacing.
            alertController.h = dialogView;
            alertController.i = 0;
            alertController.n = false;
            // The check on isShowing keeps the dialog from being shown twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public final BibleViewModel getBibleDetailsViewModel() {
        return (BibleViewModel) viewModel.getValue();
    }
}
