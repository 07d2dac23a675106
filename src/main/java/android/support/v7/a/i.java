/*
 * Holds named public static final int constants and nothing else: no methods and no instances are
 * used. The values rise in declaration order, one per name, but jump between groups, so they are
 * not one unbroken run. Because each is a compile-time constant, Java copies the value into any
 * class that reads it when that class is compiled. Editing a value here therefore has no effect on
 * classes already compiled against the old value until they are rebuilt too.
 */
package android.support.v7.a;

public final class i
{
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_button_bar_material = 2130968585;
    public static final int abc_alert_dialog_material = 2130968586;
    public static final int abc_dialog_title_material = 2130968587;
    public static final int abc_expanded_menu_layout = 2130968588;
    public static final int abc_list_menu_item_checkbox = 2130968589;
    public static final int abc_list_menu_item_icon = 2130968590;
    public static final int abc_list_menu_item_layout = 2130968591;
    public static final int abc_list_menu_item_radio = 2130968592;
    public static final int abc_popup_menu_item_layout = 2130968593;
    public static final int abc_screen_content_include = 2130968594;
    public static final int abc_screen_simple = 2130968595;
    public static final int abc_screen_simple_overlay_action_mode = 2130968596;
    public static final int abc_screen_toolbar = 2130968597;
    public static final int abc_search_dropdown_item_icons_2line = 2130968598;
    public static final int abc_search_view = 2130968599;
    public static final int abc_select_dialog_material = 2130968600;
    /**
     * The value jumps here from the previous run, so no arithmetic may assume neighbouring names
     * differ by one across groups.
     */
    public static final int notification_media_action = 2130968844;
    public static final int notification_media_cancel_action = 2130968845;
    public static final int notification_template_big_media = 2130968846;
    public static final int notification_template_big_media_narrow = 2130968847;
    public static final int notification_template_lines = 2130968848;
    public static final int notification_template_media = 2130968849;
    public static final int notification_template_part_chronometer = 2130968850;
    public static final int notification_template_part_time = 2130968851;
    /**
     * Another jump in value starts this last run of four consecutive constants.
     */
    public static final int select_dialog_item_material = 2130968873;
    public static final int select_dialog_multichoice_material = 2130968874;
    public static final int select_dialog_singlechoice_material = 2130968875;
    public static final int support_simple_spinner_dropdown_item = 2130968876;

}
