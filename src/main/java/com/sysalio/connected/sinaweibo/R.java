package com.sysalio.connected.sinaweibo;

/**
 * Resource identifiers of the application.
 */
public final class R
{

    /**
     * Styleables
     */
    public static final class styleable
    {
        public static final int a4a_background_color = 6;

        public static final int a4a_image_left = 3;

        public static final int a4a_image_right = 4;

        public static final int a4a_image_slot = 2;

        public static final int a4a_sub_slot = 1;

        public static final int a4a_title_slot = 0;

        public static final int a4a_up_caret = 5;

        public static final int[] a4a = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987,
                2130771988};
    }

    /**
     * Styles
     */
    public static final class style
    {
        public static final int AppTheme = 2131492899;

        public static final int theme_bmw = 2131492897;

        public static final int theme_startup = 2131492896;

        public static final int a4a_widget_style_popup = 2131492895;

        public static final int theme_transparent = 2131492898;

        public static final int a4a_fb_toggle_button_wide = 2131492900;

        public static final int fb_list = 2131492902;

        public static final int flipcard_background = 2131492901;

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

    }

    /**
     * Attributes
     */
    public static final class attr
    {
        public static final int background_color = 2130771988;

        public static final int image_left = 2130771985;

        public static final int image_right = 2130771986;

        public static final int image_slot = 2130771984;

        public static final int sub_slot = 2130771983;

        public static final int title_slot = 2130771982;

        public static final int up_caret = 2130771987;

    }

    /**
     * Arrays
     */
    public static final class array
    {
        public static final int spinner_array = 2131558400;

    }

    /**
     * Booleans
     */
    public static final class bool
    {
        /**
         * <code>false</code> for Metric units, <code>true</code> for Imperial units
         */
        public static final int distance_in_miles = 2131361792;

        /**
         * <code>false</code> for Celsius units, <code>true</code> for Fahrenheit units
         */
        public static final int degrees_in_fahrenheit = 2131361793;

    }

    /**
     * Colors
     */
    public static final class color
    {
        /** Font Colors */
        public static final int font_color = 2131165194;

        public static final int default_back_color = 2131165196;

        public static final int title_bar_background = 2131165197;

        public static final int black = 2131165199;

        public static final int gray = 2131165200;

        public static final int category_text_color = 2131165201;

        public static final int divider_color = 2131165202;

        public static final int back_color_list = 2131165208;

        public static final int back_color_list_category = 2131165209;

        public static final int text_list_title_color = 2131165206;

        public static final int text_list_subtitle_color = 2131165207;

        public static final int black_transparent = 2131165210;

        public static final int list_button_background = 2131165203;

        /**
         * Tab Colors
         */
        public static final int color_tab_text = 2131165204;

        public static final int color_tab_text_pressed = 2131165205;

        public static final int transparent = 2131165211;

        public static final int font_color_grey = 2131165195;

        public static final int dialog_title_blue = 2131165213;

        public static final int white = 2131165198;

        public static final int text_num_gray = 2131165212;
    }

    /**
     * Animators
     */
    public static final class animator
    {
        public static final int card_flip_left_in = 2130968576;

        public static final int card_flip_left_out = 2130968577;

        public static final int card_flip_right_in = 2130968578;

        public static final int card_flip_right_out = 2130968579;

    }

    /**
     * Menus
     */
    public static final class menu
    {
        public static final int hmi_connect_menu = 2131689473;

        public static final int socsettings_post_template_list_context_menu = 2131689478;
    }

    /**
     * Layouts
     */
    public static final class layout
    {
        public static final int actionbar_contentswitch_imglr_s1 = 2130903040;

        public static final int actionbar_imgl_s1 = 2130903041;

        public static final int actionbar_imglr_s1_ss1 = 2130903043;

        public static final int actionbar_imglr_s1 = 2130903042;

        public static final int actionbar_imglr_s2 = 2130903044;

        public static final int actionbar_imglrr_s1 = 2130903045;

        public static final int actionbar_spinner = 2130903046;

        public static final int db_appbtn_static_imgc_s2_ss1 = 2130903082;

        /**
         * Layout for the back side of the card
         */
        public static final int fragment_card_back = 2130903083;

        /**
         * Layout for the front side of the card
         */
        public static final int fragment_card_front = 2130903084;

        public static final int lineitem_fb_imgr_s1_ss1 = 2130903087;

        public static final int lineitem_imgl_s1 = 2130903089;

        public static final int lineitem_imgl_s1_ss1 = 2130903090;

        public static final int lineitem_imgl_s1_ss2 = 2130903091;

        public static final int lineitem_imglr_s1_ss1 = 2130903092;

        public static final int lineitem_imgr_s1 = 2130903093;

        public static final int lineitem_imgr_s1_ss1 = 2130903094;

        public static final int lineitem_imgr_s1_ss2 = 2130903095;

        public static final int lineitem_optr_s1_ss1 = 2130903096;

        public static final int lineitem_radio_button = 2130903097;

        public static final int lineitem_s1 = 2130903098;

        public static final int lineitem_s1_ss1 = 2130903099;

        public static final int lineitem_s1_ss2 = 2130903100;

        public static final int lineitem_s3 = 2130903101;

        public static final int linetitle_imgl_s1 = 2130903102;

        public static final int main = 2130903104;

        public static final int mapoverlay_imgl_s1 = 2130903105;

        /**
         * Layout for page indicator
         */
        public static final int page_inidicator = 2130903116;

        public static final int popup_generic_btn1 = 2130903117;

        public static final int popup_generic_btn2 = 2130903118;

        public static final int popup_header_imgl_s1 = 2130903119;

        public static final int popup_loading = 2130903120;

        public static final int popup_loading_startup = 2130903121;

        public static final int rounded = 2130903122;

        public static final int sectiondivider_s1 = 2130903123;

        /**
         * Layout which defines a view for a CDS Variable
         */
        public static final int socsettings_cds_variable = 2130903124;

        public static final int socsettings_messagecenter = 2130903125;

        public static final int socsettings_popup_header = 2130903126;

        public static final int socsettings_popup_update_interval = 2130903127;

        public static final int socsettings_post_template = 2130903128;

        public static final int socsettings_post_template_detail = 2130903129;

        public static final int socsettings_post_template_edit = 2130903130;

        public static final int spinneritem_s1 = 2130903131;

        public static final int spinneritem_s1_ss1 = 2130903132;

        public static final int view_info = 2130903133;

        public static final int view_info_about = 2130903134;

        public static final int view_info_location = 2130903135;

    }

    /**
     * Integers
     */
    public static final class integer
    {
        /** Half flipping time for card flips. */
        public static final int card_flip_time_half = 2131623937;

        /** Full flipping time for card flips. */
        public static final int card_flip_time_full = 2131623936;

    }

    /**
     * IDs
     */
    public static final class id
    {
        public static final int list = 2131755051;

        public static final int LinearLayout1 = 2131755066;

        public static final int image_left = 2131755200;

        public static final int DistanceText = 2131755253;

        public static final int AddressText = 2131755255;

        public static final int pane_bottom = 2131755070;

        public static final int cds_var_info_image = 2131755175;

        public static final int cds_var_detail_title = 2131755176;

        public static final int cds_var_info_shortcut = 2131755177;

        public static final int cds_var_decsription_title = 2131755179;

        public static final int cds_var_decsription = 2131755180;

        public static final int devider = 2131755178;

        public static final int text_slot = 2131755173;

        public static final int variableNameSectionDivider = 2131755174;

        public static final int ribbon = 2131755172;

        public static final int app_image = 2131755171;

        public static final int variableSectionDivider = 2131755184;

        public static final int cds_var_requirements_title = 2131755182;

        public static final int devider2 = 2131755181;

        public static final int cds_var_requirements = 2131755183;

        public static final int var_list = 2131755185;

        public static final int fragment_container = 2131755237;

        public static final int btnVariables = 2131755240;

        public static final int post_template = 2131755235;

        public static final int post_template_text = 2131755236;

        public static final int new_post_template = 2131755238;

        public static final int variables_count = 2131755239;

        public static final int ui_Title = 2131755233;

        public static final int emptyTemplates = 2131755232;

        public static final int update_interval_list = 2131755234;

        public static final int menu_delete_post = 2131755266;

        public static final int progress_bar = 2131755020;

        public static final int progress_label = 2131755229;

        public static final int image_slot = 2131755017;

        public static final int RelativeLayout1 = 2131755250;

        public static final int sectionDividerDistance = 2131755252;

        public static final int popup_button = 2131755226;

        public static final int about_headline = 2131755244;

        public static final int about_app_subheadline = 2131755246;

        public static final int about_app_headline = 2131755245;

        public static final int popup_frame = 2131755224;

        public static final int about_sub_headline = 2131755248;

        public static final int titleTextInformationDetails = 2131755257;

        public static final int about_sub_content = 2131755249;

        public static final int image_slot_right = 2131755016;

        public static final int about_content = 2131755247;

        public static final int info_content = 2131755243;

        public static final int popup_content = 2131755225;

        public static final int title_slot = 2131755015;

        public static final int widget_frame = 2131755013;

        public static final int up_caret = 2131755018;

        public static final int sectionDividerAddress = 2131755254;

        public static final int image_right3 = 2131755025;

        public static final int popup_header = 2131755223;

        public static final int info_headline = 2131755242;

        public static final int sub_slot = 2131755021;

        public static final int image_right1 = 2131755022;

        public static final int title_slot_right = 2131755199;

        public static final int image_right = 2131755019;

        public static final int spinner = 2131755026;

        public static final int popup_btn_cancel = 2131755227;

        public static final int popup_btn_ok = 2131755228;

        public static final int batch = 2131755201;

        public static final int image_right2 = 2131755023;

        public static final int hmi = 2131755259;

        public static final int login_item = 2131755211;

        public static final int connection_status = 2131755210;

        public static final int update_interval = 2131755212;

        public static final int update_interval_item = 2131755213;

        public static final int message_center = 2131755214;

        public static final int configure_messages = 2131755215;

        public static final int main_container = 2131755209;

        public static final int fragment_location = 2131755241;

        public static final int main_frame = 2131755151;

        public static final int wikipediaSite = 2131755256;

        public static final int MainLayout = 2131755059;

        public static final int cds_variable_shortcut = 2131755231;

        public static final int cds_variable_title = 2131755230;

        public static final int image_slot_left = 2131755014;

        public static final int mapsButt = 2131755251;

        public static final int tutorial_overlay = 2131755024;
    }

    /**
     * Dimens
     */
    public static final class dimen
    {

        public static final int fontsize_small = 2131427328;

        public static final int db_item_height = 2131427345;

        public static final int app_icon_width = 2131427339;

        public static final int lineitem_imgl_s1_ss2_height = 2131427337;

        public static final int fontsize_medium = 2131427329;

        public static final int section_divider_height = 2131427335;

        public static final int textarea_content_s1_height = 2131427343;

        public static final int db_item_width = 2131427346;

        public static final int fontsize_xxlarge = 2131427333;

        public static final int weibosdk_dialog_bottom_margin = 2131427350;

        public static final int lineitem_imgl_s1_ss1_height = 2131427336;

        public static final int fontsize_moderate = 2131427330;

        public static final int textarea_actionbar_s1_height = 2131427340;

        public static final int weibosdk_dialog_left_margin = 2131427347;

        public static final int textarea_content_s2_height = 2131427344;

        public static final int weibosdk_dialog_right_margin = 2131427349;

        public static final int actionbar_height = 2131427334;

        public static final int textarea_headline_s1_height = 2131427341;

        public static final int fontsize_large = 2131427331;

        public static final int app_icon_height = 2131427338;

        public static final int weibosdk_dialog_top_margin = 2131427348;

        public static final int fontsize_xlarge = 2131427332;

        public static final int textarea_headline_s2_height = 2131427342;

    }

    /**
     * Drawables
     */
    public static final class drawable
    {
        public static final int app_calender_android_icon_calender = 2130837504;

        public static final int app_connected_bmw_toggle_button = 2130837507;

        public static final int app_connected_android_bmw_res_actionbar_bg = 2130837505;

        public static final int app_connected_android_bmw_res_sectiondivider = 2130837506;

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

        public static final int areawithborder = 2130837579;

        public static final int brand_logo = 2130837581;

        public static final int drag_n_drop_shape = 2130837614;

        public static final int drag_n_drop_shape_droptarget = 2130837615;

        public static final int empty = 2130837617;

        public static final int fb_android_toggle_button_wide = 2130837618;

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

        /**
         * Actionbar background
         */
        public static final int main_common_android_actionbar = 2130837653;

        /**
         * Transparent actionbar background
         */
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

        /**
         * Slider icons
         */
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

        /**
         * Background for l-sized popups
         */
        public static final int main_common_android_popup_l = 2130837747;

        /**
         * Background for m-sized popups
         */
        public static final int main_common_android_popup_m = 2130837748;

        /**
         * Background for s-sized popups
         */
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

        /**
         * Transparent toolbar background
         */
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

        public static final int sinaweibo_default_avatar = 2130837782;

        public static final int sinaweibo_default_post_img = 2130837783;

        public static final int socsettings_content_new = 2130837784;

        public static final int socsettings_radio_button = 2130837785;

        public static final int star_selector = 2130837786;

        public static final int tutorial_progress_back = 2130837788;

        public static final int tutorial_progress_n = 2130837789;

        public static final int weibo_bg = 2130837790;

        public static final int weibosdk_dialog_bg = 2130837792;

        public static final int weibo_icon_48 = 2130837791;
    }

    /**
     * Plurals
     */
    public static final class plurals
    {
        public static final int SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED = 2131296257;

        public static final int SID_CE_UNIT_TIME_DURATION_MINUTE = 2131296256;
    }

    /**
     * Strings
     */
    public static final class string
    {
        public static final int SID_IP_MINIAPPS_MAIN_ITEM_SINAWEIBO_INFO = 2131230996;

        public static final int VALUE_NOT_AVAILABLE = 2131230774;

        public static final int title_invalid = 2131230782;

        public static final int app_status_download = 2131230777;

        public static final int CONSUMER_KEY = 2131230997;

        public static final int SID_CE_CA_CONT_LOADING_NOTE = 2131230756;

        public static final int SID_CE_CA_WEIBO_INFO_CONTENT = 2131230981;

        public static final int SID_CE_CA_WEIBO_MAIN_BTN_CONFIGUREMSG = 2131230984;

        public static final int SID_CE_CA_WEIBO_MAIN_BTN_CONNECT = 2131230985;

        public static final int SID_CE_CA_WEIBO_MAIN_BTN_DISCONNECT = 2131230986;

        public static final int SID_CE_CA_WEIBO_MAIN_DIV_CONNECTED = 2131230987;

        public static final int SID_CE_CA_WEIBO_MAIN_DIV_MSGCENTER = 2131230988;

        public static final int SID_CE_CA_WEIBO_MAIN_DIV_UPDATEINTERVAL = 2131230989;

        public static final int SID_CE_CA_WEIBO_MAIN_TITLE = 2131230990;

        public static final int menu_hmi = 2131230980;

        public static final int SID_CE_CA_WEIBO_INFO_TITLE = 2131230983;

        public static final int posttemplate_tmp1 = 2131230999;

        public static final int app_status_setup = 2131230780;

        public static final int SID_CE_CA_WEIBO_INFO_HEADLINE = 2131230982;

        public static final int car_application_name_invalid = 2131230781;

        public static final int REDIRECT_URL = 2131230998;

        public static final int posttemplate_tmp2 = 2131231000;

        public static final int posttemplate_tmp3 = 2131231001;

        public static final int posttemplate_tmp5 = 2131231003;

        public static final int posttemplate_tmp6 = 2131231004;

        public static final int posttemplate_tmp7 = 2131231005;

        public static final int posttemplate_tmp8 = 2131231006;

        public static final int posttemplate_tmp9 = 2131231007;

        public static final int posttemplate_tmp10 = 2131231008;

        public static final int posttemplate_tmp11 = 2131231009;

        public static final int posttemplate_tmp12 = 2131231010;

        public static final int posttemplate_tmp13 = 2131231011;

        public static final int posttemplate_tmp14 = 2131231012;

        public static final int posttemplate_tmp15 = 2131231013;

        public static final int posttemplate_tmp16 = 2131231014;

        public static final int posttemplate_tmp17 = 2131231015;

        public static final int posttemplate_tmp18 = 2131231016;

        public static final int posttemplate_tmp19 = 2131231017;

        public static final int posttemplate_tmp20 = 2131231018;

        public static final int posttemplate_tmp21 = 2131231019;

        public static final int posttemplate_tmp22 = 2131231020;

        public static final int posttemplate_tmp23 = 2131231021;

        public static final int posttemplate_tmp24 = 2131231022;

        public static final int posttemplate_tmp4 = 2131231002;

        public static final int SID_CE_GLOBAL_OK = 2131230773;

        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_TITLE = 2131230771;

        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_CONNECTION_NOT_POSSIBLE = 2131230770;

        public static final int SID_CE_GLOBAL_CANCEL = 2131230772;

        public static final int SID_CE_CA_GLOBAL_INFO_SUBHEADLINE = 2131230769;

        public static final int SID_CE_CA_GLOBAL_INFO_HEADLINE = 2131230768;

        public static final int SID_CE_CA_ECOPRO_TRIPS_TITLE = 2131230767;

        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_DESC = 2131230766;

        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_DATE_ASC = 2131230765;

        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_DESC = 2131230764;

        public static final int SID_CE_CA_ECOPRO_TRIPS_SUBTITLE_CONSUMPTION_ASC = 2131230763;

        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_DESC = 2131230762;

        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_DATE_ASC = 2131230761;

        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_DESC = 2131230760;

        public static final int SID_CE_CA_ECOPRO_TRIPS_ORDER_CONSUMPTION_ASC = 2131230759;

        public static final int SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CONFIRM = 2131230758;

        public static final int SID_CE_CA_CONT_POPUP_FEEDBACK_BTN_CANCEL = 2131230757;

        public static final int SID_CE_CA_CONT_ABOUT_TITLE = 2131230755;

        public static final int SID_CE_UNIT_CONSUMPTION_MGP_ABBREV = 2131230743;

        public static final int app_status_login = 2131230779;

        public static final int SID_CE_UNIT_CONSUMPTION_LKM_ABBREV = 2131230742;

        public static final int SID_CE_UNIT_CONSUMPTION_KML_ABBREV = 2131230741;

        public static final int app_status_invalid = 2131230778;

        public static final int SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV = 2131230754;

        public static final int SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_ZERO = 2131230899;

        public static final int SID_IP_COMM_SETUP_DATA_LOGOUT_WEIBO_CONFIRMATION_CANCEL = 2131230993;

        public static final int SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_SINGULAR = 2131230898;

        public static final int SID_CE_CA_GLOBAL_TITLESUBSLOT_SELECTED_PLURAL1 = 2131230897;

        public static final int SID_IP_COMM_SETUP_DATA_LOGOUT_WEIBO_CONFIRMATION_DISCONNECT = 2131230995;

        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_SERVER_NOT_AVAILABLE = 2131230991;

        public static final int SID_CE_CA_GLOBAL_POPUP_SOCIAL_DISCONNECT_BTN_CONFIRM = 2131230992;

        public static final int SID_IP_COMM_SETUP_DATA_LOGOUT_WEIBO_CONFIRMATION_TEXT = 2131230994;

        public static final int app_status_active = 2131230775;

        public static final int SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV = 2131230753;

        public static final int SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV = 2131230752;

        public static final int SID_CE_UNIT_DISTANCE_FEET = 2131230744;

        public static final int SID_CE_UNIT_DISTANCE_KILOMETER = 2131230745;

        public static final int SID_CE_UNIT_DISTANCE_METER = 2131230746;

        public static final int SID_CE_UNIT_DISTANCE_MILE = 2131230747;

        public static final int SID_CE_UNIT_TEMPERATURE_CELCIUS_ABBREV = 2131230748;

        public static final int SID_CE_UNIT_TEMPERATURE_FAHRENHEIT_ABBREV = 2131230749;

        public static final int SID_CE_UNIT_VOLUME_GALLON_ABBREV = 2131230750;

        public static final int SID_CE_UNIT_VOLUME_LITER_ABBREV = 2131230751;

        public static final int SID_CE_CA_FACEBOOK_MAIN_DIV_UPDATEINTERVAL = 2131230884;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_BTN_VARIABLES = 2131230888;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_DETAILS_DESCRIPTION = 2131230889;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_DETAILS_PRECONDITIONS = 2131230890;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_LIST_DIV_VARIABLE = 2131230891;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_TITLE = 2131230892;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_VARIABLES_PLURAL1 = 2131230893;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDITOR_VARIABLES_SINGULAR = 2131230894;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTEREDIT_TITLE_MAINSLOT = 2131230887;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTERVIEWER_TITLE = 2131230895;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTER_NOMSG = 2131230885;

        public static final int SID_CE_CA_FACEBOOK_MSGCENTER_TITLE = 2131230886;

        public static final int SID_CE_CA_GLOBAL_POPUP_ERROR_NOTE_CONNECTION_WEAK = 2131230896;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_ALBUM = 2131230900;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_ARRIVALTIME = 2131230901;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_ARTIST = 2131230902;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_BESTALLSTARTIME = 2131230903;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_BESTAVGPOINTS = 2131230904;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_CITY = 2131230905;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_DESTINATION = 2131230906;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_DISTTODEST = 2131230907;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_LASTCALLER = 2131230908;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_RANKPOSITION = 2131230909;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_STREET = 2131230910;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TANKRANGE = 2131230911;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TEMPOUT = 2131230912;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TOTALPOINTS = 2131230913;

        public static final int SID_IP_COMM_STATUS_EDITOR_DESCRIPTIONOFVARIABLE_TRACK = 2131230914;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_ALBUM = 2131230915;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_ARRIVALTIME = 2131230916;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_ARTIST = 2131230917;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_BESTALLSTARTIME = 2131230918;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_BESTAVGPOINTS = 2131230919;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_CITY = 2131230920;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_DESTINATION = 2131230921;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_DISTTODEST = 2131230922;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_LASTCALLER = 2131230923;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_RANKPOSITION = 2131230924;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_STREET = 2131230925;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TANKRANGE = 2131230926;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TEMPOUT = 2131230927;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TOTALPOINTS = 2131230928;

        public static final int SID_IP_COMM_STATUS_EDITOR_LIMITATIONSOFVARIABLE_TRACK = 2131230929;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_ALBUM = 2131230930;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_ARRIVALTIME = 2131230931;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_ARTIST = 2131230932;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_BESTALLSTARTIME = 2131230933;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_BESTAVGPOINTS = 2131230934;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_CITY = 2131230935;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_DESTINATION = 2131230936;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_DISTTODEST = 2131230937;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_LASTCALLER = 2131230938;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_RANKPOSITION = 2131230939;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_STREET = 2131230940;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TANKRANGE = 2131230941;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TEMPOUT = 2131230942;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TOTALPOINTS = 2131230943;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_HEADING_TRACK = 2131230944;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_ALBUM = 2131230945;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_ARRIVALTIME = 2131230946;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_ARTIST = 2131230947;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_BESTALLSTARTIME = 2131230948;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_BESTAVGPOINTS = 2131230949;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_CITY = 2131230950;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_DESTINATION = 2131230951;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_DISTTODEST = 2131230952;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_LASTCALLER = 2131230953;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_RANKPOSITION = 2131230954;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_STREET = 2131230955;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TANKRANGE = 2131230956;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TEMPOUT = 2131230957;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TOTALPOINTS = 2131230958;

        public static final int SID_IP_COMM_STATUS_EDITOR_VARIABLE_NAME_TRACK = 2131230959;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_1 = 2131230960;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_15 = 2131230961;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_16 = 2131230962;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_17 = 2131230963;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_18 = 2131230964;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_2 = 2131230965;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_20 = 2131230966;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_21 = 2131230967;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_22 = 2131230968;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_23 = 2131230969;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_24 = 2131230970;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_25 = 2131230971;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_3 = 2131230972;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_36 = 2131230973;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_4 = 2131230974;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_5 = 2131230975;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_6 = 2131230976;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_ALLSTARTIME = 2131230977;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_AVGPOINTS = 2131230978;

        public static final int SID_SERVICES_RHMI_FACEBOOK_STATUS_TEXT_RANKPOS = 2131230979;

    }

}
