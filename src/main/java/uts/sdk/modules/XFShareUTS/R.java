package uts.sdk.modules.XFShareUTS;

public final class R {

    private R() {
    }

    public static final class xml {

        private xml() {
        }

        public static int share_provider = 2131951619;
    }
}
