/*
 * Immutable pair of an int state and a date string, with value equality, hashing on both fields
 * and a readable toString.
 */
package unnamed;

public final class ConsentRecord {
    public final int state;
    public final String date;

    public ConsentRecord(int state, String date) {
        this.state = state;
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConsentRecord)) return false;
        ConsentRecord record = (ConsentRecord) other;
        // date is dereferenced here and in hashCode, so a record must carry a non-null date.
        return state == record.state && date.equals(record.date);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(state);
        result = 31 * result + date.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("ConsentEasyDto(state=", state, ", date=", date, ")");
    }
}
