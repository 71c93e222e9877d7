/*
 * Observes Boolean values and mirrors each onto a chip of ChipFilterBinding: id 0 drives allChip
 * and id 1 drives secondChip, while any other id throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.databinding.ChipFilterBinding;

public final class ChipStateObserver<T> implements Observer {
    public final int id;
    public final Object binding;

    public ChipStateObserver(int id, Object binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            // A null value is ignored and leaves the chip's checked state as it was, so only
            // non-null values are applied.
            if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                ((ChipFilterBinding) this.binding).allChip.setChecked(booleanValue);
            }
        } else if (i == 1) {
            Boolean bool2 = (Boolean) obj;
            if (bool2 != null) {
                boolean booleanValue2 = bool2.booleanValue();
                ((ChipFilterBinding) this.binding).secondChip.setChecked(booleanValue2);
            }
        } else {
            throw null;
        }
    }
}
