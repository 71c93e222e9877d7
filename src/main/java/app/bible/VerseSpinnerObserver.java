/*
 * Observer that rebuilds the verse spinner inside a dialog view on each emitted list, pairing a
 * fresh ArrayAdapter over that list with a new VerseSelectedListener that reports choices to the
 * fragment's view model. It follows the same steps as ChapterSpinnerObserver but targets the
 * verseSinner view, which it casts to AppCompatSpinner.
 */
package app.bible;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;

import com.talvirel.MethodistHymnBookOffline.R;
import com.talvirel.methodisthymnbook.bible.BibleListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VerseSpinnerObserver<T> implements Observer<T> {
    public final Context context;
    public final View dialogView;
    public final BibleListFragment fragment;
    public final View itemView;

    public VerseSpinnerObserver(Context context, View dialogView, BibleListFragment fragment, String text, View itemView) {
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
        // The application context and one layout serve both the spinner and its drop-down rows;
        // each element is shown through its toString.
        ArrayAdapter adapter = new ArrayAdapter(context.getApplicationContext(), R.layout.bible_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.bible_spinner_item);
        View view = this.dialogView;
        Intrinsics.checkNotNullExpressionValue(view, "dialogView");
        ((AppCompatSpinner)view.findViewById(R.id.verseSinner)).setAdapter(adapter);
        // Each emission replaces the listener with one holding this observer, through which it
        // reaches the fragment.
        view = this.dialogView;
        Intrinsics.checkNotNullExpressionValue(view, "dialogView");
        ((Spinner)((AppCompatSpinner)view.findViewById(R.id.verseSinner))).setOnItemSelectedListener(new VerseSelectedListener(this));
    }
}
