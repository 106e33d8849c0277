package com.seltatra.record.impl;

public final class R {
  private R() {}

  public static final class anim {
    public static int scan_login_close = 0x7f01003c;

    public static int scan_login_open = 0x7f01003d;

    private anim() {}
  }

  public static final class color {
    public static int black = 0x7f050022;

    public static int book_rest_color = 0x7f050023;

    public static int color_707070 = 0x7f050036;

    public static int purple_200 = 0x7f05030f;

    public static int purple_500 = 0x7f050310;

    public static int purple_700 = 0x7f050311;

    public static int teal_200 = 0x7f0503c2;

    public static int teal_700 = 0x7f0503c3;

    public static int white = 0x7f0503c8;

    private color() {}
  }

  public static final class drawable {
    public static int bg_account_select_time_length_text_false = 0x7f070085;

    public static int bg_account_select_time_length_text_true = 0x7f070086;

    public static int bg_color_white_r8 = 0x7f070089;

    public static int bg_ebebeb_border_4dp = 0x7f07008a;

    public static int bg_fill_secondary_4_border1dp_appcolor_2radius = 0x7f07008c;

    public static int black_down_arrows_icon = 0x7f07008d;

    public static int book_bg_border_0d5_1bb966_r4dp = 0x7f07008e;

    public static int book_bg_fill_f7fdfb_border_0d5_1bb966_r4dp = 0x7f07008f;

    public static int book_bg_item_monthly_calendar = 0x7f070090;

    public static int book_bg_item_monthly_calendar_empty_account = 0x7f070091;

    public static int book_bg_item_multiple_date_recorded = 0x7f070093;

    public static int book_icon_borrow = 0x7f070094;

    public static int book_icon_remark = 0x7f070095;

    public static int book_icon_settlement = 0x7f070096;

    public static int book_icon_supplement_record = 0x7f070097;

    public static int book_vector_item_multiple_date_checked = 0x7f070098;

    public static int book_vector_item_multiple_date_tick = 0x7f070099;

    public static int dialog_top_style = 0x7f0700a8;

    public static int ic_launcher = 0x7f0700b5;

    public static int ic_launcher_background = 0x7f0700b6;

    public static int ic_launcher_foreground = 0x7f0700b7;

    public static int ic_launcher_round = 0x7f0700b8;

    public static int record_bg_color_border_primary_fill_white_r100 = 0x7f070119;

    public static int record_bg_home_calender_top = 0x7f07011a;

    public static int record_bg_reset_other_bg = 0x7f07011b;

    public static int record_bg_white_bottom_round_right = 0x7f07011c;

    public static int record_check_box_narmal = 0x7f07011d;

    public static int record_check_box_selected = 0x7f07011e;

    public static int record_draw_primary_5r = 0x7f07011f;

    public static int record_draw_white_12r = 0x7f070121;

    public static int record_draw_white_5r = 0x7f070122;

    public static int record_draw_white_5r_stroke_999999 = 0x7f070123;

    public static int record_draw_work_time_bg_normal_5_r = 0x7f070124;

    public static int record_ic_account_select = 0x7f070125;

    public static int record_icon_add_image = 0x7f070126;

    public static int record_icon_arrow_bottom = 0x7f070127;

    public static int record_icon_arrow_left = 0x7f070128;

    public static int record_icon_arrow_right = 0x7f070129;

    public static int record_icon_arrow_top_bottom_normal = 0x7f07012a;

    public static int record_icon_arrow_top_bottom_selected = 0x7f07012b;

    public static int record_icon_back = 0x7f07012c;

    public static int record_icon_black_input_work_time_dividerline = 0x7f07012d;

    public static int record_icon_gou_white = 0x7f07012e;

    public static int record_icon_open_normal = 0x7f07012f;

    public static int record_icon_open_selected = 0x7f070130;

    public static int record_icon_radio_btn_normal = 0x7f070132;

    public static int record_icon_radio_btn_selected = 0x7f070133;

    public static int record_icon_set = 0x7f070134;

    public static int record_icon_switch_to_hour = 0x7f070135;

    public static int record_icon_switch_to_workday = 0x7f070136;

    public static int record_reset_other_bg = 0x7f070137;

    public static int record_statistics_indicator = 0x7f070138;

    public static int record_vector_account_type_indicator = 0x7f070139;

    public static int scaffold_bg_fill_f7f8f9_r4dp = 0x7f070143;

    public static int scaffold_color_cursor = 0x7f070149;

    public static int scaffold_hour_back = 0x7f07014c;

    public static int simple_splitter = 0x7f070159;

    private drawable() {}
  }

  public static final class id {
    public static int bottom_view = 0x7f080064;

    public static int bt_left = 0x7f080069;

    public static int bt_right = 0x7f08006a;

    public static int btn_account = 0x7f08006d;

    public static int btn_confirm = 0x7f080070;

    public static int btn_create = 0x7f080071;

    public static int btn_create_project = 0x7f080072;

    public static int btn_left = 0x7f080074;

    public static int btn_right = 0x7f080077;

    public static int btn_save = 0x7f080078;

    public static int cl_btn = 0x7f08008d;

    public static int cl_date = 0x7f08008e;

    public static int cl_item_root = 0x7f08008f;

    public static int cl_project_all = 0x7f080090;

    public static int cl_project_hour = 0x7f080091;

    public static int cl_project_name = 0x7f080092;

    public static int cl_root = 0x7f080093;

    public static int convertView = 0x7f0800a6;

    public static int custom_amount = 0x7f0800ae;

    public static int custom_amount_type = 0x7f0800af;

    public static int custom_calender_top = 0x7f0800b0;

    public static int custom_calender_view = 0x7f0800b1;

    public static int custom_contract = 0x7f0800b2;

    public static int custom_filter = 0x7f0800b3;

    public static int custom_layout = 0x7f0800b4;

    public static int custom_layout_attendance = 0x7f0800b5;

    public static int custom_layout_borrow = 0x7f0800b6;

    public static int custom_layout_contract = 0x7f0800b7;

    public static int custom_layout_hour = 0x7f0800b8;

    public static int custom_layout_settlement = 0x7f0800b9;

    public static int custom_remark_image = 0x7f0800ba;

    public static int custom_remark_text = 0x7f0800bb;

    public static int custom_toolbar = 0x7f0800bc;

    public static int custom_tpl = 0x7f0800bd;

    public static int custom_work_hour = 0x7f0800be;

    public static int driver = 0x7f0800dd;

    public static int ed_amount = 0x7f0800e3;

    public static int ed_count = 0x7f0800e5;

    public static int ed_name = 0x7f0800e8;

    public static int ed_over_money_to_hour = 0x7f0800e9;

    public static int ed_unit_price = 0x7f0800ea;

    public static int ed_work_count = 0x7f0800eb;

    public static int ed_work_money_to_workday = 0x7f0800ec;

    public static int editText = 0x7f0800ee;

    public static int etv_input = 0x7f0800f8;

    public static int fl_input = 0x7f080108;

    public static int gv_am = 0x7f08011a;

    public static int gv_pm = 0x7f08011b;

    public static int img = 0x7f08012d;

    public static int img_arrow = 0x7f08012e;

    public static int img_back = 0x7f08012f;

    public static int img_houtui = 0x7f080130;

    public static int img_is_selected = 0x7f080131;

    public static int img_selected = 0x7f080132;

    public static int img_set = 0x7f080133;

    public static int iv_booked = 0x7f080143;

    public static int iv_borrow_icon = 0x7f080144;

    public static int iv_close = 0x7f080145;

    public static int iv_remark_icon = 0x7f08014c;

    public static int iv_settlement_icon = 0x7f08014d;

    public static int iv_switch_account_type = 0x7f08014e;

    public static int layout_date = 0x7f080155;

    public static int layout_head = 0x7f080156;

    public static int lin_account_by_hour = 0x7f08015a;

    public static int lin_account_by_workday = 0x7f08015b;

    public static int lin_company = 0x7f08015d;

    public static int lin_hour = 0x7f08015e;

    public static int lin_role_worker = 0x7f08015f;

    public static int lin_select_over_count = 0x7f080160;

    public static int lin_select_over_hour = 0x7f080161;

    public static int lin_select_work_count = 0x7f080162;

    public static int lin_select_work_hour = 0x7f080163;

    public static int lin_work_time = 0x7f080164;

    public static int lin_work_time_am_pm = 0x7f080165;

    public static int lin_work_time_workday = 0x7f080166;

    public static int lin_workday_tpl = 0x7f080167;

    public static int ll = 0x7f08016d;

    public static int ll_status_icon = 0x7f08016f;

    public static int ll_status_text = 0x7f080170;

    public static int magic_indicator1 = 0x7f080174;

    public static int navbar_view = 0x7f0801ba;

    public static int photoView = 0x7f0801fb;

    public static int rea_tpl = 0x7f080207;

    public static int returnText = 0x7f08020a;

    public static int root = 0x7f080211;

    public static int root_view = 0x7f080213;

    public static int rv = 0x7f080217;

    public static int rv_calendar = 0x7f080218;

    public static int tabLayout = 0x7f08025c;

    public static int title = 0x7f08027e;

    public static int toolbar_back = 0x7f080283;

    public static int tv_all = 0x7f080291;

    public static int tv_amount = 0x7f080292;

    public static int tv_borrow = 0x7f080293;

    public static int tv_choose_role = 0x7f080296;

    public static int tv_close = 0x7f080297;

    public static int tv_content = 0x7f080298;

    public static int tv_contractor = 0x7f080299;

    public static int tv_count = 0x7f08029a;

    public static int tv_create_project = 0x7f08029b;

    public static int tv_date = 0x7f08029c;

    public static int tv_delete = 0x7f08029d;

    public static int tv_end_time = 0x7f08029f;

    public static int tv_filter_month = 0x7f0802a0;

    public static int tv_filter_pro = 0x7f0802a1;

    public static int tv_filter_record_type = 0x7f0802a2;

    public static int tv_flow = 0x7f0802a3;

    public static int tv_index = 0x7f0802a4;

    public static int tv_item_title = 0x7f0802a6;

    public static int tv_l = 0x7f0802a7;

    public static int tv_last_record = 0x7f0802a8;

    public static int tv_left_1 = 0x7f0802a9;

    public static int tv_left_2 = 0x7f0802aa;

    public static int tv_left_3 = 0x7f0802ab;

    public static int tv_left_hint = 0x7f0802ac;

    public static int tv_left_type_hint = 0x7f0802ad;

    public static int tv_lunar = 0x7f0802af;

    public static int tv_lunar_date = 0x7f0802b0;

    public static int tv_money = 0x7f0802b2;

    public static int tv_name = 0x7f0802b3;

    public static int tv_next = 0x7f0802b8;

    public static int tv_next_month = 0x7f0802b9;

    public static int tv_normal_time = 0x7f0802ba;

    public static int tv_over_day_zero = 0x7f0802bb;

    public static int tv_over_hours_to_workday = 0x7f0802bc;

    public static int tv_over_time = 0x7f0802bd;

    public static int tv_over_time_hint = 0x7f0802be;

    public static int tv_pre = 0x7f0802c0;

    public static int tv_pre_month = 0x7f0802c1;

    public static int tv_pro_name = 0x7f0802c3;

    public static int tv_record = 0x7f0802c4;

    public static int tv_record_type = 0x7f0802c5;

    public static int tv_remark_left = 0x7f0802c6;

    public static int tv_rest = 0x7f0802c7;

    public static int tv_select_date = 0x7f0802c8;

    public static int tv_select_over_count = 0x7f0802c9;

    public static int tv_select_over_hour = 0x7f0802ca;

    public static int tv_select_work_count = 0x7f0802cb;

    public static int tv_select_work_hour = 0x7f0802cc;

    public static int tv_start_time = 0x7f0802cd;

    public static int tv_sub_name = 0x7f0802ce;

    public static int tv_sure = 0x7f0802cf;

    public static int tv_title = 0x7f0802d0;

    public static int tv_today_tag = 0x7f0802d2;

    public static int tv_total_hour = 0x7f0802d4;

    public static int tv_tpl = 0x7f0802d5;

    public static int tv_tpl_all = 0x7f0802d6;

    public static int tv_tpl_desc = 0x7f0802d7;

    public static int tv_tpl_hour = 0x7f0802d8;

    public static int tv_unit = 0x7f0802d9;

    public static int tv_week_day = 0x7f0802db;

    public static int tv_work_count_half = 0x7f0802dd;

    public static int tv_work_count_one = 0x7f0802de;

    public static int tv_work_hours_to_workday = 0x7f0802df;

    public static int tv_work_hours_to_workday_right = 0x7f0802e0;

    public static int tv_work_time = 0x7f0802e1;

    public static int tv_work_time_am_pm = 0x7f0802e2;

    public static int tv_work_time_hint = 0x7f0802e3;

    public static int tv_workday_one = 0x7f0802e4;

    public static int tv_z = 0x7f0802e5;

    public static int txt_friday = 0x7f0802e6;

    public static int txt_monday = 0x7f0802e7;

    public static int txt_record_tips = 0x7f0802e8;

    public static int txt_saturday = 0x7f0802e9;

    public static int txt_sunday = 0x7f0802ea;

    public static int txt_thursday = 0x7f0802eb;

    public static int txt_tuesday = 0x7f0802ec;

    public static int txt_wednesday = 0x7f0802ed;

    public static int viewPager2 = 0x7f0802f5;

    public static int view_1px = 0x7f0802f6;

    public static int view_calendar_date = 0x7f0802f7;

    public static int view_date = 0x7f0802f8;

    public static int view_line = 0x7f0802f9;

    public static int view_monthly_calendar = 0x7f0802fa;

    public static int view_pager = 0x7f0802fd;

    public static int view_project = 0x7f0802fe;

    public static int view_record_tips = 0x7f0802ff;

    public static int view_today_bg = 0x7f080300;

    public static int vp = 0x7f080309;

    private id() {}
  }

  public static final class layout {
    public static int activity_fixed_tab_example_layout = 0x7f0b001c;

    public static int book_item_monthly_calendar_viewpager2 = 0x7f0b001f;

    public static int fragment_home = 0x7f0b0034;

    public static int fragment_project = 0x7f0b0035;

    public static int fragment_statistics = 0x7f0b0036;

    public static int item_account_borrow_type_list = 0x7f0b003a;

    public static int item_account_record_type = 0x7f0b003b;

    public static int item_account_select_time_length_list = 0x7f0b003c;

    public static int item_account_week_day = 0x7f0b003d;

    public static int layout_record_am_pm_hour_dialog = 0x7f0b0042;

    public static int layout_record_date_dialog = 0x7f0b0043;

    public static int layout_record_head_title = 0x7f0b0044;

    public static int layout_record_hour_dialog = 0x7f0b0045;

    public static int layout_record_reset_type_dialog = 0x7f0b0046;

    public static int layout_record_tpl_dialog = 0x7f0b0047;

    public static int layout_record_unit_type_dialog = 0x7f0b0048;

    public static int layout_select_date = 0x7f0b0049;

    public static int layout_select_project = 0x7f0b004a;

    public static int layout_work_count_dialog = 0x7f0b004c;

    public static int record_activity_create_child = 0x7f0b00a3;

    public static int record_activity_create_home = 0x7f0b00a4;

    public static int record_activity_create_reoced = 0x7f0b00a5;

    public static int record_activity_detail = 0x7f0b00a6;

    public static int record_activity_flow_list = 0x7f0b00a7;

    public static int record_activity_modify = 0x7f0b00a8;

    public static int record_activity_pre_image = 0x7f0b00a9;

    public static int record_activity_pro_create = 0x7f0b00aa;

    public static int record_activity_pro_list = 0x7f0b00ab;

    public static int record_activity_pro_set = 0x7f0b00ac;

    public static int record_dialog_add_project = 0x7f0b00ad;

    public static int record_dialog_daily_item = 0x7f0b00ae;

    public static int record_dialog_flow_daily = 0x7f0b00af;

    public static int record_dialog_select_record_type = 0x7f0b00b0;

    public static int record_fragment_borrow = 0x7f0b00b1;

    public static int record_fragment_hour = 0x7f0b00b2;

    public static int record_fragment_total = 0x7f0b00b3;

    public static int record_fragment_total_project = 0x7f0b00b4;

    public static int record_home_calender_top = 0x7f0b00b5;

    public static int record_home_calender_view = 0x7f0b00b6;

    public static int record_item_amount = 0x7f0b00b7;

    public static int record_item_detail = 0x7f0b00b8;

    public static int record_item_home_calendar = 0x7f0b00b9;

    public static int record_item_image_preview = 0x7f0b00ba;

    public static int record_item_monthly_calendar = 0x7f0b00bb;

    public static int record_item_pro = 0x7f0b00bc;

    public static int record_item_select_calendar_viewpager = 0x7f0b00bd;

    public static int record_item_select_date = 0x7f0b00be;

    public static int record_item_total_fragment = 0x7f0b00bf;

    public static int record_item_total_project_fragment = 0x7f0b00c0;

    public static int record_layout_borrow = 0x7f0b00c1;

    public static int record_layout_borrow_type = 0x7f0b00c2;

    public static int record_layout_bottom_and_reset_btn = 0x7f0b00c3;

    public static int record_layout_bottom_btn = 0x7f0b00c4;

    public static int record_layout_flow_filter = 0x7f0b00c5;

    public static int record_layout_item_contract = 0x7f0b00c6;

    public static int record_layout_item_remark_image = 0x7f0b00c7;

    public static int record_layout_item_remark_text = 0x7f0b00c8;

    public static int record_layout_template = 0x7f0b00c9;

    public static int record_layout_total_item = 0x7f0b00ca;

    public static int record_layout_worktime = 0x7f0b00cb;

    public static int record_project_home_tem = 0x7f0b00cc;

    public static int record_recyclerview = 0x7f0b00cd;

    public static int record_view_monthly_calendar = 0x7f0b00ce;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 0x7f11001d;

    public static int btn_record_save_again = 0x7f110029;

    public static int date_hint = 0x7f110037;

    public static int delete = 0x7f11003a;

    public static int detailed_flow = 0x7f11003c;

    public static int filter_to = 0x7f110043;

    public static int friday = 0x7f110044;

    public static int hour_time = 0x7f110046;

    public static int modify = 0x7f1100da;

    public static int modify_save = 0x7f1100db;

    public static int monday = 0x7f1100dc;

    public static int month_amount = 0x7f1100dd;

    public static int month_next = 0x7f1100de;

    public static int month_pre = 0x7f1100df;

    public static int over_count_zero = 0x7f110122;

    public static int please_select_date = 0x7f11013c;

    public static int project_all = 0x7f11013d;

    public static int record_add_project_fail = 0x7f110140;

    public static int record_borrow = 0x7f110141;

    public static int record_create_sure = 0x7f110142;

    public static int record_detail = 0x7f110143;

    public static int record_flow = 0x7f110144;

    public static int record_flow_day = 0x7f110145;

    public static int record_hour = 0x7f110146;

    public static int record_modify = 0x7f110147;

    public static int record_modify_project_fail = 0x7f110148;

    public static int record_project = 0x7f110149;

    public static int record_project_add = 0x7f11014a;

    public static int record_project_create = 0x7f11014b;

    public static int record_project_input_hint = 0x7f11014c;

    public static int record_project_manage = 0x7f11014d;

    public static int record_project_modify = 0x7f11014e;

    public static int record_project_name = 0x7f11014f;

    public static int record_project_set = 0x7f110150;

    public static int record_save = 0x7f110151;

    public static int record_select_project = 0x7f110152;

    public static int record_set = 0x7f110153;

    public static int record_statistics_manage = 0x7f110154;

    public static int record_tpl_all = 0x7f110155;

    public static int record_tpl_delete = 0x7f110156;

    public static int record_tpl_hour = 0x7f110157;

    public static int record_type = 0x7f110158;

    public static int reset = 0x7f110159;

    public static int reset_reason = 0x7f11015a;

    public static int saturday = 0x7f11015b;

    public static int select_all = 0x7f110171;

    public static int select_date = 0x7f110172;

    public static int select_pro = 0x7f110173;

    public static int select_work_count = 0x7f110174;

    public static int select_work_hour = 0x7f110175;

    public static int select_work_time = 0x7f110176;

    public static int str_attendance = 0x7f11017e;

    public static int str_borrow = 0x7f11017f;

    public static int str_contract = 0x7f110180;

    public static int str_hour = 0x7f110181;

    public static int str_settlement = 0x7f110182;

    public static int sunday = 0x7f110183;

    public static int thursday = 0x7f110187;

    public static int title_overwork = 0x7f11018c;

    public static int title_record_type = 0x7f11018e;

    public static int title_select_pro = 0x7f11018f;

    public static int title_work = 0x7f110190;

    public static int tpl_input_hint = 0x7f110193;

    public static int tuesday = 0x7f110194;

    public static int wage_template_all = 0x7f110195;

    public static int wage_template_hour = 0x7f110196;

    public static int wednesday = 0x7f110197;

    public static int work_count_half = 0x7f110198;

    public static int work_count_one = 0x7f110199;

    public static int work_hour_am_pm = 0x7f11019a;

    public static int work_hour_rest = 0x7f11019b;

    private string() {}
  }

  public static final class style {
    public static int BottomDialogStyle = 0x7f120120;

    public static int Theme_MyApplication = 0x7f12029f;

    public static int calendar_weektitle = 0x7f12048a;

    public static int dialog_fragment_animation = 0x7f12048c;

    public static int navigation_red_return_attribute = 0x7f12048f;

    public static int record_week_calender_title = 0x7f120492;

    public static int style_work_time = 0x7f120493;

    public static int style_work_time_ll = 0x7f120494;

    private style() {}
  }
}
