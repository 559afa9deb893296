package com.renvenia.ekagratagkquiz;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int confused = 0x7f07001b;

    public static int eye = 0x7f07001c;

    public static int eye_open = 0x7f07001d;

    public static int icons8_google = 0x7f07002a;

    public static int jigsaw = 0x7f07002b;

    public static int lock = 0x7f07002e;

    public static int placeholder = 0x7f07003f;

    public static int placeholder_error = 0x7f070040;

    public static int telegram = 0x7f070045;

    public static int quiz = 0x7f070042;

    public static int books = 0x7f070005;

    public static int sign_in = 0x7f070043;

    public static int sign_up = 0x7f070044;

    public static int logo = 0x7f07002f;

    public static int qualification = 0x7f070041;

    public static int ic_launcher_background = 0x7f070026;

    public static int ic_launcher_foreground = 0x7f070027;

    public static int ic_logo_notification = 0x7f070028;

    public static int launch_background = 0x7f07002c;

    public static int life_science = 0x7f07002d;

    public static int grid_view_24px = 0x7f070046;

    public static int view_list_24px = 0x7f070047;

    public static int ic_baseline_grid_on_24 = 0x7f070048;

    public static int save_icon = 0x7f070049;

    public static int menu_colorful = 0x7f07004a;

    public static int more_vertical_dotted_colorful = 0x7f07004b;
  }

  public static final class string {
    private string() {}

    public static int add_quiz_question_text = 0x7f0d0000;

    public static int adding_question_wait = 0x7f0d0001;

    public static int admob_app_id = 0x7f0d0002;

    public static int admob_banner_ad = 0x7f0d0003;

    public static int admob_interstitial = 0x7f0d0004;

    public static int admob_rewarded = 0x7f0d0005;

    public static int all_preparation_extra_info = 0x7f0d0006;

    public static int all_quizzes_extra_info = 0x7f0d0007;

    public static int app_name = 0x7f0d0009;

    public static int back_not_allowed = 0x7f0d000a;

    public static int cancel_purchase_msg = 0x7f0d0012;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0d0015;

    public static int contribute_quiz_info = 0x7f0d0028;

    public static int create_quiz_desc = 0x7f0d002a;

    public static int create_quiz_dialog_text = 0x7f0d002b;

    public static int create_quiz_info = 0x7f0d002c;

    public static int default_notification_channel_id = 0x7f0d002e;

    public static int default_web_client_id = 0x7f0d0030;

    public static int delete_full_quiz_desc = 0x7f0d0031;

    public static int firebase_database_url = 0x7f0d0037;

    public static int gcm_defaultSenderId = 0x7f0d0038;

    public static int google_api_key = 0x7f0d0039;

    public static int google_app_id = 0x7f0d003a;

    public static int google_crash_reporting_api_key = 0x7f0d003b;

    public static int google_storage_bucket = 0x7f0d003c;

    public static int home_tab_card_info = 0x7f0d003d;

    public static int image_extra = 0x7f0d003e;

    public static int image_extra_question = 0x7f0d003f;

    public static int list_questions_additional = 0x7f0d0042;

    public static int list_questions_title = 0x7f0d0043;

    public static int loading_wait = 0x7f0d0044;

    public static int manage_subscription = 0x7f0d007e;

    public static int pdf_extra = 0x7f0d008f;

    public static int preparation_tab_info = 0x7f0d0090;

    public static int profile_info = 0x7f0d0091;

    public static int profile_info_note = 0x7f0d0092;

    public static int project_id = 0x7f0d0093;

    public static int quiz_submission_desc = 0x7f0d0094;

    public static int quiz_tab_info = 0x7f0d0095;

    public static int result_topper_desc = 0x7f0d0098;

    public static int result_topper_sub_desc = 0x7f0d0099;

    public static int results_desc = 0x7f0d009a;

    public static int results_not_found = 0x7f0d009b;

    public static int results_universal_desc = 0x7f0d009c;

    public static int start_quiz_info = 0x7f0d00a5;

    public static int subs_description = 0x7f0d00aa;

    public static int add_question_title = 0x7f0d00ab;

    public static int common_name_accept = 0x7f0d00ac;

    public static int common_name_cancel = 0x7f0d00ad;

    public static int common_name_delete_quiz = 0x7f0d00ae;

    public static int common_name_delete_quiz_icon_cd = 0x7f0d00af;

    public static int menu_content_description = 0x7f0d00b0;

    public static int more_dots_content_description = 0x7f0d00b1;
  }

  public static final class color {
    private color() {}

    public static int amber_300 = 0x7f050000;

    public static int black = 0x7f050003;

    public static int blue_300 = 0x7f050004;

    public static int cyan_300 = 0x7f050016;

    public static int emerald_300 = 0x7f050017;

    public static int error_day = 0x7f050018;

    public static int error_night = 0x7f050019;

    public static int fuchsia_300 = 0x7f05001a;

    public static int green_300 = 0x7f05001b;

    public static int ic_launcher_background = 0x7f05001c;

    public static int indigo_300 = 0x7f05001d;

    public static int lime_300 = 0x7f05001e;

    public static int logout = 0x7f05001f;

    public static int orange_300 = 0x7f050022;

    public static int pink_300 = 0x7f050023;

    public static int primary = 0x7f050024;

    public static int primary_logo = 0x7f050025;

    public static int purple_200 = 0x7f050026;

    public static int purple_300 = 0x7f050027;

    public static int purple_500 = 0x7f050028;

    public static int purple_700 = 0x7f050029;

    public static int red_300 = 0x7f05002a;

    public static int rose_30 = 0x7f05002b;

    public static int sky_300 = 0x7f05002c;

    public static int success_bg = 0x7f05002d;

    public static int success_day = 0x7f05002e;

    public static int success_fg = 0x7f05002f;

    public static int success_night = 0x7f050030;

    public static int teal_200 = 0x7f050031;

    public static int teal_300 = 0x7f050032;

    public static int teal_700 = 0x7f050033;

    public static int violet_300 = 0x7f050036;

    public static int white = 0x7f050037;

    public static int yellow_300 = 0x7f050038;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0b0000;

    public static int ic_launcher_round = 0x7f0b0001;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f100000;

    public static int data_extraction_rules = 0x7f100002;

    public static int file_paths = 0x7f100003;
  }

  public static final class style {
    private style() {}

    public static int Theme_App_Starting = 0x7f0e0011;

    public static int Theme_Quiz = 0x7f0e0013;
  }
}
