package unnamed;

import android.view.View;

import b0.b.c.g;
import e0.r.b.l_2;
import e0.r.c.j;

public final class AnswerClickListener implements View.OnClickListener {
        public final int id;
        public final Object current;
        public final Object onSelected;
        public final Object dialog;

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
                    // The comparison runs on the text held in current against the literal for this
                    // id, so picking the already-chosen value only closes the dialog.
                    if (!j.a((String) this.current, "MHB")) {
                        ((l_2) this.onSelected).m("MHB");
                    }
                    ((g) this.dialog).cancel();
                    return;
                case 1:
                    if (!j.a((String) this.current, "YMHB")) {
                        ((l_2) this.onSelected).m("YMHB");
                    }
                    ((g) this.dialog).cancel();
                    return;
                case 2:
                    if (!j.a((String) this.current, "WHB")) {
                        ((l_2) this.onSelected).m("WHB");
                    }
                    ((g) this.dialog).cancel();
                    return;
                case 3:
                    if (!j.a((String) this.current, "CANTICLES")) {
                        ((l_2) this.onSelected).m("CANTICLES");
                    }
                    ((g) this.dialog).cancel();
                    return;
                case 4:
                    if (!j.a((String) this.current, "AKOKUNS")) {
                        ((l_2) this.onSelected).m("AKOKUNS");
                    }
                    ((g) this.dialog).cancel();
                    return;
                // Only ids 0 to 4 are handled; any other id throws a NullPointerException when
                // clicked.
                default:
                    throw null;
            }
        }
    }
