/*
 * One-argument callback that passes the chosen type string to the fragment's view model through
 * setType and returns Unit. Kotlin code can therefore use it as a (String) -> Unit function.
 */
package app.search;

import com.talvirel.methodisthymnbook.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchTypeListener extends Lambda implements Function1 {

    public final SearchFragment fragment;

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a String makes this cast throw ClassCastException.
        String type = (String) o;
        fragment.getViewModel().setType(type);
        return Unit.INSTANCE;
    }

    public SearchTypeListener(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
