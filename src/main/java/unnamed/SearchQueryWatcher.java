/*
 * Forwards each text change to the SearchView's onTextChanged with the full new text; the before
 * and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchQueryWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only s is forwarded; start, before and count are dropped.
        searchView.onTextChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
