/*
 * Singleton ImpressionEvent for the day unit, built with name "day", key "m_day_n" and no
 * validations. Any two DayUnit instances compare equal, and all share one fixed hash code.
 */
package unnamed;

public final class DayUnit extends ImpressionEvent {
    public static final DayUnit DAY = new DayUnit("day", "m_day_n", null, null);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DayUnit)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 513496384;
    }

    @Override
    public final String toString() {
        return "Day";
    }

    public DayUnit(Object name, Object key, Object firstValidation, Object secondValidation) {
        super(name, key, firstValidation, secondValidation);
    }
}
