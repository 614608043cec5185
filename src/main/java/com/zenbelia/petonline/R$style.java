package com.zenbelia.petonline;

/**
 * Style ids use type byte 07: AppTheme is entry 0, AppBaseTheme entry 1 and AnimSettings entry 8.
 */
public final class R$style {

        public static final int AnimSettings=0x7f070008;

        public static final int AppBaseTheme=0x7f070001;

        public static final int AppTheme=0x7f070000;

        public static final int BottomTheme_DataSheet=0x7f070006;
        public static final int DataSheetAnimation=0x7f070007;
        public static final int PetOnlineAppTheme=0x7f070002;
        public static final int PetsTextSummaryStyle=0x7f070005;
        public static final int PetsTextViewStyle=0x7f070004;
        public static final int TextViewTitle=0x7f070003;
}
