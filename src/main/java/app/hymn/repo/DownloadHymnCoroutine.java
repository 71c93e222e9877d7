package app.hymn.repo;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.google.firebase.analytics.FirebaseAnalytics;

import e0.p.j.a.h;
import e0.r.b.p;
import e0.r.c.j;

import f0.a.c0_2;
import f0.a.i2.m;
import f0.a.n0;

import java.io.File;
import java.io.FileOutputStream;

@e0.p.j.a.e(c = "com.talvirel.methodisthymnbook.brinetix.repo.DetailsRepository$downloadHymn$1", f = "DetailsRepository.kt", l = {}, m = "invokeSuspend")
public final class DownloadHymnCoroutine extends h implements p {
	@Override
	public final Object r(Object value) {
		c0.c.z.a.s0(value);
		DetailsRepository repository = this.repository;
		String hymnNumber = this.hymnNumber;
		String title = this.title;
		String verses = this.verses;
		String credits = this.credits;
		repository.getClass();
		// Spaces become dashes, so a title "Abide With Me" and number "5" give the file name
		// "Abide-With-Me-5".
		String fileName = e0.x.e.t(title + "-" + hymnNumber, " ", "-", false, 4);
		// The text is title, " NO ", number, then verses and credits, each block separated by a
		// blank line.
		String content = e0.x.e.C("\n        " + l.b.c.a.a.t(title, " NO ", hymnNumber) + "\n        \n        " + verses + "\n        \n        " + credits + "\n        ");
		File externalStorageDirectory = Environment.getExternalStorageDirectory();
		j.d(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
		String dirPath = externalStorageDirectory.getAbsolutePath() + "/Sample-Methodist-Hymn/";
		File dir = new File(dirPath);
		// Creates the folder and any missing parents on first save; the result of mkdirs is not
		// checked here.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String fileNameWithExt = l.b.c.a.a.r(fileName, ".txt");
		File file = new File(dir, fileNameWithExt);
		// An existing file is never overwritten; a second save of the same hymn only reports a
		// duplicate.
		if (!file.exists()) {
			try {
				file.createNewFile();
				repository.writeFile(content, new FileOutputStream(file));
			} catch (Exception e) {
				c0_2 dispatcher = n0.a;
				// Error reporting is launched on the main dispatcher so the reporter can touch the
				// UI; this coroutine itself returns without waiting.
				c0.c.z.a.V(c0.c.z.a.b(m.b), null, null, new SaveErrorReporter(repository, e, null), 3, null);
				Context context = repository.context;
				Bundle bundle = l.b.c.a.a.N("item_name", String.valueOf(e.getMessage()), "content_type", "SaveHymnToDeviceError");
				// Analytics is skipped when the repository has no context, but the error report
				// above is still launched.
				if (context != null) {
					FirebaseAnalytics.getInstance(context).a("select_content", bundle);
				}
			}
		} else {
			c0_2 dispatcher = n0.a;
			c0.c.z.a.V(c0.c.z.a.b(m.b), null, null, new SaveDuplicateReporter(repository, null), 3, null);
		}
		return e0.m.a;
	}
	public final DetailsRepository repository;
	public final String hymnNumber;
	public final String title;
	public final String verses;
	public final String credits;

	public DownloadHymnCoroutine(DetailsRepository repository, String hymnNumber, String title, String verses, String credits, e0.p.d completion) {
		super(2, completion);
		this.repository = repository;
		this.hymnNumber = hymnNumber;
		this.title = title;
		this.verses = verses;
		this.credits = credits;
	}

	@Override
	public final e0.p.d<e0.m> h(Object value, e0.p.d<?> completion) {
		j.e(completion, "completion");
		// Copies the captured arguments into a fresh instance bound to the new completion.
		return (e0.p.d<e0.m>) (e0.p.d) new DownloadHymnCoroutine(repository, hymnNumber, this.title, verses, credits, completion);
	}

	@Override
	public final Object k(Object value, Object completionObj) {
		DownloadHymnCoroutine coroutine = (DownloadHymnCoroutine) (Object) h(value, (e0.p.d) completionObj);
		e0.m unit = e0.m.a;
		coroutine.r(unit);
		return unit;
	}
}
