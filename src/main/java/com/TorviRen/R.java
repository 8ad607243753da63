package com.TorviRen;

public final class R {
    public static final class anim {
        public static final int item_animation=0x7f040000;
        public static final int slide_right=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int car=0x7f020000;
        public static final int car2=0x7f020001;
        public static final int car3=0x7f020002;

        public static final int cogsoul=0x7f020003;
        public static final int enemy1=0x7f020004;
        public static final int enemy2=0x7f020005;
        public static final int enemy3=0x7f020006;
        public static final int enemy4=0x7f020007;
        public static final int filled_box=0x7f020008;
        public static final int filled_box2=0x7f020009;
        public static final int help=0x7f02000a;
        public static final int highscore=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int music=0x7f02000d;
        public static final int musicoff=0x7f02000e;
        public static final int musicon=0x7f02000f;
        public static final int newgame=0x7f020010;
        public static final int road=0x7f020011;
        public static final int selectcar=0x7f020012;
        public static final int textcolor=0x7f020013;
    }
    public static final class id {
        public static final int Gallery01=0x7f070005;
        public static final int ImageView01=0x7f070007;
        public static final int TextView01=0x7f070003;
        public static final int about_ImageView01=0x7f070000;
        public static final int about_TextView03=0x7f070004;
        public static final int adView=0x7f070008;
        public static final int bt_car=0x7f07000f;
        public static final int bt_exit=0x7f070011;
        public static final int bt_highscore=0x7f070010;
        public static final int bt_restart=0x7f07000b;
        public static final int bt_start=0x7f07000e;
        public static final int frameLayout1=0x7f07000c;
        public static final int linearLayout1=0x7f07000d;
        public static final int music=0x7f070012;
        public static final int password_view=0x7f070002;
        public static final int relativeLayout1=0x7f07000a;
        public static final int score_text_view=0x7f070009;
        public static final int set=0x7f070006;
        public static final int txt_moreapps=0x7f070001;
    }
    public static final class layout {
        public static final int custom_dialog_activity=0x7f030000;
        public static final int gallery=0x7f030001;
        public static final int game_over=0x7f030002;
        public static final int highscore=0x7f030003;
        public static final int main=0x7f030004;
        public static final int main_menu=0x7f030005;
        public static final int roadgallery=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int game_over=0x7f050003;
        public static final int hello=0x7f050000;
        public static final int your_score=0x7f050002;
    }
    public static final class style {
        public static final int TextAppearance_Theme_PlainText=0x7f060004;
        public static final int Theme=0x7f060000;
        public static final int Theme_CustomDialog=0x7f060002;
        public static final int Theme_CustomDialog2=0x7f060003;
        public static final int Theme_PlainText=0x7f060001;
    }
    public static final class styleable {
        public static final int[] Gallery1={ 16842828 };
        public static final int Gallery1_android_galleryItemBackground=0;
        
    }
}
