/*
 * Handles the download button on the hymn display screen. It flashes the button, then collects the
 * shown hymn's number and entry title from the detail view model, the on-screen title, and the
 * shared credit string. On API 29 and above it opens the system's create-document picker with a
 * suggested text file name. Below that it shows a confirm dialog whose confirm button is handed a
 * DownloadAction. That action replaces any running write job in DetailsRepository with a new
 * DownloadHymnCoroutine on the IO dispatcher.
 */
package app.hymn.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.brinetix.FragmentHymnDisplay;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.CancellationException;

import app.hymn.model.HymnEntry;
import app.hymn.repo.DetailsRepository;
import app.hymn.repo.DownloadHymnCoroutine;
import app.hymn.viewmodel.DetailsViewModel;
import app.sort.DialogDismissListener;
import app.sort.DownloadConfirmListener;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class DownloadClickListener implements View.OnClickListener {
    public final FragmentHymnDisplay fragment;

    public DownloadClickListener(FragmentHymnDisplay display) {
        this.fragment = display;
    }

    @Override
    public final void onClick(View it) {
        // The flash runs in the fragment's lifecycle scope, so it is cancelled with the fragment.
        // The rest of the click goes on without waiting for it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ButtonFlashCoroutine(it, null));
        // When no hymn is loaded, the LiveData value is null, and hymnNum and hymnTitle both end
        // up null.
        HymnEntry currentHymn = (HymnEntry)this.fragment.getDetailViewModel().getCurrentHymn().getValue();
        String hymnNum;
        if (currentHymn != null) {
            hymnNum = currentHymn.hymnNumber;
        } else {
            hymnNum = null;
        }

        HymnEntry shownHymn = (HymnEntry)this.fragment.getDetailViewModel().getCurrentHymn().getValue();
        String hymnTitle = shownHymn != null ? shownHymn.title : null;
        TextView titleView = FragmentHymnDisplay.getBinding(this.fragment).hymnTitleTv;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.hymnTitleTv");
        // The file name uses the text shown on screen, while the entry's own title travels
        // separately as hymnTitle.
        String title = titleView.getText().toString();
        String credit = (String)this.fragment.getShareViewModel().getStringData().getValue();
        // On API 29 and above the user picks where the file goes; the result comes back to the
        // fragment with its saveRequestCode, which its result handler matches.
        if (Build.VERSION.SDK_INT >= 29) {
            // Without a hymn number no picker opens, and the click does nothing beyond the flash.
            if (hymnNum != null) {
                // Every space becomes a dash. For example, title "Amazing Grace" and number "15"
                // give "Amazing-Grace-15", and then "Amazing-Grace-15.txt".
                String fileName = StringsKt.replace(title + "-" + hymnNum, " ", "-", false);
                Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TITLE", fileName + ".txt");
                this.fragment.startActivityForResult(intent2, this.fragment.saveRequestCode);
            }
        } else {
            Activity act = this.fragment.getActivity();
            // A detached fragment has no activity, so no dialog is shown.
            if (act != null) {
                // Cancels a running download and starts a new one for the shown hymn
                final class DownloadAction extends Lambda<Unit> implements Function0<Unit> {
                    @Override
                    public Unit invoke() {
                        DetailsViewModel viewModel = FragmentHymnDisplay.getBottomSheetViewModel(DownloadClickListener.this.fragment);
                        DetailsRepository repository = viewModel.repository;
                        // Cancelling the previous job first keeps at most one write from this
                        // repository running at a time.
                        Job downloadJob = repository.getWriteJob();
                        if (downloadJob != null) {
                            downloadJob.cancel((CancellationException) null);
                        }
                        // The job runs in a new scope that is not tied to the fragment's
                        // lifecycle, so leaving the screen does not stop it. It is stored so the
                        // next download can cancel it.
                        repository.setWriteJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new DownloadHymnCoroutine(repository, hymnNum, title, hymnTitle, credit, null)));
                        return Unit.INSTANCE;
                    }

                    public DownloadAction() {
                        super(0);
                    }
                }
                DownloadAction downLoad = new DownloadAction();
                Intrinsics.checkNotNullParameter(act, "$this$downloadAlert");
                Intrinsics.checkNotNullParameter(downLoad, "downLoad");
                AlertDialog dialog = new AlertDialog.Builder(act).create();
                Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(this).create()");
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets only the inflated layout's own
                    // background show around the dialog.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.windowAnimations = R.style.ScaleDialogAnimation;
                    }
                }
                LayoutInflater layoutInflater = act.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "this.layoutInflater");
                View dialogView = layoutInflater.inflate(R.layout.confirm_dailog, null);
                String message = "This hymn will be downloaded to your device as \"" + title + "-" + hymnNum + ".txt\" file";
                Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
                TextView infoText = (TextView) dialogView.findViewById(R.id.infoTextt);
                Intrinsics.checkNotNullExpressionValue(infoText, "dialogView.infoTextt");
                infoText.setText(message);
                // The confirm layout is shared, so its button label is replaced with the download
                // string here.
                Button confirmButton = (MaterialButton) dialogView.findViewById(R.id.confirmBtn);
                Intrinsics.checkNotNullExpressionValue(confirmButton, "dialogView.confirmBtn");
                confirmButton.setText(act.getString(R.string.download));
                ((MaterialButton) dialogView.findViewById(R.id.confirmBtn))
                        .setOnClickListener(new DownloadConfirmListener(downLoad, dialog));
                ((MaterialButton) dialogView.findViewById(R.id.cancelBtn))
                        .setOnClickListener(new DialogDismissListener(dialog));
                // The view must be set before show, so the dialog opens with this content.
                dialog.setView(dialogView);
                dialog.show();
            }
        }

    }
}
