package com.sysalio.connected.news.bmw;

public final class R {
    public static final class array {
        public static final int news_predefined_news_feed_titles = 0x7f0d0001;
        public static final int news_predefined_news_feed_urls = 0x7f0d0002;
        public static final int spinner_array = 0x7f0d0000;
    }

    public static final class attr {
        public static final int background_color = 0x7f010014;
        public static final int image_left = 0x7f010011;
        public static final int image_right = 0x7f010012;
        public static final int image_slot = 0x7f010010;
        public static final int sub_slot = 0x7f01000f;
        public static final int title_slot = 0x7f01000e;
        public static final int up_caret = 0x7f010013;
    }

    public static final class bool {
        /**
         * Indicates if degrees is celsius or fahrenheit (true denotes 'degrees_in_fahrenheit')
         */
        public static final int degrees_in_fahrenheit = 0x7f0a0001;

        /**
         * Indicates if distance is km or miles (true indicates 'distance_in_miles')
         */
        public static final int distance_in_miles = 0x7f0a0000;
    }

    public static final class color {
        public static final int back_color_list = 0x7f070018;
        public static final int back_color_list_category = 0x7f070019;
        public static final int black = 0x7f07000f;
        public static final int black_transparent = 0x7f07001a;
        public static final int category_text_color = 0x7f070011;
        public static final int color_tab_text = 0x7f070014;
        public static final int color_tab_text_pressed = 0x7f070015;
        public static final int default_back_color = 0x7f07000c;
        public static final int divider_color = 0x7f070012;
        public static final int font_color = 0x7f07000a;
        public static final int font_color_grey = 0x7f07000b;
        public static final int gray = 0x7f070010;
        public static final int list_button_background = 0x7f070013;
        public static final int text_list_subtitle_color = 0x7f070017;
        public static final int text_list_title_color = 0x7f070016;
        public static final int title_bar_background = 0x7f07000d;
        public static final int white = 0x7f07000e;
    }

    public static final class dimen {
        public static final int actionbar_height = 0x7f0b0006;
        public static final int app_icon_height = 0x7f0b000a;
        public static final int app_icon_width = 0x7f0b000b;
        public static final int db_item_height = 0x7f0b0011;
        public static final int db_item_width = 0x7f0b0012;
        public static final int fontsize_large = 0x7f0b0003;
        public static final int fontsize_medium = 0x7f0b0001;
        public static final int fontsize_moderate = 0x7f0b0002;
        public static final int fontsize_small = 0x7f0b0000;
        public static final int fontsize_xlarge = 0x7f0b0004;
        public static final int fontsize_xxlarge = 0x7f0b0005;
        public static final int lineitem_imgl_s1_ss1_height = 0x7f0b0008;
        public static final int lineitem_imgl_s1_ss2_height = 0x7f0b0009;
        public static final int section_divider_height = 0x7f0b0007;
        public static final int textarea_actionbar_s1_height = 0x7f0b000c;
        public static final int textarea_content_s1_height = 0x7f0b000f;
        public static final int textarea_content_s2_height = 0x7f0b0010;
        public static final int textarea_headline_s1_height = 0x7f0b000d;
        public static final int textarea_headline_s2_height = 0x7f0b000e;
    }

    public static final class drawable {
        public static final int app_calender_android_icon_calender = 0x7f020000;
        public static final int app_connected_android_bmw_res_actionbar_bg = 0x7f020001;
        public static final int app_connected_android_bmw_res_sectiondivider = 0x7f020002;
        public static final int app_connected_bmw_toggle_button = 0x7f020003;
        public static final int app_connecting_android_icon_phone = 0x7f020004;
        public static final int app_eco_android_icon_dropdown = 0x7f020005;
        public static final int app_eco_android_icon_eco = 0x7f020006;
        public static final int app_eco_android_icon_info = 0x7f020007;
        public static final int app_eco_android_light = 0x7f020008;
        public static final int app_eco_android_star_big_off = 0x7f020009;
        public static final int app_eco_android_star_big_on = 0x7f02000a;
        public static final int app_eco_android_star_small_off = 0x7f02000b;
        public static final int app_eco_android_star_small_on = 0x7f02000c;
        public static final int app_eco_android_tutorial_acceleration_1 = 0x7f02000d;
        public static final int app_eco_android_tutorial_acceleration_2 = 0x7f02000e;
        public static final int app_eco_android_tutorial_acceleration_3 = 0x7f02000f;
        public static final int app_eco_android_tutorial_analyser_1 = 0x7f020010;
        public static final int app_eco_android_tutorial_analyser_2 = 0x7f020011;
        public static final int app_eco_android_tutorial_analyser_3 = 0x7f020012;
        public static final int app_eco_android_tutorial_anticipation_1 = 0x7f020013;
        public static final int app_eco_android_tutorial_anticipation_2 = 0x7f020014;
        public static final int app_eco_android_tutorial_anticipation_3 = 0x7f020015;
        public static final int app_eco_android_tutorial_charging_gear_1 = 0x7f020016;
        public static final int app_eco_android_tutorial_charging_gear_2 = 0x7f020017;
        public static final int app_eco_android_tutorial_fahrtinfo_0 = 0x7f020018;
        public static final int app_eco_android_tutorial_fahrtinfo_1 = 0x7f020019;
        public static final int app_eco_android_tutorial_fahrtinfo_2 = 0x7f02001a;
        public static final int app_eco_android_tutorial_fahrtinfo_3 = 0x7f02001b;
        public static final int app_eco_android_tutorial_fahrtinfo_4 = 0x7f02001c;
        public static final int app_eco_android_tutorial_fahrtinfo_5 = 0x7f02001d;
        public static final int app_eco_android_tutorial_fahrtinfo_small_1 = 0x7f02001e;
        public static final int app_eco_android_tutorial_fahrtinfo_small_2 = 0x7f02001f;
        public static final int app_eco_android_tutorial_fahrtinfo_small_3 = 0x7f020020;
        public static final int app_eco_android_tutorial_fahrtinfo_small_4 = 0x7f020021;
        public static final int app_eco_android_tutorial_fahrtinfo_small_5 = 0x7f020022;
        public static final int app_eco_android_tutorial_mode_1 = 0x7f020023;
        public static final int app_eco_android_tutorial_mode_2 = 0x7f020024;
        public static final int app_eco_android_tutorial_mode_3 = 0x7f020025;
        public static final int app_eco_android_tutorial_mode_4_de = 0x7f020026;
        public static final int app_eco_android_tutorial_mode_4_en = 0x7f020027;
        public static final int app_facebook_android_icon_addnew = 0x7f020028;
        public static final int app_facebook_android_icon_arrowdown = 0x7f020029;
        public static final int app_facebook_android_icon_backarrow = 0x7f02002a;
        public static final int app_facebook_android_icon_details = 0x7f02002b;
        public static final int app_facebook_android_icon_edit = 0x7f02002c;
        public static final int app_facebook_android_icon_facebook = 0x7f02002d;
        public static final int app_facebook_android_icon_info = 0x7f02002e;
        public static final int app_icon = 0x7f02002f;
        public static final int app_lastmile_android_icon_carposition = 0x7f020030;
        public static final int app_lastmile_android_icon_carposition_ccp = 0x7f020031;
        public static final int app_lastmile_android_icon_finaldestination = 0x7f020033;
        public static final int app_lastmile_android_icon_lastdestination = 0x7f020034;
        public static final int app_lastmile_android_icon_lastmile = 0x7f020035;
        public static final int app_lastmile_android_icon_list = 0x7f020036;
        public static final int app_lastmile_android_icon_mapgoogle = 0x7f020038;
        public static final int app_lastmile_android_icon_myposition = 0x7f020039;
        public static final int app_lastmile_android_icon_shownearest = 0x7f02003a;
        public static final int app_lastmile_android_icon_zoomtoroute = 0x7f02003b;
        public static final int app_news_android_icon_googlesearch = 0x7f02003d;
        public static final int app_news_android_icon_news = 0x7f02003e;
        public static final int app_news_android_icon_refresh = 0x7f02003f;
        public static final int app_news_android_icon_speach = 0x7f020040;
        public static final int app_news_android_news_corner = 0x7f020041;
        public static final int app_twitter_android_icon_arrowdown = 0x7f020042;
        public static final int app_twitter_android_icon_details = 0x7f020043;
        public static final int app_twitter_android_icon_edit = 0x7f020044;
        public static final int app_twitter_android_icon_twitter = 0x7f020045;
        public static final int app_wikilocal_android_icon_fav_active = 0x7f020046;
        public static final int app_wikilocal_android_icon_fav_inactive = 0x7f020047;
        public static final int app_wikilocal_android_icon_favourite = 0x7f020048;
        public static final int app_wikilocal_android_icon_favourite_framed = 0x7f020049;
        public static final int app_wikilocal_android_icon_wikilocal = 0x7f02004a;
        public static final int brand_logo = 0x7f02004d;
        public static final int drag_n_drop_shape = 0x7f02006e;
        public static final int drag_n_drop_shape_droptarget = 0x7f02006f;
        public static final int empty = 0x7f020071;
        public static final int indicator_shader_first = 0x7f020075;
        public static final int indicator_shader_fourth = 0x7f020076;
        public static final int indicator_shader_second = 0x7f020077;
        public static final int indicator_shader_third = 0x7f020078;
        public static final int lastmile_pincpp1 = 0x7f02007f;
        public static final int lastmile_pincpp10 = 0x7f020080;
        public static final int lastmile_pincpp11 = 0x7f020081;
        public static final int lastmile_pincpp12 = 0x7f020082;
        public static final int lastmile_pincpp13 = 0x7f020083;
        public static final int lastmile_pincpp14 = 0x7f020084;
        public static final int lastmile_pincpp15 = 0x7f020085;
        public static final int lastmile_pincpp16 = 0x7f020086;
        public static final int lastmile_pincpp2 = 0x7f020087;
        public static final int lastmile_pincpp3 = 0x7f020088;
        public static final int lastmile_pincpp4 = 0x7f020089;
        public static final int lastmile_pincpp5 = 0x7f02008a;
        public static final int lastmile_pincpp6 = 0x7f02008b;
        public static final int lastmile_pincpp7 = 0x7f02008c;
        public static final int lastmile_pincpp8 = 0x7f02008d;
        public static final int lastmile_pincpp9 = 0x7f02008e;
        public static final int listbtn_border = 0x7f020091;
        public static final int main_app_default_icon = 0x7f020092;
        public static final int main_common_android_abdecker = 0x7f020093;
        public static final int main_common_android_action_button_selected_shader = 0x7f020094;
        public static final int main_common_android_actionbar = 0x7f020095;
        public static final int main_common_android_actionbar_trans = 0x7f020096;
        public static final int main_common_android_app_bg_normal = 0x7f020097;
        public static final int main_common_android_app_bg_pressed = 0x7f020098;
        public static final int main_common_android_app_bg_ribbon = 0x7f020099;
        public static final int main_common_android_app_bg_ribbon_download = 0x7f02009a;
        public static final int main_common_android_app_bg_ribbon_setup = 0x7f02009b;
        public static final int main_common_android_app_tutorial_connection_assistent_eng = 0x7f02009c;
        public static final int main_common_android_app_tutorial_connection_assistent_ger = 0x7f02009d;
        public static final int main_common_android_app_tutorial_connection_to_vehicle = 0x7f02009e;
        public static final int main_common_android_app_tutorial_in_bmw_connected = 0x7f02009f;
        public static final int main_common_android_app_tutorial_indicator_shader_001_pressed = 0x7f0200a0;
        public static final int main_common_android_app_tutorial_indicator_shader_002_pressed = 0x7f0200a1;
        public static final int main_common_android_bargraph = 0x7f0200a2;
        public static final int main_common_android_bg_connecting = 0x7f0200a3;
        public static final int main_common_android_bg_dashboard = 0x7f0200a4;
        public static final int main_common_android_bg_submenu = 0x7f0200a5;
        public static final int main_common_android_bg_submenu_shaded = 0x7f0200a6;
        public static final int main_common_android_bg_tutorial = 0x7f0200a7;
        public static final int main_common_android_bottom_shadow = 0x7f0200a8;
        public static final int main_common_android_btn_normal = 0x7f0200a9;
        public static final int main_common_android_btn_pressed = 0x7f0200aa;
        public static final int main_common_android_btn_small_normal = 0x7f0200ab;
        public static final int main_common_android_btn_small_pressed = 0x7f0200ac;
        public static final int main_common_android_button_small = 0x7f0200ad;
        public static final int main_common_android_button_wide = 0x7f0200ae;
        public static final int main_common_android_checkmark = 0x7f0200af;
        public static final int main_common_android_dashed_line = 0x7f0200b0;
        public static final int main_common_android_default = 0x7f0200b1;
        public static final int main_common_android_diagnostics_car = 0x7f0200b2;
        public static final int main_common_android_diagnostics_iphone_connected = 0x7f0200b3;
        public static final int main_common_android_diagnostics_iphone_in = 0x7f0200b4;
        public static final int main_common_android_diagnostics_iphone_out = 0x7f0200b5;
        public static final int main_common_android_divider01 = 0x7f0200b6;
        public static final int main_common_android_divider02 = 0x7f0200b7;
        public static final int main_common_android_edit_mode = 0x7f0200b8;
        public static final int main_common_android_icon_about = 0x7f0200b9;
        public static final int main_common_android_icon_account = 0x7f0200ba;
        public static final int main_common_android_icon_addnew = 0x7f0200bb;
        public static final int main_common_android_icon_agb = 0x7f0200bc;
        public static final int main_common_android_icon_arrowdown = 0x7f0200bd;
        public static final int main_common_android_icon_backarrow = 0x7f0200be;
        public static final int main_common_android_icon_cancel = 0x7f0200bf;
        public static final int main_common_android_icon_carstatus = 0x7f0200c0;
        public static final int main_common_android_icon_check_connection = 0x7f0200c1;
        public static final int main_common_android_icon_checkmark = 0x7f0200c2;
        public static final int main_common_android_icon_connected = 0x7f0200c3;
        public static final int main_common_android_icon_db_analyser = 0x7f0200c4;
        public static final int main_common_android_icon_db_calender = 0x7f0200c5;
        public static final int main_common_android_icon_db_facebook = 0x7f0200c6;
        public static final int main_common_android_icon_db_lastmile = 0x7f0200c7;
        public static final int main_common_android_icon_db_news = 0x7f0200c8;
        public static final int main_common_android_icon_db_search = 0x7f0200c9;
        public static final int main_common_android_icon_db_twitter = 0x7f0200ca;
        public static final int main_common_android_icon_db_wikilocal = 0x7f0200cb;
        public static final int main_common_android_icon_delete = 0x7f0200cc;
        public static final int main_common_android_icon_details = 0x7f0200cd;
        public static final int main_common_android_icon_driversprofile = 0x7f0200ce;
        public static final int main_common_android_icon_dropdown = 0x7f0200cf;
        public static final int main_common_android_icon_edit = 0x7f0200d0;
        public static final int main_common_android_icon_faq = 0x7f0200d1;
        public static final int main_common_android_icon_feedback = 0x7f0200d2;
        public static final int main_common_android_icon_fuellevel = 0x7f0200d3;
        public static final int main_common_android_icon_fuellevel_electric = 0x7f0200d4;
        public static final int main_common_android_icon_fuelrange = 0x7f0200d5;
        public static final int main_common_android_icon_fuelrange_electric = 0x7f0200d6;
        public static final int main_common_android_icon_grabtoorder = 0x7f0200d7;
        public static final int main_common_android_icon_info = 0x7f0200d8;
        public static final int main_common_android_icon_leftarrow = 0x7f0200d9;
        public static final int main_common_android_icon_next = 0x7f0200da;
        public static final int main_common_android_icon_previous = 0x7f0200db;
        public static final int main_common_android_icon_process = 0x7f0200dc;
        public static final int main_common_android_icon_rightarrow = 0x7f0200dd;
        public static final int main_common_android_icon_save = 0x7f0200de;
        public static final int main_common_android_icon_search = 0x7f0200df;
        public static final int main_common_android_icon_search_framed = 0x7f0200e0;
        public static final int main_common_android_icon_setting = 0x7f0200e1;
        public static final int main_common_android_icon_settings = 0x7f0200e2;
        public static final int main_common_android_icon_totalmileage = 0x7f0200e3;
        public static final int main_common_android_icon_tutorial = 0x7f0200e4;
        public static final int main_common_android_indicators_active = 0x7f0200e5;
        public static final int main_common_android_indicators_inactive = 0x7f0200e6;
        public static final int main_common_android_infofield = 0x7f0200e7;
        public static final int main_common_android_link_color = 0x7f0200e8;
        public static final int main_common_android_list_btn_normal = 0x7f0200e9;
        public static final int main_common_android_list_btn_normal_short = 0x7f0200ea;
        public static final int main_common_android_list_btn_pressed = 0x7f0200eb;
        public static final int main_common_android_list_btn_pressed_short = 0x7f0200ec;
        public static final int main_common_android_list_btn_selected = 0x7f0200ed;
        public static final int main_common_android_list_btn_selected_short = 0x7f0200ee;
        public static final int main_common_android_list_button = 0x7f0200ef;
        public static final int main_common_android_list_divider_shape = 0x7f0200f0;
        public static final int main_common_android_main_logo = 0x7f0200f1;
        public static final int main_common_android_popup = 0x7f0200f2;
        public static final int main_common_android_popup_l = 0x7f0200f3;
        public static final int main_common_android_popup_m = 0x7f0200f4;
        public static final int main_common_android_popup_s = 0x7f0200f5;
        public static final int main_common_android_progress_bar_background = 0x7f0200f6;
        public static final int main_common_android_progress_bar_normal = 0x7f0200f7;
        public static final int main_common_android_radio_btn_off = 0x7f0200fa;
        public static final int main_common_android_radio_btn_on = 0x7f0200fb;
        public static final int main_common_android_selected = 0x7f0200fc;
        public static final int main_common_android_slider_bg = 0x7f0200fd;
        public static final int main_common_android_slider_off = 0x7f0200fe;
        public static final int main_common_android_slider_on = 0x7f0200ff;
        public static final int main_common_android_spinner_listitem_shader = 0x7f020100;
        public static final int main_common_android_tab1 = 0x7f020101;
        public static final int main_common_android_tab1_electric = 0x7f020102;
        public static final int main_common_android_tab2 = 0x7f020103;
        public static final int main_common_android_tab2_blanco = 0x7f020104;
        public static final int main_common_android_tab3 = 0x7f020105;
        public static final int main_common_android_textfield = 0x7f020106;
        public static final int main_common_android_titlebar = 0x7f020107;
        public static final int main_common_android_toolbar = 0x7f020108;
        public static final int main_common_android_toolbar_trans = 0x7f020109;
        public static final int main_common_android_tutorial_bg_apppool = 0x7f02010a;
        public static final int main_common_android_tutorial_bg_newsanimation = 0x7f02010b;
        public static final int main_common_android_tutorial_popup_info_actionbar = 0x7f02010c;
        public static final int main_common_android_tutorial_popup_info_main = 0x7f02010d;
        public static final int main_common_closing_cross = 0x7f02010e;
        public static final int main_common_progress_bar_pressed = 0x7f02010f;
        public static final int placeholder = 0x7f020111;
        public static final int progress_bar_animation = 0x7f020112;
        public static final int selector_db_appbtn_static_imgc_s2_ss1_background = 0x7f020113;
        public static final int selector_lineitem_optr_s1_thumb = 0x7f020114;
        public static final int selector_lineitem_optr_s1_track = 0x7f020115;
        public static final int star_selector = 0x7f02011a;
        public static final int tutorial_progress_back = 0x7f02011c;
        public static final int tutorial_progress_n = 0x7f02011d;
    }

    public static final class id {
        public static final int AddressText = 0x7f1000f7;
        public static final int DistanceText = 0x7f1000f5;
        public static final int LinearLayout1 = 0x7f10003a;
        public static final int MainLayout = 0x7f100033;
        public static final int RelativeLayout1 = 0x7f1000f2;
        public static final int about_app_headline = 0x7f1000ed;
        public static final int about_app_subheadline = 0x7f1000ee;
        public static final int about_content = 0x7f1000ef;
        public static final int about_headline = 0x7f1000ec;
        public static final int about_sub_content = 0x7f1000f1;
        public static final int about_sub_headline = 0x7f1000f0;
        public static final int app_image = 0x7f1000a3;
        public static final int batch = 0x7f1000c1;
        public static final int delete_feed = 0x7f100101;
        public static final int image_left = 0x7f1000c0;
        public static final int image_right = 0x7f10000b;
        public static final int image_right1 = 0x7f10000e;
        public static final int image_right2 = 0x7f10000f;
        public static final int image_right3 = 0x7f100011;
        public static final int image_slot = 0x7f100009;
        public static final int image_slot_left = 0x7f100006;
        public static final int image_slot_right = 0x7f100008;
        public static final int info_content = 0x7f1000eb;
        public static final int info_headline = 0x7f1000ea;
        public static final int item_list = 0x7f1000d5;
        public static final int list = 0x7f10002b;
        public static final int main_frame = 0x7f10008f;
        public static final int mapsButt = 0x7f1000f3;
        public static final int news_feed_title = 0x7f1000d1;
        public static final int news_item_description = 0x7f10001a;
        public static final int news_item_image = 0x7f1000d3;
        public static final int news_item_title = 0x7f1000d2;
        public static final int pane_bottom = 0x7f10003e;
        public static final int popup_btn_cancel = 0x7f1000db;
        public static final int popup_btn_ok = 0x7f1000dc;
        public static final int popup_button = 0x7f1000da;
        public static final int popup_content = 0x7f1000d9;
        public static final int popup_frame = 0x7f1000d8;
        public static final int popup_header = 0x7f1000d7;
        public static final int progress_bar = 0x7f10000c;
        public static final int progress_label = 0x7f1000dd;
        public static final int ribbon = 0x7f1000a4;
        public static final int sectionDividerAddress = 0x7f1000f6;
        public static final int sectionDividerDistance = 0x7f1000f4;
        public static final int sectiondivider_dateofheadlines = 0x7f1000d4;
        public static final int spinner = 0x7f100012;
        public static final int status = 0x7f100089;
        public static final int sub_slot = 0x7f10000d;
        public static final int text_slot = 0x7f1000a5;
        public static final int textarea_shader = 0x7f100032;
        public static final int timestamp = 0x7f100014;
        public static final int titleTextInformationDetails = 0x7f1000f9;
        public static final int title_slot = 0x7f100007;
        public static final int title_slot_right = 0x7f1000bf;
        public static final int tutorial_overlay = 0x7f100010;
        public static final int up_caret = 0x7f10000a;
        public static final int view_pager = 0x7f100015;
        public static final int view_pager1 = 0x7f1000d6;
        public static final int view_pager_actionbar = 0x7f100031;
        public static final int website_url = 0x7f1000d0;
        public static final int widget_frame = 0x7f100005;
        public static final int wikipediaSite = 0x7f1000f8;
    }

    public static final class layout {
        public static final int actionbar_contentswitch_imglr_s1 = 0x7f030000;
        public static final int actionbar_imgl_s1 = 0x7f030001;
        public static final int actionbar_imglr_s1 = 0x7f030002;
        public static final int actionbar_imglr_s1_ss1 = 0x7f030003;
        public static final int actionbar_imglr_s2 = 0x7f030004;
        public static final int actionbar_imglrr_s1 = 0x7f030005;
        public static final int actionbar_spinner = 0x7f030006;
        public static final int db_appbtn_static_imgc_s2_ss1 = 0x7f03002a;
        public static final int lineitem_fb_imgr_s1_ss1 = 0x7f03002f;
        public static final int lineitem_imgl_s1 = 0x7f030031;
        public static final int lineitem_imgl_s1_ss1 = 0x7f030032;
        public static final int lineitem_imgl_s1_ss2 = 0x7f030033;
        public static final int lineitem_imglr_s1_ss1 = 0x7f030034;
        public static final int lineitem_imgr_s1 = 0x7f030035;
        public static final int lineitem_imgr_s1_ss1 = 0x7f030036;
        public static final int lineitem_imgr_s1_ss2 = 0x7f030037;
        public static final int lineitem_optr_s1_ss1 = 0x7f030038;
        public static final int lineitem_s1 = 0x7f03003a;
        public static final int lineitem_s1_ss1 = 0x7f03003b;
        public static final int lineitem_s1_ss2 = 0x7f03003c;
        public static final int lineitem_s3 = 0x7f03003d;
        public static final int linetitle_imgl_s1 = 0x7f03003e;
        public static final int mapoverlay_imgl_s1 = 0x7f030041;
        public static final int news_add_news_feed = 0x7f030042;
        public static final int news_feed_list = 0x7f030043;
        public static final int news_feed_list_widget = 0x7f030044;
        public static final int news_feed_search_result = 0x7f030045;
        public static final int news_feed_title = 0x7f030046;
        public static final int news_item = 0x7f030047;
        public static final int news_item_detail = 0x7f030048;
        public static final int news_item_detail_pager = 0x7f030049;
        public static final int news_item_list = 0x7f03004a;
        public static final int news_item_list_pager = 0x7f03004b;
        public static final int page_inidicator = 0x7f03004c;
        public static final int popup_generic_btn1 = 0x7f03004d;
        public static final int popup_generic_btn2 = 0x7f03004e;
        public static final int popup_header_imgl_s1 = 0x7f03004f;
        public static final int popup_loading = 0x7f030050;
        public static final int popup_loading_startup = 0x7f030051;
        public static final int rounded = 0x7f030052;
        public static final int sectiondivider_s1 = 0x7f030053;
        public static final int spinneritem_s1 = 0x7f03005b;
        public static final int spinneritem_s1_ss1 = 0x7f03005c;
        public static final int view_info = 0x7f03005d;
        public static final int view_info_about = 0x7f03005e;
        public static final int view_info_location = 0x7f03005f;
    }

    public static final class menu {
        public static final int news_feed_list_context_menu = 0x7f0f0005;
    }

    public static final class plurals {
        /**
         * Tells how many items were selected.
         * "1" --> One item selected
         * "3" --> 3 items selected.
         */
        public static final int SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED = 0x7f090001;

        /**
         * Indicates how many news feeds were found.
         * "1" --> 1 feed found.
         * "2" --> 2 feeds found.
         */
        public static final int SID_CE_CA_NEWS_FEEDRESULT_DIV_FEEDSFOUND = 0x7f090002;

        /**
         * Duration in minutes.
         * "1" --> 1 minute
         * "2" --> 2 minutes
         */
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 0x7f090000;
    }

    public static final class raw {
        public static final int news_dumy_news_feed_data = 0x7f060005;
    }

    public static final class string {
        public static final int SID_CE_CA_CONT_ABOUT_TITLE = 0x7f080023;
        public static final int SID_CE_CA_CONT_LOADING_NOTE = 0x7f080024;
        public static final int SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CANCEL = 0x7f080025;
        public static final int SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CONFIRM = 0x7f080026;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_ASC = 0x7f080027;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_DESC = 0x7f080028;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_ASC = 0x7f080029;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_DESC = 0x7f08002a;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_ASC = 0x7f08002b;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_DESC = 0x7f08002c;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_ASC = 0x7f08002d;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_DESC = 0x7f08002e;
        public static final int SID_CE_CA_ECOPRO_TRIPS_TITLE = 0x7f08002f;
        public static final int SID_CE_CA_GLOBAL_INFO_HEADLINE = 0x7f080030;
        public static final int SID_CE_CA_GLOBAL_INFO_SUBHEADLINE = 0x7f080031;
        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_CONNECTION_NOT_POSSIBLE = 0x7f080032;
        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_TITLE = 0x7f080033;
        public static final int SID_CE_CA_NEWS_ADDNEWS_NOTE_INCORRECT_URL = 0x7f080095;
        public static final int SID_CE_CA_NEWS_ADDNEWS_NOTE_NO_FEEDS = 0x7f080096;
        public static final int SID_CE_CA_NEWS_ADDNEWS_NOTE_NO_NEW_FEEDS = 0x7f080097;
        public static final int SID_CE_CA_NEWS_ADDNEWS_TITLE = 0x7f080098;
        public static final int SID_CE_CA_NEWS_ADDNEWS_TXT_NOTE = 0x7f080099;
        public static final int SID_CE_CA_NEWS_INFO_CONTENT = 0x7f08009a;
        public static final int SID_CE_CA_NEWS_INFO_HEADLINE = 0x7f08009b;
        public static final int SID_CE_CA_NEWS_INFO_TITLE = 0x7f08009c;
        public static final int SID_CE_CA_NEWS_MAIN_DIV_FEEDS = 0x7f08009d;
        public static final int SID_CE_CA_NEWS_MAIN_TITLE = 0x7f08009e;
        public static final int SID_CE_CA_NEWS_MAIN_TXT_NONEWS = 0x7f08009f;
        public static final int SID_CE_CA_NEWS_NEWSEDIT_TITLE_MAINSLOT = 0x7f0800a0;
        public static final int SID_CE_GLOBAL_CANCEL = 0x7f080034;
        public static final int SID_CE_GLOBAL_OK = 0x7f080035;
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 0x7f080015;
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 0x7f080020;
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 0x7f080022;
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 0x7f080016;
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 0x7f080017;
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 0x7f080021;
        public static final int SID_CE_UNIT_DISTANCE_FEET = 0x7f080018;
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 0x7f080019;
        public static final int SID_CE_UNIT_DISTANCE_METER = 0x7f08001a;
        public static final int SID_CE_UNIT_DISTANCE_MILE = 0x7f08001b;
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 0x7f08001c;
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 0x7f08001d;
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 0x7f08001e;
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 0x7f08001f;
        public static final int VALUE_NOT_AVAILABLE = 0x7f080036;
        public static final int app_status_active = 0x7f080037;
        public static final int app_status_deactivated = 0x7f080038;
        public static final int app_status_download = 0x7f080039;
        public static final int app_status_invalid = 0x7f08003a;
        public static final int app_status_login = 0x7f08003b;
        public static final int app_status_setup = 0x7f08003c;
        public static final int car_application_name_invalid = 0x7f08003d;
        public static final int title_invalid = 0x7f08003e;
    }

    public static final class style {
        public static final int a4a_actionbar_headline = 0x7f0c000b;
        public static final int a4a_background = 0x7f0c0016;
        public static final int a4a_background_shaded = 0x7f0c0017;
        public static final int a4a_button_small = 0x7f0c0018;
        public static final int a4a_button_wide = 0x7f0c0019;
        public static final int a4a_image_about_wide = 0x7f0c0015;
        public static final int a4a_line_starrating = 0x7f0c0012;
        public static final int a4a_list = 0x7f0c001b;
        public static final int a4a_popup = 0x7f0c001e;
        public static final int a4a_popup_larg = 0x7f0c001d;
        public static final int a4a_popup_small = 0x7f0c001c;
        public static final int a4a_switch = 0x7f0c001a;
        public static final int a4a_textarea = 0x7f0c0014;
        public static final int a4a_textarea_with_shader = 0x7f0c0013;
        public static final int a4a_textview_headline = 0x7f0c000d;
        public static final int a4a_textview_headline_with_shader = 0x7f0c000c;
        public static final int a4a_textview_line = 0x7f0c0011;
        public static final int a4a_textview_line_with_shader = 0x7f0c0010;
        public static final int a4a_textview_subheadline = 0x7f0c000f;
        public static final int a4a_textview_tab_headline = 0x7f0c000e;
        public static final int a4a_widget_style_popup = 0x7f0c001f;
        public static final int actionbar_icon = 0x7f0c0000;
        public static final int actionbar_up_caret = 0x7f0c0001;
        public static final int button_medium = 0x7f0c0008;
        public static final int button_wrapped = 0x7f0c0007;
        public static final int icon_large = 0x7f0c000a;
        public static final int icon_medium = 0x7f0c0009;
        public static final int section_divider = 0x7f0c0002;
        public static final int textarea_content_s1 = 0x7f0c0005;
        public static final int textarea_content_s2 = 0x7f0c0006;
        public static final int textarea_headline_s1 = 0x7f0c0003;
        public static final int textarea_mapoverlay = 0x7f0c0004;
        public static final int theme_bmw = 0x7f0c0021;
        public static final int theme_startup = 0x7f0c0020;
        public static final int theme_transparent = 0x7f0c0022;
    }

    public static final class styleable {
        public static final int a4a_background_color = 0x00000006;
        public static final int a4a_image_left = 0x00000003;
        public static final int a4a_image_right = 0x00000004;
        public static final int a4a_image_slot = 0x00000002;
        public static final int a4a_sub_slot = 0x00000001;
        public static final int a4a_title_slot = 0x00000000;
        public static final int a4a_up_caret = 0x00000005;
        public static final int[] a4a = {
                0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
    }
}
