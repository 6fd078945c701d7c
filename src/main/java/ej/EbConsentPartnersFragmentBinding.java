/*
 * Holds the partners screen's views under a ConstraintLayout root: a toolbar, a SearchView and a
 * RecyclerView of partner rows.
 */
package ej;

import android.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of the consent partners layout, as a generated view binding holds them. */
public final class EbConsentPartnersFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView partnersList;
    public final SearchView searchView;
    public final Toolbar toolbar;

    /**
     * Every view is supplied already found and is stored as given, with no null check.
     */
    public EbConsentPartnersFragmentBinding(ConstraintLayout rootView, RecyclerView partnersList, SearchView searchView, Toolbar toolbar) {
        this.rootView = rootView;
        this.partnersList = partnersList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    /**
     * The covariant return gives callers the ConstraintLayout directly.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
