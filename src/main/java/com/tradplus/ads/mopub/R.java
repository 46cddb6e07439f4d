package com.tradplus.ads.mopub;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int app_name = 2131820603;
    }

    public static final class layout {
        private layout() {}
        public static final int mopub_native_ad_list_item = 2131493023;
        public static final int mopub_video_ad_list_item = 2131493024;

    }

    public static final class id {
        private id() {}
        public static final int layout_ad = 2131296605;
        public static final int mopub_native_main_image = 2131296800;
        public static final int native_cta = 2131296859;
        public static final int native_cta_btn = 2131296860;
        public static final int native_cta_text = 2131296862;
        public static final int native_icon_image = 2131296864;
        public static final int native_main_image = 2131296868;
        public static final int native_media_layout = 2131296870;
        public static final int native_outer_view = 2131296871;
        public static final int native_privacy_information_icon_image = 2131296872;
        public static final int native_text = 2131296873;
        public static final int native_title = 2131296874;

    }
}
