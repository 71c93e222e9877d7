/*
 * Radio-group listener for the sort dialog. It maps the checked radio button's id to a SortOrder,
 * passes that to the setSortOrder callback, and then dismisses the dialog it was given.
 */
package app.sort;

import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.talvirel.MethodistHymnBookOffline.R;

import app.settings.SortOrder;

import kotlin.jvm.functions.Function1;

/**
 * Sets the sort order picked in the sort dialog's radio group, then closes the dialog.
 */
public final class SortCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only three ids are recognised. Any other checkedId, such as -1 when the group's
        // selection is cleared, sets nothing, but the dialog is still dismissed below.
        if (checkedId == R.id.numberCheck) {
            this.setSortOrder.invoke(SortOrder.NUMBERS);
        } else if (checkedId == R.id.alphaCheck) {
            this.setSortOrder.invoke(SortOrder.ALPHABETICALLY);
        } else if (checkedId == R.id.stanzasCheck) {
            this.setSortOrder.invoke(SortOrder.STANZAS);
        }
        // Dismisses on every call, whether or not an order was set.
        this.dialog.dismiss();
    }

    /**
     * setSortOrder is a raw Function1 and is invoked with a SortOrder value.
     */
    public SortCheckedChangeListener(FragmentActivity activity, AlertDialog dialog, Function1 setSortOrder) {
        this.activity = activity;
        this.dialog = dialog;
        this.setSortOrder = setSortOrder;
    }

    public final FragmentActivity activity;
    public final AlertDialog dialog;
    public final Function1 setSortOrder;
}
