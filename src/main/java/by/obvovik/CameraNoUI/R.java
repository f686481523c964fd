package by.obvovik.CameraNoUI;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int button_bg=0x7f020000;
        public static final int button_bg_p=0x7f020001;
        public static final int button_bg_sel=0x7f020002;
        public static final int button_photo=0x7f020003;
        public static final int button_video=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int progressbar_recording=0x7f020006;
        public static final int progressbar_waiting=0x7f020007;
    }
    public static final class id {
        public static final int button_photo=0x7f060001;
        public static final int button_video=0x7f060002;
        public static final int layout_idle=0x7f060000;
        public static final int layout_recording=0x7f060003;
        public static final int layout_waiting=0x7f060004;
    }
    public static final class layout {
        public static final int camera_widget=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int camera_error=0x7f050003;
        public static final int photo_name=0x7f050001;
        public static final int video_name=0x7f050002;
    }
    public static final class xml {
        public static final int camera_widget=0x7f040000;
    }
}
