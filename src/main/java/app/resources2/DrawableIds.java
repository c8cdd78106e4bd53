package app.resources2;

/**
 * Drawable ids share the prefix 0x7F07, and the values are sparse.
 */
public abstract class DrawableIds {

    public static int drawableA = 0x7F070055;
    public static int drawableB = 0x7F070093;
    public static int drawableC = 0x7F07009D;
    public static int drawableD = 0x7F0700AF;

}
