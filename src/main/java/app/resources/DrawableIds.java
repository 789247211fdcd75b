package app.resources;

/**
 * Integer ids for drawable resources. Each value is the hex in the field name, for example
 * 0x7f08007e is 2131230846, so a renamed field must keep that match or lookups point elsewhere.
 */
public abstract class DrawableIds {
    public static int drawable_7f08007e = 2131230846;
    public static int drawable_7f08007f = 2131230847;
    public static int drawable_7f080095 = 2131230869;
    public static int drawable_7f080096 = 2131230870;
    public static int drawable_7f08009e = 2131230878;
    public static int drawable_7f0800c0 = 2131230912;
    public static int drawable_7f0800c1 = 2131230913;
    public static int drawable_7f0800fa = 2131230970;
    public static int drawable_7f0800fb = 2131230971;
    public static int drawable_7f080169 = 2131231081;
    public static int drawable_7f080176 = 2131231094;
    public static int drawable_7f080177 = 2131231095;
    /**
     * The only named entry; its value 2131231113 is 0x7f080189, and all three screens return it as
     * their toolbar icon.
     */
    public static int drawable_toolbar_icon = 2131231113;
    public static int drawable_7f080190 = 2131231120;
    public static int drawable_7f08019b = 2131231131;
    public static int drawable_7f08019d = 2131231133;
    public static int drawable_7f08019e = 2131231134;
    public static int drawable_7f0801a3 = 2131231139;
    public static int drawable_7f0801a9 = 2131231145;
    public static int drawable_7f0801ad = 2131231149;
    public static int drawable_7f0801b1 = 2131231153;
    public static int drawable_7f0801b8 = 2131231160;
    public static int drawable_7f0801b9 = 2131231161;
    public static int drawable_7f0801bd = 2131231165;
    public static int drawable_7f0801c5 = 2131231173;
    public static int drawable_7f0801c6 = 2131231174;

    public static int drawable_7f0801d2 = 2131231186;
    public static int drawable_7f0801d9 = 2131231193;
    public static int drawable_7f0801da = 2131231194;
    public static int drawable_7f0801db = 2131231195;
    public static int drawable_7f0801dc = 2131231196;
    public static int drawable_7f0801dd = 2131231197;
    public static int drawable_7f0801e4 = 2131231204;
    public static int drawable_7f0801e5 = 2131231205;
    public static int drawable_7f0801eb = 2131231211;
    public static int drawable_7f0801ec = 2131231212;
    public static int drawable_7f0801ef = 2131231215;
    public static int drawable_7f0801f0 = 2131231216;
    public static int drawable_7f0801f3 = 2131231219;
    public static int drawable_7f0801f4 = 2131231220;
    public static int drawable_7f0801f7 = 2131231223;
    public static int drawable_7f080206 = 2131231238;
    public static int drawable_7f080213 = 2131231251;
    public static int drawable_7f080218 = 2131231256;
    public static int drawable_7f080219 = 2131231257;
    public static int drawable_7f08021a = 2131231258;
    public static int drawable_7f08021b = 2131231259;
    public static int drawable_7f08021e = 2131231262;
    public static int drawable_7f08021f = 2131231263;
    public static int drawable_7f080221 = 2131231265;
    public static int drawable_7f080222 = 2131231266;
    public static int drawable_7f080223 = 2131231267;
    public static int drawable_7f080224 = 2131231268;
    public static int drawable_7f080225 = 2131231269;
    public static int drawable_7f080226 = 2131231270;
    public static int drawable_7f080227 = 2131231271;
    public static int drawable_7f080228 = 2131231272;
    public static int drawable_7f080229 = 2131231273;
    public static int drawable_7f08022a = 2131231274;
    public static int drawable_7f08022b = 2131231275;
    public static int drawable_7f08022d = 2131231277;
    public static int drawable_7f080237 = 2131231287;
    public static int drawable_7f080238 = 2131231288;
    public static int drawable_7f08023b = 2131231291;
    public static int drawable_7f080244 = 2131231300;
    public static int drawable_7f080246 = 2131231302;
    public static int drawable_7f080247 = 2131231303;
    public static int drawable_7f080248 = 2131231304;
    public static int drawable_7f080249 = 2131231305;
    public static int drawable_7f08024a = 2131231306;
    public static int drawable_7f08024e = 2131231310;
    public static int drawable_7f080250 = 2131231312;
    public static int drawable_7f080258 = 2131231320;
    public static int drawable_7f080259 = 2131231321;
    public static int drawable_7f08025a = 2131231322;
    public static int drawable_7f08025b = 2131231323;
    public static int drawable_7f080260 = 2131231328;
    public static int drawable_7f080263 = 2131231331;

    public static int drawable_7f080269 = 2131231337;
    public static int drawable_7f08026c = 2131231340;
    public static int drawable_7f08026d = 2131231341;
    public static int drawable_7f080273 = 2131231347;
    public static int drawable_7f080274 = 2131231348;
    public static int drawable_7f080275 = 2131231349;
    public static int drawable_7f080277 = 2131231351;
    public static int drawable_7f080278 = 2131231352;
    public static int drawable_7f08027f = 2131231359;
    public static int drawable_7f080281 = 2131231361;
    public static int drawable_7f080283 = 2131231363;
    public static int drawable_7f080287 = 2131231367;
    public static int drawable_7f080288 = 2131231368;
    public static int drawable_7f080292 = 2131231378;
    public static int drawable_7f08029d = 2131231389;
    public static int drawable_7f08029e = 2131231390;
    public static int drawable_7f08029f = 2131231391;
    public static int drawable_7f0802ab = 2131231403;
    public static int drawable_7f0802af = 2131231407;
    public static int drawable_7f0802b0 = 2131231408;
    public static int drawable_7f0802b6 = 2131231414;
    public static int drawable_7f0802b8 = 2131231416;
    public static int drawable_7f0802bb = 2131231419;
    public static int drawable_7f0802c9 = 2131231433;

    /**
     * Ids jump here; values are not contiguous, so never compute one id from another by offset.
     */
    public static int drawable_7f080383 = 2131231619;

    public static int drawable_7f0803b0 = 2131231664;
}
