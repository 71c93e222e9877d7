/*
 * Handles three buttons on a CommunionFragment: id 0 hides the details, while ids 1 and 2 step one
 * page forward or back. Stepping reads the page string from the model currently held in the view
 * model's LiveData and parses it. It then adds or subtracts one and asks the view model to load
 * that page number, passed as a string. Any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.communion.CommunionModel;
import app.communion.CommunionViewModel;
import com.talvirel.methodisthymnbook.methodistextra.CommunionFragment;

public final class VerseStepClickListener implements View.OnClickListener {
        public final int id;
        public final Object fragment;

        public VerseStepClickListener(int id, Object fragment) {
            this.id = id;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            // A missing page is passed on as the text "null" by String.valueOf.
            Integer pageNo = null;
            switch (this.id) {
                case 0:
                    CommunionFragment.hideDetails((CommunionFragment) this.fragment);
                    return;
                case 1:
                    CommunionFragment communionFragment = (CommunionFragment) this.fragment;
                    int i = CommunionFragment.DEFAULT_INDEX;
                    CommunionViewModel communionViewModel = communionFragment.getCommunionViewModel();
                    // getValue gives the latest model held by the LiveData, or null if none has
                    // been set yet.
                    CommunionModel communionModel = communionViewModel.getCommunionLiveData().getValue();
                    if (communionModel != null) {
                        if (communionModel.page != null) {
                            // Integer.parseInt throws a NumberFormatException if page is not a
                            // whole number; for page "5" the request is for "6".
                            pageNo = Integer.parseInt(communionModel.page) + 1;
                        }
                    }
                    communionViewModel.getCommunionByPageNo(String.valueOf(pageNo));
                    return;
                case 2:
                    CommunionFragment communionFragment2 = (CommunionFragment) this.fragment;
                    int i2 = CommunionFragment.DEFAULT_INDEX;
                    CommunionViewModel communionViewModel2 = communionFragment2.getCommunionViewModel();
                    CommunionModel communionModel2 = communionViewModel2.getCommunionLiveData().getValue();
                    if (communionModel2 != null) {
                        if (communionModel2.page != null) {
                            // For page "5" this requests "4"; page "1" would request "0".
                            pageNo = Integer.parseInt(communionModel2.page) - 1;
                        }
                    }
                    communionViewModel2.getCommunionByPageNo(String.valueOf(pageNo));
                    return;
                default:
                    throw null;
            }
        }
    }
