package app.billing;

import android.view.View;

import com.talvirel.methodisthymnbook.billing.DFragmentDonate;

/**
 * Starts a donation in the held fragment on every click, with no checks of its own.
 */
public final class DonateClickListener implements View.OnClickListener {
    public final DFragmentDonate donateFragment;

    @Override
    public final void onClick(View it) {
        this.donateFragment.startDonation();
    }

    public DonateClickListener(DFragmentDonate donateFragment) {
        this.donateFragment = donateFragment;
    }
}
