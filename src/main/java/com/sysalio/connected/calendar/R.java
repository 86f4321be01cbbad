package com.sysalio.connected.calendar;

public final class R {
    public static final class array {
        public static final int spinner_array = 2131558400;
    }

    public static final class attr {
        public static final int background_color = 2130771988;
        public static final int image_left = 2130771985;
        public static final int image_right = 2130771986;
        public static final int image_slot = 2130771984;
        public static final int sub_slot = 2130771983;
        public static final int title_slot = 2130771982;
        public static final int up_caret = 2130771987;
    }

    public static final class bool {
        public static final int degrees_in_fahrenheit = 2131361793;
        public static final int distance_in_miles = 2131361792;
    }

    public static final class color {
        public static final int back_color_list = 2131165208;
        public static final int back_color_list_category = 2131165209;
        public static final int black = 2131165199;
        public static final int black_transparent = 2131165210;
        public static final int category_text_color = 2131165201;
        public static final int color_tab_text = 2131165204;
        public static final int color_tab_text_pressed = 2131165205;
        public static final int default_back_color = 2131165196;
        public static final int divider_color = 2131165202;
        public static final int font_color = 2131165194;
        public static final int font_color_grey = 2131165195;
        public static final int gray = 2131165200;
        public static final int list_button_background = 2131165203;
        public static final int text_list_subtitle_color = 2131165207;
        public static final int text_list_title_color = 2131165206;
        public static final int title_bar_background = 2131165197;
        public static final int white = 2131165198;
    }

    public static final class dimen {
        public static final int actionbar_height = 2131427334;
        public static final int app_icon_height = 2131427338;
        public static final int app_icon_width = 2131427339;
        public static final int db_item_height = 2131427345;
        public static final int db_item_width = 2131427346;
        public static final int fontsize_large = 2131427331;
        public static final int fontsize_medium = 2131427329;
        public static final int fontsize_moderate = 2131427330;
        public static final int fontsize_small = 2131427328;
        public static final int fontsize_xlarge = 2131427332;
        public static final int fontsize_xxlarge = 2131427333;
        public static final int lineitem_imgl_s1_ss1_height = 2131427336;
        public static final int lineitem_imgl_s1_ss2_height = 2131427337;
        public static final int section_divider_height = 2131427335;
        public static final int textarea_actionbar_s1_height = 2131427340;
        public static final int textarea_content_s1_height = 2131427343;
        public static final int textarea_content_s2_height = 2131427344;
        public static final int textarea_headline_s1_height = 2131427341;
        public static final int textarea_headline_s2_height = 2131427342;
    }

    public static final class drawable {
        public static final int app_calender_android_icon_calender;
        public static final int app_connected_android_bmw_res_actionbar_bg = 2130837505;
        public static final int app_connected_android_bmw_res_sectiondivider = 2130837506;
        public static final int app_connected_bmw_toggle_button = 2130837507;
        public static final int app_connecting_android_icon_phone = 2130837508;
        public static final int app_eco_android_icon_dropdown = 2130837509;
        public static final int app_eco_android_icon_eco = 2130837510;
        public static final int app_eco_android_icon_info = 2130837511;
        public static final int app_eco_android_light = 2130837512;
        public static final int app_eco_android_star_big_off = 2130837513;
        public static final int app_eco_android_star_big_on = 2130837514;
        public static final int app_eco_android_star_small_off = 2130837515;
        public static final int app_eco_android_star_small_on = 2130837516;
        public static final int app_eco_android_tutorial_acceleration_1 = 2130837517;
        public static final int app_eco_android_tutorial_acceleration_2 = 2130837518;
        public static final int app_eco_android_tutorial_acceleration_3 = 2130837519;
        public static final int app_eco_android_tutorial_analyser_1 = 2130837520;
        public static final int app_eco_android_tutorial_analyser_2 = 2130837521;
        public static final int app_eco_android_tutorial_analyser_3 = 2130837522;
        public static final int app_eco_android_tutorial_anticipation_1 = 2130837523;
        public static final int app_eco_android_tutorial_anticipation_2 = 2130837524;
        public static final int app_eco_android_tutorial_anticipation_3 = 2130837525;
        public static final int app_eco_android_tutorial_charging_gear_1 = 2130837526;
        public static final int app_eco_android_tutorial_charging_gear_2 = 2130837527;
        public static final int app_eco_android_tutorial_fahrtinfo_0 = 2130837528;
        public static final int app_eco_android_tutorial_fahrtinfo_1 = 2130837529;
        public static final int app_eco_android_tutorial_fahrtinfo_2 = 2130837530;
        public static final int app_eco_android_tutorial_fahrtinfo_3 = 2130837531;
        public static final int app_eco_android_tutorial_fahrtinfo_4 = 2130837532;
        public static final int app_eco_android_tutorial_fahrtinfo_5 = 2130837533;
        public static final int app_eco_android_tutorial_fahrtinfo_small_1 = 2130837534;
        public static final int app_eco_android_tutorial_fahrtinfo_small_2 = 2130837535;
        public static final int app_eco_android_tutorial_fahrtinfo_small_3 = 2130837536;
        public static final int app_eco_android_tutorial_fahrtinfo_small_4 = 2130837537;
        public static final int app_eco_android_tutorial_fahrtinfo_small_5 = 2130837538;
        public static final int app_eco_android_tutorial_mode_1 = 2130837539;
        public static final int app_eco_android_tutorial_mode_2 = 2130837540;
        public static final int app_eco_android_tutorial_mode_3 = 2130837541;
        public static final int app_eco_android_tutorial_mode_4_de = 2130837542;
        public static final int app_eco_android_tutorial_mode_4_en = 2130837543;
        public static final int app_facebook_android_icon_addnew = 2130837544;
        public static final int app_facebook_android_icon_arrowdown = 2130837545;
        public static final int app_facebook_android_icon_backarrow = 2130837546;
        public static final int app_facebook_android_icon_details = 2130837547;
        public static final int app_facebook_android_icon_edit = 2130837548;
        public static final int app_facebook_android_icon_facebook = 2130837549;
        public static final int app_facebook_android_icon_info = 2130837550;
        public static final int app_icon = 2130837551;
        public static final int app_lastmile_android_icon_carposition = 2130837552;
        public static final int app_lastmile_android_icon_carposition_ccp = 2130837553;
        public static final int app_lastmile_android_icon_finaldestination = 2130837555;
        public static final int app_lastmile_android_icon_lastdestination = 2130837556;
        public static final int app_lastmile_android_icon_lastmile = 2130837557;
        public static final int app_lastmile_android_icon_list = 2130837558;
        public static final int app_lastmile_android_icon_mapgoogle = 2130837560;
        public static final int app_lastmile_android_icon_myposition = 2130837561;
        public static final int app_lastmile_android_icon_shownearest = 2130837562;
        public static final int app_lastmile_android_icon_zoomtoroute = 2130837563;
        public static final int app_news_android_icon_googlesearch = 2130837565;
        public static final int app_news_android_icon_news = 2130837566;
        public static final int app_news_android_icon_refresh = 2130837567;
        public static final int app_news_android_icon_speach = 2130837568;
        public static final int app_news_android_news_corner = 2130837569;
        public static final int app_twitter_android_icon_arrowdown = 2130837570;
        public static final int app_twitter_android_icon_details = 2130837571;
        public static final int app_twitter_android_icon_edit = 2130837572;
        public static final int app_twitter_android_icon_twitter = 2130837573;
        public static final int app_wikilocal_android_icon_fav_active = 2130837574;
        public static final int app_wikilocal_android_icon_fav_inactive = 2130837575;
        public static final int app_wikilocal_android_icon_favourite = 2130837576;
        public static final int app_wikilocal_android_icon_favourite_framed = 2130837577;
        public static final int app_wikilocal_android_icon_wikilocal = 2130837578;
        public static final int brand_logo = 2130837581;
        public static final int drag_n_drop_shape = 2130837614;
        public static final int drag_n_drop_shape_droptarget = 2130837615;
        public static final int empty = 2130837617;
        public static final int indicator_shader_first = 2130837621;
        public static final int indicator_shader_fourth = 2130837622;
        public static final int indicator_shader_second = 2130837623;
        public static final int indicator_shader_third = 2130837624;
        public static final int lastmile_pincpp1 = 2130837631;
        public static final int lastmile_pincpp10 = 2130837632;
        public static final int lastmile_pincpp11 = 2130837633;
        public static final int lastmile_pincpp12 = 2130837634;
        public static final int lastmile_pincpp13 = 2130837635;
        public static final int lastmile_pincpp14 = 2130837636;
        public static final int lastmile_pincpp15 = 2130837637;
        public static final int lastmile_pincpp16 = 2130837638;
        public static final int lastmile_pincpp2 = 2130837639;
        public static final int lastmile_pincpp3 = 2130837640;
        public static final int lastmile_pincpp4 = 2130837641;
        public static final int lastmile_pincpp5 = 2130837642;
        public static final int lastmile_pincpp6 = 2130837643;
        public static final int lastmile_pincpp7 = 2130837644;
        public static final int lastmile_pincpp8 = 2130837645;
        public static final int lastmile_pincpp9 = 2130837646;
        public static final int listbtn_border = 2130837649;
        public static final int main_app_default_icon = 2130837650;
        public static final int main_common_android_abdecker = 2130837651;
        public static final int main_common_android_action_button_selected_shader = 2130837652;
        public static final int main_common_android_actionbar = 2130837653;
        public static final int main_common_android_actionbar_trans = 2130837654;
        public static final int main_common_android_app_bg_normal = 2130837655;
        public static final int main_common_android_app_bg_pressed = 2130837656;
        public static final int main_common_android_app_bg_ribbon = 2130837657;
        public static final int main_common_android_app_bg_ribbon_download = 2130837658;
        public static final int main_common_android_app_bg_ribbon_setup = 2130837659;
        public static final int main_common_android_app_tutorial_connection_assistent_eng = 2130837660;
        public static final int main_common_android_app_tutorial_connection_assistent_ger = 2130837661;
        public static final int main_common_android_app_tutorial_connection_to_vehicle = 2130837662;
        public static final int main_common_android_app_tutorial_in_bmw_connected = 2130837663;
        public static final int main_common_android_app_tutorial_indicator_shader_001_pressed = 2130837664;
        public static final int main_common_android_app_tutorial_indicator_shader_002_pressed = 2130837665;
        public static final int main_common_android_bargraph = 2130837666;
        public static final int main_common_android_bg_connecting = 2130837667;
        public static final int main_common_android_bg_dashboard = 2130837668;
        public static final int main_common_android_bg_submenu = 2130837669;
        public static final int main_common_android_bg_submenu_shaded = 2130837670;
        public static final int main_common_android_bg_tutorial = 2130837671;
        public static final int main_common_android_bottom_shadow = 2130837672;
        public static final int main_common_android_btn_normal = 2130837673;
        public static final int main_common_android_btn_pressed = 2130837674;
        public static final int main_common_android_btn_small_normal = 2130837675;
        public static final int main_common_android_btn_small_pressed = 2130837676;
        public static final int main_common_android_button_small = 2130837677;
        public static final int main_common_android_button_wide = 2130837678;
        public static final int main_common_android_checkmark = 2130837679;
        public static final int main_common_android_dashed_line = 2130837680;
        public static final int main_common_android_default = 2130837681;
        public static final int main_common_android_diagnostics_car = 2130837682;
        public static final int main_common_android_diagnostics_iphone_connected = 2130837683;
        public static final int main_common_android_diagnostics_iphone_in = 2130837684;
        public static final int main_common_android_diagnostics_iphone_out = 2130837685;
        public static final int main_common_android_divider01 = 2130837686;
        public static final int main_common_android_divider02 = 2130837687;
        public static final int main_common_android_edit_mode = 2130837688;
        public static final int main_common_android_icon_about = 2130837689;
        public static final int main_common_android_icon_account = 2130837690;
        public static final int main_common_android_icon_addnew = 2130837691;
        public static final int main_common_android_icon_agb = 2130837692;
        public static final int main_common_android_icon_arrowdown = 2130837693;
        public static final int main_common_android_icon_backarrow = 2130837694;
        public static final int main_common_android_icon_cancel = 2130837695;
        public static final int main_common_android_icon_carstatus = 2130837696;
        public static final int main_common_android_icon_check_connection = 2130837697;
        public static final int main_common_android_icon_checkmark = 2130837698;
        public static final int main_common_android_icon_connected = 2130837699;
        public static final int main_common_android_icon_db_analyser = 2130837700;
        public static final int main_common_android_icon_db_calender = 2130837701;
        public static final int main_common_android_icon_db_facebook = 2130837702;
        public static final int main_common_android_icon_db_lastmile = 2130837703;
        public static final int main_common_android_icon_db_news = 2130837704;
        public static final int main_common_android_icon_db_search = 2130837705;
        public static final int main_common_android_icon_db_twitter = 2130837706;
        public static final int main_common_android_icon_db_wikilocal = 2130837707;
        public static final int main_common_android_icon_delete = 2130837708;
        public static final int main_common_android_icon_details = 2130837709;
        public static final int main_common_android_icon_driversprofile = 2130837710;
        public static final int main_common_android_icon_dropdown = 2130837711;
        public static final int main_common_android_icon_edit = 2130837712;
        public static final int main_common_android_icon_faq = 2130837713;
        public static final int main_common_android_icon_feedback = 2130837714;
        public static final int main_common_android_icon_fuellevel = 2130837715;
        public static final int main_common_android_icon_fuellevel_electric = 2130837716;
        public static final int main_common_android_icon_fuelrange = 2130837717;
        public static final int main_common_android_icon_fuelrange_electric = 2130837718;
        public static final int main_common_android_icon_grabtoorder = 2130837719;
        public static final int main_common_android_icon_info = 2130837720;
        public static final int main_common_android_icon_leftarrow = 2130837721;
        public static final int main_common_android_icon_next = 2130837722;
        public static final int main_common_android_icon_previous = 2130837723;
        public static final int main_common_android_icon_process = 2130837724;
        public static final int main_common_android_icon_rightarrow = 2130837725;
        public static final int main_common_android_icon_save = 2130837726;
        public static final int main_common_android_icon_search = 2130837727;
        public static final int main_common_android_icon_search_framed = 2130837728;
        public static final int main_common_android_icon_setting = 2130837729;
        public static final int main_common_android_icon_settings = 2130837730;
        public static final int main_common_android_icon_totalmileage = 2130837731;
        public static final int main_common_android_icon_tutorial = 2130837732;
        public static final int main_common_android_indicators_active = 2130837733;
        public static final int main_common_android_indicators_inactive = 2130837734;
        public static final int main_common_android_infofield = 2130837735;
        public static final int main_common_android_link_color = 2130837736;
        public static final int main_common_android_list_btn_normal = 2130837737;
        public static final int main_common_android_list_btn_normal_short = 2130837738;
        public static final int main_common_android_list_btn_pressed = 2130837739;
        public static final int main_common_android_list_btn_pressed_short = 2130837740;
        public static final int main_common_android_list_btn_selected = 2130837741;
        public static final int main_common_android_list_btn_selected_short = 2130837742;
        public static final int main_common_android_list_button = 2130837743;
        public static final int main_common_android_list_divider_shape = 2130837744;
        public static final int main_common_android_main_logo = 2130837745;
        public static final int main_common_android_popup = 2130837746;
        public static final int main_common_android_popup_l = 2130837747;
        public static final int main_common_android_popup_m = 2130837748;
        public static final int main_common_android_popup_s = 2130837749;
        public static final int main_common_android_progress_bar_background = 2130837750;
        public static final int main_common_android_progress_bar_normal = 2130837751;
        public static final int main_common_android_radio_btn_off = 2130837754;
        public static final int main_common_android_radio_btn_on = 2130837755;
        public static final int main_common_android_selected = 2130837756;
        public static final int main_common_android_slider_bg = 2130837757;
        public static final int main_common_android_slider_off = 2130837758;
        public static final int main_common_android_slider_on = 2130837759;
        public static final int main_common_android_spinner_listitem_shader = 2130837760;
        public static final int main_common_android_tab1 = 2130837761;
        public static final int main_common_android_tab1_electric = 2130837762;
        public static final int main_common_android_tab2 = 2130837763;
        public static final int main_common_android_tab2_blanco = 2130837764;
        public static final int main_common_android_tab3 = 2130837765;
        public static final int main_common_android_textfield = 2130837766;
        public static final int main_common_android_titlebar = 2130837767;
        public static final int main_common_android_toolbar = 2130837768;
        public static final int main_common_android_toolbar_trans = 2130837769;
        public static final int main_common_android_tutorial_bg_apppool = 2130837770;
        public static final int main_common_android_tutorial_bg_newsanimation = 2130837771;
        public static final int main_common_android_tutorial_popup_info_actionbar = 2130837772;
        public static final int main_common_android_tutorial_popup_info_main = 2130837773;
        public static final int main_common_closing_cross = 2130837774;
        public static final int main_common_progress_bar_pressed = 2130837775;
        public static final int placeholder = 2130837777;
        public static final int progress_bar_animation = 2130837778;
        public static final int selector_db_appbtn_static_imgc_s2_ss1_background = 2130837779;
        public static final int selector_lineitem_optr_s1_thumb = 2130837780;
        public static final int selector_lineitem_optr_s1_track = 2130837781;
        public static final int star_selector = 2130837786;
        public static final int tutorial_progress_back = 2130837788;
        public static final int tutorial_progress_n = 2130837789;

        static {
            app_calender_android_icon_calender = 2130837504;
        }
    }

    public static final class id {
        public static final int AddressText = 2131755255;
        public static final int DistanceText = 2131755253;
        public static final int LinearLayout1 = 2131755066;
        public static final int MainLayout = 2131755059;
        public static final int RelativeLayout1 = 2131755250;
        public static final int about_app_headline;
        public static final int about_app_subheadline = 2131755246;
        public static final int about_content;
        public static final int about_headline = 2131755244;
        public static final int about_sub_content = 2131755249;
        public static final int about_sub_headline = 2131755248;
        public static final int app_image = 2131755171;
        public static final int batch = 2131755201;
        public static final int image_left = 2131755200;
        public static final int image_right = 2131755019;
        public static final int image_right1 = 2131755022;
        public static final int image_right2 = 2131755023;
        public static final int image_right3 = 2131755025;
        public static final int image_slot = 2131755017;
        public static final int image_slot_left = 2131755014;
        public static final int image_slot_right = 2131755016;
        public static final int info_content = 2131755243;
        public static final int info_headline = 2131755242;
        public static final int main_frame = 2131755151;
        public static final int mapsButt = 2131755251;
        public static final int pane_bottom = 2131755070;
        public static final int popup_btn_cancel = 2131755227;
        public static final int popup_btn_ok = 2131755228;
        public static final int popup_button = 2131755226;
        public static final int popup_content = 2131755225;
        public static final int popup_frame = 2131755224;
        public static final int popup_header = 2131755223;
        public static final int progress_bar = 2131755020;
        public static final int progress_label = 2131755229;
        public static final int ribbon = 2131755172;
        public static final int sectionDividerAddress = 2131755254;
        public static final int sectionDividerDistance = 2131755252;
        public static final int spinner = 2131755026;
        public static final int sub_slot = 2131755021;
        public static final int text_slot = 2131755173;
        public static final int titleTextInformationDetails = 2131755257;
        public static final int title_slot = 2131755015;
        public static final int title_slot_right = 2131755199;
        public static final int tutorial_overlay = 2131755024;
        public static final int up_caret = 2131755018;
        public static final int widget_frame = 2131755013;
        public static final int wikipediaSite = 2131755256;

        static {
            about_app_headline = 2131755245;
            about_content = 2131755247;
        }
    }

    public static final class layout {
        public static final int actionbar_contentswitch_imglr_s1 = 2130903040;
        public static final int actionbar_imgl_s1 = 2130903041;
        public static final int actionbar_imglr_s1 = 2130903042;
        public static final int actionbar_imglr_s1_ss1 = 2130903043;
        public static final int actionbar_imglr_s2 = 2130903044;
        public static final int actionbar_imglrr_s1 = 2130903045;
        public static final int actionbar_spinner = 2130903046;
        public static final int db_appbtn_static_imgc_s2_ss1 = 2130903082;
        public static final int lineitem_fb_imgr_s1_ss1 = 2130903087;
        public static final int lineitem_imgl_s1 = 2130903089;
        public static final int lineitem_imgl_s1_ss1 = 2130903090;
        public static final int lineitem_imgl_s1_ss2 = 2130903091;
        public static final int lineitem_imglr_s1_ss1 = 2130903092;
        public static final int lineitem_imgr_s1 = 2130903093;
        public static final int lineitem_imgr_s1_ss1 = 2130903094;
        public static final int lineitem_imgr_s1_ss2 = 2130903095;
        public static final int lineitem_optr_s1_ss1 = 2130903096;
        public static final int lineitem_s1 = 2130903098;
        public static final int lineitem_s1_ss1 = 2130903099;
        public static final int lineitem_s1_ss2 = 2130903100;
        public static final int lineitem_s3 = 2130903101;
        public static final int linetitle_imgl_s1 = 2130903102;
        public static final int mapoverlay_imgl_s1 = 2130903105;
        public static final int page_inidicator = 2130903116;
        public static final int popup_generic_btn1 = 2130903117;
        public static final int popup_generic_btn2 = 2130903118;
        public static final int popup_header_imgl_s1 = 2130903119;
        public static final int popup_loading = 2130903120;
        public static final int popup_loading_startup = 2130903121;
        public static final int rounded = 2130903122;
        public static final int sectiondivider_s1 = 2130903123;
        public static final int spinneritem_s1 = 2130903131;
        public static final int spinneritem_s1_ss1 = 2130903132;
        public static final int view_info = 2130903133;
        public static final int view_info_about;
        public static final int view_info_location = 2130903135;

        static {
            view_info_about = 2130903134;
        }
    }

    public static final class plurals {
        public static final int SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED = 2131296257;
        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 2131296256;
    }

    public static final class string {
        public static final int SID_CE_CA_CALENDAR_INFO_CONTENT;
        public static final int SID_CE_CA_CALENDAR_INFO_HEADLINE;
        public static final int SID_CE_CA_CALENDAR_INFO_TITLE;
        public static final int SID_CE_CA_CONT_ABOUT_TITLE = 2131230755;
        public static final int SID_CE_CA_CONT_LOADING_NOTE = 2131230756;
        public static final int SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CANCEL = 2131230757;
        public static final int SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CONFIRM = 2131230758;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_ASC = 2131230759;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_DESC = 2131230760;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_ASC = 2131230761;
        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_DESC = 2131230762;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_ASC = 2131230763;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_DESC = 2131230764;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_ASC = 2131230765;
        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_DESC = 2131230766;
        public static final int SID_CE_CA_ECOPRO_TRIPS_TITLE = 2131230767;
        public static final int SID_CE_CA_GLOBAL_INFO_HEADLINE = 2131230768;
        public static final int SID_CE_CA_GLOBAL_INFO_SUBHEADLINE = 2131230769;
        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_CONNECTION_NOT_POSSIBLE = 2131230770;
        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_TITLE = 2131230771;
        public static final int SID_CE_GLOBAL_CANCEL = 2131230772;
        public static final int SID_CE_GLOBAL_OK = 2131230773;
        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 2131230741;
        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 2131230752;
        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 2131230754;
        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 2131230742;
        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 2131230743;
        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 2131230753;
        public static final int SID_CE_UNIT_DISTANCE_FEET = 2131230744;
        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 2131230745;
        public static final int SID_CE_UNIT_DISTANCE_METER = 2131230746;
        public static final int SID_CE_UNIT_DISTANCE_MILE = 2131230747;
        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 2131230748;
        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 2131230749;
        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 2131230750;
        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 2131230751;
        public static final int VALUE_NOT_AVAILABLE = 2131230774;
        public static final int app_status_active = 2131230775;
        public static final int app_status_deactivated = 2131230776;
        public static final int app_status_download = 2131230777;
        public static final int app_status_invalid = 2131230778;
        public static final int app_status_login = 2131230779;
        public static final int app_status_setup = 2131230780;
        public static final int car_application_name_invalid = 2131230781;
        public static final int title_invalid = 2131230782;

        static {
            SID_CE_CA_CALENDAR_INFO_CONTENT = 2131230881;
            SID_CE_CA_CALENDAR_INFO_HEADLINE = 2131230882;
            SID_CE_CA_CALENDAR_INFO_TITLE = 2131230883;
        }
    }

    public static final class style {
        public static final int a4a_actionbar_headline = 2131492875;
        public static final int a4a_background = 2131492886;
        public static final int a4a_background_shaded = 2131492887;
        public static final int a4a_button_small = 2131492888;
        public static final int a4a_button_wide = 2131492889;
        public static final int a4a_image_about_wide = 2131492885;
        public static final int a4a_line_starrating = 2131492882;
        public static final int a4a_list = 2131492891;
        public static final int a4a_popup = 2131492894;
        public static final int a4a_popup_larg = 2131492893;
        public static final int a4a_popup_small = 2131492892;
        public static final int a4a_switch = 2131492890;
        public static final int a4a_textarea = 2131492884;
        public static final int a4a_textarea_with_shader = 2131492883;
        public static final int a4a_textview_headline = 2131492877;
        public static final int a4a_textview_headline_with_shader = 2131492876;
        public static final int a4a_textview_line = 2131492881;
        public static final int a4a_textview_line_with_shader = 2131492880;
        public static final int a4a_textview_subheadline = 2131492879;
        public static final int a4a_textview_tab_headline = 2131492878;
        public static final int a4a_widget_style_popup = 2131492895;
        public static final int actionbar_icon = 2131492864;
        public static final int actionbar_up_caret = 2131492865;
        public static final int button_medium = 2131492872;
        public static final int button_wrapped = 2131492871;
        public static final int icon_large = 2131492874;
        public static final int icon_medium = 2131492873;
        public static final int section_divider = 2131492866;
        public static final int textarea_content_s1 = 2131492869;
        public static final int textarea_content_s2 = 2131492870;
        public static final int textarea_headline_s1 = 2131492867;
        public static final int textarea_mapoverlay = 2131492868;
        public static final int theme_bmw = 2131492897;
        public static final int theme_startup = 2131492896;
        public static final int theme_transparent = 2131492898;
    }

    public static final class styleable {
        public static final int a4a_background_color = 6;
        public static final int a4a_image_left = 3;
        public static final int a4a_image_right = 4;
        public static final int a4a_image_slot = 2;
        public static final int a4a_sub_slot = 1;
        public static final int[] a4a = {R.attr.title_slot, R.attr.sub_slot, R.attr.image_slot, R.attr.image_left, R.attr.image_right, R.attr.up_caret, R.attr.background_color};
        public static final int a4a_title_slot = 0;
        public static final int a4a_up_caret = 5;
    }
}
