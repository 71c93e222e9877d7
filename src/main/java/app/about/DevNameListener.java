package app.about;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.history.ConnectionUtils;

import com.talvirel.methodisthymnbook.ui.DFragmentAbout;
import com.google.firebase.analytics.FirebaseAnalytics;

import l.e.e.t.j;

/**
 * Listener that reads the developer name entry and shows it, with its links, in the given text view.
 */
public final class DevNameListener implements j {
    public final DFragmentAbout fragment;
    public final TextView textView;

    public DevNameListener(DFragmentAbout fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void a(l.e.e.t.b databaseError) {
        e0.r.c.j.e(databaseError, "databaseError");
    }

    @Override
    public void b(l.e.e.t.a dataSnapshot) {
        e0.r.c.j.e(dataSnapshot, "dataSnapshot");
        try {
            l.e.e.t.a nameSnapshot = dataSnapshot.a("name");
            e0.r.c.j.d(nameSnapshot, "dataSnapshot.child(\"name\")");
            // String.valueOf turns a missing child value into "null", not "", so a missing name
            // still passes the empty check below.
            String name = String.valueOf(nameSnapshot.b());
            l.e.e.t.a textColorSnapshot = dataSnapshot.a("textColor");
            e0.r.c.j.d(textColorSnapshot, "dataSnapshot.child(\"textColor\")");
            String textColor = String.valueOf(textColorSnapshot.b());
            l.e.e.t.a textSizeSnapshot = dataSnapshot.a("textSize");
            e0.r.c.j.d(textSizeSnapshot, "dataSnapshot.child(\"textSize\")");
            String textSize = String.valueOf(textSizeSnapshot.b());
            // Only an empty name hides the view (8 is GONE); any other name shows it (0 is
            // VISIBLE).
            if (!e0.r.c.j.a(name, "")) {
                this.textView.setVisibility(0);
                TextView colorView = this.textView;
                // An invalid color throws and skips the rest, so size and text are then not
                // applied.
                colorView.setTextColor(Color.parseColor(textColor));
                TextView sizeView = this.textView;
                // Parsed as a float; "null" or non-numeric text throws into the catch.
                Float size = Float.valueOf(textSize);
                e0.r.c.j.d(size, "java.lang.Float.valueOf(textSize)");
                sizeView.setTextSize(size.floatValue());
                this.textView.setText(ConnectionUtils.formatText(name));
                this.textView.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
            this.textView.setVisibility(8);
        } catch (Exception e) {
            Context context = this.fragment.F();
            // Logs the failure message as an analytics event; nothing is shown to the user.
            Bundle bundle = l.b.c.a.a.N("item_name", l.b.c.a.a.C("DevNameError: ").append(e.getMessage()).toString(), "content_type", "DevNameError");
            // Skipped when the fragment has no context, so a detached fragment logs nothing.
            if (context != null) {
                FirebaseAnalytics.getInstance(context).a("select_content", bundle);
            }
        }
    }
}
