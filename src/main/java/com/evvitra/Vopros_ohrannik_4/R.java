package com.evvitra.Vopros_ohrannik_4;

public final class R {
    private R() {}

    public static final class color {
        public static int background = 2131034141;
        public static int black = 2131034146;
        public static int bookmarkHighlightColor = 2131034147;
        public static int bookmarkTextColor = 2131034148;
        public static int bottom_nav_icon_color = 2131034149;
        public static int bottomst = 2131034150;
        public static int bottonnight = 2131034151;
        public static int colorAccent = 2131034166;
        public static int colorBackground = 2131034167;
        public static int colorOnPrimary = 2131034168;
        public static int colorOnPrimary2 = 2131034169;
        public static int colorPrimary = 2131034170;
        public static int colorPrimary1 = 2131034171;
        public static int colorPrimary2 = 2131034172;
        public static int colorPrimaryDark = 2131034173;
        public static int colorSurface = 2131034174;
        public static int light_green = 2131034253;
        public static int light_green_background = 2131034254;
        public static int light_red_background = 2131034255;
        public static int purple_500 = 2131035126;
        public static int purple_700 = 2131035127;
        public static int searchTextHighlightColor = 2131035130;
        public static int statusBarColor1 = 2131035135;
        public static int teal_200 = 2131035142;
        public static int teal_700 = 2131035143;
        public static int textColorPrimary = 2131035144;
        public static int white = 2131035147;

        private color() {}
    }

    public static final class drawable {
        public static int bad = 2131165306;
        public static int bks_1buket = 2131165307;
        public static int bks_1nejnost = 2131165308;
        public static int bks_1prikol = 2131165309;
        public static int bos = 2131165310;
        public static int br_s = 2131165311;
        public static int br_s2 = 2131165312;
        public static int cross_no = 2131165341;
        public static int good = 2131165362;
        public static int ic_action_about = 2131165365;
        public static int ic_action_accept = 2131165366;
        public static int ic_action_search = 2131165367;
        public static int ic_action_settings = 2131165368;
        public static int ic_bookmark_filled = 2131165371;
        public static int ic_drawer = 2131165380;
        public static int ic_launcher_background = 2131165384;
        public static int ic_launcher_foreground = 2131165385;
        public static int like_yes = 2131165396;
        public static int pr_73 = 2131165553;
        public static int prk = 2131165555;
        public static int prt = 2131165556;
        public static int pus1 = 2131165557;
        public static int pus2 = 2131165558;
        public static int pus3 = 2131165559;
        public static int v512 = 2131165564;
        public static int vopros_4_512 = 2131165565;

        private drawable() {}
    }

    public static final class id {
        public static int banner_ad_view = 2131296360;
        public static int bottom_nav_view = 2131296373;
        public static int btnActTwo = 2131296378;
        public static int button = 2131296379;
        public static int button10 = 2131296380;
        public static int button11 = 2131296381;
        public static int button12 = 2131296382;
        public static int button13 = 2131296383;
        public static int button14 = 2131296384;
        public static int button15 = 2131296385;
        public static int button16 = 2131296386;
        public static int button17 = 2131296387;
        public static int button18 = 2131296388;
        public static int button2 = 2131296389;
        public static int button23 = 2131296390;
        public static int button24 = 2131296391;
        public static int button25 = 2131296392;
        public static int button3 = 2131296393;
        public static int button4 = 2131296394;
        public static int button5 = 2131296395;
        public static int button6 = 2131296396;
        public static int button7 = 2131296397;
        public static int button8 = 2131296398;
        public static int button9 = 2131296399;
        public static int buttons_container = 2131296401;
        public static int constraintLayout = 2131296430;
        public static int constraintLayout2 = 2131296431;
        public static int drawer_layout = 2131296494;
        public static int imageView = 2131296563;
        public static int imageView2 = 2131296564;
        public static int imageView3 = 2131296565;
        public static int imageView4 = 2131296566;
        public static int item1 = 2131296581;
        public static int item2 = 2131296582;
        public static int item3 = 2131296583;
        public static int item4 = 2131296584;
        public static int item5 = 2131296585;
        public static int item6 = 2131296586;
        public static int item7 = 2131296587;
        public static int item8 = 2131296588;
        public static int item9 = 2131296589;
        public static int item_container = 2131296593;
        public static int main_layout = 2131296626;
        public static int nav_view = 2131296689;
        public static int navigation_bookmark = 2131296698;
        public static int navigation_dashboard = 2131296699;
        public static int navigation_home = 2131296701;
        public static int navigation_notifications = 2131296704;
        public static int navigation_q = 2131296705;
        public static int navigation_search = 2131296706;
        public static int rvAnimals = 2131296786;
        public static int rvAnimals1 = 2131296787;
        public static int searchView = 2131296798;
        public static int settings_container = 2131296814;
        public static int table = 2131296864;
        public static int textView = 2131296885;
        public static int textView1 = 2131296886;
        public static int textView13 = 2131296887;
        public static int textView2 = 2131296888;
        public static int textView4 = 2131296889;
        public static int textView5 = 2131296890;
        public static int textView8 = 2131296891;
        public static int textView9 = 2131296892;
        public static int tvAnimalName = 2131296929;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131492893;
        public static int activity_my_settings = 2131492894;
        public static int activity_naruch = 2131492895;
        public static int activity_otvet = 2131492896;
        public static int activity_pravila = 2131492897;
        public static int activity_pril = 2131492898;
        public static int activity_result = 2131492899;
        public static int activity_spec = 2131492900;
        public static int activity_specsred = 2131492901;
        public static int activity_start = 2131492902;
        public static int activity_ucheb = 2131492903;
        public static int activity_vopros = 2131492904;
        public static int recyclerview_row = 2131493036;

        private layout() {}
    }

    public static final class menu {
        public static int main = 2131623936;
        public static int menu = 2131623937;
        public static int menu_bottom_navigation = 2131623938;
        public static int nav_menu = 2131623939;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher_round = 2131689472;

        private mipmap() {}
    }

    public static final class string {
        public static int _1 = 2131886080;
        public static int _11 = 2131886081;
        public static int _11111 = 2131886082;
        public static int _14_08_1992_n_587_30_04_2022_quot_quot_73_quot_quot_quot_quot_quot_quot_1_quot_quot_2_quot_quot_3_quot = 2131886083;
        public static int _14_08_1992_n_587_30_04_2022_quot_quot_quot_quot_quot_2_quot_quot_1_quot_quot_quot = 2131886084;
        public static int _1_quot_quot = 2131886085;
        public static int _1_quot_quot1 = 2131886086;
        public static int _1_quot_quot11 = 2131886087;
        public static int _2 = 2131886088;
        public static int _22 = 2131886089;
        public static int _222 = 2131886090;
        public static int _2222 = 2131886091;
        public static int _33 = 2131886092;
        public static int _333 = 2131886093;
        public static int _3333 = 2131886094;
        public static int _73 = 2131886095;
        public static int abaut = 2131886096;
        public static int app_name = 2131886131;
        public static int boss = 2131886136;
        public static int brs = 2131886142;
        public static int drawer_close = 2131886181;
        public static int drawer_open = 2131886182;
        public static int image_desc = 2131886204;
        public static int item1 = 2131886209;
        public static int item2 = 2131886210;
        public static int item3 = 2131886211;
        public static int item4 = 2131886212;
        public static int item5 = 2131886213;
        public static int item6 = 2131886214;
        public static int item7 = 2131886215;
        public static int nachalo = 2131886359;
        public static int naruchniki = 2131886360;
        public static int nav_bookmark = 2131886363;
        public static int nav_quesch = 2131886364;
        public static int nav_quest = 2131886365;
        public static int nav_search = 2131886368;
        public static int next = 2131886369;
        public static int noTest = 2131886371;
        public static int obuch_men = 2131886375;
        public static int ocenit = 2131886376;
        public static int otziv = 2131886378;
        public static int palki = 2131886379;
        public static int pravila = 2131886385;
        public static int pravila_text = 2131886386;
        public static int pril_men = 2131886388;
        public static int prk = 2131886389;
        public static int prt = 2131886391;
        public static int showOtvet = 2131886399;
        public static int spec = 2131886402;
        public static int start_test = 2131886403;
        public static int start_test_desc = 2131886404;
        public static int text_dashboard = 2131886409;
        public static int text_home = 2131886410;
        public static int text_notifications = 2131886411;
        public static int textview = 2131886412;
        public static int textvw = 2131886413;
        public static int this_is_activity_two = 2131886414;
        public static int tit_obuch = 2131886415;
        public static int todo = 2131886416;
        public static int todo1 = 2131886417;
        public static int vopros = 2131886421;
        public static int vozvrTest = 2131886422;
        public static int vozvrVopros = 2131886423;
        public static int yesTest = 2131886429;
        public static int zhileti = 2131886430;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int Dark = 2131951912;
        public static int VoprosTheme4 = 2131952503;

        private style() {}
    }

    public static final class xml {
        public static int preferences = 2132082693;

        private xml() {}
    }
}
