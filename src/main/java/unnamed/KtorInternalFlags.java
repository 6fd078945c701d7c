package unnamed;

public abstract class KtorInternalFlags {
    public static final boolean disableSfg;

    static {
        // The property is read once when the class loads. Only the exact lowercase string "true"
        // sets the flag.
        String string2 = System.getProperty("io.ktor.internal.disable.sfg");
        String string3 = "true";
        boolean bl = ObjectsUtil.areEqual(string2, string3);
        disableSfg = bl;
    }
}
