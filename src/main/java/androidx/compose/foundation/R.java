package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class id {
        public static int compose_prefetch_scheduler = 2131362125;

        private id() {
        }
    }

    public static final class string {
        public static int androidx_compose_foundation_autofill = 2131951658;
        public static int tooltip_description = 2131952318;
        public static int tooltip_label = 2131952319;

        private string() {
        }
    }
}
