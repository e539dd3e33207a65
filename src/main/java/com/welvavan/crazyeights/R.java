package com.welvavan.crazyeights;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int blue=0x7f05000b;
        public static final int centerGradient=0x7f050006;
        public static final int centerGradient1=0x7f050009;
        public static final int endGradient=0x7f050007;
        public static final int endGradient1=0x7f05000a;
        public static final int gameViewColour=0x7f050003;
        public static final int grey=0x7f050004;
        public static final int logoColour=0x7f050002;
        public static final int startGradient=0x7f050005;
        public static final int startGradient1=0x7f050008;
        public static final int white=0x7f050000;
    }
    public static final class dimen {
        public static final int LargeText=0x7f060003;
        public static final int LargeTitleImage=0x7f060004;
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int imageHelp=0x7f060002;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int aboutpressed=0x7f020001;
        public static final int btnplay=0x7f020002;
        public static final int btnplaypressed=0x7f020003;
        public static final int card102=0x7f020004;
        public static final int card103=0x7f020005;
        public static final int card104=0x7f020006;
        public static final int card105=0x7f020007;
        public static final int card106=0x7f020008;
        public static final int card107=0x7f020009;
        public static final int card108=0x7f02000a;
        public static final int card109=0x7f02000b;
        public static final int card110=0x7f02000c;
        public static final int card111=0x7f02000d;
        public static final int card112=0x7f02000e;
        public static final int card113=0x7f02000f;
        public static final int card114=0x7f020010;
        public static final int card202=0x7f020011;
        public static final int card203=0x7f020012;
        public static final int card204=0x7f020013;
        public static final int card205=0x7f020014;
        public static final int card206=0x7f020015;
        public static final int card207=0x7f020016;
        public static final int card208=0x7f020017;
        public static final int card209=0x7f020018;
        public static final int card210=0x7f020019;
        public static final int card211=0x7f02001a;
        public static final int card212=0x7f02001b;
        public static final int card213=0x7f02001c;
        public static final int card214=0x7f02001d;
        public static final int card302=0x7f02001e;
        public static final int card303=0x7f02001f;
        public static final int card304=0x7f020020;
        public static final int card305=0x7f020021;
        public static final int card306=0x7f020022;
        public static final int card307=0x7f020023;
        public static final int card308=0x7f020024;
        public static final int card309=0x7f020025;
        public static final int card310=0x7f020026;
        public static final int card311=0x7f020027;
        public static final int card312=0x7f020028;
        public static final int card313=0x7f020029;
        public static final int card314=0x7f02002a;
        public static final int card402=0x7f02002b;
        public static final int card403=0x7f02002c;
        public static final int card404=0x7f02002d;
        public static final int card405=0x7f02002e;
        public static final int card406=0x7f02002f;
        public static final int card407=0x7f020030;
        public static final int card408=0x7f020031;
        public static final int card409=0x7f020032;
        public static final int card410=0x7f020033;
        public static final int card411=0x7f020034;
        public static final int card412=0x7f020035;
        public static final int card413=0x7f020036;
        public static final int card414=0x7f020037;
        public static final int cardback=0x7f020038;
        public static final int clubs=0x7f020039;
        public static final int diamonds=0x7f02003a;
        public static final int exit=0x7f02003b;
        public static final int exitpressed=0x7f02003c;
        public static final int firstpagelogo=0x7f02003d;
        public static final int firstpagelogo1=0x7f02003e;
        public static final int firstpagelogo2=0x7f02003f;
        public static final int gradient=0x7f020040;
        public static final int gradientblue=0x7f020041;
        public static final int hearts=0x7f020042;
        public static final int help=0x7f020043;
        public static final int helppressed=0x7f020044;
        public static final int ic_launcher=0x7f020045;
        public static final int icon=0x7f020046;
        public static final int js_logo=0x7f020047;
        public static final int juvanglogo=0x7f020048;
        public static final int newgame=0x7f020049;
        public static final int newgamepressed=0x7f02004a;
        public static final int pileofcards=0x7f02004b;
        public static final int play=0x7f02004c;
        public static final int playpressed=0x7f02004d;
        public static final int playsign=0x7f02004e;
        public static final int spades=0x7f02004f;
        public static final int tabletop=0x7f020050;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f0a0000;
        public static final int action_settings=0x7f0a0014;
        public static final int btnClub=0x7f0a000c;
        public static final int btnDiamond=0x7f0a000b;
        public static final int btnHeart=0x7f0a000d;
        public static final int btnNewGame=0x7f0a0013;
        public static final int btnSpade=0x7f0a000e;
        public static final int chooseSuitText=0x7f0a000a;
        public static final int endHandText=0x7f0a000f;
        public static final int gameViewID=0x7f0a0011;
        public static final int imageView1=0x7f0a0002;
        public static final int imageView2=0x7f0a0003;
        public static final int imageView3=0x7f0a0004;
        public static final int imageViewHelp=0x7f0a0008;
        public static final int imgvPileOfCards=0x7f0a0007;
        public static final int nextHandButton=0x7f0a0010;
        public static final int scrollView1=0x7f0a0001;
        public static final int startNewGameTV=0x7f0a0012;
        public static final int tvAboutInfo1=0x7f0a0006;
        public static final int tvDevBy=0x7f0a0005;
        public static final int tvDeveloper=0x7f0a0009;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_crazy_eights=0x7f030001;
        public static final int activity_help=0x7f030002;
        public static final int activity_splash_screen=0x7f030003;
        public static final int choose_suit_dialog=0x7f030004;
        public static final int end_hand_dialog=0x7f030005;
        public static final int game_activity_layout=0x7f030006;
        public static final int new_game_dialog=0x7f030007;
    }
    public static final class menu {
        public static final int about=0x7f090000;
        public static final int crazy_eights=0x7f090001;
        public static final int help=0x7f090002;
        public static final int score=0x7f090003;
        public static final int settings=0x7f090004;
        public static final int splash_screen=0x7f090005;
    }
    public static final class raw {
        public static final int cardplaysound=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int blank=0x7f07001d;
        public static final int choose_suit=0x7f070005;
        public static final int current_score=0x7f07001e;
        public static final int dev_by=0x7f07001f;
        public static final int developer=0x7f07000a;
        public static final int done=0x7f070021;
        public static final int eng_game=0x7f070006;
        public static final int fifty=0x7f070019;
        public static final int hello_world=0x7f070002;
        public static final int help_info1=0x7f07000b;
        public static final int help_info2=0x7f07000c;
        public static final int help_info3=0x7f07000d;
        public static final int help_info4=0x7f07000e;
        public static final int help_info5=0x7f07000f;
        public static final int help_info6=0x7f070010;
        public static final int help_info7=0x7f070011;
        public static final int help_info8=0x7f070012;
        public static final int hundred=0x7f07001a;
        public static final int music_offOn=0x7f070014;
        public static final int next_round=0x7f070003;
        public static final int off=0x7f070018;
        public static final int ok=0x7f070004;
        public static final int on=0x7f070017;
        public static final int set=0x7f070013;
        public static final int sound_info=0x7f070022;
        public static final int tHundred=0x7f07001b;
        public static final int title_activity_about=0x7f070009;
        public static final int title_activity_help=0x7f070008;
        public static final int title_activity_score=0x7f070016;
        public static final int title_activity_settings=0x7f070007;
        public static final int title_activity_splash_screen=0x7f070020;
        public static final int trHundred=0x7f07001c;
        public static final int win_num=0x7f070015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
