package com.jp.english.letters;

public final class R {
    public static final class anim {
        public static final int close_main = 0x7f040000;
        public static final int close_next = 0x7f040001;
        public static final int open_main = 0x7f040002;
        public static final int open_next = 0x7f040003;
    }
    public static final class array {
        public static final int cat_search_color_entries = 0x7f0c0005;
        public static final int cat_search_color_values = 0x7f0c0006;
        public static final int cat_textsize_values = 0x7f0c0004;
        public static final int currency_display = 0x7f0c0001;
        public static final int currency_values = 0x7f0c0002;
        public static final int format = 0x7f0c0000;
        public static final int textsize_values = 0x7f0c0003;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int appTheme = 0x7f010011;
        public static final int backgroundColorValue = 0x7f010023;
        public static final int buyButtonAppearance = 0x7f010018;
        public static final int buyButtonHeight = 0x7f010015;
        public static final int buyButtonText = 0x7f010017;
        public static final int buyButtonWidth = 0x7f010016;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int environment = 0x7f010012;
        public static final int fragmentMode = 0x7f010014;
        public static final int fragmentStyle = 0x7f010013;
        public static final int mapType = 0x7f010003;
        public static final int maskedWalletDetailsBackground = 0x7f01001b;
        public static final int maskedWalletDetailsButtonBackground = 0x7f01001d;
        public static final int maskedWalletDetailsButtonTextAppearance = 0x7f01001c;
        public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f01001a;
        public static final int maskedWalletDetailsLogoImageType = 0x7f01001f;
        public static final int maskedWalletDetailsLogoTextColor = 0x7f01001e;
        public static final int maskedWalletDetailsTextAppearance = 0x7f010019;
        public static final int titleColor = 0x7f010022;
        public static final int titleSize = 0x7f010021;
        public static final int titleText = 0x7f010020;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f080009;
        public static final int common_signin_btn_dark_text_default = 0x7f080000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f080002;
        public static final int common_signin_btn_dark_text_focused = 0x7f080003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f080001;
        public static final int common_signin_btn_default_background = 0x7f080008;
        public static final int common_signin_btn_light_text_default = 0x7f080004;
        public static final int common_signin_btn_light_text_disabled = 0x7f080006;
        public static final int common_signin_btn_light_text_focused = 0x7f080007;
        public static final int common_signin_btn_light_text_pressed = 0x7f080005;
        public static final int common_signin_btn_text_dark = 0x7f08001c;
        public static final int common_signin_btn_text_light = 0x7f08001d;
        public static final int grey = 0x7f080018;
        public static final int light_orange = 0x7f08001a;
        public static final int orange = 0x7f080019;
        public static final int primary_dark = 0x7f08001b;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f08000f;
        public static final int wallet_bright_foreground_holo_dark = 0x7f08000a;
        public static final int wallet_bright_foreground_holo_light = 0x7f080010;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f08000c;
        public static final int wallet_dim_foreground_holo_dark = 0x7f08000b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f08000e;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f08000d;
        public static final int wallet_highlighted_text_holo_dark = 0x7f080014;
        public static final int wallet_highlighted_text_holo_light = 0x7f080013;
        public static final int wallet_hint_foreground_holo_dark = 0x7f080012;
        public static final int wallet_hint_foreground_holo_light = 0x7f080011;
        public static final int wallet_holo_blue_light = 0x7f080015;
        public static final int wallet_link_text_light = 0x7f080016;
        public static final int wallet_primary_text_holo_light = 0x7f08001e;
        public static final int wallet_secondary_text_holo_dark = 0x7f08001f;
        public static final int white = 0x7f080017;
    }
    public static final class dimen {
        public static final int ball_radius = 0x7f0a0002;
        public static final int font_size = 0x7f0a0003;
        public static final int textview_height = 0x7f0a0000;
        public static final int textview_width = 0x7f0a0001;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020000;
        public static final int common_ic_googleplayservices = 0x7f020001;
        public static final int common_signin_btn_icon_dark = 0x7f020002;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020004;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020005;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020006;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020007;
        public static final int common_signin_btn_icon_focus_light = 0x7f020008;
        public static final int common_signin_btn_icon_light = 0x7f020009;
        public static final int common_signin_btn_icon_normal_dark = 0x7f02000a;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000b;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000c;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000d;
        public static final int common_signin_btn_text_dark = 0x7f02000e;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020010;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020011;
        public static final int common_signin_btn_text_disabled_light = 0x7f020012;
        public static final int common_signin_btn_text_focus_dark = 0x7f020013;
        public static final int common_signin_btn_text_focus_light = 0x7f020014;
        public static final int common_signin_btn_text_light = 0x7f020015;
        public static final int common_signin_btn_text_normal_dark = 0x7f020016;
        public static final int common_signin_btn_text_normal_light = 0x7f020017;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020018;
        public static final int common_signin_btn_text_pressed_light = 0x7f020019;
        public static final int favorite_empty = 0x7f02001a;
        public static final int ic_action_about = 0x7f02001b;
        public static final int ic_action_add_person = 0x7f02001c;
        public static final int ic_action_copy = 0x7f02001d;
        public static final int ic_action_download = 0x7f02001e;
        public static final int ic_action_email = 0x7f02001f;
        public static final int ic_action_feedback = 0x7f020020;
        public static final int ic_action_print = 0x7f020021;
        public static final int ic_action_profile = 0x7f020022;
        public static final int ic_action_save = 0x7f020023;
        public static final int ic_action_search = 0x7f020024;
        public static final int ic_action_settings = 0x7f020025;
        public static final int ic_action_share = 0x7f020026;
        public static final int ic_ad_agency = 0x7f020027;
        public static final int ic_advertising = 0x7f020028;
        public static final int ic_announcement = 0x7f020029;
        public static final int ic_apology = 0x7f02002a;
        public static final int ic_application = 0x7f02002b;
        public static final int ic_briefcase_icon = 0x7f02002c;
        public static final int ic_cancel = 0x7f02002d;
        public static final int ic_charity = 0x7f02002e;
        public static final int ic_collection = 0x7f02002f;
        public static final int ic_communication = 0x7f020030;
        public static final int ic_community = 0x7f020031;
        public static final int ic_complaint = 0x7f020032;
        public static final int ic_consumer = 0x7f020033;
        public static final int ic_cover_letter = 0x7f020034;
        public static final int ic_customer_affairs = 0x7f020035;
        public static final int ic_discipline = 0x7f020036;
        public static final int ic_editable = 0x7f020037;
        public static final int ic_employee_dev = 0x7f020038;
        public static final int ic_envelope = 0x7f020039;
        public static final int ic_favorites = 0x7f02003a;
        public static final int ic_goodwill = 0x7f02003b;
        public static final int ic_government = 0x7f02003c;
        public static final int ic_heart = 0x7f02003d;
        public static final int ic_human_relations_from_sub = 0x7f02003e;
        public static final int ic_human_relations_to_sub = 0x7f02003f;
        public static final int ic_internal = 0x7f020040;
        public static final int ic_invitation = 0x7f020041;
        public static final int ic_job_offer = 0x7f020042;
        public static final int ic_launcher = 0x7f020043;
        public static final int ic_legal = 0x7f020044;
        public static final int ic_long_icon = 0x7f020045;
        public static final int ic_management = 0x7f020046;
        public static final int ic_medium_icon = 0x7f020047;
        public static final int ic_notice = 0x7f020048;
        public static final int ic_open_envelope = 0x7f020049;
        public static final int ic_personal_issues = 0x7f02004a;
        public static final int ic_plusone_medium_off_client = 0x7f02004b;
        public static final int ic_plusone_small_off_client = 0x7f02004c;
        public static final int ic_plusone_standard_off_client = 0x7f02004d;
        public static final int ic_plusone_tall_off_client = 0x7f02004e;
        public static final int ic_professional_relations = 0x7f02004f;
        public static final int ic_promotional = 0x7f020050;
        public static final int ic_proposals = 0x7f020051;
        public static final int ic_prospect = 0x7f020052;
        public static final int ic_public_relations = 0x7f020053;
        public static final int ic_referral = 0x7f020054;
        public static final int ic_refusal = 0x7f020055;
        public static final int ic_reservation = 0x7f020056;
        public static final int ic_resignation = 0x7f020057;
        public static final int ic_sales = 0x7f020058;
        public static final int ic_short_icon = 0x7f020059;
        public static final int ic_social_event = 0x7f02005a;
        public static final int ic_thank_you = 0x7f02005b;
        public static final int ic_uneditable = 0x7f02005c;
        public static final int layout_bg = 0x7f02005d;
        public static final int powered_by_google_dark = 0x7f02005e;
        public static final int powered_by_google_light = 0x7f02005f;
    }
    public static final class id {
        public static final int LinearLayout1 = 0x7f0e0022;
        public static final int adViewList = 0x7f0e001a;
        public static final int address = 0x7f0e0039;
        public static final int book_now = 0x7f0e000e;
        public static final int btn_favorites = 0x7f0e0026;
        public static final int btn_rate_later = 0x7f0e0020;
        public static final int btn_rate_no = 0x7f0e0021;
        public static final int btn_rate_yes = 0x7f0e001f;
        public static final int btn_star = 0x7f0e0044;
        public static final int button_letter = 0x7f0e004e;
        public static final int buyButton = 0x7f0e000a;
        public static final int buy_now = 0x7f0e000f;
        public static final int buy_with_google = 0x7f0e0010;
        public static final int categ_count = 0x7f0e0024;
        public static final int categ_detail_container = 0x7f0e0014;
        public static final int categ_name = 0x7f0e0023;
        public static final int city = 0x7f0e003a;
        public static final int classic = 0x7f0e0011;
        public static final int date_picker = 0x7f0e002b;
        public static final int day_date_btn = 0x7f0e002a;
        public static final int details = 0x7f0e0032;
        public static final int donate_button_large = 0x7f0e002e;
        public static final int donate_button_medium = 0x7f0e002f;
        public static final int donate_button_small = 0x7f0e0030;
        public static final int donate_button_xl = 0x7f0e002d;
        public static final int donate_button_xxl = 0x7f0e002c;
        public static final int email = 0x7f0e003e;
        public static final int first_name = 0x7f0e0034;
        public static final int get_pro_btn = 0x7f0e0029;
        public static final int grayscale = 0x7f0e0012;
        public static final int holo_dark = 0x7f0e0005;
        public static final int holo_light = 0x7f0e0006;
        public static final int hybrid = 0x7f0e0000;
        public static final int img_categ = 0x7f0e0016;
        public static final int img_letter = 0x7f0e0046;
        public static final int img_letter_open = 0x7f0e0041;
        public static final int item_delete = 0x7f0e0057;
        public static final int item_list = 0x7f0e0028;
        public static final int last_name = 0x7f0e0035;
        public static final int letter_categ = 0x7f0e0018;
        public static final int letter_content = 0x7f0e0045;
        public static final int letter_detail_container = 0x7f0e0015;
        public static final int letter_length_img = 0x7f0e0049;
        public static final int letter_name = 0x7f0e0043;
        public static final int letter_type_img = 0x7f0e0048;
        public static final int letters_count = 0x7f0e0019;
        public static final int linearLayoutRight = 0x7f0e0047;
        public static final int linear_layout = 0x7f0e0040;
        public static final int list = 0x7f0e0051;
        public static final int match_parent = 0x7f0e000c;
        public static final int menu_about = 0x7f0e0056;
        public static final int menu_copy_clipboard = 0x7f0e005a;
        public static final int menu_download = 0x7f0e0058;
        public static final int menu_email = 0x7f0e0059;
        public static final int menu_feedback = 0x7f0e0055;
        public static final int menu_print = 0x7f0e005b;
        public static final int menu_profile = 0x7f0e0052;
        public static final int menu_profile_add = 0x7f0e005d;
        public static final int menu_profile_save = 0x7f0e005e;
        public static final int menu_search = 0x7f0e0054;
        public static final int menu_settings = 0x7f0e0053;
        public static final int menu_share = 0x7f0e005c;
        public static final int monochrome = 0x7f0e0013;
        public static final int none = 0x7f0e0001;
        public static final int normal = 0x7f0e0002;
        public static final int param_detail_container = 0x7f0e001c;
        public static final int param_name = 0x7f0e004a;
        public static final int params = 0x7f0e001b;
        public static final int params_list = 0x7f0e004d;
        public static final int parent = 0x7f0e003f;
        public static final int phone = 0x7f0e003d;
        public static final int production = 0x7f0e0007;
        public static final int profile_detail_container = 0x7f0e001d;
        public static final int profile_name = 0x7f0e0033;
        public static final int radio_female = 0x7f0e0038;
        public static final int radio_male = 0x7f0e0037;
        public static final int radio_sex = 0x7f0e0036;
        public static final int rate_text = 0x7f0e001e;
        public static final int relative = 0x7f0e0025;
        public static final int rlv_categ_view = 0x7f0e0017;
        public static final int rlv_name_view = 0x7f0e0042;
        public static final int sandbox = 0x7f0e0008;
        public static final int satellite = 0x7f0e0003;
        public static final int selectionDetails = 0x7f0e000b;
        public static final int spinner_recipient = 0x7f0e004c;
        public static final int spinner_sender = 0x7f0e004b;
        public static final int state = 0x7f0e003b;
        public static final int strict_sandbox = 0x7f0e0009;
        public static final int terrain = 0x7f0e0004;
        public static final int text = 0x7f0e0050;
        public static final int text_fav_count = 0x7f0e0027;
        public static final int titles = 0x7f0e0031;
        public static final int webview = 0x7f0e004f;
        public static final int wrap_content = 0x7f0e000d;
        public static final int zip = 0x7f0e003c;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class layout {
        public static final int activity_category_detail = 0x7f030000;
        public static final int activity_letter_detail = 0x7f030001;
        public static final int activity_letters_detail = 0x7f030002;
        public static final int activity_param_container = 0x7f030003;
        public static final int activity_param_detail = 0x7f030004;
        public static final int activity_profile_detail = 0x7f030005;
        public static final int apprater = 0x7f030006;
        public static final int categ_row = 0x7f030007;
        public static final int category_layout = 0x7f030008;
        public static final int dialog_date_picker = 0x7f030009;
        public static final int donate = 0x7f03000a;
        public static final int fragment_layout = 0x7f03000b;
        public static final int fragment_profile_detail = 0x7f03000c;
        public static final int letter_main = 0x7f03000d;
        public static final int letter_row = 0x7f03000e;
        public static final int param_row = 0x7f03000f;
        public static final int params_main = 0x7f030010;
        public static final int print_dialog = 0x7f030011;
        public static final int profile_layout = 0x7f030012;
        public static final int profile_row = 0x7f030013;
        public static final int search_list = 0x7f030014;
        public static final int search_list_result = 0x7f030015;
    }
    public static final class menu {
        public static final int menu = 0x7f0d0000;
        public static final int menu_contextual_delete = 0x7f0d0001;
        public static final int menu_letter = 0x7f0d0002;
        public static final int menu_profile = 0x7f0d0003;
        public static final int menu_profile_add = 0x7f0d0004;
        public static final int menu_profile_save = 0x7f0d0005;
        public static final int menu_search = 0x7f0d0006;
    }
    public static final class plurals {
        public static final int search_results = 0x7f0b0000;
    }
    public static final class string {
        public static final int about_dialog = 0x7f07004d;
        public static final int accept = 0x7f070002;
        public static final int address = 0x7f07007a;
        public static final int app_license = 0x7f070028;
        public static final int app_name = 0x7f070023;
        public static final int cancel = 0x7f070031;
        public static final int cat_search_category_title = 0x7f07009c;
        public static final int cat_search_color_default = 0x7f07009f;
        public static final int cat_search_color_summary = 0x7f07009e;
        public static final int cat_search_color_title = 0x7f07009d;
        public static final int cat_textsize_category_title = 0x7f070098;
        public static final int cat_textsize_default = 0x7f07009b;
        public static final int cat_textsize_summary = 0x7f07009a;
        public static final int cat_textsize_title = 0x7f070099;
        public static final int categ_name_column = 0x7f070054;
        public static final int city = 0x7f07007b;
        public static final int common_android_wear_notification_needs_update_text = 0x7f070009;
        public static final int common_android_wear_update_text = 0x7f070016;
        public static final int common_android_wear_update_title = 0x7f070014;
        public static final int common_google_play_services_enable_button = 0x7f070012;
        public static final int common_google_play_services_enable_text = 0x7f070011;
        public static final int common_google_play_services_enable_title = 0x7f070010;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f07000b;
        public static final int common_google_play_services_install_button = 0x7f07000f;
        public static final int common_google_play_services_install_text_phone = 0x7f07000d;
        public static final int common_google_play_services_install_text_tablet = 0x7f07000e;
        public static final int common_google_play_services_install_title = 0x7f07000c;
        public static final int common_google_play_services_invalid_account_text = 0x7f07001a;
        public static final int common_google_play_services_invalid_account_title = 0x7f070019;
        public static final int common_google_play_services_needs_enabling_title = 0x7f07000a;
        public static final int common_google_play_services_network_error_text = 0x7f070018;
        public static final int common_google_play_services_network_error_title = 0x7f070017;
        public static final int common_google_play_services_notification_needs_installation_title = 0x7f070007;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f070008;
        public static final int common_google_play_services_notification_ticker = 0x7f070006;
        public static final int common_google_play_services_unknown_issue = 0x7f07001b;
        public static final int common_google_play_services_unsupported_text = 0x7f07001d;
        public static final int common_google_play_services_unsupported_title = 0x7f07001c;
        public static final int common_google_play_services_update_button = 0x7f07001e;
        public static final int common_google_play_services_update_text = 0x7f070015;
        public static final int common_google_play_services_update_title = 0x7f070013;
        public static final int common_open_on_phone = 0x7f070021;
        public static final int common_signin_button_text = 0x7f07001f;
        public static final int common_signin_button_text_long = 0x7f070020;
        public static final int copied_to_clipboard = 0x7f0700a5;
        public static final int copy_to_clipboard = 0x7f0700a4;
        public static final int create_calendar_message = 0x7f070005;
        public static final int create_calendar_title = 0x7f070004;
        public static final int currency_category_title = 0x7f0700a8;
        public static final int currency_default = 0x7f070094;
        public static final int currency_summary = 0x7f070093;
        public static final int currency_title = 0x7f070092;
        public static final int date_day = 0x7f070087;
        public static final int decline = 0x7f070003;
        public static final int delete = 0x7f070032;
        public static final int dialog_param_message = 0x7f070086;
        public static final int donate = 0x7f07002f;
        public static final int donate_summary = 0x7f07002e;
        public static final int donate_title = 0x7f070027;
        public static final int dummy_1_address = 0x7f07005c;
        public static final int dummy_1_city = 0x7f07005d;
        public static final int dummy_1_email = 0x7f070061;
        public static final int dummy_1_first_name = 0x7f070059;
        public static final int dummy_1_gender = 0x7f07005b;
        public static final int dummy_1_last_name = 0x7f07005a;
        public static final int dummy_1_phone = 0x7f070060;
        public static final int dummy_1_profile_name = 0x7f070058;
        public static final int dummy_1_state = 0x7f07005e;
        public static final int dummy_1_zip = 0x7f07005f;
        public static final int dummy_2_address = 0x7f070066;
        public static final int dummy_2_city = 0x7f070067;
        public static final int dummy_2_email = 0x7f07006b;
        public static final int dummy_2_first_name = 0x7f070063;
        public static final int dummy_2_gender = 0x7f070065;
        public static final int dummy_2_last_name = 0x7f070064;
        public static final int dummy_2_phone = 0x7f07006a;
        public static final int dummy_2_profile_name = 0x7f070062;
        public static final int dummy_2_state = 0x7f070068;
        public static final int dummy_2_zip = 0x7f070069;
        public static final int dummy_3_address = 0x7f070070;
        public static final int dummy_3_city = 0x7f070071;
        public static final int dummy_3_email = 0x7f070075;
        public static final int dummy_3_first_name = 0x7f07006d;
        public static final int dummy_3_gender = 0x7f07006f;
        public static final int dummy_3_last_name = 0x7f07006e;
        public static final int dummy_3_phone = 0x7f070074;
        public static final int dummy_3_profile_name = 0x7f07006c;
        public static final int dummy_3_state = 0x7f070072;
        public static final int dummy_3_zip = 0x7f070073;
        public static final int email = 0x7f07007f;
        public static final int error_consume = 0x7f07002d;
        public static final int error_verification = 0x7f07002b;
        public static final int favorite_added = 0x7f070039;
        public static final int favorite_removed = 0x7f07003a;
        public static final int favorites = 0x7f070037;
        public static final int feedback_subject = 0x7f070035;
        public static final int file_category_title = 0x7f07008e;
        public static final int file_column = 0x7f070056;
        public static final int file_format_default = 0x7f070091;
        public static final int file_print_fail = 0x7f07003d;
        public static final int file_saved_fail = 0x7f07003b;
        public static final int file_saved_success = 0x7f07003c;
        public static final int file_share_fail = 0x7f070042;
        public static final int first_name = 0x7f070077;
        public static final int format_summary = 0x7f070090;
        public static final int format_title = 0x7f07008f;
        public static final int gender = 0x7f070079;
        public static final int generate_letter_btn_label = 0x7f070088;
        public static final int get_pro = 0x7f07004e;
        public static final int in_app_bill_error = 0x7f070029;
        public static final int last_name = 0x7f070078;
        public static final int letter_editable = 0x7f070024;
        public static final int letter_length = 0x7f070026;
        public static final int letter_name_column = 0x7f070055;
        public static final int letter_uneditable = 0x7f070025;
        public static final int menu_about = 0x7f07004c;
        public static final int menu_download = 0x7f070048;
        public static final int menu_email = 0x7f070047;
        public static final int menu_feedback = 0x7f07004b;
        public static final int menu_print = 0x7f070049;
        public static final int menu_profile = 0x7f070043;
        public static final int menu_profile_add = 0x7f070045;
        public static final int menu_profile_save = 0x7f070046;
        public static final int menu_search = 0x7f070089;
        public static final int menu_settings = 0x7f070044;
        public static final int menu_share = 0x7f07004a;
        public static final int no_favorite = 0x7f070038;
        public static final int no_internet = 0x7f07003f;
        public static final int no_results = 0x7f07008a;
        public static final int no_sd_card = 0x7f07003e;
        public static final int ok = 0x7f070030;
        public static final int param_name_column = 0x7f070057;
        public static final int phone = 0x7f07007e;
        public static final int pref_long_click_copy_summary = 0x7f0700a6;
        public static final int pref_long_click_copy_title = 0x7f0700a7;
        public static final int profile_context_menu_title = 0x7f070053;
        public static final int profile_message_delete_all_profile = 0x7f070051;
        public static final int profile_message_delete_selected_profile = 0x7f070052;
        public static final int profile_message_existing_profile = 0x7f070050;
        public static final int profile_message_name = 0x7f07004f;
        public static final int profile_name = 0x7f070076;
        public static final int profile_saved = 0x7f070083;
        public static final int purchase_error = 0x7f07002a;
        public static final int radio_female = 0x7f070081;
        public static final int radio_male = 0x7f070080;
        public static final int radio_na = 0x7f070082;
        public static final int rate = 0x7f0700a0;
        public static final int rate_later = 0x7f0700a2;
        public static final int rate_message = 0x7f0700a1;
        public static final int rate_no = 0x7f0700a3;
        public static final int recipient = 0x7f070085;
        public static final int search_hint = 0x7f07008d;
        public static final int search_label = 0x7f07008c;
        public static final int send_feedback = 0x7f070036;
        public static final int send_mail = 0x7f070034;
        public static final int sender = 0x7f070084;
        public static final int settings_description = 0x7f07008b;
        public static final int share = 0x7f070033;
        public static final int share_body = 0x7f070041;
        public static final int share_via = 0x7f070040;
        public static final int state = 0x7f07007c;
        public static final int store_picture_message = 0x7f070001;
        public static final int store_picture_title = 0x7f070000;
        public static final int textsize_default = 0x7f070097;
        public static final int textsize_summary = 0x7f070096;
        public static final int textsize_title = 0x7f070095;
        public static final int thank_you = 0x7f07002c;
        public static final int wallet_buy_button_place_holder = 0x7f070022;
        public static final int zip = 0x7f07007d;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060005;
        public static final int AppTheme = 0x7f060006;
        public static final int MyActionBar = 0x7f060007;
        public static final int Theme_IAPTheme = 0x7f060000;
        public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f060003;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f060002;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f060001;
        public static final int WalletFragmentDefaultStyle = 0x7f060004;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
         *     @see #AdsAttrs_adSize
         *     @see #AdsAttrs_adSizes
         *     @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#adSize}
         *  attribute's value can be found in the {@link #AdsAttrs} array.
         *  @attr name com.jp.english.letters:adSize
         */
        public static final int AdsAttrs_adSize = 0;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#adSizes}
         *  attribute's value can be found in the {@link #AdsAttrs} array.
         *  @attr name com.jp.english.letters:adSizes
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#adUnitId}
         *  attribute's value can be found in the {@link #AdsAttrs} array.
         *  @attr name com.jp.english.letters:adUnitId
         */
        public static final int AdsAttrs_adUnitId = 2;
        /**  Attributes that can be used with a MapAttrs.
         *     @see #MapAttrs_cameraBearing
         *     @see #MapAttrs_cameraTargetLat
         *     @see #MapAttrs_cameraTargetLng
         *     @see #MapAttrs_cameraTilt
         *     @see #MapAttrs_cameraZoom
         *     @see #MapAttrs_mapType
         *     @see #MapAttrs_uiCompass
         *     @see #MapAttrs_uiRotateGestures
         *     @see #MapAttrs_uiScrollGestures
         *     @see #MapAttrs_uiTiltGestures
         *     @see #MapAttrs_uiZoomControls
         *     @see #MapAttrs_uiZoomGestures
         *     @see #MapAttrs_useViewLifecycle
         *     @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#cameraBearing}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:cameraBearing
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#cameraTargetLat}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:cameraTargetLat
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#cameraTargetLng}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:cameraTargetLng
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#cameraTilt}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:cameraTilt
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#cameraZoom}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:cameraZoom
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#mapType}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:mapType
         */
        public static final int MapAttrs_mapType = 0;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#uiCompass}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:uiCompass
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#uiRotateGestures}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:uiRotateGestures
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#uiScrollGestures}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:uiScrollGestures
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#uiTiltGestures}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:uiTiltGestures
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#uiZoomControls}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:uiZoomControls
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#uiZoomGestures}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:uiZoomGestures
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#useViewLifecycle}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:useViewLifecycle
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#zOrderOnTop}
         *  attribute's value can be found in the {@link #MapAttrs} array.
         *  @attr name com.jp.english.letters:zOrderOnTop
         */
        public static final int MapAttrs_zOrderOnTop = 13;
        /**  Attributes that can be used with a RoundedLetterView.
         *     @see #RoundedLetterView_backgroundColorValue
         *     @see #RoundedLetterView_titleColor
         *     @see #RoundedLetterView_titleSize
         *     @see #RoundedLetterView_titleText
         */
        public static final int[] RoundedLetterView = { 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023 };
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#backgroundColorValue}
         *  attribute's value can be found in the {@link #RoundedLetterView} array.
         *  @attr name com.jp.english.letters:backgroundColorValue
         */
        public static final int RoundedLetterView_backgroundColorValue = 3;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#titleColor}
         *  attribute's value can be found in the {@link #RoundedLetterView} array.
         *  @attr name com.jp.english.letters:titleColor
         */
        public static final int RoundedLetterView_titleColor = 2;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#titleSize}
         *  attribute's value can be found in the {@link #RoundedLetterView} array.
         *  @attr name com.jp.english.letters:titleSize
         */
        public static final int RoundedLetterView_titleSize = 1;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#titleText}
         *  attribute's value can be found in the {@link #RoundedLetterView} array.
         *  @attr name com.jp.english.letters:titleText
         */
        public static final int RoundedLetterView_titleText = 0;
        /**  Attributes that can be used with a WalletFragmentOptions.
         *     @see #WalletFragmentOptions_appTheme
         *     @see #WalletFragmentOptions_environment
         *     @see #WalletFragmentOptions_fragmentMode
         *     @see #WalletFragmentOptions_fragmentStyle
         */
        public static final int[] WalletFragmentOptions = { 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014 };
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#appTheme}
         *  attribute's value can be found in the {@link #WalletFragmentOptions} array.
         *  @attr name com.jp.english.letters:appTheme
         */
        public static final int WalletFragmentOptions_appTheme = 0;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#environment}
         *  attribute's value can be found in the {@link #WalletFragmentOptions} array.
         *  @attr name com.jp.english.letters:environment
         */
        public static final int WalletFragmentOptions_environment = 1;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#fragmentMode}
         *  attribute's value can be found in the {@link #WalletFragmentOptions} array.
         *  @attr name com.jp.english.letters:fragmentMode
         */
        public static final int WalletFragmentOptions_fragmentMode = 3;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#fragmentStyle}
         *  attribute's value can be found in the {@link #WalletFragmentOptions} array.
         *  @attr name com.jp.english.letters:fragmentStyle
         */
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        /**  Attributes that can be used with a WalletFragmentStyle.
         *     @see #WalletFragmentStyle_buyButtonAppearance
         *     @see #WalletFragmentStyle_buyButtonHeight
         *     @see #WalletFragmentStyle_buyButtonText
         *     @see #WalletFragmentStyle_buyButtonWidth
         *     @see #WalletFragmentStyle_maskedWalletDetailsBackground
         *     @see #WalletFragmentStyle_maskedWalletDetailsButtonBackground
         *     @see #WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance
         *     @see #WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance
         *     @see #WalletFragmentStyle_maskedWalletDetailsLogoImageType
         *     @see #WalletFragmentStyle_maskedWalletDetailsLogoTextColor
         *     @see #WalletFragmentStyle_maskedWalletDetailsTextAppearance
         */
        public static final int[] WalletFragmentStyle = { 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f };
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#buyButtonAppearance}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:buyButtonAppearance
         */
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#buyButtonHeight}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:buyButtonHeight
         */
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#buyButtonText}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:buyButtonText
         */
        public static final int WalletFragmentStyle_buyButtonText = 2;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#buyButtonWidth}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:buyButtonWidth
         */
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsBackground}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsBackground
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsButtonBackground}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsButtonBackground
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsButtonTextAppearance}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsButtonTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsHeaderTextAppearance}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsHeaderTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsLogoImageType}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsLogoImageType
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsLogoTextColor}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsLogoTextColor
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        /**
         *  <p>This symbol is the offset where the {@link com.jp.english.letters.R.attr#maskedWalletDetailsTextAppearance}
         *  attribute's value can be found in the {@link #WalletFragmentStyle} array.
         *  @attr name com.jp.english.letters:maskedWalletDetailsTextAppearance
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    }
    public static final class xml {
        public static final int analytics = 0x7f050000;
        public static final int preferences = 0x7f050001;
        public static final int searchable = 0x7f050002;
    }
}
