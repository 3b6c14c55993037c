package com.drabedex.master;

public final class R {

    public static final class array {
        public static final int home_titles = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int CircleMargin = 2130968576;
        public static final int IndicatorAlign = 2130968577;
        public static final int Radius = 2130968594;
        public static final int SelectColor = 2130968595;
        public static final int UnSelectColor = 2130968598;
        public static final int autoScroller = 2130968661;
        public static final int bar_leftDrawable = 2130968684;
        public static final int bar_leftDrawablePadding = 2130968685;
        public static final int bar_leftDrawableSize = 2130968686;
        public static final int bar_leftDrawableTint = 2130968687;
        public static final int bar_leftText = 2130968688;
        public static final int bar_leftTextColor = 2130968689;
        public static final int bar_leftTextHint = 2130968690;
        public static final int bar_leftTextSize = 2130968691;
        public static final int bar_lineDrawable = 2130968692;
        public static final int bar_lineMargin = 2130968693;
        public static final int bar_lineSize = 2130968694;
        public static final int bar_lineVisible = 2130968695;
        public static final int bar_rightAddEndLayout = 2130968696;
        public static final int bar_rightDrawable = 2130968697;
        public static final int bar_rightDrawablePadding = 2130968698;
        public static final int bar_rightDrawableSize = 2130968699;
        public static final int bar_rightDrawableTint = 2130968700;
        public static final int bar_rightText = 2130968701;
        public static final int bar_rightTextColor = 2130968702;
        public static final int bar_rightTextHint = 2130968703;
        public static final int bar_rightTextSize = 2130968704;
        public static final int duration = 2130968940;
        public static final int fullscreenBackgroundColor = 2130969028;
        public static final int fullscreenTextColor = 2130969029;
        public static final int selectColor = 2130969938;
        public static final int shadowBottomHeight = 2130969943;
        public static final int shadowCardColor = 2130969944;
        public static final int shadowColor = 2130969945;
        public static final int shadowLeftHeight = 2130969946;
        public static final int shadowOffsetX = 2130969947;
        public static final int shadowOffsetY = 2130969948;
        public static final int shadowRadius = 2130969949;
        public static final int shadowRightHeight = 2130969950;
        public static final int shadowRound = 2130969951;
        public static final int shadowShape = 2130969952;
        public static final int shadowTopHeight = 2130969953;
        public static final int showIndicator = 2130969961;
        public static final int unSelectColor = 2130970228;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099683;
        public static final int black10 = 2131099684;
        public static final int black15 = 2131099685;
        public static final int black20 = 2131099686;
        public static final int black25 = 2131099687;
        public static final int black30 = 2131099688;
        public static final int black35 = 2131099689;
        public static final int black40 = 2131099690;
        public static final int black45 = 2131099691;
        public static final int black5 = 2131099692;
        public static final int black50 = 2131099693;
        public static final int black55 = 2131099694;
        public static final int black60 = 2131099695;
        public static final int black65 = 2131099696;
        public static final int black70 = 2131099697;
        public static final int black75 = 2131099698;
        public static final int black80 = 2131099699;
        public static final int black85 = 2131099700;
        public static final int black90 = 2131099701;
        public static final int black95 = 2131099702;
        public static final int black_overlay = 2131099703;
        public static final int blue = 2131099704;
        public static final int bottom_tab_background_color = 2131099705;
        public static final int card_bg = 2131099723;
        public static final int common_accent_color = 2131099740;
        public static final int common_button_disable_color = 2131099741;
        public static final int common_button_pressed_color = 2131099742;
        public static final int common_cancel_text_color = 2131099743;
        public static final int common_confirm_text_color = 2131099744;
        public static final int common_icon_color = 2131099745;
        public static final int common_line_color = 2131099746;
        public static final int common_primary_color = 2131099747;
        public static final int common_primary_dark_color = 2131099748;
        public static final int common_text_color = 2131099749;
        public static final int common_text_hint_color = 2131099750;
        public static final int common_window_background_color = 2131099751;
        public static final int gold = 2131099802;
        public static final int gradient_end = 2131099803;
        public static final int gradient_start = 2131099804;
        public static final int gray = 2131099805;
        public static final int gray_text_color = 2131099806;
        public static final int green = 2131099807;
        public static final int grey = 2131099808;
        public static final int light_blue_600 = 2131099847;
        public static final int light_blue_900 = 2131099848;
        public static final int light_blue_A200 = 2131099849;
        public static final int light_blue_A400 = 2131099850;
        public static final int light_green_color = 2131099851;
        public static final int light_text_color = 2131099852;
        public static final int md_theme_dark_background = 2131099881;
        public static final int md_theme_dark_error = 2131099882;
        public static final int md_theme_dark_errorContainer = 2131099883;
        public static final int md_theme_dark_inverseOnSurface = 2131099884;
        public static final int md_theme_dark_inversePrimary = 2131099885;
        public static final int md_theme_dark_inverseSurface = 2131099886;
        public static final int md_theme_dark_onBackground = 2131099887;
        public static final int md_theme_dark_onError = 2131099888;
        public static final int md_theme_dark_onErrorContainer = 2131099889;
        public static final int md_theme_dark_onPrimary = 2131099890;
        public static final int md_theme_dark_onPrimaryContainer = 2131099891;
        public static final int md_theme_dark_onSecondary = 2131099892;
        public static final int md_theme_dark_onSecondaryContainer = 2131099893;
        public static final int md_theme_dark_onSurface = 2131099894;
        public static final int md_theme_dark_onSurfaceVariant = 2131099895;
        public static final int md_theme_dark_onTertiary = 2131099896;
        public static final int md_theme_dark_onTertiaryContainer = 2131099897;
        public static final int md_theme_dark_outline = 2131099898;
        public static final int md_theme_dark_outlineVariant = 2131099899;
        public static final int md_theme_dark_primary = 2131099900;
        public static final int md_theme_dark_primaryContainer = 2131099901;
        public static final int md_theme_dark_scrim = 2131099902;
        public static final int md_theme_dark_secondary = 2131099903;
        public static final int md_theme_dark_secondaryContainer = 2131099904;
        public static final int md_theme_dark_shadow = 2131099905;
        public static final int md_theme_dark_surface = 2131099906;
        public static final int md_theme_dark_surfaceTint = 2131099907;
        public static final int md_theme_dark_surfaceVariant = 2131099908;
        public static final int md_theme_dark_tertiary = 2131099909;
        public static final int md_theme_dark_tertiaryContainer = 2131099910;
        public static final int md_theme_light_background = 2131099911;
        public static final int md_theme_light_error = 2131099912;
        public static final int md_theme_light_errorContainer = 2131099913;
        public static final int md_theme_light_inverseOnSurface = 2131099914;
        public static final int md_theme_light_inversePrimary = 2131099915;
        public static final int md_theme_light_inverseSurface = 2131099916;
        public static final int md_theme_light_onBackground = 2131099917;
        public static final int md_theme_light_onError = 2131099918;
        public static final int md_theme_light_onErrorContainer = 2131099919;
        public static final int md_theme_light_onPrimary = 2131099920;
        public static final int md_theme_light_onPrimaryContainer = 2131099921;
        public static final int md_theme_light_onSecondary = 2131099922;
        public static final int md_theme_light_onSecondaryContainer = 2131099923;
        public static final int md_theme_light_onSurface = 2131099924;
        public static final int md_theme_light_onSurfaceVariant = 2131099925;
        public static final int md_theme_light_onTertiary = 2131099926;
        public static final int md_theme_light_onTertiaryContainer = 2131099927;
        public static final int md_theme_light_outline = 2131099928;
        public static final int md_theme_light_outlineVariant = 2131099929;
        public static final int md_theme_light_primary = 2131099930;
        public static final int md_theme_light_primary60 = 2131099931;
        public static final int md_theme_light_primaryContainer = 2131099932;
        public static final int md_theme_light_scrim = 2131099933;
        public static final int md_theme_light_secondary = 2131099934;
        public static final int md_theme_light_secondaryContainer = 2131099935;
        public static final int md_theme_light_shadow = 2131099936;
        public static final int md_theme_light_surface = 2131099937;
        public static final int md_theme_light_surfaceTint = 2131099938;
        public static final int md_theme_light_surfaceVariant = 2131099939;
        public static final int md_theme_light_tertiary = 2131099940;
        public static final int md_theme_light_tertiary50 = 2131099941;
        public static final int md_theme_light_tertiaryContainer = 2131099942;
        public static final int onBackGround = 2131099997;
        public static final int onCard = 2131099998;
        public static final int orange = 2131099999;
        public static final int panda = 2131100000;
        public static final int pink = 2131100001;
        public static final int purple = 2131100010;
        public static final int red = 2131100058;
        public static final int seed = 2131100065;
        public static final int select_color = 2131100066;
        public static final int shadow_card_default_color = 2131100068;
        public static final int shadow_default_color = 2131100069;
        public static final int tab_background_color = 2131100076;
        public static final int tab_text_select_color = 2131100077;
        public static final int tab_text_unselect_color = 2131100078;
        public static final int transparent = 2131100087;
        public static final int unselect_color = 2131100096;
        public static final int white = 2131100097;
        public static final int white10 = 2131100098;
        public static final int white15 = 2131100099;
        public static final int white20 = 2131100100;
        public static final int white25 = 2131100101;
        public static final int white30 = 2131100102;
        public static final int white35 = 2131100103;
        public static final int white40 = 2131100104;
        public static final int white45 = 2131100105;
        public static final int white5 = 2131100106;
        public static final int white50 = 2131100107;
        public static final int white55 = 2131100108;
        public static final int white60 = 2131100109;
        public static final int white65 = 2131100110;
        public static final int white70 = 2131100111;
        public static final int white75 = 2131100112;
        public static final int white80 = 2131100113;
        public static final int white85 = 2131100114;
        public static final int white90 = 2131100115;
        public static final int white95 = 2131100116;
        public static final int white_gray = 2131100117;
        public static final int yellow = 2131100118;

        private color() {
        }
    }

    public static final class drawable {
        public static final int arrow_back_ios_24px = 2131231118;
        public static final int bg = 2131231127;
        public static final int bg1 = 2131231128;
        public static final int bg_card_corner_shape = 2131231130;
        public static final int bg_circle_shape = 2131231131;
        public static final int bg_circle_shape_back50 = 2131231132;
        public static final int bg_circle_shape_blue = 2131231133;
        public static final int bg_circle_shape_sec = 2131231134;
        public static final int bg_circle_shape_tran = 2131231135;
        public static final int bg_half_circle = 2131231145;
        public static final int bg_rect_green = 2131231148;
        public static final int bgrep = 2131231152;
        public static final int button_circle_selector = 2131231163;
        public static final int button_circle_selector_gray = 2131231164;
        public static final int button_rect_selector = 2131231165;
        public static final int frame3 = 2131231175;
        public static final int gradient_10dp_orange_button = 2131231201;
        public static final int gradient_background = 2131231202;
        public static final int gradient_background_2 = 2131231203;
        public static final int gradient_blue_button = 2131231204;
        public static final int gradient_orange_button = 2131231205;
        public static final int gradient_orange_icon = 2131231206;
        public static final int gradient_pink_background = 2131231207;
        public static final int gradient_red_button = 2131231208;
        public static final int gradient_white = 2131231209;
        public static final int gradient_white_button = 2131231210;
        public static final int heart_shape = 2131231215;
        public static final int ic_launcher_background = 2131231217;
        public static final int ic_launcher_foreground = 2131231218;
        public static final int icon_back = 2131231225;
        public static final int icon_back_black = 2131231226;
        public static final int icon_flower_normal = 2131231228;
        public static final int icon_flower_press = 2131231229;
        public static final int icon_forward = 2131231230;
        public static final int icon_garden_normal = 2131231231;
        public static final int icon_garden_press = 2131231232;
        public static final int icon_home_normal = 2131231233;
        public static final int icon_home_press = 2131231234;
        public static final int icon_knowledge_normal = 2131231235;
        public static final int icon_knowledge_press = 2131231236;
        public static final int icon_mine_normal = 2131231237;
        public static final int icon_mine_press = 2131231238;
        public static final int icon_plant_normal = 2131231239;
        public static final int icon_plant_press = 2131231240;
        public static final int icon_seedling_normal = 2131231241;
        public static final int icon_seedling_press = 2131231242;
        public static final int pic_dsj_top_bg = 2131231479;
        public static final int pic_ssd_top_bg = 2131231480;
        public static final int press_button = 2131231481;
        public static final int red = 2131231516;
        public static final int red_repeat = 2131231517;
        public static final int rounded_corner = 2131231518;
        public static final int rounded_corner_2 = 2131231519;
        public static final int rounded_corner_3 = 2131231520;
        public static final int rounded_corner_big = 2131231521;
        public static final int rounded_corner_black50 = 2131231522;
        public static final int shape_gold = 2131231523;
        public static final int splash = 2131231844;
        public static final int switch_thumb = 2131231845;
        public static final int switch_track = 2131231846;
        public static final int tab1 = 2131231847;
        public static final int tab1_normal = 2131231848;
        public static final int tab1_press = 2131231849;
        public static final int tab2 = 2131231850;
        public static final int tab2_normal = 2131231851;
        public static final int tab2_press = 2131231852;
        public static final int tab3 = 2131231853;
        public static final int tab3_normal = 2131231854;
        public static final int tab3_press = 2131231855;
        public static final int tab4_normal = 2131231856;
        public static final int tab4_press = 2131231857;
        public static final int tab5_normal = 2131231858;
        public static final int tab5_press = 2131231859;
        public static final int tab6_normal = 2131231860;
        public static final int tab6_press = 2131231861;
        public static final int xieyiqueren = 2131231901;
        public static final int xinxituisong = 2131231902;
        public static final int yijianfankui = 2131231982;
        public static final int yinsibaohuyanzhengma = 2131231983;
        public static final int zhuxiaozhanghao = 2131231984;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar = 2131296361;
        public static final int backButton = 2131296369;
        public static final int banner_view = 2131296374;
        public static final int btnClick = 2131296394;
        public static final int btnClosePopup = 2131296395;
        public static final int btnStart = 2131296396;
        public static final int buttonClose = 2131296428;
        public static final int card = 2131296435;
        public static final int cardView = 2131296436;
        public static final int constraintLayout2 = 2131296469;
        public static final int detailImage = 2131296505;
        public static final int detailText = 2131296506;
        public static final int flexible_example_collapsing = 2131296580;
        public static final int frameLayout = 2131296587;
        public static final int frameLayout2 = 2131296588;
        public static final int frameLayout3 = 2131296589;
        public static final int frameLayout4 = 2131296590;
        public static final int frameLayout5 = 2131296591;
        public static final int horizontalScrollView = 2131296618;
        public static final int icon1_text = 2131296621;
        public static final int icon2_text = 2131296622;
        public static final int icon3_text = 2131296623;
        public static final int image1_text = 2131296630;
        public static final int image2_text = 2131296631;
        public static final int image3_text = 2131296632;
        public static final int imageButton = 2131296633;
        public static final int imageButton2 = 2131296634;
        public static final int imageButton3 = 2131296635;
        public static final int imageTitle = 2131296636;
        public static final int imageTitleAnswerText = 2131296637;
        public static final int imageTitleText = 2131296638;
        public static final int imageView = 2131296639;
        public static final int imageView10 = 2131296640;
        public static final int imageView11 = 2131296641;
        public static final int imageView12 = 2131296642;
        public static final int imageView2 = 2131296643;
        public static final int imageView3 = 2131296644;
        public static final int imageView4 = 2131296645;
        public static final int imageView5 = 2131296646;
        public static final int imageView6 = 2131296647;
        public static final int imageView7 = 2131296648;
        public static final int imageView8 = 2131296649;
        public static final int imageView9 = 2131296650;
        public static final int imageViewPaper = 2131296651;
        public static final int iv_back = 2131296668;
        public static final int iv_show = 2131296682;
        public static final int iv_show1 = 2131296683;
        public static final int iv_show2 = 2131296684;
        public static final int iv_show3 = 2131296685;
        public static final int layoutToast = 2131297277;
        public static final int linearLayout = 2131297287;
        public static final int linearLayout1 = 2131297288;
        public static final int linearLayout2 = 2131297289;
        public static final int linearLayout3 = 2131297290;
        public static final int listImage = 2131297291;
        public static final int lv = 2131297311;
        public static final int menu_item1 = 2131297318;
        public static final int menu_item2 = 2131297319;
        public static final int next = 2131297384;
        public static final int numberPicker = 2131297396;
        public static final int page2_nest = 2131297412;
        public static final int page3_nest = 2131297413;
        public static final int root_view = 2131297481;
        public static final int rv_list = 2131297484;
        public static final int rv_list1 = 2131297485;
        public static final int scroll = 2131297504;
        public static final int setting_feedback = 2131297547;
        public static final int setting_info_list = 2131297548;
        public static final int setting_logout = 2131297556;
        public static final int setting_more = 2131297557;
        public static final int setting_permissions = 2131297558;
        public static final int setting_policy = 2131297559;
        public static final int setting_protocol = 2131297560;
        public static final int setting_push = 2131297561;
        public static final int setting_sdk_list = 2131297562;
        public static final int setting_system = 2131297563;
        public static final int start_button = 2131297668;
        public static final int start_button2 = 2131297669;
        public static final int start_button3 = 2131297670;
        public static final int switch_view = 2131297683;
        public static final int tabItemLayout = 2131297685;
        public static final int tab_item_layout = 2131297687;
        public static final int tab_layout = 2131297688;
        public static final int tagViewHolder = 2131297689;
        public static final int textView = 2131297716;
        public static final int textView1 = 2131297717;
        public static final int textView11 = 2131297718;
        public static final int textView12 = 2131297719;
        public static final int textView13 = 2131297720;
        public static final int textView14 = 2131297721;
        public static final int textView15 = 2131297722;
        public static final int textView16 = 2131297723;
        public static final int textView17 = 2131297724;
        public static final int textView18 = 2131297725;
        public static final int textView1_detail = 2131297726;
        public static final int textView2 = 2131297727;
        public static final int textView2_detail = 2131297728;
        public static final int textView3 = 2131297729;
        public static final int textView3_detail = 2131297730;
        public static final int textView4 = 2131297731;
        public static final int textView5 = 2131297732;
        public static final int textView6 = 2131297733;
        public static final int textView7 = 2131297734;
        public static final int textView9 = 2131297735;
        public static final int textViewOnImage = 2131297736;
        public static final int titleText = 2131297749;
        public static final int tvTimeSelect = 2131297781;
        public static final int tv_back = 2131297795;
        public static final int tv_body = 2131297796;
        public static final int tv_desc = 2131297804;
        public static final int tv_exit = 2131297809;
        public static final int tv_go_details = 2131297812;
        public static final int tv_id = 2131297814;
        public static final int tv_img = 2131297815;
        public static final int tv_min = 2131297823;
        public static final int tv_second = 2131297834;
        public static final int tv_second_2 = 2131297835;
        public static final int tv_set_background = 2131297836;
        public static final int tv_set_min = 2131297837;
        public static final int tv_set_second = 2131297838;
        public static final int tv_title = 2131297843;
        public static final int tv_top1 = 2131297845;
        public static final int viewImagePager = 2131297877;
        public static final int view_page = 2131297883;
        public static final int vp_content = 2131297893;
        public static final int vp_plant_wiki = 2131297894;
        public static final int webView = 2131297895;

        private id() {
        }
    }

    public static final class integer {
        public static final int activity_anim_duration = 2131361794;
        public static final int window_anim_duration = 2131361815;

        private integer() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int button_end = 2131820581;
        public static final int button_start = 2131820582;
        public static final int count_time = 2131820588;
        public static final int desc = 2131820592;
        public static final int desc22 = 2131820593;
        public static final int dummy_button = 2131820594;
        public static final int dummy_content = 2131820595;
        public static final int first_fragment_label = 2131820601;
        public static final int hello_blank_fragment = 2131820602;
        public static final int huo_guo_catalog1 = 2131820611;
        public static final int huo_guo_catalog1Content1 = 2131820612;
        public static final int huo_guo_catalog1Content2 = 2131820613;
        public static final int huo_guo_catalog2 = 2131820614;
        public static final int huo_guo_catalog2Content1 = 2131820615;
        public static final int huo_guo_catalog2Content2 = 2131820616;
        public static final int huo_guo_title1 = 2131820617;
        public static final int huo_guo_title1Content = 2131820618;
        public static final int huo_guo_title2 = 2131820619;
        public static final int huo_guo_title3 = 2131820620;
        public static final int huo_guo_title4 = 2131820621;
        public static final int icon1_text = 2131820622;
        public static final int icon2_text = 2131820623;
        public static final int icon3_text = 2131820624;
        public static final int imageTitleAnswerText = 2131820626;
        public static final int imageTitleAnswerText2 = 2131820627;
        public static final int imageTitleAnswerText3 = 2131820628;
        public static final int imageTitleQuestionText = 2131820629;
        public static final int imageTitleText = 2131820630;
        public static final int imageTitleText2 = 2131820631;
        public static final int imageView6_text = 2131820632;
        public static final int infiormation1 = 2131820633;
        public static final int infiormation1_detail = 2131820634;
        public static final int infiormation2 = 2131820635;
        public static final int infiormation2_detail = 2131820636;
        public static final int infiormation3 = 2131820637;
        public static final int infiormation3_detail = 2131820638;
        public static final int line1 = 2131820674;
        public static final int line2 = 2131820675;
        public static final int min = 2131820678;
        public static final int next = 2131820741;
        public static final int next2 = 2131820742;
        public static final int preview = 2131820753;
        public static final int previous = 2131820754;
        public static final int reset = 2131820759;
        public static final int restart = 2131820760;
        public static final int second = 2131820762;
        public static final int second_fragment_label = 2131820763;
        public static final int set_time = 2131820764;
        public static final int start = 2131821093;
        public static final int stop = 2131821095;
        public static final int tab1 = 2131821097;
        public static final int tab1_title = 2131821098;
        public static final int tab2 = 2131821099;
        public static final int tab2_title = 2131821100;
        public static final int tab3 = 2131821101;
        public static final int tab3_title = 2131821102;
        public static final int tab4 = 2131821103;
        public static final int tab4_title = 2131821104;
        public static final int tab5 = 2131821105;
        public static final int tab5_title = 2131821106;
        public static final int time_select = 2131821107;
        public static final int title = 2131821108;
        public static final int title2 = 2131821109;
        public static final int title3 = 2131821110;
        public static final int title4 = 2131821111;
        public static final int title5 = 2131821112;
        public static final int titleText = 2131821113;
        public static final int titleText2 = 2131821114;
        public static final int titleText3 = 2131821115;
        public static final int title_activity_garden_detail = 2131821116;
        public static final int title_name = 2131821118;

        private string() {
        }
    }

    public static final class styleable {
        public static final int BannerView_IndicatorAlign = 0;
        public static final int BannerView_autoScroller = 1;
        public static final int BannerView_duration = 2;
        public static final int BannerView_selectColor = 3;
        public static final int BannerView_showIndicator = 4;
        public static final int BannerView_unSelectColor = 5;
        public static final int DotView_CircleMargin = 0;
        public static final int DotView_Radius = 1;
        public static final int DotView_SelectColor = 2;
        public static final int DotView_UnSelectColor = 3;
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
        public static final int SettingBar_bar_leftDrawable = 0;
        public static final int SettingBar_bar_leftDrawablePadding = 1;
        public static final int SettingBar_bar_leftDrawableSize = 2;
        public static final int SettingBar_bar_leftDrawableTint = 3;
        public static final int SettingBar_bar_leftText = 4;
        public static final int SettingBar_bar_leftTextColor = 5;
        public static final int SettingBar_bar_leftTextHint = 6;
        public static final int SettingBar_bar_leftTextSize = 7;
        public static final int SettingBar_bar_lineDrawable = 8;
        public static final int SettingBar_bar_lineMargin = 9;
        public static final int SettingBar_bar_lineSize = 10;
        public static final int SettingBar_bar_lineVisible = 11;
        public static final int SettingBar_bar_rightAddEndLayout = 12;
        public static final int SettingBar_bar_rightDrawable = 13;
        public static final int SettingBar_bar_rightDrawablePadding = 14;
        public static final int SettingBar_bar_rightDrawableSize = 15;
        public static final int SettingBar_bar_rightDrawableTint = 16;
        public static final int SettingBar_bar_rightText = 17;
        public static final int SettingBar_bar_rightTextColor = 18;
        public static final int SettingBar_bar_rightTextHint = 19;
        public static final int SettingBar_bar_rightTextSize = 20;
        public static final int ShadowView_shadowBottomHeight = 0;
        public static final int ShadowView_shadowCardColor = 1;
        public static final int ShadowView_shadowColor = 2;
        public static final int ShadowView_shadowLeftHeight = 3;
        public static final int ShadowView_shadowOffsetX = 4;
        public static final int ShadowView_shadowOffsetY = 5;
        public static final int ShadowView_shadowRadius = 6;
        public static final int ShadowView_shadowRightHeight = 7;
        public static final int ShadowView_shadowRound = 8;
        public static final int ShadowView_shadowShape = 9;
        public static final int ShadowView_shadowTopHeight = 10;
        public static final int[] BannerView = {attr.IndicatorAlign, attr.autoScroller, attr.duration, attr.selectColor, attr.showIndicator, attr.unSelectColor};
        public static final int[] DotView = {attr.CircleMargin, attr.Radius, attr.SelectColor, attr.UnSelectColor};
        public static final int[] FullscreenAttrs = {attr.fullscreenBackgroundColor, attr.fullscreenTextColor};
        public static final int[] SettingBar = {attr.bar_leftDrawable, attr.bar_leftDrawablePadding, attr.bar_leftDrawableSize, attr.bar_leftDrawableTint, attr.bar_leftText, attr.bar_leftTextColor, attr.bar_leftTextHint, attr.bar_leftTextSize, attr.bar_lineDrawable, attr.bar_lineMargin, attr.bar_lineSize, attr.bar_lineVisible, attr.bar_rightAddEndLayout, attr.bar_rightDrawable, attr.bar_rightDrawablePadding, attr.bar_rightDrawableSize, attr.bar_rightDrawableTint, attr.bar_rightText, attr.bar_rightTextColor, attr.bar_rightTextHint, attr.bar_rightTextSize};
        public static final int[] ShadowView = {attr.shadowBottomHeight, attr.shadowCardColor, attr.shadowColor, attr.shadowLeftHeight, attr.shadowOffsetX, attr.shadowOffsetY, attr.shadowRadius, attr.shadowRightHeight, attr.shadowRound, attr.shadowShape, attr.shadowTopHeight};

        private styleable() {
        }
    }

    public static final class menu {
        public static final int menu_options = 2131558400;

        private menu() {
        }
    }

    public static final class dimen {
        public static final int button_circle_size = 2131165267;
        public static final int card_default_radius = 2131165268;
        public static final int card_radius = 2131165269;
        public static final int dialog_ui_round_size = 2131165330;
        public static final int dp_1 = 2131165568;
        public static final int fab_margin = 2131165572;
        public static final int sp_10 = 2131165990;
        public static final int spacing = 2131165992;
        public static final int zero_radius = 2131166092;

        private dimen() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886094;
        public static final int ButtonStyle = 2131886319;
        public static final int CollapsingTextAppearance = 2131886323;
        public static final int CollapsingTextAppearance_Inverse = 2131886324;
        public static final int EditTextStyle = 2131886343;
        public static final int FullScreenTheme = 2131886347;
        public static final int HorizontalLineStyle = 2131886350;
        public static final int LeftToRightAnimStyle = 2131886353;
        public static final int RectButtonStyle = 2131886444;
        public static final int SplashTheme = 2131886489;
        public static final int ThemeOverlay_Immutableaar_FullscreenContainer = 2131886682;
        public static final int VerticalLineStyle = 2131886723;
        public static final int Widget_Theme_Immutableaar_ButtonBar_Fullscreen = 2131886907;

        private style() {
        }
    }

    public static final class mipmap {
        public static final int background = 2131623941;
        public static final int ic_launcher = 2131623956;
        public static final int icon1 = 2131623958;
        public static final int icon2 = 2131623959;
        public static final int icon3 = 2131623960;
        public static final int image1 = 2131623961;
        public static final int image2 = 2131623962;
        public static final int image3 = 2131623963;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_aar_article_details = 2131492892;
        public static final int activity_garden_detail2 = 2131492899;
        public static final int activity_image_detail = 2131492900;
        public static final int activity_list = 2131492901;
        public static final int activity_main = 2131492902;
        public static final int activity_setting = 2131492905;
        public static final int activity_splash = 2131492906;
        public static final int activity_webview = 2131492907;
        public static final int custom_toast_layout = 2131492921;
        public static final int drop_down_item = 2131492941;
        public static final int fragment_audit = 2131492942;
        public static final int fragment_blank = 2131492943;
        public static final int fragment_card_page = 2131492944;
        public static final int fragment_coordinator_list = 2131492946;
        public static final int fragment_count = 2131492947;
        public static final int fragment_count_time = 2131492948;
        public static final int fragment_countdown = 2131492949;
        public static final int fragment_entry = 2131492950;
        public static final int fragment_garden = 2131492952;
        public static final int fragment_grid = 2131492953;
        public static final int fragment_huo_guo_infomation = 2131492954;
        public static final int fragment_list = 2131492955;
        public static final int fragment_list_with_popup = 2131492956;
        public static final int fragment_mine = 2131492957;
        public static final int fragment_next_type1 = 2131492958;
        public static final int fragment_next_type2 = 2131492959;
        public static final int fragment_plant_wiki = 2131492960;
        public static final int fragment_splash_screen = 2131492961;
        public static final int fragment_tab_select = 2131492962;
        public static final int fragment_tab_select_horizontal = 2131492963;
        public static final int fragment_tab_select_type2 = 2131492964;
        public static final int imageitem = 2131492966;
        public static final int item_card_image_view = 2131492967;
        public static final int item_card_navigation_view = 2131492968;
        public static final int item_card_page_view = 2131492969;
        public static final int item_card_page_view_type2 = 2131492970;
        public static final int item_card_title_view = 2131492971;
        public static final int item_card_type7 = 2131492972;
        public static final int item_grid_type1 = 2131492975;
        public static final int item_grid_type2 = 2131492976;
        public static final int item_grid_type3 = 2131492977;
        public static final int item_grid_type4 = 2131492978;
        public static final int item_grid_type5 = 2131492979;
        public static final int item_grid_type6 = 2131492980;
        public static final int item_grid_type7 = 2131492981;
        public static final int item_grid_type8 = 2131492982;
        public static final int item_grid_type9 = 2131492983;
        public static final int item_grid_water_fall_type1 = 2131492984;
        public static final int item_huo_guo_type1 = 2131492985;
        public static final int item_huo_guo_type2 = 2131492986;
        public static final int item_huo_guo_type3 = 2131492987;
        public static final int item_huo_guo_type4 = 2131492988;
        public static final int item_image = 2131492989;
        public static final int item_list_type1 = 2131492990;
        public static final int item_list_type1_1 = 2131492991;
        public static final int item_list_type1_2 = 2131492992;
        public static final int item_list_type1_3 = 2131492993;
        public static final int item_single_line_type1 = 2131492995;
        public static final int item_single_line_type10 = 2131492996;
        public static final int item_single_line_type11 = 2131492997;
        public static final int item_single_line_type2 = 2131492998;
        public static final int item_single_line_type3 = 2131492999;
        public static final int item_single_line_type4 = 2131493000;
        public static final int item_single_line_type5 = 2131493001;
        public static final int item_single_line_type6 = 2131493002;
        public static final int item_single_line_type7 = 2131493003;
        public static final int item_single_line_type8 = 2131493004;
        public static final int item_single_line_type9 = 2131493005;
        public static final int layout_switch = 2131493161;
        public static final int popup_layout = 2131493207;
        public static final int season_page_1 = 2131493212;
        public static final int season_page_2 = 2131493213;
        public static final int season_page_3 = 2131493214;
        public static final int season_page_4 = 2131493215;
        public static final int season_pop_up_page = 2131493216;
        public static final int seasonpage2item = 2131493217;
        public static final int seasonpage2item_left = 2131493218;
        public static final int seasonpage3item = 2131493219;
        public static final int spinner_item = 2131493490;

        private layout() {
        }
    }

    public static final class anim {
        public static final int layout_fall_down = 2130772035;
        public static final int layout_fall_down_item = 2130772036;
        public static final int layout_from_bottom = 2130772037;
        public static final int layout_from_bottom_item = 2130772038;
        public static final int layout_from_right = 2130772039;
        public static final int layout_from_right_item = 2130772040;
        public static final int left_in_activity = 2130772041;
        public static final int left_out_activity = 2130772042;
        public static final int right_in_activity = 2130772046;
        public static final int right_out_activity = 2130772047;
        public static final int shake_anim = 2130772050;
        public static final int shake_interpolator = 2130772051;
        public static final int slide_in_right = 2130772062;
        public static final int slide_out_left = 2130772063;
        public static final int window_bottom_in = 2130772086;
        public static final int window_bottom_out = 2130772087;
        public static final int window_ios_in = 2130772088;
        public static final int window_ios_out = 2130772089;
        public static final int window_left_in = 2130772090;
        public static final int window_left_out = 2130772091;
        public static final int window_right_in = 2130772092;
        public static final int window_right_out = 2130772093;
        public static final int window_scale_in = 2130772094;
        public static final int window_scale_out = 2130772095;
        public static final int window_top_in = 2130772096;
        public static final int window_top_out = 2130772097;

        private anim() {
        }
    }

    private R() {
    }
}
