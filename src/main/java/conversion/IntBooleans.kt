package conversion

object IntBooleans {
    /** 1 is true, any other number false; null gives [default]. */
    fun toBoolean(default: Boolean, value: Int?): Boolean = if (value == null) default else value == 1
}
