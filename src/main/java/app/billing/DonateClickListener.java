package app.billing;

import android.view.View;

import com.talvirel.methodisthymnbook.billing.DFragmentDonate;

/**
 * Closes the donate sheet of the held fragment on every click, with no checks of its own.
 */
public final class DonateClickListener implements View.OnClickListener {
    public final DFragmentDonate donateFragment;

    @Override
    public final void onClick(View it) {
        this.donateFragment.dismiss();
    }

    public DonateClickListener(DFragmentDonate donateFragment) {
        this.donateFragment = donateFragment;
    }
}
