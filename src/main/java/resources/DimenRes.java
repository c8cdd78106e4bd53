/*
 * Holds ten int values in public static fields. Since they are not final, they are not
 * compile-time constants. Callers read the current value at run time and cannot use these fields
 * as switch labels.
 */
package resources;

public abstract class DimenRes {
    public static int dimen7f070060 = 2131165280;
    public static int dimen7f070061 = 2131165281;
    public static int dimen7f070282 = 2131165826;
    public static int dimen7f070285 = 2131165829;
    public static int dimen7f070288 = 2131165832;
    public static int dimen7f07028a = 2131165834;
    public static int dimen7f07028b = 2131165835;
    public static int dimen7f07028c = 2131165836;
    public static int dimen7f07028d = 2131165837;
    public static int dimen7f07028e = 2131165838;
}
