package com.welvalix.widgets7.organize.free;

public final class R {
    public static final class anim {
        public static final int cycle_7 = 0x7f040000;
        public static final int fade = 0x7f040001;
        public static final int layout_random_fade = 0x7f040002;
        public static final int push_up_in = 0x7f040003;
        public static final int push_up_out = 0x7f040004;
        public static final int shake = 0x7f040005;
    }
    public static final class attr {
        public static final int appID = 0x7f010000;
        public static final int refreshInterval = 0x7f010001;
        public static final int adType = 0x7f010002;
        public static final int age = 0x7f010003;
        public static final int gender = 0x7f010004;
        public static final int externalID = 0x7f010005;
        public static final int distID = 0x7f010006;
        public static final int msisdn = 0x7f010007;
        public static final int keywords = 0x7f010008;
    }
    public static final class color {
        public static final int Black = 0x7f070002;
        public static final int Green = 0x7f070001;
        public static final int TransparentGrey = 0x7f070003;
        public static final int White = 0x7f070000;
    }
    public static final class dimen {
        public static final int square_height = 0x7f0b0001;
        public static final int square_padding = 0x7f0b0002;
        public static final int square_width = 0x7f0b0000;
    }
    public static final class drawable {
        public static final int about_separator = 0x7f020000;
        public static final int abs__ab_solid_light_holo = 0x7f020001;
        public static final int alarm = 0x7f020002;
        public static final int apps_close = 0x7f020003;
        public static final int apps_panel = 0x7f020004;
        public static final int assistand_interestial = 0x7f020005;
        public static final int assistand_interestial_close = 0x7f020006;
        public static final int back = 0x7f020007;
        public static final int browser = 0x7f020008;
        public static final int btn_default_normal_holo_light = 0x7f020009;
        public static final int btn_default_pressed_holo_light = 0x7f02000a;
        public static final int button_small_accept = 0x7f02000b;
        public static final int button_small_delete = 0x7f02000c;
        public static final int calculator = 0x7f02000d;
        public static final int calendar = 0x7f02000e;
        public static final int eula_button = 0x7f02000f;
        public static final int facebook_like = 0x7f020010;
        public static final int facebook_logo = 0x7f020011;
        public static final int full_version_home_design_black = 0x7f020012;
        public static final int full_version_home_design_green = 0x7f020013;
        public static final int full_version_home_design_orange = 0x7f020014;
        public static final int full_version_home_design_red = 0x7f020015;
        public static final int full_version_home_icon = 0x7f020016;
        public static final int full_version_media_design_black = 0x7f020017;
        public static final int full_version_media_design_green = 0x7f020018;
        public static final int full_version_media_design_orange = 0x7f020019;
        public static final int full_version_media_design_red = 0x7f02001a;
        public static final int full_version_media_icon = 0x7f02001b;
        public static final int full_version_organizer_design_black = 0x7f02001c;
        public static final int full_version_organizer_design_green = 0x7f02001d;
        public static final int full_version_organizer_design_orange = 0x7f02001e;
        public static final int full_version_organizer_design_red = 0x7f02001f;
        public static final int full_version_organizer_icon = 0x7f020020;
        public static final int header_close = 0x7f020021;
        public static final int ic_ad_assistant = 0x7f020022;
        public static final int icon = 0x7f020023;
        public static final int icon_7_little_widgets = 0x7f020024;
        public static final int icon_7_widgets_organize = 0x7f020025;
        public static final int icon_about = 0x7f020026;
        public static final int icon_alarm = 0x7f020027;
        public static final int icon_albert = 0x7f020028;
        public static final int icon_animals_shaker = 0x7f020029;
        public static final int icon_applications = 0x7f02002a;
        public static final int icon_apps_shelf = 0x7f02002b;
        public static final int icon_art_of_tatto = 0x7f02002c;
        public static final int icon_awesome_clock = 0x7f02002d;
        public static final int icon_bottle_widgets = 0x7f02002e;
        public static final int icon_brain_game = 0x7f02002f;
        public static final int icon_browser = 0x7f020030;
        public static final int icon_calculator = 0x7f020031;
        public static final int icon_calendar = 0x7f020032;
        public static final int icon_cancel_sms = 0x7f020033;
        public static final int icon_cute_animals = 0x7f020034;
        public static final int icon_done = 0x7f020035;
        public static final int icon_dress_the_ladies = 0x7f020036;
        public static final int icon_facebook = 0x7f020037;
        public static final int icon_fashion_ladies = 0x7f020038;
        public static final int icon_fast_call_widget = 0x7f020039;
        public static final int icon_fluffy_widgets_free = 0x7f02003a;
        public static final int icon_flying_widgets = 0x7f02003b;
        public static final int icon_fruits_meter = 0x7f02003c;
        public static final int icon_future_cars = 0x7f02003d;
        public static final int icon_header = 0x7f02003e;
        public static final int icon_how_to_brush = 0x7f02003f;
        public static final int icon_island_launcher = 0x7f020040;
        public static final int icon_magic_board = 0x7f020041;
        public static final int icon_make_your_home = 0x7f020042;
        public static final int icon_market = 0x7f020043;
        public static final int icon_massage_body_spots = 0x7f020044;
        public static final int icon_massager = 0x7f020045;
        public static final int icon_menu_select_empty = 0x7f020046;
        public static final int icon_messages = 0x7f020047;
        public static final int icon_monster_widgets = 0x7f020048;
        public static final int icon_newspaper = 0x7f020049;
        public static final int icon_note_me_up = 0x7f02004a;
        public static final int icon_omg_funny = 0x7f02004b;
        public static final int icon_plus = 0x7f02004c;
        public static final int icon_popup_jokes = 0x7f02004d;
        public static final int icon_sense_3_media_free = 0x7f02004e;
        public static final int icon_share = 0x7f02004f;
        public static final int icon_smiling = 0x7f020050;
        public static final int icon_thermo = 0x7f020051;
        public static final int icon_troll_faces = 0x7f020052;
        public static final int icon_tuning_cars = 0x7f020053;
        public static final int icon_twitter = 0x7f020054;
        public static final int icon_weather = 0x7f020055;
        public static final int icon_web = 0x7f020056;
        public static final int line_devide = 0x7f020057;
        public static final int logo_airpush = 0x7f020058;
        public static final int logo_leadbolt = 0x7f020059;
        public static final int logo_mobario = 0x7f02005a;
        public static final int logo_placed = 0x7f02005b;
        public static final int logo_startapp = 0x7f02005c;
        public static final int logo_tonee = 0x7f02005d;
        public static final int market = 0x7f02005e;
        public static final int message_info = 0x7f02005f;
        public static final int my_frame_01 = 0x7f020060;
        public static final int my_talking_10 = 0x7f020061;
        public static final int my_talking_11 = 0x7f020062;
        public static final int my_talking_12 = 0x7f020063;
        public static final int my_talking_13 = 0x7f020064;
        public static final int my_talking_4 = 0x7f020065;
        public static final int my_talking_5 = 0x7f020066;
        public static final int my_talking_6 = 0x7f020067;
        public static final int my_talking_7 = 0x7f020068;
        public static final int my_talking_8 = 0x7f020069;
        public static final int my_talking_9 = 0x7f02006a;
        public static final int newspaper_big = 0x7f02006b;
        public static final int next = 0x7f02006c;
        public static final int seven_plus = 0x7f02006d;
        public static final int star_full = 0x7f02006e;
        public static final int tonee_logo = 0x7f02006f;
        public static final int translucent_background = 0x7f020072;
        public static final int transparent_background = 0x7f020073;
        public static final int weather = 0x7f020070;
        public static final int widgets7_organize_plus = 0x7f020071;
    }
    public static final class id {
        public static final int b_assistant_interestial_close = 0x7f0c0006;
        public static final int b_cancel = 0x7f0c0040;
        public static final int b_eula_accept = 0x7f0c000e;
        public static final int b_eula_decline = 0x7f0c000d;
        public static final int b_facebook = 0x7f0c0047;
        public static final int b_send = 0x7f0c003f;
        public static final int b_vote_dont_show = 0x7f0c0044;
        public static final int b_vote_rate = 0x7f0c0045;
        public static final int base_layout = 0x7f0c000a;
        public static final int btn_news_download = 0x7f0c003a;
        public static final int btn_news_skip = 0x7f0c003b;
        public static final int cb_dont_show = 0x7f0c0039;
        public static final int et_email = 0x7f0c0042;
        public static final int et_name = 0x7f0c0041;
        public static final int iv_ad_motion = 0x7f0c0008;
        public static final int iv_applications_back = 0x7f0c0003;
        public static final int iv_assistant_interestial = 0x7f0c0007;
        public static final int iv_help_icon = 0x7f0c003d;
        public static final int iv_luncher_icon = 0x7f0c0000;
        public static final int layout_assistant_interestial = 0x7f0c0004;
        public static final int layout_center = 0x7f0c000c;
        public static final int pager = 0x7f0c0015;
        public static final int scroll_center = 0x7f0c000f;
        public static final int tv_ = 0x7f0c0051;
        public static final int tv_7_little = 0x7f0c0036;
        public static final int tv_ad_unsubscribe = 0x7f0c0009;
        public static final int tv_albert = 0x7f0c0019;
        public static final int tv_animals = 0x7f0c002a;
        public static final int tv_apps_shelf = 0x7f0c0025;
        public static final int tv_art_of_tatto = 0x7f0c001e;
        public static final int tv_awesome_clock = 0x7f0c0034;
        public static final int tv_bottle_widgets = 0x7f0c002b;
        public static final int tv_brain_game = 0x7f0c0032;
        public static final int tv_cancel_sms = 0x7f0c0031;
        public static final int tv_dress_the_ladie = 0x7f0c001c;
        public static final int tv_eula_mobario = 0x7f0c0011;
        public static final int tv_eula_startapp = 0x7f0c0010;
        public static final int tv_eula_tonee = 0x7f0c0012;
        public static final int tv_fashion_ladies = 0x7f0c0020;
        public static final int tv_fast_call = 0x7f0c002e;
        public static final int tv_fluffy_wdigets = 0x7f0c0030;
        public static final int tv_flying_widgets = 0x7f0c0024;
        public static final int tv_fruits_meter = 0x7f0c0033;
        public static final int tv_future_cars = 0x7f0c0027;
        public static final int tv_header = 0x7f0c0013;
        public static final int tv_header_close = 0x7f0c0014;
        public static final int tv_help_header = 0x7f0c003c;
        public static final int tv_help_info = 0x7f0c003e;
        public static final int tv_how_to_brush = 0x7f0c002c;
        public static final int tv_island_launcher = 0x7f0c0035;
        public static final int tv_luncher_name = 0x7f0c0001;
        public static final int tv_make_your_home = 0x7f0c001d;
        public static final int tv_massage_body_spots = 0x7f0c001b;
        public static final int tv_math_board = 0x7f0c0038;
        public static final int tv_messages_widget = 0x7f0c002d;
        public static final int tv_monster_widgets = 0x7f0c002f;
        public static final int tv_omg_funny = 0x7f0c0029;
        public static final int tv_organizer = 0x7f0c0026;
        public static final int tv_popup_jokes = 0x7f0c0037;
        public static final int tv_sense_3_media = 0x7f0c0021;
        public static final int tv_settings_7_home_plus = 0x7f0c004e;
        public static final int tv_settings_7_media_plus = 0x7f0c004f;
        public static final int tv_settings_7_organizer_plus = 0x7f0c0050;
        public static final int tv_settings_about = 0x7f0c0058;
        public static final int tv_settings_alarm = 0x7f0c0048;
        public static final int tv_settings_applications = 0x7f0c0054;
        public static final int tv_settings_browser = 0x7f0c004c;
        public static final int tv_settings_calculator = 0x7f0c0049;
        public static final int tv_settings_calendar = 0x7f0c004a;
        public static final int tv_settings_done = 0x7f0c0052;
        public static final int tv_settings_market = 0x7f0c004d;
        public static final int tv_settings_newspaper = 0x7f0c0055;
        public static final int tv_settings_share = 0x7f0c0056;
        public static final int tv_settings_twitter = 0x7f0c0053;
        public static final int tv_settings_weather = 0x7f0c004b;
        public static final int tv_settings_web = 0x7f0c0057;
        public static final int tv_slide_1 = 0x7f0c0016;
        public static final int tv_slide_2 = 0x7f0c0017;
        public static final int tv_slide_3 = 0x7f0c0018;
        public static final int tv_smiling_widgets = 0x7f0c0023;
        public static final int tv_thermo = 0x7f0c001f;
        public static final int tv_top = 0x7f0c000b;
        public static final int tv_troll_faces = 0x7f0c0022;
        public static final int tv_tuning_cars = 0x7f0c0028;
        public static final int tv_vibrator = 0x7f0c001a;
        public static final int tv_widget_alarm = 0x7f0c0059;
        public static final int tv_widget_browser = 0x7f0c005e;
        public static final int tv_widget_calculator = 0x7f0c005a;
        public static final int tv_widget_calendar = 0x7f0c005c;
        public static final int tv_widget_market = 0x7f0c005f;
        public static final int tv_widget_settings = 0x7f0c005b;
        public static final int tv_widget_weather = 0x7f0c005d;
        public static final int tv_win_attempts_info = 0x7f0c0043;
        public static final int view1 = 0x7f0c0046;
        public static final int view2 = 0x7f0c0005;
        public static final int view3 = 0x7f0c0002;
    }
    public static final class integer {
        public static final int shadow_dx = 0x7f090000;
        public static final int shadow_dy = 0x7f090001;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int application_luncher_item = 0x7f030001;
        public static final int application_lunchers = 0x7f030002;
        public static final int assistand_interestial = 0x7f030003;
        public static final int assistant_ad = 0x7f030004;
        public static final int eula = 0x7f030005;
        public static final int fragment_pager = 0x7f030006;
        public static final int fragment_slide_01 = 0x7f030007;
        public static final int fragment_slide_02 = 0x7f030008;
        public static final int fragment_slide_03 = 0x7f030009;
        public static final int full_version_home = 0x7f03000a;
        public static final int full_version_media = 0x7f03000b;
        public static final int full_version_organizer = 0x7f03000c;
        public static final int help = 0x7f03000d;
        public static final int newspapper = 0x7f03000e;
        public static final int rate_me_5_stars = 0x7f03000f;
        public static final int settings_menu = 0x7f030010;
        public static final int widget_blue = 0x7f030011;
        public static final int news = 0x7f030012;
    }
    public static final class raw {
        public static final int assistant_tonee_ads = 0x7f060000;
    }
    public static final class string {
        /**  About activity 
         */
        public static final int about_header = 0x7f08004f;
        public static final int about_license = 0x7f080054;
        public static final int about_license_descr = 0x7f080055;
        public static final int about_program = 0x7f080050;
        public static final int ads_info = 0x7f080082;
        public static final int ads_skip = 0x7f080083;
        public static final int app_7_little_widgets = 0x7f08002a;
        public static final int app_7_widgets_ogranizer = 0x7f080016;
        public static final int app_alarm = 0x7f080056;
        public static final int app_albert = 0x7f08000c;
        public static final int app_animals = 0x7f08001e;
        public static final int app_applications = 0x7f080060;
        public static final int app_apps_shelf = 0x7f080019;
        public static final int app_art_of_tattoo = 0x7f080011;
        public static final int app_author = 0x7f080053;
        public static final int app_author_descr = 0x7f080052;
        public static final int app_awesome_clocks = 0x7f080028;
        public static final int app_bottle_widgets = 0x7f08001f;
        public static final int app_brain_game = 0x7f080026;
        public static final int app_browser = 0x7f08005a;
        public static final int app_calculator = 0x7f080057;
        public static final int app_calendar = 0x7f080058;
        public static final int app_cancel_sms = 0x7f080025;
        public static final int app_chalkboard = 0x7f08002c;
        public static final int app_dont_show = 0x7f08000a;
        public static final int app_dress_the_ladies = 0x7f08000f;
        public static final int app_facebook = 0x7f08005f;
        public static final int app_fashion_ladies = 0x7f080013;
        public static final int app_fast_call = 0x7f080022;
        public static final int app_fluffy_widgets = 0x7f080024;
        public static final int app_flying_widgets = 0x7f080018;
        public static final int app_fruits_meter = 0x7f080027;
        public static final int app_future_cars = 0x7f08001b;
        public static final int app_header = 0x7f080009;
        public static final int app_how_to_brush = 0x7f080020;
        public static final int app_htc_sense = 0x7f080014;
        public static final int app_islands = 0x7f080029;
        public static final int app_make_your_home = 0x7f080010;
        public static final int app_market = 0x7f08005b;
        public static final int app_massage_body_spots = 0x7f08000e;
        public static final int app_massager = 0x7f08000d;
        public static final int app_messages_widget = 0x7f080021;
        public static final int app_monsters_widget = 0x7f080023;
        public static final int app_name = 0x7f08002d;
        public static final int app_name_black = 0x7f08002e;
        public static final int app_name_blue = 0x7f08002f;
        public static final int app_name_green = 0x7f080031;
        public static final int app_name_orange = 0x7f080030;
        public static final int app_name_red = 0x7f080032;
        public static final int app_newspaper = 0x7f08005c;
        public static final int app_omg_funny_pics = 0x7f08001d;
        public static final int app_organizer = 0x7f08001a;
        public static final int app_plus = 0x7f08005e;
        public static final int app_popup_jokes = 0x7f08002b;
        public static final int app_scroll = 0x7f08000b;
        public static final int app_share = 0x7f08005d;
        public static final int app_smiling_widgets = 0x7f080017;
        public static final int app_thermo = 0x7f080012;
        public static final int app_troll_faces = 0x7f080015;
        public static final int app_tuning_cars = 0x7f08001c;
        public static final int app_version = 0x7f080033;
        public static final int app_version_descr = 0x7f080051;
        public static final int app_weather = 0x7f080059;
        public static final int app_web = 0x7f080061;
        public static final int application_missing = 0x7f080080;
        /**  Dialog 
         */
        public static final int dialog_exit_button_no = 0x7f080041;
        public static final int dialog_exit_button_yes = 0x7f080040;
        public static final int dialog_exit_text = 0x7f08003f;
        public static final int dialog_exit_title = 0x7f08003e;
        /**  eula.xml 
         */
        public static final int eula_accept = 0x7f080001;
        public static final int eula_exit = 0x7f080002;
        public static final int eula_header = 0x7f080000;
        public static final int eula_text_airpush = 0x7f080007;
        public static final int eula_text_leadbolt = 0x7f080006;
        public static final int eula_text_mobario = 0x7f080004;
        public static final int eula_text_placed = 0x7f080005;
        public static final int eula_text_start_app = 0x7f080003;
        public static final int eula_text_tonee = 0x7f080008;
        public static final int full_version_home = 0x7f08003b;
        public static final int full_version_media = 0x7f08003c;
        public static final int full_version_organizer = 0x7f08003d;
        public static final int header_instructions = 0x7f080048;
        /**  Info form 
         */
        public static final int info_form_message = 0x7f08004a;
        public static final int info_form_ok = 0x7f080049;
        public static final int loading_header = 0x7f080062;
        public static final int loading_text = 0x7f080063;
        /**  Default Lunchers app 
         */
        public static final int lunchers_app = 0x7f080066;
        public static final int lunchers_app_set = 0x7f080067;
        public static final int lunchers_default_app_not_set = 0x7f080065;
        public static final int lunchers_header_default = 0x7f080064;
        public static final int market_not_available = 0x7f080081;
        public static final int menu_about = 0x7f080047;
        public static final int menu_show_widget = 0x7f080045;
        public static final int menu_twitter = 0x7f080046;
        public static final int message_error_app = 0x7f08004e;
        public static final int news_design_black_transparent = 0x7f08006c;
        public static final int news_design_green_transparent = 0x7f08006d;
        public static final int news_design_orange_transparent = 0x7f08006e;
        public static final int news_design_red_transparent = 0x7f08006f;
        public static final int news_download = 0x7f080071;
        public static final int news_full_ver_text = 0x7f080070;
        public static final int news_skip = 0x7f080072;
        public static final int news_text_home = 0x7f080069;
        public static final int news_text_media = 0x7f08006a;
        public static final int news_text_organizer = 0x7f08006b;
        public static final int news_what_new = 0x7f080068;
        public static final int newspaper_cancel = 0x7f080074;
        public static final int newspaper_descr = 0x7f080077;
        public static final int newspaper_message = 0x7f080078;
        public static final int newspaper_message_email = 0x7f08007b;
        public static final int newspaper_message_error = 0x7f080079;
        public static final int newspaper_message_name = 0x7f08007a;
        public static final int newspaper_send = 0x7f080073;
        public static final int newspaper_tip_email = 0x7f080076;
        public static final int newspaper_tip_name = 0x7f080075;
        public static final int rating_don_not_show = 0x7f08004c;
        public static final int rating_rate = 0x7f08004d;
        public static final int rating_text = 0x7f08004b;
        public static final int share_descr = 0x7f08007e;
        public static final int share_err = 0x7f08007f;
        public static final int share_on = 0x7f08007c;
        public static final int share_subject = 0x7f08007d;
        public static final int startapp_appid = 0x7f080035;
        public static final int startapp_devid = 0x7f080034;
        public static final int step_01 = 0x7f080042;
        public static final int step_02 = 0x7f080043;
        public static final int step_03 = 0x7f080044;
        /**  Tonee 
         */
        public static final int tonee_ads_opt_out = 0x7f080037;
        public static final int tonee_ads_slider = 0x7f08003a;
        public static final int tonee_ads_title = 0x7f080036;
        public static final int tonee_unsubscribe = 0x7f080038;
        public static final int tonee_unsubscribe_message = 0x7f080039;
    }
    public static final class style {
        public static final int Theme_Translucent = 0x7f0a0000;
    }
    public static final class styleable {
        public static final int[] com_inneractive_api_ads_configuration = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008
        };
        public static final int com_inneractive_api_ads_configuration_adType = 2;
        public static final int com_inneractive_api_ads_configuration_age = 3;
        public static final int com_inneractive_api_ads_configuration_gender = 4;
        public static final int com_inneractive_api_ads_configuration_externalID = 5;
        public static final int com_inneractive_api_ads_configuration_distID = 6;
        public static final int com_inneractive_api_ads_configuration_msisdn = 7;
        public static final int com_inneractive_api_ads_configuration_keywords = 8;
        public static final int com_inneractive_api_ads_configuration_appID = 0;
        public static final int com_inneractive_api_ads_configuration_refreshInterval = 1;
    }
    public static final class xml {
        public static final int widget_blue_provider = 0x7f050000;
    }
}
