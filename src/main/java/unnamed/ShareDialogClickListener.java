/*
 * Click handler for a dialog button: type 0 passes model as a BibleVerse to the Function1 held in
 * owner, and type 1 shares model's ShareModel text through an ACTION_SEND chooser started from the
 * Activity held in owner. Both then cancel the AlertDialog; other types throw
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import app.bible.ShareModel;
import app.favorites.BibleVerse;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object model;
    public final Object dialog;

    public ShareDialogClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.owner = obj;
        this.model = obj2;
        this.dialog = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // shareHeader is the subject and the chooser title and shareBody the plain text;
            // cancel rather than dismiss also runs any cancel listener before the dialog closes.
            Activity activity = (Activity) this.owner;
            ShareModel shareModel = (ShareModel) this.model;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.addFlags(32768);
            intent.putExtra("android.intent.extra.SUBJECT", shareModel.shareHeader);
            intent.putExtra("android.intent.extra.TEXT", shareModel.shareBody);
            activity.startActivity(Intent.createChooser(intent, shareModel.shareHeader));
            ((AlertDialog) this.dialog).cancel();
            return;
        }
        ((Function1) this.owner).invoke((BibleVerse) this.model);
        ((AlertDialog) this.dialog).cancel();
    }
}
