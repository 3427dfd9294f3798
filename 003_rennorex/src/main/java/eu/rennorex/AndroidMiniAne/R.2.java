package eu.rennorex.AndroidMiniAne;

public final class R {
    public static final class attr {
    }
    public static final class layout {
        public static int main=0x7f020000;
    }
    public static final class string {
        public static int app_name=0x7f030002;
        public static int email_file=0x7f030001;
        public static int share_file=0x7f030000;
    }
}
