/*
 * Fills a text view from a Firebase Realtime Database entry with name, textColor and textSize
 * children. When the name is non-empty, the view is shown in that color and size, its text is
 * formatted through ConnectionUtils.formatText, and link taps are enabled; otherwise the view is
 * hidden. Any exception while reading or parsing the values is reported as an analytics event
 * through the fragment's context, and a cancelled read does nothing.
 */
package app.about;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.history.ConnectionUtils;

import com.talvirel.methodisthymnbook.ui.DFragmentAbout;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that reads the developer name entry and shows it, with its links, in the given text view.
 */
public final class DevNameListener implements ValueEventListener {
    /**
     * Used only to get a context for logging a failure.
     */
    public final DFragmentAbout fragment;
    public final TextView textView;

    public DevNameListener(DFragmentAbout fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        try {
            DataSnapshot nameSnapshot = dataSnapshot.child("name");
            Intrinsics.checkNotNullExpressionValue(nameSnapshot, "dataSnapshot.child(\"name\")");
            // String.valueOf turns a missing child into the text "null", which is not empty, so a
            // missing name still makes the view visible.
            String name = String.valueOf(nameSnapshot.getValue());
            DataSnapshot textColorSnapshot = dataSnapshot.child("textColor");
            Intrinsics.checkNotNullExpressionValue(textColorSnapshot, "dataSnapshot.child(\"textColor\")");
            String textColor = String.valueOf(textColorSnapshot.getValue());
            DataSnapshot textSizeSnapshot = dataSnapshot.child("textSize");
            Intrinsics.checkNotNullExpressionValue(textSizeSnapshot, "dataSnapshot.child(\"textSize\")");
            String textSize = String.valueOf(textSizeSnapshot.getValue());
            if (!Intrinsics.areEqual(name, "")) {
                this.textView.setVisibility(View.VISIBLE);
                TextView colorView = this.textView;
                // Color.parseColor accepts forms such as "#RRGGBB"; a bad or missing value throws,
                // skipping the lines below and leaving the view visible with its old text.
                colorView.setTextColor(Color.parseColor(textColor));
                TextView sizeView = this.textView;
                // A value such as "16" becomes 16.0, which setTextSize treats as scaled pixels;
                // non-numeric text throws NumberFormatException.
                Float size = Float.valueOf(textSize);
                Intrinsics.checkNotNullExpressionValue(size, "java.lang.Float.valueOf(textSize)");
                sizeView.setTextSize(size.floatValue());
                this.textView.setText(ConnectionUtils.formatText(name));
                // Without this movement method, clickable spans in the formatted text would not
                // respond to taps.
                this.textView.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
            this.textView.setVisibility(View.GONE);
        } catch (Exception e) {
            Context context = this.fragment.getContext();
            Bundle bundle = new Bundle();
            // Records "DevNameError: " followed by the exception message.
            bundle.putString("item_name", new StringBuilder("DevNameError: ").append(e.getMessage()).toString());
            bundle.putString("content_type", "DevNameError");
            // getContext returns null once the fragment is detached, and in that case the error is
            // dropped.
            if (context != null) {
                FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
            }
        }
    }
}
