package com.pridarel.app;

/** Class for accessing application resources */
public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int arrowPk = 2131230801;
        public static int floatBtnClose = 2131230925;
        public static int switchWlYitiaolong = 2131231187;
        public static int switchPkDaxiaowang = 2131231171;
        public static int switchWlZimo = 2131231188;
        public static int tvTitle = 2131231241;
        public static int etCardKey = 2131230908;
        public static int switchWlHaopai = 2131231183;
        public static int progressBar = 2131231096;
        public static int toolbar = 2131231224;
        public static int switchWlQingyise = 2131231186;
        public static int groupHeaderQs = 2131230943;
        public static int switchPkHaopai = 2131231173;
        public static int switchPkLaizi = 2131231174;
        public static int groupBodyQs = 2131230940;
        public static int switchQsQidui = 2131231179;
        public static int btnUserNotice = 2131230824;
        public static int switchQsLaizi = 2131231178;
        public static int groupBodyPk = 2131230939;
        public static int switchQsQingyise = 2131231180;
        public static int switchPkZhadan = 2131231176;
        public static int arrowWl = 2131230803;
        public static int groupHeaderPk = 2131230942;
        public static int tvExpireInfo = 2131231240;
        public static int floatDragHandle = 2131230926;
        public static int switchPkFeiji = 2131231172;
        public static int switchQsYitiaolong = 2131231181;
        public static int tvClearKey = 2131231239;
        public static int btnSavePlatformId = 2131230821;
        public static int switchWlQidui = 2131231185;
        public static int btnTutorial = 2131230823;
        public static int arrowQs = 2131230802;
        public static int switchQsHaopai = 2131231177;
        public static int switchPkShunzi = 2131231175;
        public static int btnStartAssist = 2131230822;
        public static int ivBanner = 2131230969;
        public static int switchQsZimo = 2131231182;
        public static int ivLogo = 2131230970;
        public static int groupBodyWl = 2131230941;
        public static int groupHeaderWl = 2131230944;
        public static int etPlatformId = 2131230909;
        public static int switchWlLaizi = 2131231184;
        public static int btnVerify = 2131230825;
        public static int floatSwitchLabel = 2131230927;
        public static int floatSwitchToggle = 2131230928;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_foreground = 2131165332;
        public static int bg_edittext = 2131165307;
        public static int bg_button_blue = 2131165306;
        public static int banner_top = 2131165305;
        public static int ic_banner_placeholder = 2131165322;
    }

    public static final class color {
        private color() {}

        public static int text_primary = 2131034891;
        public static int primary_dark = 2131034869;
        public static int divider = 2131034203;
        public static int card_bg = 2131034156;
        public static int white = 2131034895;
        public static int text_secondary = 2131034892;
        public static int notice_bg = 2131034865;
        public static int text_hint = 2131034890;
        public static int primary_blue = 2131034868;
        public static int launcher_background = 2131034210;
        public static int background = 2131034141;
    }

    public static final class string {
        private string() {}

        public static int btn_user_notice = 2131689510;
        public static int verify_title = 2131689647;
        public static int notice_text = 2131689633;
        public static int hint_card_key = 2131689529;
        public static int tv_clear_key = 2131689646;
        public static int app_name = 2131689500;
        public static int btn_verify = 2131689511;
        public static int hint_platform_id = 2131689530;
        public static int btn_start_assist = 2131689508;
        public static int btn_tutorial = 2131689509;
    }

    public static final class style {
        private style() {}

        public static int SwitchLabel = 2131755411;
        public static int SwitchWidget = 2131755413;
        public static int ToolbarTitle = 2131755754;
        public static int Theme_PridarelApp = 2131755639;
        public static int SwitchRow = 2131755412;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427357;
        public static int activity_login = 2131427356;
        public static int float_window = 2131427375;
        public static int float_switch_row = 2131427374;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
}
