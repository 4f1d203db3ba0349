package com.fenriro.controlleria;

/**
 * Resource identifiers of the app.
 */
public final class R {

    private R() {}

    /**
     * Generated R class for anim.
     */
    public static final class anim {

        /**
         * Private constructor for R.anim.
         */
        private anim() {}

        public static final int anim_no_slide = 0x7f01000c;
        public static final int anim_slide_in_from_left = 0x7f01000d;
        public static final int anim_slide_in_from_pop = 0x7f01000e;
        public static final int anim_slide_in_from_right = 0x7f01000f;
        public static final int anim_slide_out_from_push = 0x7f010010;
        public static final int anim_slide_out_to_left = 0x7f010011;
        public static final int anim_slide_out_to_right = 0x7f010012;
    }

    /**
     * Generated R class for color.
     */
    public static final class color {

        /**
         * Private constructor for R.color.
         */
        private color() {}

        public static final int appColor = 0x7f05001d;
        public static final int black = 0x7f050022;
        public static final int colorPrimary = 0x7f050033;
        public static final int colorPrimaryVariant = 0x7f050034;
        public static final int colorSecondary = 0x7f050035;
        public static final int colorSecondaryVariant = 0x7f050036;
        public static final int green = 0x7f050065;
        public static final int greenStandard = 0x7f050066;
        public static final int ic_launcher_background = 0x7f050069;
        public static final int light_gray = 0x7f05006a;
        public static final int orange = 0x7f0502dc;
        public static final int red = 0x7f0502e5;
        public static final int white = 0x7f0502f4;
        public static final int yellow = 0x7f0502f5;
    }

    /**
     * Generated R class for dimen.
     */
    public static final class dimen {

        /**
         * Private constructor for R.dimen.
         */
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f060051;
        public static final int activity_vertical_margin = 0x7f060052;
        public static final int button_height = 0x7f060056;
        public static final int dialog_card_corner_radius = 0x7f060093;
        public static final int home_menu_buttons_height = 0x7f0600a0;
        public static final int home_menu_buttons_icon_size = 0x7f0600a1;
        public static final int home_menu_buttons_width = 0x7f0600a2;
        public static final int home_menu_card_content_padding_bottom = 0x7f0600a3;
        public static final int home_menu_card_content_padding_top = 0x7f0600a4;
        public static final int home_menu_card_corner_radius = 0x7f0600a5;
        public static final int home_menu_card_elevation = 0x7f0600a6;
        public static final int scan_result_dialog_generic_text_font_size = 0x7f06030c;
        public static final int scan_result_dialog_header_icon_size = 0x7f06030d;
        public static final int scan_result_dialog_header_text_font_size = 0x7f06030e;
        public static final int scan_result_validation_ok_icon_size = 0x7f06030f;
        public static final int scanner_view_info_card_content_padding = 0x7f060310;
        public static final int scanner_view_info_card_content_padding_small = 0x7f060311;
        public static final int scanner_view_info_card_corner_radius = 0x7f060312;
        public static final int scanner_view_info_card_elevation = 0x7f060313;
        public static final int scanner_view_info_card_fascie_orarie_padding = 0x7f060314;
        public static final int scanner_view_info_card_info_data_left_margin = 0x7f060315;
        public static final int scanner_view_info_card_info_vertical_margin_between_items = 0x7f060316;
        public static final int scanner_view_info_card_info_vertical_margin_big_between_items = 0x7f060317;
        public static final int scanner_view_info_card_left_margin_fascie_orarie = 0x7f060318;
        public static final int scanner_view_info_card_vertical_margin_between_fascie_orarie = 0x7f060319;
        public static final int scanner_view_info_card_vertical_margin_between_fascie_orarie_small = 0x7f06031a;
        public static final int scanner_view_info_height = 0x7f06031b;
        public static final int scanner_view_info_icon_size = 0x7f06031c;
        public static final int scanner_view_info_text_size = 0x7f06031d;
        public static final int scanner_view_info_width = 0x7f06031e;
        public static final int section_margin = 0x7f06031f;
    }

    /**
     * Generated R class for drawable.
     */
    public static final class drawable {

        /**
         * Private constructor for R.drawable.
         */
        private drawable() {}

        public static final int appauth_96dp = 0x7f070077;
        public static final int edit_text_qr_code_background = 0x7f070087;
        public static final int home_menu_button_icon_qr_code = 0x7f070088;
        public static final int home_menu_button_icon_user_account = 0x7f070089;
        public static final int ic_back_arrow = 0x7f07008b;
        public static final int ic_confirm = 0x7f070092;
        public static final int ic_error = 0x7f070093;
        public static final int ic_info = 0x7f070094;
        public static final int ic_launcher_background = 0x7f070096;
        public static final int ic_launcher_foreground = 0x7f070097;
        public static final int ic_logout = 0x7f070098;
        public static final int ic_scan_qr_code = 0x7f0700a0;
        public static final int ic_sync = 0x7f0700a2;
        public static final int ic_user_account = 0x7f0700a3;
        public static final int ic_valid = 0x7f0700a4;
        public static final int ic_validation_ok = 0x7f0700a5;
        public static final int ic_warning = 0x7f0700a6;
        public static final int login_bg = 0x7f0700a7;
        public static final int scan_result_dialog_icon_error = 0x7f0700ef;
        public static final int scan_result_dialog_icon_info = 0x7f0700f0;
        public static final int scan_result_dialog_icon_valid = 0x7f0700f1;
        public static final int scan_result_dialog_icon_validation_ok = 0x7f0700f2;
        public static final int scan_result_dialog_icon_warning = 0x7f0700f3;
        public static final int splah_screen_placeholder = 0x7f0700f4;
        public static final int unknown_user_48dp = 0x7f0700f8;
    }

    /**
     * Generated R class for id.
     */
    public static final class id {

        /**
         * Private constructor for R.id.
         */
        private id() {}

        public static final int access_token_info = 0x7f08000f;
        public static final int action_homeFragment_to_barcodeFragment = 0x7f08003e;
        public static final int app_nav = 0x7f080053;
        public static final int authorized = 0x7f080057;
        public static final int back = 0x7f08005c;
        public static final int barcodeFragment = 0x7f08005d;
        public static final int browser_icon = 0x7f08006e;
        public static final int browser_label = 0x7f08006f;
        public static final int btnCloseDialog = 0x7f080070;
        public static final int btnCloseScanResultInfo = 0x7f080071;
        public static final int btnForceCheckIn = 0x7f080072;
        public static final int btnForceRetry = 0x7f080073;
        public static final int btnSimulateScanning = 0x7f080074;
        public static final int checkExecuteOnlyTicketValidation = 0x7f080082;
        public static final int checkSimulateAuthErrorOnTicketCheckin = 0x7f080083;
        public static final int checkSimulateAuthErrorOnTicketValidation = 0x7f080084;
        public static final int container = 0x7f080092;
        public static final int coordinator = 0x7f080097;
        public static final int dialog_error_dati_sedi_error_message = 0x7f0800ac;
        public static final int error_field = 0x7f0800c9;
        public static final int explanation = 0x7f0800cd;
        public static final int first = 0x7f0800d3;
        public static final int generic_ok_field = 0x7f0800e0;
        public static final int header = 0x7f0800ea;
        public static final int homeFragment = 0x7f0800ef;
        public static final int id_token_info = 0x7f0800f4;
        public static final int included_progress_wheel = 0x7f0800fb;
        public static final int loading = 0x7f08010e;
        public static final int loadingText = 0x7f08010f;
        public static final int loading_container = 0x7f080110;
        public static final int loading_description = 0x7f080111;
        public static final int login = 0x7f080113;
        public static final int mainProgressLayout = 0x7f080116;
        public static final int nav_altri_movimenti_bo = 0x7f080152;
        public static final int not_authorized = 0x7f080164;
        public static final int password = 0x7f080174;
        public static final int progress = 0x7f08017e;
        public static final int qrScannedCodeContainer = 0x7f080181;
        public static final int reauth = 0x7f080184;
        public static final int refresh_token = 0x7f080186;
        public static final int refresh_token_info = 0x7f080187;
        public static final int rightAction = 0x7f08018a;
        public static final int scannerCamera = 0x7f080195;
        public static final int scannerResultInfo = 0x7f080196;
        public static final int scannerResultInfoIcon = 0x7f080197;
        public static final int scannerResultInfoScrollView = 0x7f080198;
        public static final int scannerResultInfoTicketPrice = 0x7f080199;
        public static final int scannerResultInfoTicketType = 0x7f08019a;
        public static final int scannerResultInfoVisitDateTime = 0x7f08019b;
        public static final int scannerResultInfoVisitType = 0x7f08019c;
        public static final int scannerResultInfoVisitorName = 0x7f08019d;
        public static final int scanner_view = 0x7f08019e;
        public static final int settingsButton = 0x7f080249;
        public static final int sign_out = 0x7f0801c6;
        public static final int simulationUIContainer = 0x7f0801c7;
        public static final int splash_app_image = 0x7f0801d5;
        public static final int textView = 0x7f080200;
        public static final int ticket_container = 0x7f08020a;
        public static final int ticket_dialog_info_day = 0x7f08020b;
        public static final int ticket_dialog_info_name = 0x7f08020c;
        public static final int ticket_dialog_info_offer = 0x7f08020d;
        public static final int ticket_dialog_info_surname = 0x7f08020e;
        public static final int ticket_dialog_info_ticket_type = 0x7f08020f;
        public static final int ticket_dialog_info_time_slot = 0x7f080210;
        public static final int ticket_dialog_info_time_slots_title = 0x7f080211;
        public static final int ticket_dialog_info_validation_history_container = 0x7f080212;
        public static final int ticket_dialog_info_validation_history_data = 0x7f080213;
        public static final int time_slot_end_date = 0x7f080215;
        public static final int time_slot_name = 0x7f080216;
        public static final int time_slot_start_date = 0x7f080217;
        public static final int time_slot_start_id = 0x7f080218;
        public static final int time_slots_container = 0x7f080219;
        public static final int toolbar = 0x7f08021e;
        public static final int toolbarSubTitle = 0x7f08021f;
        public static final int toolbarSubTitleText = 0x7f080220;
        public static final int toolbarTitle = 0x7f080221;
        public static final int txtQrScannedCode = 0x7f08022d;
        public static final int txtTestQrCode = 0x7f08022e;
        public static final int userinfo_card = 0x7f080234;
        public static final int userinfo_json = 0x7f080235;
        public static final int userinfo_name = 0x7f080236;
        public static final int userinfo_profile = 0x7f080237;
        public static final int username = 0x7f080238;
        public static final int view_profile = 0x7f08023b;
        public static final int workingSiteContainer = 0x7f080247;
        public static final int workingSiteLabel = 0x7f080248;
        public static final int workingSiteText = 0x7f08024a;
    }

    /**
     * Generated R class for layout.
     */
    public static final class layout {

        /**
         * Private constructor for R.layout.
         */
        private layout() {}

        public static final int activity_home = 0x7f0b001c;
        public static final int activity_login = 0x7f0b001d;
        public static final int activity_login_legacy = 0x7f0b001e;
        public static final int activity_scanner = 0x7f0b001f;
        public static final int activity_splash = 0x7f0b0020;
        public static final int activity_token = 0x7f0b0021;
        public static final int browser_selector_layout = 0x7f0b0024;
        public static final int dialog_auth_error = 0x7f0b0035;
        public static final int dialog_checkin_ok = 0x7f0b0036;
        public static final int dialog_get_dati_sedi_error = 0x7f0b0037;
        public static final int dialog_login_503_error = 0x7f0b0038;
        public static final int dialog_login_error = 0x7f0b0039;
        public static final int dialog_scan_result_generic_error = 0x7f0b003a;
        public static final int dialog_scan_result_ticket_already_used = 0x7f0b003b;
        public static final int dialog_scan_result_ticket_info = 0x7f0b003c;
        public static final int dialog_scan_result_ticket_invalid = 0x7f0b003d;
        public static final int dialog_scan_result_ticket_invalid_access = 0x7f0b003e;
        public static final int fragment_barcode = 0x7f0b003f;
        public static final int fragment_home = 0x7f0b0040;
        public static final int layout_toolbar = 0x7f0b0041;
        public static final int newland_nft10_pilot_pro_scanner = 0x7f0b0075;
        public static final int progress_wheel = 0x7f0b007c;
        public static final int time_slot_item = 0x7f0b0081;
    }

    /**
     * Generated R class for mipmap.
     */
    public static final class mipmap {

        /**
         * Private constructor for R.mipmap.
         */
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_foreground = 0x7f0d0001;
        public static final int ic_launcher_round = 0x7f0d0002;
    }

    /**
     * Generated R class for navigation.
     */
    public static final class navigation {

        /**
         * Private constructor for R.navigation.
         */
        private navigation() {}

        public static final int app_nav = 0x7f0e0000;
    }

    /**
     * Generated R class for raw.
     */
    public static final class raw {

        /**
         * Private constructor for R.raw.
         */
        private raw() {}

        public static final int auth_config = 0x7f100000;
    }

    /**
     * Generated R class for string.
     */
    public static final class string {

        /**
         * Private constructor for R.string.
         */
        private string() {}

        public static final int access_token_expired = 0x7f11001b;
        public static final int access_token_expires_at = 0x7f11001c;
        public static final int account_id_description = 0x7f11001d;
        public static final int action_sign_in = 0x7f11001e;
        public static final int action_sign_in_short = 0x7f11001f;
        public static final int annulla = 0x7f110021;
        public static final int api_login_calling = 0x7f110022;
        public static final int app_name = 0x7f110023;
        public static final int auth_granted = 0x7f110025;
        public static final int auth_options = 0x7f110026;
        public static final int auth_settings = 0x7f110027;
        public static final int browser_appauth_default_label = 0x7f11002e;
        public static final int browser_icon_contentDescription = 0x7f11002f;
        public static final int browser_selector_label = 0x7f110030;
        public static final int cancel = 0x7f110031;
        public static final int custom_tab_label = 0x7f110038;
        public static final int dialog_header_title_auth_error = 0x7f110039;
        public static final int dialog_msg_auth_error = 0x7f11003a;
        public static final int dialog_msg_generic_error_checkin = 0x7f11003b;
        public static final int dialog_msg_generic_error_validation = 0x7f11003c;
        public static final int dialog_msg_generic_error_validation2 = 0x7f110106;
        public static final int dialog_msg_ticket_valid_msg = 0x7f11003d;
        public static final int error_code_91 = 0x7f11003f;
        public static final int error_code_92 = 0x7f110040;
        public static final int error_server_checkin = 0x7f110042;
        public static final int error_server_validation = 0x7f110043;
        public static final int generic_ok_field_value = 0x7f11004a;
        public static final int getAssociazioneValiditaSpazialiLoadingMessage = 0x7f110107;
        public static final int home_menu_button_label_scan_qr = 0x7f11004c;
        public static final int home_menu_button_label_user_account = 0x7f11004d;
        public static final int id_token_returned = 0x7f11004f;
        public static final int intro_header = 0x7f110050;
        public static final int invalid_password = 0x7f110051;
        public static final int invalid_username = 0x7f110052;
        public static final int label_btn_auth_error_go_to_login = 0x7f110054;
        public static final int login_503_error_retry_btn = 0x7f110055;
        public static final int login_dialog_btn_ok = 0x7f110056;
        public static final int login_dialog_get_dati_sedi_header_title_error = 0x7f110057;
        public static final int login_dialog_header_title_error = 0x7f110058;
        public static final int login_dialog_header_title_problem = 0x7f110059;
        public static final int login_dialog_msg = 0x7f11005a;
        public static final int login_dialog_msg_retry = 0x7f11005b;
        public static final int login_failed = 0x7f11005c;
        public static final int login_hint_value = 0x7f11005d;
        public static final int logout_dialog_title = 0x7f11005e;
        public static final int logout_request = 0x7f11005f;
        public static final int logout_request_ok = 0x7f110060;
        public static final int newlandNlsNft10_waiting_for_a_ticket = 0x7f1100c6;
        public static final int no_access_token_expiry = 0x7f1100c7;
        public static final int no_access_token_returned = 0x7f1100c8;
        public static final int no_id_token_returned = 0x7f1100c9;
        public static final int no_refresh_token_returned = 0x7f1100ca;
        public static final int not_authorized = 0x7f1100cb;
        public static final int openid_logo_content_description = 0x7f1100cc;
        public static final int prompt_email = 0x7f1100d2;
        public static final int prompt_password = 0x7f1100d3;
        public static final int reauthorize = 0x7f1100d4;
        public static final int refresh_token = 0x7f1100d5;
        public static final int refresh_token_returned = 0x7f1100d6;
        public static final int retry_label = 0x7f1100d7;
        public static final int scan_result_dialog_header_title_already_used_ticket = 0x7f1100d8;
        public static final int scan_result_dialog_header_title_generic_error = 0x7f1100d9;
        public static final int scan_result_dialog_header_title_generic_error_checkin = 0x7f1100da;
        public static final int scan_result_dialog_header_title_invalid_access_ticket = 0x7f1100db;
        public static final int scan_result_dialog_header_title_invalid_ticket = 0x7f1100dc;
        public static final int scan_result_dialog_header_title_ticket_info = 0x7f1100dd;
        public static final int scan_result_dialog_header_title_valid_ticket = 0x7f1100de;
        public static final int scan_result_dialog_msg_generic_error = 0x7f1100df;
        public static final int scan_result_dialog_msg_invalid_ticket = 0x7f1100e0;
        public static final int scan_result_dialog_warning_label_btn_force_checkin = 0x7f1100e1;
        public static final int scan_result_label_btn_valid_next = 0x7f1100e2;
        public static final int scanner_view_info_card_array_fasce_orarie_label_fascia_denom = 0x7f1100e3;
        public static final int scanner_view_info_card_array_fasce_orarie_label_fascia_fine = 0x7f1100e4;
        public static final int scanner_view_info_card_array_fasce_orarie_label_fascia_id = 0x7f1100e5;
        public static final int scanner_view_info_card_array_fasce_orarie_label_fascia_inizio = 0x7f1100e6;
        public static final int scanner_view_info_card_label_price = 0x7f1100e7;
        public static final int scanner_view_info_card_label_ticket_type = 0x7f1100e8;
        public static final int scanner_view_info_card_label_visit_date_time = 0x7f1100e9;
        public static final int scanner_view_info_card_label_visit_type = 0x7f1100ea;
        public static final int scanner_view_info_card_label_visitor_name = 0x7f1100eb;
        public static final int scanner_view_ticket_info_card_label_cognome = 0x7f1100ec;
        public static final int scanner_view_ticket_info_card_label_fascia_oraria = 0x7f1100ed;
        public static final int scanner_view_ticket_info_card_label_giorno = 0x7f1100ee;
        public static final int scanner_view_ticket_info_card_label_id_fascia = 0x7f1100ef;
        public static final int scanner_view_ticket_info_card_label_id_offerta = 0x7f1100f0;
        public static final int scanner_view_ticket_info_card_label_id_percorso = 0x7f1100f1;
        public static final int scanner_view_ticket_info_card_label_lista_fasce_orarie_alt = 0x7f1100f2;
        public static final int scanner_view_ticket_info_card_label_nome = 0x7f1100f3;
        public static final int scanner_view_ticket_info_card_label_offerta_biglietto = 0x7f1100f4;
        public static final int scanner_view_ticket_info_card_label_tipologia_biglietto = 0x7f1100f5;
        public static final int scanner_view_ticket_info_validation_history_title = 0x7f1100f6;
        public static final int sign_out = 0x7f1100fd;
        public static final int start_authorization = 0x7f1100fe;
        public static final int ticket_checkin_loading = 0x7f110100;
        public static final int ticket_validation_loading = 0x7f110101;
        public static final int use_pending_intents = 0x7f110102;
        public static final int userinfo_profile_content_description = 0x7f110103;
        public static final int view_profile = 0x7f110104;
        public static final int welcome = 0x7f110105;
    }

    /**
     * Generated R class for style.
     */
    public static final class style {

        /**
         * Private constructor for R.style.
         */
        private style() {}

        public static final int BoldTextView = 0x7f120119;
        public static final int CircularCustomProgress = 0x7f12011d;
        public static final int MaterialAlertDialog_Rounded = 0x7f120132;
        public static final int RegularTextView = 0x7f120141;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Rounded = 0x7f120186;
        public static final int Theme_Controlleria = 0x7f12021e;
        public static final int Theme_FullscreenTheme = 0x7f120225;
    }

    /**
     * Generated R class for xml.
     */
    public static final class xml {

        /**
         * Private constructor for R.xml.
         */
        private xml() {}

        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
    }
}
