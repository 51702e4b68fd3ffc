/*
 * Holds a fixed table of named int identifiers for dimension-style values that other code reads by
 * name; nothing here computes anything, and no two fields share a value. Most fields get their
 * number in the declaration, which makes them compile-time constants that javac copies into every
 * class that reads them. Twenty-eight fields are blank finals assigned once in the static
 * initializer at the end, so readers fetch those from this class at run time. Both kinds share one
 * ascending number range, and each static-block value fills the gap between its declared
 * neighbours. Changing a declared number therefore requires recompiling its readers, while
 * changing a static-block number does not.
 */
package app.resources.dimen;

/**
 * Final and holding only static fields, so it works as a namespace that callers use as
 * DimenRes.name. The compiler-supplied public no-argument constructor still exists, but an
 * instance would carry no state. Every field is public static final int, so none can be reassigned
 * once class initialization has finished.
 */
public final class DimenRes {
    /**
     * Fields with an initializer on the declaration, like this one, are constant variables. A read
     * in another class compiles to the literal 2131099654 itself, so that class keeps the old
     * number until it is rebuilt. Such fields may also appear as switch case labels and as
     * annotation element values.
     */
    public final static int abc_action_bar_content_inset_material = 2131099654;
    /**
     * Numbers rise by one per line in declaration order here (2131099654, 2131099655, 2131099656
     * and on). No free number lies between neighbours, and shifting existing numbers to make room
     * would leave already-compiled readers holding the old inlined values.
     */
    public final static int abc_action_bar_content_inset_with_nav = 2131099655;
    public final static int abc_action_bar_default_height_material = 2131099656;
    public final static int abc_action_bar_default_padding_end_material = 2131099657;
    public final static int abc_action_bar_default_padding_start_material = 2131099658;
    public final static int abc_action_bar_elevation_material = 2131099659;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131099660;
    public final static int abc_action_bar_overflow_padding_end_material = 2131099661;
    public final static int abc_action_bar_overflow_padding_start_material = 2131099662;
    public final static int abc_action_bar_stacked_max_height = 2131099663;
    public final static int abc_action_bar_stacked_tab_max_width = 2131099664;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131099665;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131099666;
    public final static int abc_action_button_min_height_material = 2131099667;
    public final static int abc_action_button_min_width_material = 2131099668;
    public final static int abc_action_button_min_width_overflow_material = 2131099669;
    public final static int abc_alert_dialog_button_bar_height = 2131099670;
    public final static int abc_alert_dialog_button_dimen = 2131099671;
    public final static int abc_button_inset_horizontal_material = 2131099672;
    public final static int abc_button_inset_vertical_material = 2131099673;
    public final static int abc_button_padding_horizontal_material = 2131099674;
    public final static int abc_button_padding_vertical_material = 2131099675;
    public final static int abc_cascading_menus_min_smallest_width = 2131099676;
    public final static int abc_config_prefDialogWidth = 2131099677;
    public final static int abc_control_corner_material = 2131099678;
    public final static int abc_control_inset_material = 2131099679;
    public final static int abc_control_padding_material = 2131099680;
    public final static int abc_dialog_corner_radius_material = 2131099681;
    public final static int abc_dialog_fixed_height_major = 2131099682;
    public final static int abc_dialog_fixed_height_minor = 2131099683;
    public final static int abc_dialog_fixed_width_major = 2131099684;
    public final static int abc_dialog_fixed_width_minor = 2131099685;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131099686;
    public final static int abc_dialog_list_padding_top_no_title = 2131099687;
    public final static int abc_dialog_min_width_major = 2131099688;
    public final static int abc_dialog_min_width_minor = 2131099689;
    public final static int abc_dialog_padding_material = 2131099690;
    public final static int abc_dialog_padding_top_material = 2131099691;
    public final static int abc_dialog_title_divider_material = 2131099692;
    /**
     * Names in this table do not all look like sizes, but every field is typed and stored the same
     * way as a plain int identifier. Nothing in this class gives one field different handling from
     * another.
     */
    public final static int abc_disabled_alpha_material_dark = 2131099693;
    public final static int abc_disabled_alpha_material_light = 2131099694;
    public final static int abc_dropdownitem_icon_width = 2131099695;
    public final static int abc_dropdownitem_text_padding_left = 2131099696;
    public final static int abc_dropdownitem_text_padding_right = 2131099697;
    public final static int abc_edit_text_inset_bottom_material = 2131099698;
    public final static int abc_edit_text_inset_horizontal_material = 2131099699;
    public final static int abc_edit_text_inset_top_material = 2131099700;
    public final static int abc_floating_window_z = 2131099701;
    public final static int abc_list_item_height_large_material = 2131099702;
    public final static int abc_list_item_height_material = 2131099703;
    public final static int abc_list_item_height_small_material = 2131099704;
    public final static int abc_list_item_padding_horizontal_material = 2131099705;
    public final static int abc_panel_menu_list_width = 2131099706;
    public final static int abc_progress_bar_height_material = 2131099707;
    public final static int abc_search_view_preferred_height = 2131099708;
    public final static int abc_search_view_preferred_width = 2131099709;
    public final static int abc_seekbar_track_background_height_material = 2131099710;
    public final static int abc_seekbar_track_progress_height_material = 2131099711;
    public final static int abc_select_dialog_padding_start_material = 2131099712;
    public final static int abc_switch_padding = 2131099713;
    public final static int abc_text_size_body_1_material = 2131099714;
    public final static int abc_text_size_body_2_material = 2131099715;
    public final static int abc_text_size_button_material = 2131099716;
    public final static int abc_text_size_caption_material = 2131099717;
    public final static int abc_text_size_display_1_material = 2131099718;
    public final static int abc_text_size_display_2_material = 2131099719;
    public final static int abc_text_size_display_3_material = 2131099720;
    public final static int abc_text_size_display_4_material = 2131099721;
    public final static int abc_text_size_headline_material = 2131099722;
    public final static int abc_text_size_large_material = 2131099723;
    public final static int abc_text_size_medium_material = 2131099724;
    public final static int abc_text_size_menu_header_material = 2131099725;
    public final static int abc_text_size_menu_material = 2131099726;
    public final static int abc_text_size_small_material = 2131099727;
    public final static int abc_text_size_subhead_material = 2131099728;
    public final static int abc_text_size_subtitle_material_toolbar = 2131099729;
    public final static int abc_text_size_title_material = 2131099730;
    public final static int abc_text_size_title_material_toolbar = 2131099731;
    /**
     * action_bar_size holds 2131099732 and the next field jumps to 2131099735. No field in this
     * class holds 2131099733 or 2131099734, so the numbers are not a dense index. Code must not
     * derive one identifier from another by adding an offset.
     */
    public final static int action_bar_size = 2131099732;
    public final static int appcompat_dialog_background_inset = 2131099735;
    /**
     * The cardview group starts at 2131099740, five past 2131099735 on the previous line. Between
     * cardview_default_radius at 2131099742 and compat_button_inset_horizontal_material at
     * 2131099744, the number 2131099743 is held by no field here.
     */
    public final static int cardview_compat_inset_shadow = 2131099740;
    public final static int cardview_default_elevation = 2131099741;
    public final static int cardview_default_radius = 2131099742;
    public final static int compat_button_inset_horizontal_material = 2131099744;
    public final static int compat_button_inset_vertical_material = 2131099745;
    public final static int compat_button_padding_horizontal_material = 2131099746;
    public final static int compat_button_padding_vertical_material = 2131099747;
    public final static int compat_control_corner_material = 2131099748;
    public final static int compat_notification_large_icon_max_height = 2131099749;
    public final static int compat_notification_large_icon_max_width = 2131099750;
    /**
     * default_dimension is the last inline value, 2131099751, before a run of unassigned numbers.
     * The next field carrying a number, design_appbar_elevation, receives 2131099762 only in the
     * static block.
     */
    public final static int default_dimension = 2131099751;
    /**
     * A blank final: Java requires exactly one assignment to it in the static block below. Because
     * it is not a constant variable, it cannot serve as a case label, and other classes read it
     * from this class at run time. Its value 2131099762 sits just below the 2131099763 on the next
     * line, keeping the table in one ascending order.
     */
    public final static int design_appbar_elevation;
    public final static int design_bottom_navigation_active_item_max_width = 2131099763;
    public final static int design_bottom_navigation_active_item_min_width = 2131099764;
    public final static int design_bottom_navigation_active_text_size = 2131099765;
    public final static int design_bottom_navigation_elevation = 2131099766;
    public final static int design_bottom_navigation_height = 2131099767;
    public final static int design_bottom_navigation_icon_size = 2131099768;
    public final static int design_bottom_navigation_item_max_width = 2131099769;
    public final static int design_bottom_navigation_item_min_width = 2131099770;
    public final static int design_bottom_navigation_margin = 2131099771;
    public final static int design_bottom_navigation_shadow_height = 2131099772;
    public final static int design_bottom_navigation_text_size = 2131099773;
    public final static int design_bottom_sheet_elevation = 2131099774;
    public final static int design_bottom_sheet_modal_elevation = 2131099775;
    /**
     * Another blank final. Its static-block value 2131099776 is exactly the number skipped between
     * design_bottom_sheet_modal_elevation at 2131099775 and design_fab_border_width at 2131099777.
     */
    public final static int design_bottom_sheet_peek_height_min;
    public final static int design_fab_border_width = 2131099777;
    public final static int design_fab_elevation = 2131099778;
    public final static int design_fab_image_size = 2131099779;
    /**
     * design_fab_size_mini and design_fab_size_normal are both blank finals, taking 2131099780 and
     * 2131099781 in the static block. Those are the two numbers between 2131099779 on the line
     * above and 2131099782 two lines below.
     */
    public final static int design_fab_size_mini;
    public final static int design_fab_size_normal;
    public final static int design_fab_translation_z_hovered_focused = 2131099782;
    public final static int design_fab_translation_z_pressed = 2131099783;
    public final static int design_navigation_elevation = 2131099784;
    public final static int design_navigation_icon_padding = 2131099785;
    /**
     * Blank final set to 2131099786, between design_navigation_icon_padding at 2131099785 and
     * design_navigation_item_horizontal_padding at 2131099787.
     */
    public final static int design_navigation_icon_size;
    public final static int design_navigation_item_horizontal_padding = 2131099787;
    public final static int design_navigation_item_icon_padding = 2131099788;
    public final static int design_navigation_max_width = 2131099789;
    public final static int design_navigation_padding_bottom = 2131099790;
    public final static int design_navigation_separator_vertical_padding = 2131099791;
    public final static int design_snackbar_action_inline_max_width = 2131099792;
    public final static int design_snackbar_action_text_color_alpha = 2131099793;
    public final static int design_snackbar_background_corner_radius = 2131099794;
    public final static int design_snackbar_elevation = 2131099795;
    public final static int design_snackbar_extra_spacing_horizontal = 2131099796;
    public final static int design_snackbar_max_width = 2131099797;
    public final static int design_snackbar_min_width = 2131099798;
    public final static int design_snackbar_padding_horizontal = 2131099799;
    /**
     * Both snackbar vertical-padding fields are blank finals, receiving 2131099800 and 2131099801.
     * That fills the gap from 2131099799 above to 2131099802 on design_snackbar_text_size.
     */
    public final static int design_snackbar_padding_vertical;
    public final static int design_snackbar_padding_vertical_2lines;
    public final static int design_snackbar_text_size = 2131099802;
    public final static int design_tab_max_width = 2131099803;
    /**
     * design_tab_scrollable_min_width, design_tab_text_size_2line and
     * design_textinput_caption_translate_y are blank finals at 2131099804, 2131099806 and
     * 2131099807. The declared design_tab_text_size keeps 2131099805 between them.
     */
    public final static int design_tab_scrollable_min_width;
    public final static int design_tab_text_size = 2131099805;
    public final static int design_tab_text_size_2line;
    public final static int design_textinput_caption_translate_y;
    public final static int disabled_alpha_material_dark = 2131099808;
    public final static int disabled_alpha_material_light = 2131099809;
    /**
     * fastscroll_default_thickness starts at 2131099811, one past the 2131099809 on
     * disabled_alpha_material_light plus a number no field here holds.
     */
    public final static int fastscroll_default_thickness = 2131099811;
    public final static int fastscroll_margin = 2131099812;
    public final static int fastscroll_minimum_range = 2131099813;
    /**
     * The highlight group begins at 2131099832 after fastscroll_minimum_range at 2131099813. The
     * eighteen numbers in between belong to no field in this class.
     */
    public final static int highlight_alpha_material_colored = 2131099832;
    public final static int highlight_alpha_material_dark = 2131099833;
    public final static int highlight_alpha_material_light = 2131099834;
    public final static int hint_alpha_material_dark = 2131099835;
    public final static int hint_alpha_material_light = 2131099836;
    public final static int hint_pressed_alpha_material_dark = 2131099837;
    public final static int hint_pressed_alpha_material_light = 2131099838;
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131099842;
    public final static int item_touch_helper_swipe_escape_max_velocity = 2131099843;
    public final static int item_touch_helper_swipe_escape_velocity = 2131099844;
    public final static int material_emphasis_disabled = 2131099845;
    public final static int material_emphasis_high_type = 2131099846;
    public final static int material_emphasis_medium = 2131099847;
    public final static int material_text_view_test_line_height = 2131099848;
    public final static int material_text_view_test_line_height_override = 2131099849;
    /**
     * The mtrl_alert_dialog group starts at 2131099886, while the field just above ends at
     * 2131099849. Thirty-six numbers between them are unused in this class.
     */
    public final static int mtrl_alert_dialog_background_inset_bottom = 2131099886;
    public final static int mtrl_alert_dialog_background_inset_end = 2131099887;
    public final static int mtrl_alert_dialog_background_inset_start = 2131099888;
    public final static int mtrl_alert_dialog_background_inset_top = 2131099889;
    public final static int mtrl_alert_dialog_picker_background_inset = 2131099890;
    /**
     * Of the six mtrl_badge fields, only mtrl_badge_text_size has an inline value, 2131099895. The
     * other five are blank finals set to 2131099891 through 2131099894 and 2131099896. A switch
     * over badge identifiers could therefore use only mtrl_badge_text_size as a case label.
     */
    public final static int mtrl_badge_horizontal_edge_offset;
    public final static int mtrl_badge_long_text_horizontal_padding;
    public final static int mtrl_badge_radius;
    public final static int mtrl_badge_text_horizontal_edge_offset;
    public final static int mtrl_badge_text_size = 2131099895;
    public final static int mtrl_badge_with_text_radius;
    public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131099897;
    /**
     * Blank final at 2131099898, between mtrl_bottomappbar_fabOffsetEndMode at 2131099897 and
     * mtrl_bottomappbar_fab_cradle_margin at 2131099899.
     */
    public final static int mtrl_bottomappbar_fab_bottom_margin;
    public final static int mtrl_bottomappbar_fab_cradle_margin = 2131099899;
    public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131099900;
    public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131099901;
    public final static int mtrl_bottomappbar_height = 2131099902;
    public final static int mtrl_btn_corner_radius = 2131099903;
    public final static int mtrl_btn_dialog_btn_min_width = 2131099904;
    public final static int mtrl_btn_disabled_elevation = 2131099905;
    public final static int mtrl_btn_disabled_z = 2131099906;
    public final static int mtrl_btn_elevation = 2131099907;
    public final static int mtrl_btn_focused_z = 2131099908;
    public final static int mtrl_btn_hovered_z = 2131099909;
    public final static int mtrl_btn_icon_btn_padding_left = 2131099910;
    public final static int mtrl_btn_icon_padding = 2131099911;
    public final static int mtrl_btn_inset = 2131099912;
    public final static int mtrl_btn_letter_spacing = 2131099913;
    public final static int mtrl_btn_padding_bottom = 2131099914;
    public final static int mtrl_btn_padding_left = 2131099915;
    public final static int mtrl_btn_padding_right = 2131099916;
    public final static int mtrl_btn_padding_top = 2131099917;
    public final static int mtrl_btn_pressed_z = 2131099918;
    public final static int mtrl_btn_stroke_size = 2131099919;
    public final static int mtrl_btn_text_btn_icon_padding = 2131099920;
    public final static int mtrl_btn_text_btn_padding_left = 2131099921;
    public final static int mtrl_btn_text_btn_padding_right = 2131099922;
    public final static int mtrl_btn_text_size = 2131099923;
    public final static int mtrl_btn_z = 2131099924;
    public final static int mtrl_calendar_action_height = 2131099925;
    public final static int mtrl_calendar_action_padding = 2131099926;
    public final static int mtrl_calendar_bottom_padding = 2131099927;
    public final static int mtrl_calendar_content_padding = 2131099928;
    public final static int mtrl_calendar_day_corner = 2131099929;
    /**
     * Blank final set to 2131099930 in the static block, between mtrl_calendar_day_corner at
     * 2131099929 and mtrl_calendar_day_horizontal_padding at 2131099931. Unlike its calendar
     * neighbours, reading it from another class goes through this class at run time.
     */
    public final static int mtrl_calendar_day_height;
    public final static int mtrl_calendar_day_horizontal_padding = 2131099931;
    public final static int mtrl_calendar_day_today_stroke = 2131099932;
    public final static int mtrl_calendar_day_vertical_padding = 2131099933;
    public final static int mtrl_calendar_day_width = 2131099934;
    public final static int mtrl_calendar_days_of_week_height = 2131099935;
    public final static int mtrl_calendar_dialog_background_inset = 2131099936;
    public final static int mtrl_calendar_header_content_padding = 2131099937;
    public final static int mtrl_calendar_header_content_padding_fullscreen = 2131099938;
    public final static int mtrl_calendar_header_divider_thickness = 2131099939;
    public final static int mtrl_calendar_header_height = 2131099940;
    public final static int mtrl_calendar_header_height_fullscreen = 2131099941;
    public final static int mtrl_calendar_header_selection_line_height = 2131099942;
    public final static int mtrl_calendar_header_text_padding = 2131099943;
    public final static int mtrl_calendar_header_toggle_margin_bottom = 2131099944;
    public final static int mtrl_calendar_header_toggle_margin_top = 2131099945;
    public final static int mtrl_calendar_landscape_header_width = 2131099946;
    public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131099947;
    public final static int mtrl_calendar_month_horizontal_padding = 2131099948;
    public final static int mtrl_calendar_month_vertical_padding = 2131099949;
    public final static int mtrl_calendar_navigation_bottom_padding = 2131099950;
    public final static int mtrl_calendar_navigation_height = 2131099951;
    public final static int mtrl_calendar_navigation_top_padding = 2131099952;
    public final static int mtrl_calendar_pre_l_text_clip_padding = 2131099953;
    public final static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131099954;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom = 2131099955;
    public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131099956;
    public final static int mtrl_calendar_selection_text_baseline_to_top = 2131099957;
    public final static int mtrl_calendar_text_input_padding_top = 2131099958;
    public final static int mtrl_calendar_title_baseline_to_top = 2131099959;
    public final static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131099960;
    public final static int mtrl_calendar_year_corner = 2131099961;
    public final static int mtrl_calendar_year_height = 2131099962;
    public final static int mtrl_calendar_year_horizontal_padding = 2131099963;
    public final static int mtrl_calendar_year_vertical_padding = 2131099964;
    public final static int mtrl_calendar_year_width = 2131099965;
    public final static int mtrl_card_checked_icon_margin = 2131099966;
    public final static int mtrl_card_checked_icon_size = 2131099967;
    public final static int mtrl_card_corner_radius = 2131099968;
    public final static int mtrl_card_dragged_z = 2131099969;
    public final static int mtrl_card_elevation = 2131099970;
    public final static int mtrl_card_spacing = 2131099971;
    public final static int mtrl_chip_pressed_translation_z = 2131099972;
    public final static int mtrl_chip_text_size = 2131099973;
    /**
     * mtrl_edittext_rectangle_top_offset, mtrl_exposed_dropdown_menu_popup_elevation and
     * mtrl_exposed_dropdown_menu_popup_vertical_padding are blank finals at 2131099974, 2131099975
     * and 2131099977. The declared mtrl_exposed_dropdown_menu_popup_vertical_offset keeps
     * 2131099976 in the middle.
     */
    public final static int mtrl_edittext_rectangle_top_offset;
    public final static int mtrl_exposed_dropdown_menu_popup_elevation;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131099976;
    public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    public final static int mtrl_extended_fab_bottom_padding = 2131099978;
    public final static int mtrl_extended_fab_corner_radius = 2131099979;
    public final static int mtrl_extended_fab_disabled_elevation = 2131099980;
    public final static int mtrl_extended_fab_disabled_translation_z = 2131099981;
    public final static int mtrl_extended_fab_elevation = 2131099982;
    public final static int mtrl_extended_fab_end_padding = 2131099983;
    public final static int mtrl_extended_fab_end_padding_icon = 2131099984;
    public final static int mtrl_extended_fab_icon_size = 2131099985;
    public final static int mtrl_extended_fab_icon_text_spacing = 2131099986;
    public final static int mtrl_extended_fab_min_height = 2131099987;
    public final static int mtrl_extended_fab_min_width = 2131099988;
    public final static int mtrl_extended_fab_start_padding = 2131099989;
    public final static int mtrl_extended_fab_start_padding_icon = 2131099990;
    public final static int mtrl_extended_fab_top_padding = 2131099991;
    public final static int mtrl_extended_fab_translation_z_base = 2131099992;
    public final static int mtrl_extended_fab_translation_z_hovered_focused = 2131099993;
    public final static int mtrl_extended_fab_translation_z_pressed = 2131099994;
    public final static int mtrl_fab_elevation = 2131099995;
    /**
     * Blank final at 2131099996, between mtrl_fab_elevation at 2131099995 and
     * mtrl_fab_translation_z_hovered_focused at 2131099997.
     */
    public final static int mtrl_fab_min_touch_target;
    public final static int mtrl_fab_translation_z_hovered_focused = 2131099997;
    public final static int mtrl_fab_translation_z_pressed = 2131099998;
    public final static int mtrl_high_ripple_default_alpha = 2131099999;
    public final static int mtrl_high_ripple_focused_alpha = 2131100000;
    public final static int mtrl_high_ripple_hovered_alpha = 2131100001;
    public final static int mtrl_high_ripple_pressed_alpha = 2131100002;
    public final static int mtrl_large_touch_target = 2131100003;
    public final static int mtrl_low_ripple_default_alpha = 2131100004;
    public final static int mtrl_low_ripple_focused_alpha = 2131100005;
    public final static int mtrl_low_ripple_hovered_alpha = 2131100006;
    public final static int mtrl_low_ripple_pressed_alpha = 2131100007;
    /**
     * Blank final receiving 2131100008. It sits between mtrl_low_ripple_pressed_alpha at
     * 2131100007 and mtrl_navigation_elevation at 2131100009.
     */
    public final static int mtrl_min_touch_target_size;
    public final static int mtrl_navigation_elevation = 2131100009;
    public final static int mtrl_navigation_item_horizontal_padding = 2131100010;
    public final static int mtrl_navigation_item_icon_padding = 2131100011;
    public final static int mtrl_navigation_item_icon_size = 2131100012;
    public final static int mtrl_navigation_item_shape_horizontal_margin = 2131100013;
    public final static int mtrl_navigation_item_shape_vertical_margin = 2131100014;
    public final static int mtrl_shape_corner_size_large_component = 2131100015;
    public final static int mtrl_shape_corner_size_medium_component = 2131100016;
    /**
     * Blank final at 2131100017, directly after mtrl_shape_corner_size_medium_component at
     * 2131100016. The slider group continues from 2131100018.
     */
    public final static int mtrl_shape_corner_size_small_component;
    public final static int mtrl_slider_halo_radius = 2131100018;
    public final static int mtrl_slider_label_padding = 2131100019;
    public final static int mtrl_slider_label_radius = 2131100020;
    public final static int mtrl_slider_label_square_side = 2131100021;
    public final static int mtrl_slider_thumb_elevation = 2131100022;
    public final static int mtrl_slider_thumb_radius = 2131100023;
    public final static int mtrl_slider_track_height = 2131100024;
    public final static int mtrl_slider_track_side_padding = 2131100025;
    public final static int mtrl_slider_track_top = 2131100026;
    public final static int mtrl_slider_widget_height = 2131100027;
    public final static int mtrl_snackbar_action_text_color_alpha = 2131100028;
    /**
     * Blank final at 2131100029, between the two declared snackbar alpha fields at 2131100028 and
     * 2131100030.
     */
    public final static int mtrl_snackbar_background_corner_radius;
    public final static int mtrl_snackbar_background_overlay_color_alpha = 2131100030;
    public final static int mtrl_snackbar_margin = 2131100031;
    public final static int mtrl_switch_thumb_elevation = 2131100032;
    public final static int mtrl_textinput_box_corner_radius_medium = 2131100033;
    public final static int mtrl_textinput_box_corner_radius_small = 2131100034;
    /**
     * Four consecutive blank finals, from mtrl_textinput_box_label_cutout_padding through
     * mtrl_textinput_counter_margin_start, receive 2131100035 through 2131100038 in that order.
     * The run ends before mtrl_textinput_end_icon_margin_start at 2131100039.
     */
    public final static int mtrl_textinput_box_label_cutout_padding;
    public final static int mtrl_textinput_box_stroke_width_default;
    public final static int mtrl_textinput_box_stroke_width_focused;
    public final static int mtrl_textinput_counter_margin_start;
    public final static int mtrl_textinput_end_icon_margin_start = 2131100039;
    public final static int mtrl_textinput_outline_box_expanded_padding = 2131100040;
    public final static int mtrl_textinput_start_icon_margin_end = 2131100041;
    public final static int mtrl_toolbar_default_height = 2131100042;
    public final static int mtrl_tooltip_arrowSize = 2131100043;
    public final static int mtrl_tooltip_cornerSize = 2131100044;
    public final static int mtrl_tooltip_minHeight = 2131100045;
    public final static int mtrl_tooltip_minWidth = 2131100046;
    public final static int mtrl_tooltip_padding = 2131100047;
    public final static int mtrl_transition_shared_axis_slide_distance = 2131100048;
    /**
     * notification_action_icon_size is 2131100051, while the field above holds 2131100048. Neither
     * 2131100049 nor 2131100050 is held by any field in this class.
     */
    public final static int notification_action_icon_size = 2131100051;
    public final static int notification_action_text_size = 2131100052;
    public final static int notification_big_circle_margin = 2131100053;
    public final static int notification_content_margin_start = 2131100054;
    public final static int notification_large_icon_height = 2131100055;
    public final static int notification_large_icon_width = 2131100056;
    public final static int notification_main_column_padding_top = 2131100057;
    public final static int notification_media_narrow_margin = 2131100058;
    public final static int notification_right_icon_size = 2131100059;
    public final static int notification_right_side_padding_top = 2131100060;
    public final static int notification_small_icon_background_padding = 2131100061;
    public final static int notification_small_icon_size_as_large = 2131100062;
    public final static int notification_subtext_size = 2131100063;
    public final static int notification_top_pad = 2131100064;
    public final static int notification_top_pad_large_text = 2131100065;
    /**
     * test_mtrl_calendar_day_cornerSize holds 2131100070, after notification_top_pad_large_text at
     * 2131100065. That leaves four numbers unused here.
     */
    public final static int test_mtrl_calendar_day_cornerSize = 2131100070;
    public final static int tooltip_corner_radius = 2131100071;
    public final static int tooltip_horizontal_padding = 2131100072;
    public final static int tooltip_margin = 2131100073;
    public final static int tooltip_precise_anchor_extra_offset = 2131100074;
    public final static int tooltip_precise_anchor_threshold = 2131100075;
    public final static int tooltip_vertical_padding = 2131100076;
    public final static int tooltip_y_offset_non_touch = 2131100077;
    /**
     * 2131100078 is the largest value in the class. It is still about sixteen million below
     * Integer.MAX_VALUE (2147483647), so every number here fits a signed int without overflow.
     */
    public final static int tooltip_y_offset_touch = 2131100078;

    static {
        // Runs once, when the class is initialized; the first read of any of these 28 blank
        // finals, or another first active use of the class, triggers it. Reads of the
        // inline-valued fields are compiled as literals and do not by themselves initialize the
        // class. Each blank final must be assigned here exactly once. Deleting a line, assigning a
        // field twice, or also giving a field an initializer at its declaration is a compile
        // error.
        design_appbar_elevation = 2131099762;
        design_bottom_sheet_peek_height_min = 2131099776;
        design_fab_size_mini = 2131099780;
        design_fab_size_normal = 2131099781;
        design_navigation_icon_size = 2131099786;
        design_snackbar_padding_vertical = 2131099800;
        design_snackbar_padding_vertical_2lines = 2131099801;
        design_tab_scrollable_min_width = 2131099804;
        design_tab_text_size_2line = 2131099806;
        design_textinput_caption_translate_y = 2131099807;
        // The order of these assignments has no effect on the results, since no right-hand side
        // reads another field. Keeping them in ascending order matches the declarations and makes
        // a duplicated number easy to spot.
        mtrl_badge_horizontal_edge_offset = 2131099891;
        mtrl_badge_long_text_horizontal_padding = 2131099892;
        mtrl_badge_radius = 2131099893;
        mtrl_badge_text_horizontal_edge_offset = 2131099894;
        mtrl_badge_with_text_radius = 2131099896;
        mtrl_bottomappbar_fab_bottom_margin = 2131099898;
        // mtrl_calendar_day_height is the only calendar field assigned here; every other
        // mtrl_calendar field carries its number on its declaration.
        mtrl_calendar_day_height = 2131099930;
        mtrl_edittext_rectangle_top_offset = 2131099974;
        mtrl_exposed_dropdown_menu_popup_elevation = 2131099975;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131099977;
        mtrl_fab_min_touch_target = 2131099996;
        // Assigns 2131100008, filling the single gap between 2131100007 and 2131100009 in the
        // declared mtrl_low_ripple and mtrl_navigation runs.
        mtrl_min_touch_target_size = 2131100008;
        mtrl_shape_corner_size_small_component = 2131100017;
        mtrl_snackbar_background_corner_radius = 2131100029;
        // These last four assignments give the textinput box and counter fields 2131100035 through
        // 2131100038, one number each. Their declared neighbours are
        // mtrl_textinput_box_corner_radius_small at 2131100034 and
        // mtrl_textinput_end_icon_margin_start at 2131100039.
        mtrl_textinput_box_label_cutout_padding = 2131100035;
        mtrl_textinput_box_stroke_width_default = 2131100036;
        mtrl_textinput_box_stroke_width_focused = 2131100037;
        // Final assignment of the block. After it completes, all 28 blank finals hold their
        // values, and any later read from another class sees 2131100038 here without recompiling
        // that class.
        mtrl_textinput_counter_margin_start = 2131100038;
    }
}
