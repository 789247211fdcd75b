/*
 * Holds attribute resource ids as writable public static ints; each is a fixed literal, read at
 * runtime because no field is final.
 */
package app.resources;

/** Raw attribute resource ids. */
public abstract class AttrResIds
{
    public static int attrIdA = 2130771998;

    public static int attrIdB = 2130771999;

    public static int attrIdC = 2130772024;

    public static int attrIdD = 2130772025;

    public static int attrIdE = 2130772026;

    public static int attrIdF = 2130772027;

    public static int attrIdG = 2130772028;

    public static int attrIdH = 2130772029;

}
