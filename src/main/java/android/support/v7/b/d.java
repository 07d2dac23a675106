/*
 * Holds three consecutive int constants, nothing else.
 */
package android.support.v7.b;

public final class d
{

    public static final int CardView = 2131361978;
    public static final int CardView_Dark = 2131361979;
    public static final int CardView_Light = 2131361980;
}
