package app.resources;

/** Raw style resource ids. */
public abstract class StyleResIds
{
    /**
     * These are plain mutable ints like the string ids, so the value a caller reads is whatever
     * was last assigned. StyleIdC and styleIdD hold adjacent numbers, 2132017676 and 2132017677.
     */
    public static int styleIdA = 2132017163;

    public static int styleIdB = 2132017514;

    public static int styleIdC = 2132017676;

    public static int styleIdD = 2132017677;

    public static int styleIdE = 2132017702;

}
