/*
 * Selectable list item for one ads partner, holding mutable selection and expansion flags next to
 * the partner's consent texts. getHash returns a value computed once from the constant 5 and the
 * partner name. equals and hashCode also cover the flags, so getHash stays stable when the item is
 * toggled but hashCode does not. Getters for name and partner id read through to the consent
 * texts.
 */
package unnamed;

import java.util.Objects;

public final class OtherPartnerItem extends AbstractItem implements Selectable {
    public final ConsentTexts adsPartnerData;
    public final boolean mainSelectable;
    public boolean selected;
    public boolean expanded;
    /**
     * Set once in the constructor and never updated, so it does not change when selected or
     * expanded change.
     */
    public final int cachedHash;

    public OtherPartnerItem(boolean selected, boolean mainSelectable, ConsentTexts adsPartnerData) {
        super(5);
        // Items always start collapsed, whatever the caller passes.
        this.expanded = false;
        this.selected = selected;
        this.mainSelectable = mainSelectable;
        this.adsPartnerData = adsPartnerData;
        // Depends only on the partner name, so two items for partners with the same name share
        // this value.
        this.cachedHash = Objects.hash(5, adsPartnerData.name);
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final Integer getPartnerId() {
        return this.adsPartnerData.partnerId;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final int getHash() {
        return this.cachedHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherPartnerItem)) {
            return false;
        }
        OtherPartnerItem other = (OtherPartnerItem) obj;
        // Because selected and expanded take part, toggling either changes equality with an
        // earlier copy. An item stored in a HashSet and then toggled can no longer be found there.
        return this.expanded == other.expanded &&
                this.selected == other.selected &&
                this.mainSelectable == other.mainSelectable &&
                this.adsPartnerData.equals(other.adsPartnerData);
    }

    @Override
    public final String getName() {
        return this.adsPartnerData.name;
    }

    @Override
    public final int hashCode() {
        // Folds expanded, selected and mainSelectable with multiplier 31 and then adds the partner
        // data hash, matching the fields equals compares.
        int hash = Boolean.hashCode(this.expanded) * 31;
        hash = LogUtils2.hashCombineBoolean(hash, 31, this.selected);
        hash = LogUtils2.hashCombineBoolean(hash, 31, this.mainSelectable);
        return this.adsPartnerData.hashCode() + hash;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is OtherPartnerData, not the class name.
        sb.append("OtherPartnerData(isExpanded=");
        sb.append(this.expanded);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(", isMainSelectable=");
        sb.append(this.mainSelectable);
        sb.append(", adsPartnerData=");
        sb.append(this.adsPartnerData);
        sb.append(")");
        return sb.toString();
    }
}
