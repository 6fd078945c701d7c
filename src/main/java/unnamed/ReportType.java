/*
 * Report categories whose string form is the constant's own name, chosen by switching on a
 * separate ordinal mapping table.
 */
package unnamed;

public enum ReportType {
    Unknown,
    Analysis,
    AnrReport,
    CrashReport,
    CrashShield,
    ThreadCheck;

    @Override
    public final String toString() {
        // Any ordinal that the table does not map to 1 through 5 falls to the default branch and
        // prints Unknown.
        switch (ReportTypeMappings.$EnumSwitchMapping$0[ordinal()]) {
            case 1:
                return "Analysis";
            case 2:
                return "AnrReport";
            case 3:
                return "CrashReport";
            case 4:
                return "CrashShield";
            case 5:
                return "ThreadCheck";
            default:
                return "Unknown";
        }
    }
}
