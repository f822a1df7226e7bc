package com.lorvono;

/**
 Generated resource identifiers for the application.
 **/
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }
        public static final int A1 = 0x7f050000;
        public static final int A2 = 0x7f050001;
        public static final int A3 = 0x7f050002;
        public static final int A4 = 0x7f050003;
        public static final int A5 = 0x7f050004;
        public static final int ActiveTextBox = 0x7f050005;
        public static final int L1 = 0x7f050006;
        public static final int L2 = 0x7f050007;
        public static final int L3 = 0x7f050008;
        public static final int Transparent = 0x7f050009;
        public static final int black = 0x7f05002b;
        public static final int lvSelectedItem = 0x7f050068;
        public static final int purple_200 = 0x7f0502e2;
        public static final int purple_500 = 0x7f0502e3;
        public static final int purple_700 = 0x7f0502e4;
        public static final int teal_200 = 0x7f0502f1;
        public static final int teal_700 = 0x7f0502f2;
        public static final int white = 0x7f0502f5;
    }

    public static final class dimen {
        private dimen() {
        }
        public static final int NewGame_TopBanner_textSize = 0x7f060000;
        public static final int singleButton_textSize = 0x7f060300;
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int draw_chartborder1 = 0x7f070087;
        public static final int ic_appicon_background = 0x7f070088;
        public static final int ic_baseline_add_circle_outline_24 = 0x7f07008a;
        public static final int ic_baseline_arrow_back_24 = 0x7f07008b;
        public static final int ic_baseline_arrow_forward_24 = 0x7f07008c;
        public static final int ic_baseline_content_cut_24 = 0x7f07008d;
        public static final int ic_baseline_content_cut_48 = 0x7f07008e;
        public static final int ic_baseline_info_24 = 0x7f07008f;
        public static final int ic_baseline_menu_24 = 0x7f070090;
        public static final int ic_baseline_playlist_add_check_24 = 0x7f070091;
        public static final int ic_baseline_preview_24 = 0x7f070092;
        public static final int ic_baseline_refresh_24 = 0x7f070093;
        public static final int ic_launcher_background = 0x7f070097;
        public static final int ic_launcher_foreground = 0x7f070098;
        public static final int lv_selector = 0x7f0700a1;
    }

    public static final class id {
        private id() {
        }
        public static final int AddServer = 0x7f080001;
        public static final int BulkUpdateBet = 0x7f080004;
        public static final int FragmentTitle = 0x7f080007;
        public static final int Login = 0x7f080008;
        public static final int NewGame = 0x7f08000b;
        public static final int RefreshAll = 0x7f08000c;
        public static final int Register = 0x7f08000d;
        public static final int ResetPassword = 0x7f08000e;
        public static final int SelectServer = 0x7f080014;
        public static final int btn0 = 0x7f08006b;
        public static final int btn1 = 0x7f08006c;
        public static final int btn2 = 0x7f08006d;
        public static final int btn3 = 0x7f08006e;
        public static final int btn4 = 0x7f08006f;
        public static final int btn5 = 0x7f080070;
        public static final int btn6 = 0x7f080071;
        public static final int btn7 = 0x7f080072;
        public static final int btn8 = 0x7f080073;
        public static final int btn9 = 0x7f080074;
        public static final int btnActivate = 0x7f080075;
        public static final int btnAddHisab = 0x7f080076;
        public static final int btnAddServer = 0x7f080077;
        public static final int btnAgent = 0x7f080078;
        public static final int btnApproveUser = 0x7f080079;
        public static final int btnBackInCustomer = 0x7f08007a;
        public static final int btnBlockBazar = 0x7f08007b;
        public static final int btnBulkUpdate = 0x7f08007c;
        public static final int btnC = 0x7f08007d;
        public static final int btnCopyDayHisab = 0x7f08007e;
        public static final int btnCustomer = 0x7f08007f;
        public static final int btnCutting = 0x7f080080;
        public static final int btnDeactivate = 0x7f080081;
        public static final int btnDecimal = 0x7f080082;
        public static final int btnDelete = 0x7f080083;
        public static final int btnEnterKhabar = 0x7f080084;
        public static final int btnInfo = 0x7f080085;
        public static final int btnLogin = 0x7f080086;
        public static final int btnMarkCuttingSent = 0x7f080087;
        public static final int btnMarkCuttingUnSent = 0x7f080088;
        public static final int btnNextInCustomer = 0x7f080089;
        public static final int btnNextInMarket = 0x7f08008a;
        public static final int btnOPENCLOSE = 0x7f08008b;
        public static final int btnOTC = 0x7f08008c;
        public static final int btnOption = 0x7f08008d;
        public static final int btnPreviewHisab = 0x7f08008e;
        public static final int btnRefresh = 0x7f08008f;
        public static final int btnRegisterUser = 0x7f080090;
        public static final int btnRejectUser = 0x7f080091;
        public static final int btnRemoveServer = 0x7f080092;
        public static final int btnRequestOTP = 0x7f080093;
        public static final int btnSelectServer = 0x7f080094;
        public static final int btnSendCutting = 0x7f080095;
        public static final int btnSendCuttingMessage = 0x7f080096;
        public static final int btnSetNewPassword = 0x7f080097;
        public static final int btnShowChart = 0x7f080098;
        public static final int btnShowCuttingStatus = 0x7f080099;
        public static final int btnShowTable = 0x7f08009a;
        public static final int btnSingleButton = 0x7f08009b;
        public static final int btnStrip1 = 0x7f08009c;
        public static final int btnStrip2 = 0x7f08009d;
        public static final int btnStrip3 = 0x7f08009e;
        public static final int btnSubmit = 0x7f08009f;
        public static final int btnSubmitKhabar = 0x7f0800a0;
        public static final int btnTest = 0x7f0800a1;
        public static final int btnUpdate = 0x7f0800a2;
        public static final int btnUpdateKhabar = 0x7f0800a3;
        public static final int cbOTC = 0x7f0800a9;
        public static final int cbRememberme = 0x7f0800aa;
        public static final int clCustomer = 0x7f0800b7;
        public static final int clFilters = 0x7f0800b8;
        public static final int clGameEntry = 0x7f0800b9;
        public static final int clMarket = 0x7f0800ba;
        public static final int clMarket_leftspace = 0x7f0800bb;
        public static final int clRangeSelection = 0x7f0800bc;
        public static final int etBet = 0x7f0800fc;
        public static final int etBetNew = 0x7f0800fd;
        public static final int etGameText1 = 0x7f0800fe;
        public static final int etGameText2 = 0x7f0800ff;
        public static final int etKhabar = 0x7f080100;
        public static final int etKhabarPana = 0x7f080101;
        public static final int etKhabarSingle = 0x7f080102;
        public static final int etMobile1 = 0x7f080103;
        public static final int etMobile2 = 0x7f080104;
        public static final int etMobileNumber = 0x7f080105;
        public static final int etNewPassword1 = 0x7f080106;
        public static final int etNewPassword2 = 0x7f080107;
        public static final int etPassword = 0x7f080108;
        public static final int etPassword1 = 0x7f080109;
        public static final int etPassword2 = 0x7f08010a;
        public static final int etPetiNumber = 0x7f08010b;
        public static final int etRP_OTP = 0x7f08010c;
        public static final int etRP_UserInputText = 0x7f08010d;
        public static final int etRemark = 0x7f08010e;
        public static final int etServerAddress = 0x7f08010f;
        public static final int etServerName = 0x7f080110;
        public static final int etUserInputText = 0x7f080111;
        public static final int etUserName = 0x7f080112;
        public static final int etUsername1 = 0x7f080113;
        public static final int etUsername2 = 0x7f080114;
        public static final int etaChartItem_TextSize = 0x7f080115;
        public static final int etaChart_ColourScheme = 0x7f080116;
        public static final int etaChart_LineDP1 = 0x7f080117;
        public static final int etaChart_LineDP2 = 0x7f080118;
        public static final int etaChart_LineDP3 = 0x7f080119;
        public static final int etaChart_LineJodi1 = 0x7f08011a;
        public static final int etaChart_LineJodi2 = 0x7f08011b;
        public static final int etaChart_LineJodi3 = 0x7f08011c;
        public static final int etaChart_LineSP1 = 0x7f08011d;
        public static final int etaChart_LineSP2 = 0x7f08011e;
        public static final int etaChart_LineSP3 = 0x7f08011f;
        public static final int etaChart_LineSangam = 0x7f080120;
        public static final int etaChart_LineSingle = 0x7f080121;
        public static final int etaChart_PanaAmount_Width = 0x7f080122;
        public static final int etaChart_PanaText_Width = 0x7f080123;
        public static final int etaChart_ShowJodiAsSingle = 0x7f080124;
        public static final int etaChart_ShowSPJStrip = 0x7f080125;
        public static final int etaNewGame_GameHistory_Count = 0x7f080126;
        public static final int etaNewGame_GameHistory_TextSize = 0x7f080127;
        public static final int etaNewGame_NumpadButton_Height = 0x7f080128;
        public static final int etaNewGame_NumpadButton_TextSize = 0x7f080129;
        public static final int etaNewGame_NumpadET_TextSize = 0x7f08012a;
        public static final int etaNewGame_TopBanner_TextSize = 0x7f08012b;
        public static final int etaNewGame_lvMarketCustomer_TextSize = 0x7f08012c;
        public static final int etaNewGame_spnGameType_TextSize = 0x7f08012d;
        public static final int fragmentContainer = 0x7f08013f;
        public static final int glAddServer = 0x7f080145;
        public static final int glChart = 0x7f080146;
        public static final int glHisabButtons = 0x7f080147;
        public static final int glNumpad = 0x7f080148;
        public static final int glPana = 0x7f080149;
        public static final int glProperties = 0x7f08014a;
        public static final int glSelectServer = 0x7f08014b;
        public static final int gvGameItem = 0x7f080152;
        public static final int gvMainMenu = 0x7f080153;
        public static final int hsvChart = 0x7f08015a;
        public static final int llAgentCustomer = 0x7f080175;
        public static final int llGameTypeStrip = 0x7f080176;
        public static final int llMarkCuttingSent = 0x7f080177;
        public static final int llShowCuttingGame = 0x7f080178;
        public static final int llTopBanner = 0x7f080179;
        public static final int lvCustomer = 0x7f08017a;
        public static final int lvCuttingGameStatus = 0x7f08017b;
        public static final int lvGameHistory = 0x7f08017c;
        public static final int lvMarket = 0x7f08017d;
        public static final int lvRowCount = 0x7f08017e;
        public static final int menuLogin = 0x7f080199;
        public static final int menuNewGame = 0x7f08019a;
        public static final int spnAgent = 0x7f080229;
        public static final int spnAgentOrCustomer = 0x7f08022a;
        public static final int spnChaMaClose = 0x7f08022b;
        public static final int spnChaMaOpen = 0x7f08022c;
        public static final int spnCustomer = 0x7f08022d;
        public static final int spnDate = 0x7f08022e;
        public static final int spnEndDate = 0x7f08022f;
        public static final int spnEndGame = 0x7f080230;
        public static final int spnGameType = 0x7f080231;
        public static final int spnIdName = 0x7f080232;
        public static final int spnMarket = 0x7f080233;
        public static final int spnRowEnd = 0x7f080234;
        public static final int spnRowStart = 0x7f080235;
        public static final int spnServer = 0x7f080236;
        public static final int spnServerList = 0x7f080237;
        public static final int spnStartDate = 0x7f080238;
        public static final int spnStartGame = 0x7f080239;
        public static final int spnUnapprovedUser = 0x7f08023a;
        public static final int spnUserAction = 0x7f08023b;
        public static final int spnUserType = 0x7f08023c;
        public static final int spnUsers = 0x7f08023d;
        public static final int tblGameData = 0x7f080261;
        public static final int tvBet = 0x7f080282;
        public static final int tvCustomer = 0x7f080283;
        public static final int tvFragmentTitle = 0x7f080284;
        public static final int tvGameText = 0x7f080285;
        public static final int tvGameTypeName = 0x7f080286;
        public static final int tvId = 0x7f080287;
        public static final int tvK1 = 0x7f080288;
        public static final int tvK10 = 0x7f080289;
        public static final int tvK11 = 0x7f08028a;
        public static final int tvK12 = 0x7f08028b;
        public static final int tvK13 = 0x7f08028c;
        public static final int tvK14 = 0x7f08028d;
        public static final int tvK15 = 0x7f08028e;
        public static final int tvK16 = 0x7f08028f;
        public static final int tvK17 = 0x7f080290;
        public static final int tvK18 = 0x7f080291;
        public static final int tvK19 = 0x7f080292;
        public static final int tvK2 = 0x7f080293;
        public static final int tvK20 = 0x7f080294;
        public static final int tvK21 = 0x7f080295;
        public static final int tvK3 = 0x7f080296;
        public static final int tvK4 = 0x7f080297;
        public static final int tvK5 = 0x7f080298;
        public static final int tvK6 = 0x7f080299;
        public static final int tvK7 = 0x7f08029a;
        public static final int tvK8 = 0x7f08029b;
        public static final int tvK9 = 0x7f08029c;
        public static final int tvMarket = 0x7f08029d;
        public static final int tvMobileNumber = 0x7f08029e;
        public static final int tvName = 0x7f08029f;
        public static final int tvOTC = 0x7f0802a0;
        public static final int tvRupeeSymbol = 0x7f0802a1;
        public static final int tvServerAddress = 0x7f0802a2;
        public static final int tvServerName = 0x7f0802a3;
        public static final int tvStatus = 0x7f0802a4;
        public static final int tvText1 = 0x7f0802a5;
        public static final int tvText2 = 0x7f0802a6;
        public static final int tvTitle = 0x7f0802a7;
        public static final int tvUserName = 0x7f0802a8;
        public static final int tvVyapar = 0x7f0802a9;
        public static final int tvaChart_ColourScheme = 0x7f0802aa;
        public static final int tvaChart_LineDP1 = 0x7f0802ab;
        public static final int tvaChart_LineDP2 = 0x7f0802ac;
        public static final int tvaChart_LineDP3 = 0x7f0802ad;
        public static final int tvaChart_LineJodi1 = 0x7f0802ae;
        public static final int tvaChart_LineJodi2 = 0x7f0802af;
        public static final int tvaChart_LineJodi3 = 0x7f0802b0;
        public static final int tvaChart_LineSP1 = 0x7f0802b1;
        public static final int tvaChart_LineSP2 = 0x7f0802b2;
        public static final int tvaChart_LineSP3 = 0x7f0802b3;
        public static final int tvaChart_LineSangam = 0x7f0802b4;
        public static final int tvaChart_LineSingle = 0x7f0802b5;
        public static final int tvaChart_PanaAmount_Width = 0x7f0802b6;
        public static final int tvaChart_PanaText_Width = 0x7f0802b7;
        public static final int tvaChart_ShowJodiAsSingle = 0x7f0802b8;
        public static final int tvaChart_ShowSPJStrip = 0x7f0802b9;
        public static final int tvaChart_TextSize = 0x7f0802ba;
        public static final int tvaNewGame_GameHistory_Count = 0x7f0802bb;
        public static final int tvaNewGame_GameHistory_TextSize = 0x7f0802bc;
        public static final int tvaNewGame_NumpadButton_Height = 0x7f0802bd;
        public static final int tvaNewGame_NumpadButton_TextSize = 0x7f0802be;
        public static final int tvaNewGame_NumpadET_TextSize = 0x7f0802bf;
        public static final int tvaNewGame_TopBanner_TextSize = 0x7f0802c0;
        public static final int tvaNewGame_lvMarketCustomer_TextSize = 0x7f0802c1;
        public static final int tvaNewGame_spnGameType_TextSize = 0x7f0802c2;
    }

    public static final class layout {
        private layout() {
        }
        public static final int activity_billing = 0x7f0b001c;
        public static final int activity_chart = 0x7f0b001d;
        public static final int activity_cutting = 0x7f0b001e;
        public static final int activity_device_settings = 0x7f0b001f;
        public static final int activity_hisab = 0x7f0b0020;
        public static final int activity_khabar = 0x7f0b0021;
        public static final int activity_login = 0x7f0b0022;
        public static final int activity_main = 0x7f0b0023;
        public static final int activity_new_game_phone = 0x7f0b0024;
        public static final int activity_peti_admin = 0x7f0b0025;
        public static final int activity_server_settings = 0x7f0b0026;
        public static final int activity_show_all_game = 0x7f0b0027;
        public static final int activity_show_bada_pana = 0x7f0b0028;
        public static final int activity_user_accounts = 0x7f0b0029;
        public static final int activity_user_interaction = 0x7f0b002a;
        public static final int df_bulkupdate = 0x7f0b003b;
        public static final int fragment_add_server = 0x7f0b003c;
        public static final int fragment_approve_user = 0x7f0b003d;
        public static final int fragment_chartpana_details = 0x7f0b003e;
        public static final int fragment_deactivate_agent_customer_user = 0x7f0b003f;
        public static final int fragment_login = 0x7f0b0040;
        public static final int fragment_register_new_user = 0x7f0b0041;
        public static final int fragment_reset_password = 0x7f0b0042;
        public static final int fragment_select_server = 0x7f0b0043;
        public static final int fragment_update_userprofile = 0x7f0b0044;
        public static final int gameitem_newentry = 0x7f0b0045;
        public static final int gameitem_showallgame = 0x7f0b0046;
        public static final int gameitem_textformat = 0x7f0b0047;
        public static final int idname = 0x7f0b0048;
        public static final int singlebutton = 0x7f0b0085;
        public static final int text2items = 0x7f0b0088;
    }

    public static final class menu {
        private menu() {
        }
        public static final int menu_login = 0x7f0d0000;
        public static final int menu_newgame = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() {
        }
        public static final int ic_appicon = 0x7f0e0000;
        public static final int ic_appicon_foreground = 0x7f0e0001;
        public static final int ic_appicon_round = 0x7f0e0002;
        public static final int ic_launcher = 0x7f0e0006;
        public static final int ic_launcher_round = 0x7f0e0007;
    }

    public static final class string {
        private string() {
        }
        public static final int app_name = 0x7f10001c;
        public static final int hello_blank_fragment = 0x7f10002f;
        public static final int spfn_DeviceSettings = 0x7f1000a2;
        public static final int spfn_Login = 0x7f1000a3;
        public static final int sppm_LoginToken = 0x7f1000a4;
    }

    public static final class style {
        private style() {
        }
        public static final int DeviceSettingsPage = 0x7f11011c;
        public static final int DeviceSettingsPage_et = 0x7f11011d;
        public static final int DeviceSettingsPage_et_number = 0x7f11011e;
        public static final int DeviceSettingsPage_tv = 0x7f11011f;
        public static final int HomeButtons = 0x7f110120;
        public static final int ServerSettingsPage = 0x7f110154;
        public static final int ServerSettingsPage_et = 0x7f110155;
        public static final int ServerSettingsPage_tv = 0x7f110156;
        public static final int StyleButtonLayoutNumPad = 0x7f110192;
        public static final int StyleET_TVLayoutNumPad = 0x7f110193;
        public static final int Theme_Matka = 0x7f110272;
        public static final int ettvTopLoginPage = 0x7f110458;
        public static final int listview_1 = 0x7f110459;
        public static final int listview_2 = 0x7f11045a;
        public static final int tvGameItem_History = 0x7f11045b;
        public static final int tvGameItem_Pending = 0x7f11045c;
        public static final int tvTopBanner = 0x7f11045d;
    }

    public static final class xml {
        private xml() {
        }
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
    }

}
