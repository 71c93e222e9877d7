/*
 * Saves one hymn as a text file in a fixed folder on external storage, using the repository,
 * number, title, verses and credits captured by the constructor. The body builds the file name and
 * text, creates the folder when it is missing and writes only when no file of that name exists
 * yet. A duplicate, or any failure to create or write the file, is reported through a coroutine
 * launched on the main dispatcher. A failure is also logged as an analytics event when the
 * repository has a context.
 */
package app.hymn.repo;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.google.firebase.analytics.FirebaseAnalytics;



import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;

import java.io.File;
import java.io.FileOutputStream;

@DebugMetadata(c = "com.talvirel.methodisthymnbook.brinetix.repo.DetailsRepository$downloadHymn$1", f = "DetailsRepository.kt", l = {}, m = "invokeSuspend")
public final class DownloadHymnCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	@Override
	public final Object invokeSuspend(Object value) {
		ResultKt.throwOnFailure(value);
		DetailsRepository repository = this.repository;
		String hymnNumber = this.hymnNumber;
		String title = this.title;
		String verses = this.verses;
		String credits = this.credits;
		repository.getClass();
		// Spaces become hyphens: title "Amazing Grace" with number "12" gives "Amazing-Grace-12",
		// which is saved below as "Amazing-Grace-12.txt".
		String fileName = StringsKt.replace(title + "-" + hymnNumber, " ", "-", false);
		// trimIndent drops the blank first and last lines and removes the smallest indent found on
		// the non-blank lines. With single-line verses and credits that indent is eight spaces,
		// giving "Amazing Grace NO 12", an empty line, the verses, an empty line and the credits.
		String content = StringsKt.trimIndent("\n        " + title + " NO " + hymnNumber + "\n        \n        " + verses + "\n        \n        " + credits + "\n        ");
		File externalStorageDirectory = Environment.getExternalStorageDirectory();
		Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
		String dirPath = externalStorageDirectory.getAbsolutePath() + "/Sample-Methodist-Hymn/";
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String fileNameWithExt = fileName + ".txt";
		File file = new File(dir, fileNameWithExt);
		// An existing file with the same name is never overwritten; that case goes to the
		// duplicate reporter instead.
		if (!file.exists()) {
			try {
				file.createNewFile();
				repository.writeFile(content, new FileOutputStream(file));
			} catch (Exception e) {
				CoroutineDispatcher dispatcher = Dispatchers.getDefault();
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SaveErrorReporterKt.saveErrorReporter(repository, e, cont));
				Context context = repository.context;
				Bundle bundle = BundleKt.bundleOf(new Pair("item_name", String.valueOf(e.getMessage())), new Pair("content_type", "SaveHymnToDeviceError"));
				if (context != null) {
					FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
				}
			}
		} else {
			CoroutineDispatcher dispatcher = Dispatchers.getDefault();
			BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SaveDuplicateReporterKt.saveDuplicateReporter(repository, cont));
		}
		return Unit.INSTANCE;
	}
	public final DetailsRepository repository;
	public final String hymnNumber;
	public final String title;
	public final String verses;
	public final String credits;

	public DownloadHymnCoroutine(DetailsRepository repository, String hymnNumber, String title, String verses, String credits, Continuation completion) {
		super(2, completion);
		this.repository = repository;
		this.hymnNumber = hymnNumber;
		this.title = title;
		this.verses = verses;
		this.credits = credits;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		return (Continuation<Unit>) (Continuation) new DownloadHymnCoroutine(repository, hymnNumber, this.title, verses, credits, completion);
	}

	// Builds a fresh copy with the same captured values and runs its body at once, returning Unit;
	// value is ignored.
	@Override
	public final Object invoke(Object value, Object completionObj) {
		DownloadHymnCoroutine coroutine = (DownloadHymnCoroutine) (Object) create(value, (Continuation) completionObj);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
