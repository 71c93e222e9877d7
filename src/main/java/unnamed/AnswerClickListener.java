/*
 * Handles taps on the choices of an AlertDialog. Each instance gets an id from 0 to 4 that picks
 * one of five literal strings, plus the currently selected string, a one-argument callback and the
 * dialog itself. On a tap it hands its string to the callback unless that string equals the
 * current one, then cancels the dialog either way. One listener per choice can therefore share the
 * same callback and dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerClickListener implements View.OnClickListener {
        public final int id;
        public final Object current;
        public final Object onSelected;
        public final Object dialog;

        /**
         * The three Object arguments are only cast on a tap, to String, Function1 and AlertDialog,
         * so a wrong type fails with a ClassCastException when clicked rather than here.
         */
        public AnswerClickListener(int id, Object current, Object onSelected, Object dialog) {
            this.id = id;
            this.current = current;
            this.onSelected = onSelected;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            // The callback only runs when the chosen value differs from the current one.
            switch (this.id) {
                case 0:
                    if (!Intrinsics.areEqual((String) this.current, "MHB")) {
                        ((Function1) this.onSelected).invoke("MHB");
                    }
                    ((AlertDialog) this.dialog).cancel();
                    return;
                case 1:
                    if (!Intrinsics.areEqual((String) this.current, "YMHB")) {
                        ((Function1) this.onSelected).invoke("YMHB");
                    }
                    ((AlertDialog) this.dialog).cancel();
                    return;
                case 2:
                    if (!Intrinsics.areEqual((String) this.current, "WHB")) {
                        ((Function1) this.onSelected).invoke("WHB");
                    }
                    ((AlertDialog) this.dialog).cancel();
                    return;
                case 3:
                    if (!Intrinsics.areEqual((String) this.current, "CANTICLES")) {
                        ((Function1) this.onSelected).invoke("CANTICLES");
                    }
                    ((AlertDialog) this.dialog).cancel();
                    return;
                case 4:
                    if (!Intrinsics.areEqual((String) this.current, "AKOKUNS")) {
                        ((Function1) this.onSelected).invoke("AKOKUNS");
                    }
                    ((AlertDialog) this.dialog).cancel();
                    return;
                default:
                    // An id outside 0 to 4 throws a NullPointerException.
                    throw null;
            }
        }
    }
