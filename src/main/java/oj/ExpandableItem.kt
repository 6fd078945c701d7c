package oj

/** A row whose details fold out under it. */
interface ExpandableItem {
    var isExpanded: Boolean
}
