package unnamed;

public abstract class Constants4 {

    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always 0 and is assigned before Defaults is read.
        DEFAULT_VALUE = 0;
        // touches Defaults while this class initializes
        int defaultsValue = Defaults.VALUE;
    }
}
