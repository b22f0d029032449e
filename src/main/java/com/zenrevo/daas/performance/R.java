package com.zenrevo.daas.performance;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f0300c8;

    public static final int fontProviderAuthority = 0x7f0300ca;

    public static final int fontProviderCerts = 0x7f0300cb;

    public static final int fontProviderFetchStrategy = 0x7f0300cc;

    public static final int fontProviderFetchTimeout = 0x7f0300cd;

    public static final int fontProviderPackage = 0x7f0300ce;

    public static final int fontProviderQuery = 0x7f0300cf;

    public static final int fontStyle = 0x7f0300d0;

    public static final int fontWeight = 0x7f0300d1;

    public static final int leak_canary_plus_color = 0x7f03012b;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class color {
    private color() {}

    public static final int leak_canary_background_color = 0x7f050053;

    public static final int leak_canary_class_name = 0x7f050054;

    public static final int leak_canary_extra = 0x7f050055;

    public static final int leak_canary_help = 0x7f050056;

    public static final int leak_canary_icon_background = 0x7f050057;

    public static final int leak_canary_leak = 0x7f050058;

    public static final int leak_canary_reference = 0x7f050059;

    public static final int notification_action_color_filter = 0x7f050069;

    public static final int notification_icon_bg_color = 0x7f05006a;

    public static final int ripple_material_light = 0x7f050078;

    public static final int secondary_text_default_material_light = 0x7f05007a;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f06004f;

    public static final int compat_button_inset_vertical_material = 0x7f060050;

    public static final int compat_button_padding_horizontal_material = 0x7f060051;

    public static final int compat_button_padding_vertical_material = 0x7f060052;

    public static final int compat_control_corner_material = 0x7f060053;

    public static final int leak_canary_connector_center_y = 0x7f060064;

    public static final int leak_canary_connector_leak_dash_gap = 0x7f060065;

    public static final int leak_canary_connector_leak_dash_line = 0x7f060066;

    public static final int leak_canary_connector_stroke_size = 0x7f060067;

    public static final int leak_canary_connector_width = 0x7f060068;

    public static final int leak_canary_more_margin_top = 0x7f060069;

    public static final int leak_canary_more_size = 0x7f06006a;

    public static final int leak_canary_more_stroke_width = 0x7f06006b;

    public static final int leak_canary_row_margins = 0x7f06006c;

    public static final int leak_canary_row_min = 0x7f06006d;

    public static final int leak_canary_row_title_margin_top = 0x7f06006e;

    public static final int leak_canary_squiggly_span_amplitude = 0x7f06006f;

    public static final int leak_canary_squiggly_span_period_degrees = 0x7f060070;

    public static final int leak_canary_squiggly_span_stroke_width = 0x7f060071;

    public static final int notification_action_icon_size = 0x7f060072;

    public static final int notification_action_text_size = 0x7f060073;

    public static final int notification_big_circle_margin = 0x7f060074;

    public static final int notification_content_margin_start = 0x7f060075;

    public static final int notification_large_icon_height = 0x7f060076;

    public static final int notification_large_icon_width = 0x7f060077;

    public static final int notification_main_column_padding_top = 0x7f060078;

    public static final int notification_media_narrow_margin = 0x7f060079;

    public static final int notification_right_icon_size = 0x7f06007a;

    public static final int notification_right_side_padding_top = 0x7f06007b;

    public static final int notification_small_icon_background_padding = 0x7f06007c;

    public static final int notification_small_icon_size_as_large = 0x7f06007d;

    public static final int notification_subtext_size = 0x7f06007e;

    public static final int notification_top_pad = 0x7f06007f;

    public static final int notification_top_pad_large_text = 0x7f060080;
  }

  public static final class drawable {
    private drawable() {}

    public static final int leak_canary_icon_foreground = 0x7f070103;

    public static final int leak_canary_notification = 0x7f070104;

    public static final int leak_canary_toast_background = 0x7f070105;

    public static final int notification_action_background = 0x7f070107;

    public static final int notification_bg = 0x7f070108;

    public static final int notification_bg_low = 0x7f070109;

    public static final int notification_bg_low_normal = 0x7f07010a;

    public static final int notification_bg_low_pressed = 0x7f07010b;

    public static final int notification_bg_normal = 0x7f07010c;

    public static final int notification_bg_normal_pressed = 0x7f07010d;

    public static final int notification_icon_background = 0x7f07010e;

    public static final int notification_template_icon_bg = 0x7f07010f;

    public static final int notification_template_icon_low_bg = 0x7f070110;

    public static final int notification_tile_bg = 0x7f070111;

    public static final int notify_panel_notification_icon_bg = 0x7f070112;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 0x7f08001b;

    public static final int action_divider = 0x7f08001d;

    public static final int action_image = 0x7f08001e;

    public static final int action_text = 0x7f080024;

    public static final int actions = 0x7f080026;

    public static final int async = 0x7f080032;

    public static final int blocking = 0x7f080041;

    public static final int chronometer = 0x7f080061;

    public static final int forever = 0x7f08009a;

    public static final int icon = 0x7f0800aa;

    public static final int icon_group = 0x7f0800ab;

    public static final int info = 0x7f0800f8;

    public static final int italic = 0x7f0800fa;

    public static final int leak_canary_action = 0x7f080185;

    public static final int leak_canary_display_leak_failure = 0x7f080186;

    public static final int leak_canary_display_leak_list = 0x7f080187;

    public static final int leak_canary_row_connector = 0x7f080188;

    public static final int leak_canary_row_details = 0x7f080189;

    public static final int leak_canary_row_layout = 0x7f08018a;

    public static final int leak_canary_row_more = 0x7f08018b;

    public static final int leak_canary_row_text = 0x7f08018c;

    public static final int leak_canary_row_time = 0x7f08018d;

    public static final int leak_canary_row_title = 0x7f08018e;

    public static final int line1 = 0x7f080190;

    public static final int line3 = 0x7f080191;

    public static final int normal = 0x7f0801a6;

    public static final int notification_background = 0x7f0801a7;

    public static final int notification_main_column = 0x7f0801a8;

    public static final int notification_main_column_container = 0x7f0801a9;

    public static final int right_icon = 0x7f0801ec;

    public static final int right_side = 0x7f0801ed;

    public static final int text = 0x7f080223;

    public static final int text2 = 0x7f080225;

    public static final int time = 0x7f08028d;

    public static final int title = 0x7f08028e;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f090007;
  }

  public static final class layout {
    private layout() {}

    public static final int leak_canary_display_leak = 0x7f0a0096;

    public static final int leak_canary_heap_dump_toast = 0x7f0a0097;

    public static final int leak_canary_leak_row = 0x7f0a0098;

    public static final int leak_canary_ref_row = 0x7f0a0099;

    public static final int leak_canary_ref_top_row = 0x7f0a009a;

    public static final int notification_action = 0x7f0a009d;

    public static final int notification_action_tombstone = 0x7f0a009e;

    public static final int notification_template_custom_big = 0x7f0a00a5;

    public static final int notification_template_icon_group = 0x7f0a00a6;

    public static final int notification_template_part_chronometer = 0x7f0a00aa;

    public static final int notification_template_part_time = 0x7f0a00ab;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int leak_canary_icon = 0x7f0b0001;
  }

  public static final class string {
    private string() {}

    public static final int leak_canary_analysis_failed = 0x7f0d0055;

    public static final int leak_canary_class_has_leaked = 0x7f0d0056;

    public static final int leak_canary_class_has_leaked_retaining = 0x7f0d0057;

    public static final int leak_canary_could_not_save_text = 0x7f0d0058;

    public static final int leak_canary_could_not_save_title = 0x7f0d0059;

    public static final int leak_canary_delete = 0x7f0d005a;

    public static final int leak_canary_delete_all = 0x7f0d005b;

    public static final int leak_canary_delete_all_leaks_title = 0x7f0d005c;

    public static final int leak_canary_display_activity_label = 0x7f0d005d;

    public static final int leak_canary_excluded_row = 0x7f0d005e;

    public static final int leak_canary_failure_report = 0x7f0d005f;

    public static final int leak_canary_help_detail = 0x7f0d0060;

    public static final int leak_canary_help_title = 0x7f0d0061;

    public static final int leak_canary_leak_excluded = 0x7f0d0062;

    public static final int leak_canary_leak_excluded_retaining = 0x7f0d0063;

    public static final int leak_canary_leak_list_title = 0x7f0d0064;

    public static final int leak_canary_no_leak_text = 0x7f0d0065;

    public static final int leak_canary_no_leak_title = 0x7f0d0066;

    public static final int leak_canary_notification_analysing = 0x7f0d0067;

    public static final int leak_canary_notification_channel = 0x7f0d0068;

    public static final int leak_canary_notification_dumping = 0x7f0d0069;

    public static final int leak_canary_notification_foreground_text = 0x7f0d006a;

    public static final int leak_canary_notification_message = 0x7f0d006b;

    public static final int leak_canary_notification_reporting = 0x7f0d006c;

    public static final int leak_canary_permission_not_granted = 0x7f0d006d;

    public static final int leak_canary_permission_notification_text = 0x7f0d006e;

    public static final int leak_canary_permission_notification_title = 0x7f0d006f;

    public static final int leak_canary_share_heap_dump = 0x7f0d0070;

    public static final int leak_canary_share_leak = 0x7f0d0071;

    public static final int leak_canary_share_with = 0x7f0d0072;

    public static final int leak_canary_storage_permission_activity_label = 0x7f0d0073;

    public static final int leak_canary_toast_heap_dump = 0x7f0d0074;

    public static final int status_bar_notification_info_overflow = 0x7f0d0087;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f0e00f9;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00fa;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00fc;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00ff;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f0e0101;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f0e016b;

    public static final int Widget_Compat_NotificationActionText = 0x7f0e016c;

    public static final int leak_canary_LeakCanary_Base = 0x7f0e0173;

    public static final int leak_canary_Theme_Transparent = 0x7f0e0174;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
      0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300cd,
      0x7f0300ce, 0x7f0300cf
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x7f0300c8,
      0x7f0300d0, 0x7f0300d1
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_font = 3;

    public static final int FontFamilyFont_fontStyle = 4;

    public static final int FontFamilyFont_fontWeight = 5;

    public static final int[] leak_canary_MoreDetailsView = {
      0x7f03012b
    };

    public static final int leak_canary_MoreDetailsView_leak_canary_plus_color = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int leak_canary_file_paths = 0x7f100001;
  }
}
