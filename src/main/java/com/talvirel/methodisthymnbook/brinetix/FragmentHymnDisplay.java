package com.talvirel.methodisthymnbook.brinetix;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.PlayerLayoutBindingBase;
import app.favorites.FavViewModel;
import app.history.HistoryViewModel;
import app.history.extensions.ActivityExtensions;
import app.hymn.model.HymnEntry;
import app.hymn.ui.DownloadClickListener;
import app.hymn.ui.DownloadResultHandler;
import app.hymn.ui.FavouriteToastHandler;
import app.hymn.ui.HideImageHandler;
import app.hymn.ui.HymnChangeCollector;
import app.hymn.ui.HymnDisplaySubscriber;
import app.hymn.ui.HymnListAdapter;
import app.hymn.ui.HymnTypeHandler;
import app.hymn.ui.NextHymnClickListener;
import app.hymn.ui.PlayerSeekListener;
import app.hymn.ui.PlayerStateCollector;
import app.hymn.ui.PreviousHymnClickListener;
import app.hymn.ui.ProgressSeekListener;
import app.hymn.ui.SettingsClickListener;
import app.hymn.viewmodel.DetailsViewModel;
import app.hymn.viewmodel.HymnViewModel;
import app.hymn.viewmodel.PlayerViewModel;
import app.loading.LoadingViewModel;
import app.settings.SettingsViewModel;

import b0.b.i.w;
import b0.b0.l_2;
import b0.r.s;

import c0.c.z.a;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import e0.r.c.t;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.Objects;

import unnamed.HymnDisplayClickListener;

/**
 * Shows a hymn with its lyrics, player controls and a bottom sheet of options, and writes the hymn
 * text to a file the user picks.
 */
public final class FragmentHymnDisplay extends Fragment implements HymnListAdapter.OnHymnClickListener {
    public static final int defaultPosition;

    public boolean paused;
    public l.e.b.c.a.y.b autoHideTimer;

    public PlayerLayoutBindingBase binding;
    public BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    public final int saveRequestCode;

    public final e0.e detailViewModel;
    public final e0.e loadingViewModel;
    public final e0.e historyViewModel;
    public final e0.e shareViewModel;
    public final e0.e bottomSheetViewModel;
    public final e0.e settingsViewModel;
    public final e0.e hymnDetailsViewModel;

    static {
        defaultPosition = 0;
    }

    public FragmentHymnDisplay() {
        // Must match the request code used when the save location picker is launched, or the
        // result below is ignored.
        saveRequestCode = 99;
        // Every view model uses the activity's store and factory, so these instances are shared
        // with other fragments of the same activity.
        detailViewModel = b0.i.b.e.x(this, t.a(HymnViewModel.class), new ViewModelStoreProvider(2, this),
                new ViewModelFactoryProvider(3, this));
        loadingViewModel = b0.i.b.e.x(this, t.a(LoadingViewModel.class), new ViewModelStoreProvider(3, this),
                new ViewModelFactoryProvider(4, this));
        historyViewModel = b0.i.b.e.x(this, t.a(HistoryViewModel.class), new ViewModelStoreProvider(4, this),
                new ViewModelFactoryProvider(5, this));
        shareViewModel = b0.i.b.e.x(this, t.a(SettingsViewModel.class), new ViewModelStoreProvider(5, this),
                new ViewModelFactoryProvider(6, this));
        bottomSheetViewModel = b0.i.b.e.x(this, t.a(DetailsViewModel.class), new ViewModelStoreProvider(6, this),
                new ViewModelFactoryProvider(0, this));
        settingsViewModel = b0.i.b.e.x(this, t.a(FavViewModel.class), new ViewModelStoreProvider(0, this),
                new ViewModelFactoryProvider(1, this));
        hymnDetailsViewModel = b0.i.b.e.x(this, t.a(PlayerViewModel.class), new ViewModelStoreProvider(1, this),
                new ViewModelFactoryProvider(2, this));
    }

    @Override
    public void e0(Bundle savedInstanceState) {

        super.e0(savedInstanceState);

        l_2 animation = new l.e.b.d.e0.j();
        // The transition runs for 400 ms.
        animation.k_3 = 400L;
        B().j = animation;
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = b0.l.e.c(
                inflater,
                com.talvirel.MethodistHymnBookOffline.R.layout.fragment_display,
                container,
                false
        );
        binding = (PlayerLayoutBindingBase) inflated;

        b0.i.b.e.D0(binding.coordinatorLayout, true);

        b0.i.j.n.I(binding.lyricsCard, "HymnDetails");

        /*
         * Bottom SheetBehaviour
         */
        BottomSheetBehavior behavior = BottomSheetBehavior.G(binding.bottomOption.bottomOption);
        bottomSheetBehavior = behavior;

        Context context = F();
        if (context != null) {
            context.getApplicationContext();
        }

        /*
        This is for text update to root view binding
         */
        binding.setItemModel(getDetailViewModel());
        binding.setTimerModel((DetailsViewModel) bottomSheetViewModel.getValue());
        binding.setHymnModel((FavViewModel) settingsViewModel.getValue());
        binding.setPlayerModel((PlayerViewModel) hymnDetailsViewModel.getValue());
        binding.setTextSizeModel(getShareViewModel());

        binding.t(S());

        s owner = S();
        // Subscriptions are tied to the view lifecycle owner, so they stop when the view is
        // destroyed, not when the fragment is.
        a.V(b0.r.j.c(owner), null, null, new HymnDisplaySubscriber(this, null), 3, null);
        a.V(b0.r.j.c(this), null, null, new HymnTypeHandler(this, null), 3, null);
        // Loading is shown until a subscriber clears it; pausing also clears it.
        getLoadingViewModel().isLoading.setValue(Boolean.TRUE);

        View root = binding.f;
        return root;
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        binding.bottomOption.playerSeekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
        binding.nextIcon.setOnClickListener(new NextHymnClickListener(this));
        binding.prevIcon.setOnClickListener(new PreviousHymnClickListener(this));
        binding.bottomOption.recommendButton.setOnClickListener(new HymnDisplayClickListener(1, this));
        binding.bottomOption.reloadButton.setOnClickListener(new HymnDisplayClickListener(2, this));

        s owner = S();
        a.V(b0.r.j.c(owner), null, null, new PlayerStateCollector(this, null), 3, null);
        b0.r.j.c(this).i(new DownloadResultHandler(this, null));

        binding.progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        ImageView popBackIcon = binding.popBackIcon;
        // The back icon exists only in some layouts, so the binding field can be null.
        if (popBackIcon != null) {
            popBackIcon.setOnClickListener(new HymnDisplayClickListener(3, this));
        }

        binding.settingsIcon.setOnClickListener(new SettingsClickListener(this));
        a.V(b0.r.j.c(this), null, null, new HideImageHandler(this, null), 3, null);

        binding.bottomOption.downloadButton.setOnClickListener(new DownloadClickListener(this));
        binding.bottomOption.downloadOptionsButton.setOnClickListener(new HymnDisplayClickListener(0, this));

        b0.r.j.c(this).i(new HymnChangeCollector(this, null));
        s lifecycleOwner = S();
        b0.r.j.c(lifecycleOwner).i(new FavouriteToastHandler(this, null));
    }

    // Save hymn to location
    @Override
    public void Z(int requestCode, int resultCode, Intent data) {
        // Other request codes, and a cancelled picker with no data, are ignored.
        if (requestCode == saveRequestCode && data != null) {

            HymnEntry currentHymn = getDetailViewModel().currentHymn.d();
            FileDescriptor descriptor = null;
            // A missing current hymn gives the text "null" for its number and lyrics instead of
            // failing.
            String hymnId = currentHymn != null ? currentHymn.id : null;
            HymnEntry currentHymnText = getDetailViewModel().currentHymn.d();
            String hymnText = currentHymnText != null ? currentHymnText.text : null;
            w titleView = binding.hymnTitleTv;
            String hymnTitle = titleView.getText().toString();
            String shareText = getShareViewModel().sText.d();

            // The string is passed through e0.x.e.C along with its newline-and-space layout.
            String text = e0.x.e.C("\n        " + hymnTitle + " NO " + hymnId + "\n        \n        " + hymnText
                    + "\n        \n        " + shareText + "\n        ");

            try {
                Uri uriTree = data.getData();
                Objects.requireNonNull(uriTree);
                Context context = F();
                ContentResolver contentResolver;
                ParcelFileDescriptor pgd;
                // Without a context or resolver no descriptor is opened; the stream is then built
                // on a null descriptor and the error path below runs.
                if (context != null && (contentResolver = context.getContentResolver()) != null) {
                    pgd = contentResolver.openFileDescriptor(uriTree, "w");
                } else {
                    pgd = null;
                }
                FileOutputStream fos = new FileOutputStream(pgd != null ? pgd.getFileDescriptor() : descriptor);
                byte[] bytes = text.getBytes(e0.x.a.a);
                fos.write(bytes);
                // Closing again afterwards has no effect on an already closed stream.
                fos.close();
                if (pgd != null) {
                    pgd.close();
                }
                fos.close();

                //notify user
                b0.o.b.e activity = C();
                if (activity != null) {
                    ActivityExtensions.showSnack(activity, "Hymn file successfully saved to your device");
                }
                Context analyticsContext = F();
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "saveHymn_mhb");
                bundle.putString("content_type", "saveHymn_share_mhb");
                if (analyticsContext != null) {
                    FirebaseAnalytics.getInstance(analyticsContext).a("select_content", bundle);
                }

            } catch (Exception e) {
                b0.o.b.e activity = C();
                if (activity != null) {
                    ActivityExtensions.showErrorSnack(activity, "There was an error while trying to save hymn to your device");
                }

                Context analyticsContext = F();
                Bundle bundle = new Bundle();
                bundle.putString("item_name", new StringBuilder("SaveHymnError ").append(e.getMessage()).toString());
                bundle.putString("content_type", "SaveHymnError");
                if (analyticsContext != null) {
                    FirebaseAnalytics.getInstance(analyticsContext).a("select_content", bundle);
                }

            }
        }
    }

    @Override
    public void k0() {
        L = true;
    }

    @Override
    public void l0() {
        paused = true;
        getLoadingViewModel().isLoading.setValue(Boolean.FALSE);
        // Stops the auto-hide timer so it does not fire while paused.
        l.e.b.c.a.y.b timer = this.autoHideTimer;
        if (timer != null) {
            timer.a();
        }
        L = true;
    }

    @Override
    public void onItemClick(int position, HymnEntry item) {

        getDetailViewModel().setCurrentHymnData(item);
    }

    public final HymnViewModel getDetailViewModel() {
        return (HymnViewModel) detailViewModel.getValue();
    }

    public final LoadingViewModel getLoadingViewModel() {
        return (LoadingViewModel) loadingViewModel.getValue();
    }

    public final SettingsViewModel getShareViewModel() {
        return (SettingsViewModel) shareViewModel.getValue();
    }

    public static final PlayerLayoutBindingBase getBinding(FragmentHymnDisplay fragmentHymnDisplay) {
        return fragmentHymnDisplay.binding;
    }

    public static final DetailsViewModel getBottomSheetViewModel(FragmentHymnDisplay fragmentHymnDisplay) {
        return (DetailsViewModel) fragmentHymnDisplay.bottomSheetViewModel.getValue();
    }

    public static final PlayerViewModel getHymnDetailsViewModel(FragmentHymnDisplay fragmentHymnDisplay) {
        return (PlayerViewModel) fragmentHymnDisplay.hymnDetailsViewModel.getValue();
    }
}
