/*
 * Holds three consecutive int constants and no behaviour.
 */
package android.support.v7.b;

public final class c
{
    public static final int cardview_compat_inset_shadow = 2131296343;
    public static final int cardview_default_elevation = 2131296344;
    public static final int cardview_default_radius = 2131296345;

}
