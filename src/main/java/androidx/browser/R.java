package androidx.browser;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int browser_actions_bg_grey = 2131034154;
        public static final int browser_actions_divider_color = 2131034155;
        public static final int browser_actions_text_color = 2131034156;
        public static final int browser_actions_title_color = 2131034157;

        private color() {
        }
    }

    public static final class dimen {
        public static final int browser_actions_context_menu_max_width;
        public static final int browser_actions_context_menu_min_padding;

        static {
            browser_actions_context_menu_max_width = 2131099732;
            browser_actions_context_menu_min_padding = 2131099733;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int browser_actions_header_text;
        public static final int browser_actions_menu_item_icon;
        public static final int browser_actions_menu_item_text;
        public static final int browser_actions_menu_items;
        public static final int browser_actions_menu_view;

        static {
            browser_actions_header_text = 2131296387;
            browser_actions_menu_item_icon = 2131296388;
            browser_actions_menu_item_text = 2131296389;
            browser_actions_menu_items = 2131296390;
            browser_actions_menu_view = 2131296391;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int browser_actions_context_menu_page;
        public static final int browser_actions_context_menu_row;

        static {
            browser_actions_context_menu_page = 2131492954;
            browser_actions_context_menu_row = 2131492955;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int copy_toast_msg;
        public static final int fallback_menu_item_copy_link;
        public static final int fallback_menu_item_open_in_browser;
        public static final int fallback_menu_item_share_link;

        static {
            copy_toast_msg = 2131951748;
            fallback_menu_item_copy_link = 2131952590;
            fallback_menu_item_open_in_browser = 2131952591;
            fallback_menu_item_share_link = 2131952592;
        }

        private string() {
        }
    }

    public static final class xml {
        public static final int image_share_filepaths = 2132148226;

        private xml() {
        }
    }
}
