/*
 * Observer that refills the chapter spinner inside a dialog view whenever its LiveData emits a new
 * list. Each emission builds a fresh ArrayAdapter over that list and attaches a new
 * ChapterSelectedListener, which reaches the fragment's view model through this observer's
 * fragment field to report the chosen chapter.
 */
package app.bible;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.bible.BibleListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterSpinnerObserver<T> implements Observer<T> {
    public final Context context;
    public final View dialogView;
    public final BibleListFragment fragment;
    public final View itemView;

    public ChapterSpinnerObserver(Context context, View dialogView, BibleListFragment fragment, String text, View itemView) {
        this.context = context;
        this.dialogView = dialogView;
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public void onChanged(T value) {
        List list = (List)value;
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The application context and one layout serve both the closed spinner and its drop-down
        // rows; ArrayAdapter shows each list element through its toString.
        ArrayAdapter adapter = new ArrayAdapter(context.getApplicationContext(), R.layout.bible_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.bible_spinner_item);
        View view = this.dialogView;
        Intrinsics.checkNotNullExpressionValue(view, "dialogView");
        ((Spinner)view.findViewById(R.id.chapterSinner)).setAdapter(adapter);
        // Each emission replaces the previous listener with one that holds this observer.
        view = this.dialogView;
        Intrinsics.checkNotNullExpressionValue(view, "dialogView");
        ((Spinner)view.findViewById(R.id.chapterSinner)).setOnItemSelectedListener(new ChapterSelectedListener(this));
    }
}
