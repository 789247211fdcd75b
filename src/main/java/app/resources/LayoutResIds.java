package app.resources;

/** Raw layout resource id. */
public abstract class LayoutResIds
{
    /**
     * This is the only id in the class. It is non-final, so it is read at run time rather than
     * inlined into callers.
     */
    public static int layoutIdA = 2130968745;

}
