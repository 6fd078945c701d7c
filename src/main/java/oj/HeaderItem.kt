package oj

/** One row of the ad preferences list: its view type, and an id that stays while the row changes. */
abstract class HeaderItem(val viewType: Int) {
    open val stableId: Int get() = viewType
}
