/*
 * Parses with Integer.parseInt and turns any thrown error into 0. For example, "42" gives 42,
 * while "abc", null or "3000000000" gives 0.
 */
package unnamed;

public abstract class SafeIntParser {
    public static final RegexPattern INT_PATTERN = new RegexPattern("^\\d+([:;]\\d+)*$");

    public static final int parseIntOrZero(String s) {
        Object result;
        try {
            result = Integer.parseInt(s);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        Integer i = 0;
        return ((Number) (result instanceof FailureResult ? i : result)).intValue();
    }
}
