package com.google.android.instantapps.devman;

public final class R {
    public static final class string {
        public static final int error_failed_to_load_zip = 0x7f0c0036;
        public static final int error_db_transaction = 0x7f0c0033;
        public static final int error_device_full = 0x7f0c0034;
        public static final int error_asset_path = 0x7f0c0032;
        public static final int error_more_than_one_base = 0x7f0c0039;
        public static final int error_manifest_parse = 0x7f0c0038;
        public static final int error_no_base = 0x7f0c003a;
        public static final int error_loading_icon = 0x7f0c0037;
        public static final int error_split_empty = 0x7f0c003b;
        public static final int error_split_name_base = 0x7f0c003c;
        public static final int error_device_read = 0x7f0c0035;

        public static final int devmode_notification_title = 0x7f0c0030;
        public static final int devmode_details_action_title = 0x7f0c002e;
        public static final int devmode_uninstall_action_title = 0x7f0c0031;
        public static final int devmode_notification_summary = 0x7f0c002f;
    }

    public static final class drawable {
        public static final int ic_white_lightning_bolt_vd = 0x7f06007a;
        public static final int ic_info_grey600_24dp = 0x7f060077;
        public static final int ic_disable_devmode = 0x7f060076;
    }
}
