package game.speedrace.motoracer.carracing;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data.  It should not be modified by hand.
 */

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int isTablet=0x7f050000;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int add_relative=0x7f070002;
        public static final int dialogmessage=0x7f070005;
        public static final int google_relative=0x7f070003;
        public static final int mygameview=0x7f070001;
        public static final int negativeButton=0x7f070006;
        public static final int positiveButton=0x7f070007;
        public static final int relid=0x7f070000;
        public static final int title=0x7f070004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int show_exit=0x7f030001;
    }
    public static final class string {
        public static final int achievement_ghost_rider=0x7f040005;
        public static final int achievement_invincible_racer=0x7f040006;
        public static final int achievement_king_of_kings=0x7f040007;
        public static final int achievement_quickerrrr=0x7f040001;
        public static final int achievement_racers_choice=0x7f040003;
        public static final int achievement_speed_demon=0x7f040002;
        public static final int achievement_speedy_king=0x7f040004;
        public static final int app_id=0x7f040000;
        public static final int app_name=0x7f040009;
        public static final int leaderboard_level_clearers=0x7f040008;
        public static final int rate_cancel=0x7f04000d;
        public static final int rate_for_us=0x7f04000a;
        public static final int rate_ok=0x7f04000c;
        public static final int rate_tips=0x7f04000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        /**
         * Application theme.
         */
        public static final int AppTheme=0x7f060001;
        public static final int sdw_79351b=0x7f060005;
        public static final int sdw_white=0x7f060004;
        public static final int text_15_666666_sdw=0x7f060007;
        public static final int text_15_ffffff_sdw=0x7f060006;
        public static final int text_16_666666=0x7f060003;
        public static final int text_18_ffffff=0x7f060002;
        public static final int Dialog = 0x7f060008;
    }
}
