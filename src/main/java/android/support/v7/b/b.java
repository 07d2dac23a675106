/*
 * Holds four consecutive int constants, with no methods or other members.
 */
package android.support.v7.b;

public final class b
{
    public static final int cardview_dark_background = 2131558485;
    public static final int cardview_light_background = 2131558486;
    public static final int cardview_shadow_end_color = 2131558487;
    public static final int cardview_shadow_start_color = 2131558488;

}
