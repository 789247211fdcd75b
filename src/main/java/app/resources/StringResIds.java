/*
 * Holds string resource ids as public static int fields that other code can pass wherever an
 * Android string resource id is expected. There are two kinds of field. Some are fixed to a
 * numeric literal, and others are copied from the generated R.string class when StringResIds is
 * first initialized. No field is final, so reads are not inlined at compile time, and each read
 * fetches the current static value. An assignment from anywhere changes what every later reader
 * sees. The class is abstract and declares no methods, so it cannot be instantiated directly and
 * serves only as a holder for these ids.
 */
package app.resources;

import com.zenberel.delivery.client.R;

/** Raw string resource ids. */
public abstract class StringResIds
{
    /**
     * The numeric-literal block gives each letter from A to Z, then a to z, a bare field plus
     * suffixed ones. Upper-case letters carry the suffixes 0 to 9 and a. Lower-case a to h also
     * carry b, while i to z stop at a, so code that builds these names by pattern must not assume
     * every combination exists.
     */
    public static int stringIdA = 2131951701;

    /**
     * Each literal in this block is positive and below Integer.MAX_VALUE, so it fits the int field
     * without overflow.
     */
    public static int stringIdA0 = 2131951995;

    public static int stringIdA1 = 2131952774;

    public static int stringIdA2 = 2131953099;

    public static int stringIdA3 = 2131953185;

    public static int stringIdA4 = 2131953267;

    public static int stringIdA5 = 2131953357;

    public static int stringIdA6 = 2131953447;

    public static int stringIdA7 = 2131953605;

    public static int stringIdA8 = 2131953742;

    public static int stringIdA9 = 2131953829;

    public static int stringIdAa = 2131953958;

    /**
     * The value is a literal rather than a read of R.string, so it only matches a resource while
     * the build assigns that same id. Resources.getString throws Resources.NotFoundException for
     * an id it cannot find.
     */
    public static int stringIdB = 2131951702;

    public static int stringIdB0 = 2131952014;

    public static int stringIdB1 = 2131952775;

    public static int stringIdB2 = 2131953104;

    public static int stringIdB3 = 2131953193;

    public static int stringIdB4 = 2131953268;

    public static int stringIdB5 = 2131953362;

    public static int stringIdB6 = 2131953448;

    public static int stringIdB7 = 2131953606;

    public static int stringIdB8 = 2131953743;

    public static int stringIdB9 = 2131953830;

    public static int stringIdBa = 2131953973;

    public static int stringIdC = 2131951708;

    public static int stringIdC0 = 2131952031;

    public static int stringIdC1 = 2131952776;

    public static int stringIdC2 = 2131953118;

    public static int stringIdC3 = 2131953194;

    public static int stringIdC4 = 2131953269;

    public static int stringIdC5 = 2131953366;

    public static int stringIdC6 = 2131953449;

    public static int stringIdC7 = 2131953607;

    public static int stringIdC8 = 2131953744;

    public static int stringIdC9 = 2131953835;

    public static int stringIdCa = 2131953974;

    public static int stringIdD = 2131951713;

    public static int stringIdD0 = 2131952036;

    public static int stringIdD1 = 2131952777;

    public static int stringIdD2 = 2131953119;

    public static int stringIdD3 = 2131953195;

    public static int stringIdD4 = 2131953272;

    public static int stringIdD5 = 2131953368;

    public static int stringIdD6 = 2131953450;

    public static int stringIdD7 = 2131953608;

    public static int stringIdD8 = 2131953745;

    public static int stringIdD9 = 2131953847;

    public static int stringIdDa = 2131953975;

    public static int stringIdE = 2131951735;

    public static int stringIdE0 = 2131952043;

    public static int stringIdE1 = 2131952778;

    public static int stringIdE2 = 2131953120;

    public static int stringIdE3 = 2131953197;

    public static int stringIdE4 = 2131953273;

    public static int stringIdE5 = 2131953369;

    public static int stringIdE6 = 2131953451;

    public static int stringIdE7 = 2131953609;

    public static int stringIdE8 = 2131953746;

    public static int stringIdE9 = 2131953848;

    public static int stringIdEa = 2131953977;

    public static int stringIdF = 2131951736;

    public static int stringIdF0 = 2131952050;

    public static int stringIdF1 = 2131952779;

    public static int stringIdF2 = 2131953121;

    public static int stringIdF3 = 2131953198;

    public static int stringIdF4 = 2131953274;

    public static int stringIdF5 = 2131953370;

    public static int stringIdF6 = 2131953452;

    public static int stringIdF7 = 2131953610;

    public static int stringIdF8 = 2131953754;

    public static int stringIdF9 = 2131953849;

    public static int stringIdFa = 2131953978;

    public static int stringIdG = 2131951737;

    public static int stringIdG0 = 2131952055;

    public static int stringIdG1 = 2131952780;

    public static int stringIdG2 = 2131953122;

    public static int stringIdG3 = 2131953199;

    public static int stringIdG4 = 2131953275;

    public static int stringIdG5 = 2131953371;

    public static int stringIdG6 = 2131953453;

    public static int stringIdG7 = 2131953618;

    public static int stringIdG8 = 2131953761;

    public static int stringIdG9 = 2131953850;

    public static int stringIdGa = 2131953979;

    public static int stringIdH = 2131951738;

    public static int stringIdH0 = 2131952071;

    public static int stringIdH1 = 2131952781;

    public static int stringIdH2 = 2131953123;

    public static int stringIdH3 = 2131953200;

    public static int stringIdH4 = 2131953276;

    public static int stringIdH5 = 2131953373;

    public static int stringIdH6 = 2131953454;

    public static int stringIdH7 = 2131953619;

    public static int stringIdH8 = 2131953762;

    public static int stringIdH9 = 2131953851;

    public static int stringIdHa = 2131953980;

    public static int stringIdI = 2131951743;

    public static int stringIdI0 = 2131952086;

    public static int stringIdI1 = 2131952782;

    public static int stringIdI2 = 2131953124;

    public static int stringIdI3 = 2131953201;

    public static int stringIdI4 = 2131953277;

    public static int stringIdI5 = 2131953374;

    public static int stringIdI6 = 2131953455;

    public static int stringIdI7 = 2131953620;

    public static int stringIdI8 = 2131953763;

    public static int stringIdI9 = 2131953852;

    public static int stringIdIa = 2131953981;

    public static int stringIdJ = 2131951752;

    public static int stringIdJ0 = 2131952089;

    public static int stringIdJ1 = 2131952839;

    public static int stringIdJ2 = 2131953125;

    public static int stringIdJ3 = 2131953202;

    public static int stringIdJ4 = 2131953279;

    public static int stringIdJ5 = 2131953375;

    public static int stringIdJ6 = 2131953456;

    public static int stringIdJ7 = 2131953622;

    public static int stringIdJ8 = 2131953764;

    public static int stringIdJ9 = 2131953855;

    public static int stringIdJa = 2131953982;

    public static int stringIdK = 2131951754;

    public static int stringIdK0 = 2131952093;

    public static int stringIdK1 = 2131952840;

    public static int stringIdK2 = 2131953126;

    public static int stringIdK3 = 2131953203;

    public static int stringIdK4 = 2131953280;

    public static int stringIdK5 = 2131953376;

    public static int stringIdK6 = 2131953457;

    public static int stringIdK7 = 2131953632;

    public static int stringIdK8 = 2131953765;

    public static int stringIdK9 = 2131953863;

    public static int stringIdKa = 2131953984;

    public static int stringIdL = 2131951774;

    public static int stringIdL0 = 2131952094;

    public static int stringIdL1 = 2131952841;

    public static int stringIdL2 = 2131953127;

    public static int stringIdL3 = 2131953204;

    public static int stringIdL4 = 2131953281;

    public static int stringIdL5 = 2131953380;

    public static int stringIdL6 = 2131953458;

    public static int stringIdL7 = 2131953633;

    public static int stringIdL8 = 2131953766;

    public static int stringIdL9 = 2131953864;

    public static int stringIdLa = 2131953985;

    public static int stringIdM = 2131951786;

    public static int stringIdM0 = 2131952095;

    public static int stringIdM1 = 2131952842;

    public static int stringIdM2 = 2131953128;

    public static int stringIdM3 = 2131953205;

    public static int stringIdM4 = 2131953282;

    public static int stringIdM5 = 2131953381;

    public static int stringIdM6 = 2131953461;

    public static int stringIdM7 = 2131953637;

    public static int stringIdM8 = 2131953767;

    public static int stringIdM9 = 2131953867;

    public static int stringIdMa = 2131953986;

    public static int stringIdN = 2131951787;

    public static int stringIdN0 = 2131952096;

    public static int stringIdN1 = 2131952843;

    public static int stringIdN2 = 2131953129;

    public static int stringIdN3 = 2131953206;

    public static int stringIdN4 = 2131953283;

    public static int stringIdN5 = 2131953399;

    public static int stringIdN6 = 2131953463;

    public static int stringIdN7 = 2131953638;

    public static int stringIdN8 = 2131953768;

    public static int stringIdN9 = 2131953872;

    public static int stringIdNa = 2131953987;

    public static int stringIdO = 2131951806;

    public static int stringIdO0 = 2131952104;

    public static int stringIdO1 = 2131952844;

    public static int stringIdO2 = 2131953130;

    public static int stringIdO3 = 2131953207;

    public static int stringIdO4 = 2131953284;

    public static int stringIdO5 = 2131953403;

    public static int stringIdO6 = 2131953465;

    public static int stringIdO7 = 2131953658;

    public static int stringIdO8 = 2131953769;

    public static int stringIdO9 = 2131953873;

    public static int stringIdOa = 2131954016;

    public static int stringIdP = 2131951828;

    public static int stringIdP0 = 2131952116;

    public static int stringIdP1 = 2131952845;

    public static int stringIdP2 = 2131953131;

    public static int stringIdP3 = 2131953208;

    public static int stringIdP4 = 2131953285;

    public static int stringIdP5 = 2131953404;

    public static int stringIdP6 = 2131953466;

    public static int stringIdP7 = 2131953672;

    public static int stringIdP8 = 2131953770;

    public static int stringIdP9 = 2131953874;

    public static int stringIdPa = 2131954042;

    public static int stringIdQ = 2131951829;

    public static int stringIdQ0 = 2131952117;

    public static int stringIdQ1 = 2131952846;

    public static int stringIdQ2 = 2131953132;

    public static int stringIdQ3 = 2131953213;

    public static int stringIdQ4 = 2131953286;

    public static int stringIdQ5 = 2131953405;

    public static int stringIdQ6 = 2131953467;

    public static int stringIdQ7 = 2131953675;

    public static int stringIdQ8 = 2131953771;

    public static int stringIdQ9 = 2131953875;

    public static int stringIdQa = 2131954043;

    public static int stringIdR = 2131951835;

    public static int stringIdR0 = 2131952125;

    public static int stringIdR1 = 2131952847;

    public static int stringIdR2 = 2131953134;

    public static int stringIdR3 = 2131953214;

    public static int stringIdR4 = 2131953287;

    public static int stringIdR5 = 2131953408;

    public static int stringIdR6 = 2131953468;

    public static int stringIdR7 = 2131953676;

    public static int stringIdR8 = 2131953772;

    public static int stringIdR9 = 2131953876;

    public static int stringIdRa = 2131954046;

    public static int stringIdS = 2131951858;

    public static int stringIdS0 = 2131952126;

    public static int stringIdS1 = 2131952848;

    public static int stringIdS2 = 2131953136;

    public static int stringIdS3 = 2131953216;

    public static int stringIdS4 = 2131953290;

    public static int stringIdS5 = 2131953409;

    public static int stringIdS6 = 2131953469;

    public static int stringIdS7 = 2131953679;

    public static int stringIdS8 = 2131953773;

    public static int stringIdS9 = 2131953877;

    public static int stringIdSa = 2131954047;

    public static int stringIdT = 2131951860;

    public static int stringIdT0 = 2131952130;

    public static int stringIdT1 = 2131952883;

    public static int stringIdT2 = 2131953137;

    public static int stringIdT3 = 2131953217;

    public static int stringIdT4 = 2131953291;

    public static int stringIdT5 = 2131953410;

    public static int stringIdT6 = 2131953470;

    public static int stringIdT7 = 2131953680;

    public static int stringIdT8 = 2131953774;

    public static int stringIdT9 = 2131953878;

    public static int stringIdTa = 2131954048;

    public static int stringIdU = 2131951861;

    public static int stringIdU0 = 2131952131;

    public static int stringIdU1 = 2131952885;

    public static int stringIdU2 = 2131953138;

    public static int stringIdU3 = 2131953218;

    public static int stringIdU4 = 2131953292;

    public static int stringIdU5 = 2131953411;

    public static int stringIdU6 = 2131953471;

    public static int stringIdU7 = 2131953684;

    public static int stringIdU8 = 2131953775;

    public static int stringIdU9 = 2131953879;

    public static int stringIdUa = 2131954049;

    public static int stringIdV = 2131951863;

    public static int stringIdV0 = 2131952133;

    public static int stringIdV1 = 2131952886;

    public static int stringIdV2 = 2131953139;

    public static int stringIdV3 = 2131953219;

    public static int stringIdV4 = 2131953295;

    public static int stringIdV5 = 2131953412;

    public static int stringIdV6 = 2131953472;

    public static int stringIdV7 = 2131953685;

    public static int stringIdV8 = 2131953776;

    public static int stringIdV9 = 2131953881;

    public static int stringIdVa = 2131954056;

    public static int stringIdW = 2131951864;

    public static int stringIdW0 = 2131952135;

    public static int stringIdW1 = 2131952887;

    public static int stringIdW2 = 2131953140;

    public static int stringIdW3 = 2131953220;

    public static int stringIdW4 = 2131953296;

    public static int stringIdW5 = 2131953413;

    public static int stringIdW6 = 2131953474;

    public static int stringIdW7 = 2131953686;

    public static int stringIdW8 = 2131953777;

    public static int stringIdW9 = 2131953890;

    public static int stringIdWa = 2131954064;

    public static int stringIdX = 2131951866;

    public static int stringIdX0 = 2131952137;

    public static int stringIdX1 = 2131952890;

    public static int stringIdX2 = 2131953141;

    public static int stringIdX3 = 2131953221;

    public static int stringIdX4 = 2131953299;

    public static int stringIdX5 = 2131953414;

    public static int stringIdX6 = 2131953475;

    public static int stringIdX7 = 2131953687;

    public static int stringIdX8 = 2131953778;

    public static int stringIdX9 = 2131953892;

    public static int stringIdXa = 2131954065;

    public static int stringIdY = 2131951880;

    public static int stringIdY0 = 2131952231;

    public static int stringIdY1 = 2131952891;

    public static int stringIdY2 = 2131953142;

    public static int stringIdY3 = 2131953224;

    public static int stringIdY4 = 2131953300;

    public static int stringIdY5 = 2131953415;

    public static int stringIdY6 = 2131953476;

    public static int stringIdY7 = 2131953688;

    public static int stringIdY8 = 2131953781;

    public static int stringIdY9 = 2131953893;

    public static int stringIdYa = 2131954066;

    public static int stringIdZ = 2131951881;

    public static int stringIdZ0 = 2131952232;

    public static int stringIdZ1 = 2131952907;

    public static int stringIdZ2 = 2131953144;

    public static int stringIdZ3 = 2131953225;

    public static int stringIdZ4 = 2131953301;

    public static int stringIdZ5 = 2131953416;

    public static int stringIdZ6 = 2131953477;

    public static int stringIdZ7 = 2131953689;

    public static int stringIdZ8 = 2131953786;

    public static int stringIdZ9 = 2131953894;

    public static int stringIdZa = 2131954067;

    /**
     * The lower-case block starts here. Its bare field stringIda holds a smaller literal than the
     * upper-case stringIdA, so the order of the fields does not follow numeric order.
     */
    public static int stringIda = 2131951629;

    public static int stringIda0 = 2131951882;

    public static int stringIda1 = 2131952251;

    public static int stringIda2 = 2131952908;

    public static int stringIda3 = 2131953145;

    public static int stringIda4 = 2131953228;

    public static int stringIda5 = 2131953302;

    public static int stringIda6 = 2131953417;

    public static int stringIda7 = 2131953478;

    public static int stringIda8 = 2131953690;

    public static int stringIda9 = 2131953787;

    public static int stringIdaa = 2131953895;

    public static int stringIdab = 2131954070;

    public static int stringIdb = 2131951658;

    public static int stringIdb0 = 2131951884;

    public static int stringIdb1 = 2131952252;

    public static int stringIdb2 = 2131952909;

    public static int stringIdb3 = 2131953146;

    public static int stringIdb4 = 2131953229;

    public static int stringIdb5 = 2131953303;

    public static int stringIdb6 = 2131953418;

    public static int stringIdb7 = 2131953480;

    public static int stringIdb8 = 2131953691;

    public static int stringIdb9 = 2131953788;

    public static int stringIdba = 2131953897;

    public static int stringIdbb = 2131954077;

    public static int stringIdc = 2131951660;

    public static int stringIdc0 = 2131951885;

    public static int stringIdc1 = 2131952253;

    public static int stringIdc2 = 2131952910;

    public static int stringIdc3 = 2131953147;

    public static int stringIdc4 = 2131953230;

    public static int stringIdc5 = 2131953305;

    public static int stringIdc6 = 2131953419;

    public static int stringIdc7 = 2131953481;

    public static int stringIdc8 = 2131953692;

    public static int stringIdc9 = 2131953795;

    public static int stringIdca = 2131953902;

    public static int stringIdcb = 2131954078;

    public static int stringIdd = 2131951661;

    public static int stringIdd0 = 2131951886;

    public static int stringIdd1 = 2131952254;

    public static int stringIdd2 = 2131952911;

    public static int stringIdd3 = 2131953148;

    public static int stringIdd4 = 2131953231;

    public static int stringIdd5 = 2131953306;

    public static int stringIdd6 = 2131953420;

    public static int stringIdd7 = 2131953482;

    public static int stringIdd8 = 2131953693;

    public static int stringIdd9 = 2131953796;

    public static int stringIdda = 2131953904;

    public static int stringIddb = 2131954079;

    public static int stringIde = 2131951664;

    public static int stringIde0 = 2131951887;

    public static int stringIde1 = 2131952255;

    public static int stringIde2 = 2131952912;

    public static int stringIde3 = 2131953149;

    public static int stringIde4 = 2131953232;

    public static int stringIde5 = 2131953312;

    public static int stringIde6 = 2131953421;

    public static int stringIde7 = 2131953483;

    public static int stringIde8 = 2131953694;

    public static int stringIde9 = 2131953799;

    public static int stringIdea = 2131953916;

    public static int stringIdeb = 2131954080;

    public static int stringIdf = 2131951665;

    public static int stringIdf0 = 2131951908;

    public static int stringIdf1 = 2131952256;

    public static int stringIdf2 = 2131952983;

    public static int stringIdf3 = 2131953150;

    public static int stringIdf4 = 2131953233;

    public static int stringIdf5 = 2131953313;

    public static int stringIdf6 = 2131953422;

    public static int stringIdf7 = 2131953484;

    public static int stringIdf8 = 2131953695;

    public static int stringIdf9 = 2131953800;

    public static int stringIdfa = 2131953917;

    public static int stringIdfb = 2131954081;

    public static int stringIdg = 2131951666;

    public static int stringIdg0 = 2131951963;

    public static int stringIdg1 = 2131952270;

    public static int stringIdg2 = 2131952986;

    public static int stringIdg3 = 2131953151;

    public static int stringIdg4 = 2131953236;

    public static int stringIdg5 = 2131953314;

    public static int stringIdg6 = 2131953423;

    public static int stringIdg7 = 2131953559;

    public static int stringIdg8 = 2131953696;

    public static int stringIdg9 = 2131953801;

    public static int stringIdga = 2131953918;

    public static int stringIdgb = 2131954082;

    public static int stringIdh = 2131951667;

    public static int stringIdh0 = 2131951973;

    public static int stringIdh1 = 2131952280;

    public static int stringIdh2 = 2131952991;

    public static int stringIdh3 = 2131953153;

    public static int stringIdh4 = 2131953237;

    public static int stringIdh5 = 2131953315;

    public static int stringIdh6 = 2131953425;

    public static int stringIdh7 = 2131953560;

    public static int stringIdh8 = 2131953697;

    public static int stringIdh9 = 2131953802;

    public static int stringIdha = 2131953920;

    /**
     * stringIdhb is the last field with a b suffix; the groups that follow end at their a suffix.
     */
    public static int stringIdhb = 2131954107;

    public static int stringIdi = 2131951668;

    public static int stringIdi0 = 2131951974;

    public static int stringIdi1 = 2131952488;

    public static int stringIdi2 = 2131952992;

    public static int stringIdi3 = 2131953154;

    public static int stringIdi4 = 2131953240;

    public static int stringIdi5 = 2131953316;

    public static int stringIdi6 = 2131953426;

    public static int stringIdi7 = 2131953561;

    public static int stringIdi8 = 2131953700;

    public static int stringIdi9 = 2131953806;

    public static int stringIdia = 2131953921;

    /**
     * From stringIdi onward the lower-case groups have no b suffix field, so a lookup for a name
     * such as stringIdib finds nothing.
     */
    public static int stringIdj = 2131951669;

    public static int stringIdj0 = 2131951975;

    public static int stringIdj1 = 2131952489;

    public static int stringIdj2 = 2131952993;

    public static int stringIdj3 = 2131953155;

    public static int stringIdj4 = 2131953241;

    public static int stringIdj5 = 2131953318;

    public static int stringIdj6 = 2131953427;

    public static int stringIdj7 = 2131953562;

    public static int stringIdj8 = 2131953703;

    public static int stringIdj9 = 2131953809;

    public static int stringIdja = 2131953926;

    public static int stringIdk = 2131951671;

    public static int stringIdk0 = 2131951976;

    public static int stringIdk1 = 2131952490;

    public static int stringIdk2 = 2131952994;

    public static int stringIdk3 = 2131953156;

    public static int stringIdk4 = 2131953242;

    public static int stringIdk5 = 2131953319;

    public static int stringIdk6 = 2131953429;

    public static int stringIdk7 = 2131953564;

    public static int stringIdk8 = 2131953704;

    public static int stringIdk9 = 2131953811;

    public static int stringIdka = 2131953927;

    public static int stringIdl = 2131951675;

    public static int stringIdl0 = 2131951978;

    public static int stringIdl1 = 2131952491;

    public static int stringIdl2 = 2131952996;

    public static int stringIdl3 = 2131953160;

    public static int stringIdl4 = 2131953243;

    public static int stringIdl5 = 2131953321;

    public static int stringIdl6 = 2131953430;

    public static int stringIdl7 = 2131953565;

    public static int stringIdl8 = 2131953709;

    public static int stringIdl9 = 2131953812;

    public static int stringIdla = 2131953928;

    public static int stringIdm = 2131951679;

    public static int stringIdm0 = 2131951979;

    public static int stringIdm1 = 2131952492;

    public static int stringIdm2 = 2131953003;

    public static int stringIdm3 = 2131953161;

    public static int stringIdm4 = 2131953244;

    public static int stringIdm5 = 2131953322;

    public static int stringIdm6 = 2131953431;

    public static int stringIdm7 = 2131953567;

    public static int stringIdm8 = 2131953710;

    public static int stringIdm9 = 2131953813;

    public static int stringIdma = 2131953929;

    public static int stringIdn = 2131951686;

    public static int stringIdn0 = 2131951980;

    public static int stringIdn1 = 2131952493;

    public static int stringIdn2 = 2131953004;

    public static int stringIdn3 = 2131953162;

    public static int stringIdn4 = 2131953246;

    public static int stringIdn5 = 2131953323;

    public static int stringIdn6 = 2131953434;

    public static int stringIdn7 = 2131953568;

    public static int stringIdn8 = 2131953712;

    public static int stringIdn9 = 2131953814;

    public static int stringIdna = 2131953930;

    public static int stringIdo = 2131951687;

    public static int stringIdo0 = 2131951981;

    public static int stringIdo1 = 2131952723;

    public static int stringIdo2 = 2131953007;

    public static int stringIdo3 = 2131953163;

    public static int stringIdo4 = 2131953247;

    public static int stringIdo5 = 2131953330;

    public static int stringIdo6 = 2131953435;

    public static int stringIdo7 = 2131953569;

    public static int stringIdo8 = 2131953724;

    public static int stringIdo9 = 2131953817;

    public static int stringIdoa = 2131953931;

    public static int stringIdp = 2131951688;

    public static int stringIdp0 = 2131951982;

    public static int stringIdp1 = 2131952742;

    public static int stringIdp2 = 2131953008;

    public static int stringIdp3 = 2131953164;

    public static int stringIdp4 = 2131953248;

    public static int stringIdp5 = 2131953331;

    public static int stringIdp6 = 2131953436;

    public static int stringIdp7 = 2131953570;

    public static int stringIdp8 = 2131953725;

    public static int stringIdp9 = 2131953818;

    public static int stringIdpa = 2131953933;

    public static int stringIdq = 2131951689;

    public static int stringIdq0 = 2131951984;

    public static int stringIdq1 = 2131952761;

    public static int stringIdq2 = 2131953011;

    public static int stringIdq3 = 2131953174;

    public static int stringIdq4 = 2131953250;

    public static int stringIdq5 = 2131953336;

    public static int stringIdq6 = 2131953437;

    public static int stringIdq7 = 2131953581;

    public static int stringIdq8 = 2131953726;

    public static int stringIdq9 = 2131953819;

    public static int stringIdqa = 2131953934;

    public static int stringIdr = 2131951690;

    public static int stringIdr0 = 2131951985;

    public static int stringIdr1 = 2131952762;

    public static int stringIdr2 = 2131953038;

    public static int stringIdr3 = 2131953175;

    public static int stringIdr4 = 2131953251;

    public static int stringIdr5 = 2131953337;

    public static int stringIdr6 = 2131953438;

    public static int stringIdr7 = 2131953583;

    public static int stringIdr8 = 2131953727;

    public static int stringIdr9 = 2131953820;

    public static int stringIdra = 2131953935;

    public static int stringIds = 2131951691;

    public static int stringIds0 = 2131951986;

    public static int stringIds1 = 2131952763;

    public static int stringIds2 = 2131953039;

    public static int stringIds3 = 2131953176;

    public static int stringIds4 = 2131953252;

    public static int stringIds5 = 2131953338;

    public static int stringIds6 = 2131953439;

    public static int stringIds7 = 2131953585;

    public static int stringIds8 = 2131953728;

    public static int stringIds9 = 2131953821;

    public static int stringIdsa = 2131953938;

    public static int stringIdt = 2131951692;

    public static int stringIdt0 = 2131951987;

    public static int stringIdt1 = 2131952764;

    public static int stringIdt2 = 2131953040;

    public static int stringIdt3 = 2131953178;

    public static int stringIdt4 = 2131953253;

    public static int stringIdt5 = 2131953339;

    public static int stringIdt6 = 2131953440;

    public static int stringIdt7 = 2131953592;

    public static int stringIdt8 = 2131953729;

    public static int stringIdt9 = 2131953822;

    public static int stringIdta = 2131953941;

    public static int stringIdu = 2131951693;

    public static int stringIdu0 = 2131951988;

    public static int stringIdu1 = 2131952765;

    public static int stringIdu2 = 2131953042;

    public static int stringIdu3 = 2131953179;

    public static int stringIdu4 = 2131953254;

    public static int stringIdu5 = 2131953340;

    public static int stringIdu6 = 2131953441;

    public static int stringIdu7 = 2131953598;

    public static int stringIdu8 = 2131953730;

    public static int stringIdu9 = 2131953823;

    public static int stringIdua = 2131953944;

    public static int stringIdv = 2131951695;

    public static int stringIdv0 = 2131951989;

    public static int stringIdv1 = 2131952769;

    public static int stringIdv2 = 2131953044;

    public static int stringIdv3 = 2131953180;

    public static int stringIdv4 = 2131953255;

    public static int stringIdv5 = 2131953341;

    public static int stringIdv6 = 2131953442;

    public static int stringIdv7 = 2131953600;

    public static int stringIdv8 = 2131953731;

    public static int stringIdv9 = 2131953824;

    public static int stringIdva = 2131953948;

    public static int stringIdw = 2131951696;

    public static int stringIdw0 = 2131951990;

    public static int stringIdw1 = 2131952770;

    public static int stringIdw2 = 2131953045;

    public static int stringIdw3 = 2131953181;

    public static int stringIdw4 = 2131953262;

    public static int stringIdw5 = 2131953342;

    public static int stringIdw6 = 2131953443;

    public static int stringIdw7 = 2131953601;

    public static int stringIdw8 = 2131953735;

    public static int stringIdw9 = 2131953825;

    public static int stringIdwa = 2131953949;

    public static int stringIdx = 2131951697;

    public static int stringIdx0 = 2131951991;

    public static int stringIdx1 = 2131952771;

    public static int stringIdx2 = 2131953052;

    public static int stringIdx3 = 2131953182;

    public static int stringIdx4 = 2131953263;

    public static int stringIdx5 = 2131953343;

    public static int stringIdx6 = 2131953444;

    public static int stringIdx7 = 2131953602;

    public static int stringIdx8 = 2131953736;

    public static int stringIdx9 = 2131953826;

    public static int stringIdxa = 2131953951;

    public static int stringIdy = 2131951698;

    public static int stringIdy0 = 2131951992;

    public static int stringIdy1 = 2131952772;

    public static int stringIdy2 = 2131953066;

    public static int stringIdy3 = 2131953183;

    public static int stringIdy4 = 2131953264;

    public static int stringIdy5 = 2131953344;

    public static int stringIdy6 = 2131953445;

    public static int stringIdy7 = 2131953603;

    public static int stringIdy8 = 2131953737;

    public static int stringIdy9 = 2131953827;

    public static int stringIdya = 2131953956;

    public static int stringIdz = 2131951699;

    public static int stringIdz0 = 2131951994;

    public static int stringIdz1 = 2131952773;

    public static int stringIdz2 = 2131953068;

    public static int stringIdz3 = 2131953184;

    public static int stringIdz4 = 2131953266;

    public static int stringIdz5 = 2131953348;

    public static int stringIdz6 = 2131953446;

    public static int stringIdz7 = 2131953604;

    public static int stringIdz8 = 2131953741;

    public static int stringIdz9 = 2131953828;

    /**
     * This is the last numeric-literal field; every field below takes its value from R.string
     * instead of a literal.
     */
    public static int stringIdza = 2131953957;

    /**
     * Each value is taken from R.string during this class's static initialization, in declaration
     * order. Because these fields are not final, they remain writable after that copy, and a
     * reassignment here does not affect R.string itself.
     */
    public static int BACKPAYMENT_DETAILS_LABEL = R.string.BACKPAYMENT_DETAILS_LABEL;
    public static int BALANCE_ACTION = R.string.BALANCE_ACTION;
    public static int BALANCE_SUBTITLE = R.string.BALANCE_SUBTITLE;
    public static int BALANCE_TITLE = R.string.BALANCE_TITLE;
    public static int BANK_CARD_FALLBACK_TITLE = R.string.BANK_CARD_FALLBACK_TITLE;
    public static int CASH_SUBTITLE = R.string.CASH_SUBTITLE;
    public static int CASH_TITLE = R.string.CASH_TITLE;
    public static int CLIENT_PHONE_HINT = R.string.CLIENT_PHONE_HINT;
    public static int CMP_COMPOSE_ORDER_WEIGHT_UNIT = R.string.CMP_COMPOSE_ORDER_WEIGHT_UNIT;
    public static int CMP_ORDER_MAX_WEIGHT_ERROR = R.string.CMP_ORDER_MAX_WEIGHT_ERROR;
    public static int CMP_ORDER_MIN_WEIGHT_ERROR = R.string.CMP_ORDER_MIN_WEIGHT_ERROR;
    public static int CMP_ORDER_RO_OPTIMIZED_ROUTE_SELECTED = R.string.CMP_ORDER_RO_OPTIMIZED_ROUTE_SELECTED;
    public static int CMP_ORDER_RO_OPTIMIZED_ROUTE_UNSELECTED = R.string.CMP_ORDER_RO_OPTIMIZED_ROUTE_UNSELECTED;
    public static int CMP_ORDER_RO_TITLE = R.string.CMP_ORDER_RO_TITLE;
    public static int CMP_ORDER_SAME_DAY_WEIGHT_HINT = R.string.CMP_ORDER_SAME_DAY_WEIGHT_HINT;
    public static int CMP_ORDER_WEIGHT_TYPE_TITLE = R.string.CMP_ORDER_WEIGHT_TYPE_TITLE;
    public static int DEFAULT_PUSH_TITLE = R.string.DEFAULT_PUSH_TITLE;
    public static int LEGAL_ENTITY_TITLE = R.string.LEGAL_ENTITY_TITLE;
    public static int LOGOUT_DIALOG_CANCEL = R.string.LOGOUT_DIALOG_CANCEL;
    public static int LOGOUT_DIALOG_CONFIRM = R.string.LOGOUT_DIALOG_CONFIRM;
    public static int LOGOUT_DIALOG_MESSAGE = R.string.LOGOUT_DIALOG_MESSAGE;
    public static int LOGOUT_DIALOG_TITLE = R.string.LOGOUT_DIALOG_TITLE;
    /**
     * MAX_WEIGHT and MIN_WEIGHT hold string resource ids, not weight limits. Turning them into
     * text needs Resources.getString, and treating the int itself as a weight would give a
     * meaningless number.
     */
    public static int MAX_WEIGHT = R.string.MAX_WEIGHT;
    public static int MIN_WEIGHT = R.string.MIN_WEIGHT;
    public static int PAYMENT_SYSTEM_SUBTITLE = R.string.PAYMENT_SYSTEM_SUBTITLE;
    public static int PAYMENT_SYSTEM_TITLE = R.string.PAYMENT_SYSTEM_TITLE;
    public static int PROFILE_ABOUT_APP = R.string.PROFILE_ABOUT_APP;
    public static int PROFILE_NAME_PLACEHOLDER = R.string.PROFILE_NAME_PLACEHOLDER;
    public static int PROFILE_NOTIFICATIONS = R.string.PROFILE_NOTIFICATIONS;
    public static int PROFILE_NOTIFICATION_CENTER = R.string.PROFILE_NOTIFICATION_CENTER;
    public static int PROFILE_PAYMENT_METHODS = R.string.PROFILE_PAYMENT_METHODS;
    public static int PROFILE_PERSONAL_DATA = R.string.PROFILE_PERSONAL_DATA;
    public static int PROFILE_REFERRAL_PROGRAM = R.string.PROFILE_REFERRAL_PROGRAM;
    public static int PROFILE_REGION = R.string.PROFILE_REGION;
    public static int PROFILE_STATISTICS = R.string.PROFILE_STATISTICS;
    public static int PROFILE_SUBSCRIPTION_PLAN = R.string.PROFILE_SUBSCRIPTION_PLAN;
    public static int PROFILE_TITLE = R.string.PROFILE_TITLE;
    public static int REC_POINT_DETAIL_LEGEND_FOOTER = R.string.REC_POINT_DETAIL_LEGEND_FOOTER;
    public static int REC_POINT_DETAIL_LEGEND_HINT = R.string.REC_POINT_DETAIL_LEGEND_HINT;
    public static int REC_POINT_DETAIL_LEGEND_TITLE = R.string.REC_POINT_DETAIL_LEGEND_TITLE;
    public static int SURVEY_DESCRIPTION = R.string.SURVEY_DESCRIPTION;
    public static int SURVEY_TITLE = R.string.SURVEY_TITLE;
    public static int WEIGHT_OPTION = R.string.WEIGHT_OPTION;
    public static int WEIGHT_SELECTION_TITLE = R.string.WEIGHT_SELECTION_TITLE;
    public static int WEIGHT_UNIT = R.string.WEIGHT_UNIT;
    public static int aboutTitle = R.string.aboutTitle;
    public static int account_deleted_message = R.string.account_deleted_message;
    public static int addAddressTitle = R.string.addAddressTitle;
    public static int addCard = R.string.addCard;
    public static int add_bank_card = R.string.add_bank_card;
    public static int addressEditingForbidden = R.string.addressEditingForbidden;
    public static int addressHintText = R.string.addressHintText;
    public static int addressTitle = R.string.addressTitle;
    public static int addressTooShortError = R.string.addressTooShortError;
    public static int address_building_suffix = R.string.address_building_suffix;
    public static int address_buyout_label = R.string.address_buyout_label;
    public static int address_comment_label = R.string.address_comment_label;
    public static int address_contact_name_label = R.string.address_contact_name_label;
    public static int address_delivery_date_label = R.string.address_delivery_date_label;
    public static int address_document_required = R.string.address_document_required;
    public static int address_download_photo_or_sign = R.string.address_download_photo_or_sign;
    public static int address_flat_suffix = R.string.address_flat_suffix;
    public static int address_house_suffix = R.string.address_house_suffix;
    public static int address_marker_title = R.string.address_marker_title;
    public static int address_message_ok = R.string.address_message_ok;
    public static int address_paid_waiting_label = R.string.address_paid_waiting_label;
    public static int address_paid_waiting_starts_label = R.string.address_paid_waiting_starts_label;
    public static int address_phone_label = R.string.address_phone_label;
    public static int address_taking_label = R.string.address_taking_label;
    public static int address_time_from_pattern = R.string.address_time_from_pattern;
    public static int address_time_interval_pattern = R.string.address_time_interval_pattern;
    public static int address_time_label = R.string.address_time_label;
    public static int address_time_range_pattern = R.string.address_time_range_pattern;
    public static int address_time_to_pattern = R.string.address_time_to_pattern;
    public static int address_title = R.string.address_title;
    public static int address_will_be_corrected_by_courier = R.string.address_will_be_corrected_by_courier;
    public static int amountHint = R.string.amountHint;
    public static int amountMaxValueError = R.string.amountMaxValueError;
    public static int apartmentFormat = R.string.apartmentFormat;
    public static int apartmentText = R.string.apartmentText;
    public static int arrivalTimeFormat = R.string.arrivalTimeFormat;
    public static int arrivedStatus = R.string.arrivedStatus;
    public static int asapDefault = R.string.asapDefault;
    public static int asapDefaultTimeSensitive = R.string.asapDefaultTimeSensitive;
    public static int asapEta = R.string.asapEta;
    /**
     * hyperlocalEta and hyperlocalDefault sit between the asap fields out of alphabetical order.
     * Their position has no effect on any value, because each initializer reads only its own
     * R.string field.
     */
    public static int hyperlocalEta = R.string.hyperlocalEta;
    public static int hyperlocalDefault = R.string.hyperlocalDefault;
    public static int asapEtaTimeSensitive = R.string.asapEtaTimeSensitive;
    public static int asapPeriod = R.string.asapPeriod;
    public static int asapPeriodTimeSensitive = R.string.asapPeriodTimeSensitive;
    public static int asapTimePeriod = R.string.asapTimePeriod;
    public static int asap_tariff_description = R.string.asap_tariff_description;
    public static int authTokenError = R.string.authTokenError;
    public static int availableMaxBuyout = R.string.availableMaxBuyout;
    public static int backpaymentLabel = R.string.backpaymentLabel;
    public static int bankCardTitle = R.string.bankCardTitle;
    public static int buttonReady = R.string.buttonReady;
    public static int buttonWithInstructions = R.string.buttonWithInstructions;
    public static int buttonWithoutInstructions = R.string.buttonWithoutInstructions;
    public static int buyoutAmountTooLarge = R.string.buyoutAmountTooLarge;
    public static int buyoutBlockedWarning = R.string.buyoutBlockedWarning;
    public static int buyoutInformer = R.string.buyoutInformer;
    public static int buyoutLabel = R.string.buyoutLabel;
    public static int buyoutUnavailable = R.string.buyoutUnavailable;
    public static int buyout_amount = R.string.buyout_amount;
    public static int callError = R.string.callError;
    public static int cancelOrderAction = R.string.cancelOrderAction;
    public static int captcha_title = R.string.captcha_title;
    public static int cardNumberChangeMessage = R.string.cardNumberChangeMessage;
    public static int cardNumberChangeTitle = R.string.cardNumberChangeTitle;
    public static int cardNumberHint = R.string.cardNumberHint;
    public static int card_added = R.string.card_added;
    public static int card_payment_agreement = R.string.card_payment_agreement;
    public static int cargo_dimensions_hint = R.string.cargo_dimensions_hint;
    public static int cashHint = R.string.cashHint;
    public static int cashTitle = R.string.cashTitle;
    public static int cityText = R.string.cityText;
    public static int client_order_id = R.string.client_order_id;
    public static int codLabel = R.string.codLabel;
    public static int codeValidationMessage = R.string.codeValidationMessage;
    public static int codeValidationTitle = R.string.codeValidationTitle;
    public static int code_check_error = R.string.code_check_error;
    public static int code_empty_error = R.string.code_empty_error;
    public static int comment_empty_error = R.string.comment_empty_error;
    public static int commonError = R.string.commonError;
    public static int completedStatus = R.string.completedStatus;
    public static int composeBuyoutOrderTitle = R.string.composeBuyoutOrderTitle;
    public static int compose_order_rearrange_address_subtitle = R.string.compose_order_rearrange_address_subtitle;
    public static int contactless_delivery_label = R.string.contactless_delivery_label;
    public static int country_change_confirmation_cancel = R.string.country_change_confirmation_cancel;
    public static int country_change_confirmation_message = R.string.country_change_confirmation_message;
    public static int country_change_confirmation_ok = R.string.country_change_confirmation_ok;
    public static int country_change_confirmation_title = R.string.country_change_confirmation_title;
    public static int courierInstructionsTitle = R.string.courierInstructionsTitle;
    public static int courierPathPointSubtitle = R.string.courierPathPointSubtitle;
    public static int courierPathPointTitle = R.string.courierPathPointTitle;
    public static int courierTitle = R.string.courierTitle;
    public static int courier_label = R.string.courier_label;
    public static int courier_label_deaf_mute = R.string.courier_label_deaf_mute;
    public static int courier_marker_title = R.string.courier_marker_title;
    public static int courier_message = R.string.courier_message;
    public static int courier_not_assigned = R.string.courier_not_assigned;
    public static int courier_own_message = R.string.courier_own_message;
    public static int courier_search_message = R.string.courier_search_message;
    public static int createOrder = R.string.createOrder;
    public static int create_order_button = R.string.create_order_button;
    public static int currentLocationHint = R.string.currentLocationHint;
    public static int dateTimeRangeFormat = R.string.dateTimeRangeFormat;
    public static int defaultTimeStatus = R.string.defaultTimeStatus;
    public static int default_error_message = R.string.default_error_message;
    public static int delete_account_error = R.string.delete_account_error;
    public static int delivery_points_title = R.string.delivery_points_title;
    public static int delivery_time_interval = R.string.delivery_time_interval;
    public static int delivery_time_title = R.string.delivery_time_title;
    public static int descriptionTitle = R.string.descriptionTitle;
    public static int dialogCancel = R.string.dialogCancel;
    public static int discard_dialog_confirm = R.string.discard_dialog_confirm;
    public static int discard_dialog_message = R.string.discard_dialog_message;
    public static int discard_dialog_title = R.string.discard_dialog_title;
    public static int document_download_error = R.string.document_download_error;
    public static int doneButton = R.string.doneButton;
    public static int emailHint = R.string.emailHint;
    public static int emailPromptDescription = R.string.emailPromptDescription;
    public static int emailPromptInputHint = R.string.emailPromptInputHint;
    public static int emailPromptTitle = R.string.emailPromptTitle;
    public static int endTimeFormat = R.string.endTimeFormat;
    public static int entranceFormat = R.string.entranceFormat;
    public static int entranceLabelText = R.string.entranceLabelText;
    public static int errorCannotBePast = R.string.errorCannotBePast;
    public static int errorEarlierThanPreviousPoint = R.string.errorEarlierThanPreviousPoint;
    public static int errorInvalidBackPaymentMethod = R.string.errorInvalidBackPaymentMethod;
    public static int errorInvalidDate = R.string.errorInvalidDate;
    public static int errorInvalidPhone = R.string.errorInvalidPhone;
    public static int errorInvalidRegion = R.string.errorInvalidRegion;
    public static int errorMaxValue = R.string.errorMaxValue;
    public static int errorMessage = R.string.errorMessage;
    public static int errorMinDate = R.string.errorMinDate;
    public static int errorStartAfterEnd = R.string.errorStartAfterEnd;
    /**
     * error_generic, genericError and generic_error each read a different R.string field, so they
     * are three separate fields with their own initial values.
     */
    public static int error_generic = R.string.error_generic;
    public static int error_max_value = R.string.error_max_value;
    public static int error_min_value = R.string.error_min_value;
    public static int failedMessage = R.string.failedMessage;
    public static int failedSecondaryButton = R.string.failedSecondaryButton;
    public static int fieldDisabledInfo = R.string.fieldDisabledInfo;
    public static int finishedAddressText = R.string.finishedAddressText;
    public static int finishedMessage = R.string.finishedMessage;
    public static int floorFormat = R.string.floorFormat;
    public static int flowCancelledTitle = R.string.flowCancelledTitle;
    public static int flowFinishedTitle = R.string.flowFinishedTitle;
    public static int flowLoadingTitle = R.string.flowLoadingTitle;
    public static int flowStepTitle = R.string.flowStepTitle;
    public static int footerTitle = R.string.footerTitle;
    public static int forgotPassword = R.string.forgotPassword;
    public static int form_type_asap = R.string.form_type_asap;
    public static int form_type_hyperlocal = R.string.form_type_hyperlocal;
    public static int form_type_same_day_pattern = R.string.form_type_same_day_pattern;
    public static int form_type_standard = R.string.form_type_standard;
    public static int genericError = R.string.genericError;
    public static int generic_error = R.string.generic_error;
    public static int helloPopupMessage = R.string.helloPopupMessage;
    public static int important_information = R.string.important_information;
    public static int infoDialogButton = R.string.infoDialogButton;
    public static int infoDialogMessage = R.string.infoDialogMessage;
    public static int infoDialogTitle = R.string.infoDialogTitle;
    public static int infoMessage = R.string.infoMessage;
    public static int inputLabelText = R.string.inputLabelText;
    public static int instructionsHint = R.string.instructionsHint;
    public static int instructionsPlaceholder = R.string.instructionsPlaceholder;
    public static int insufficientBalanceForBuyout = R.string.insufficientBalanceForBuyout;
    public static int insufficientBalanceHint = R.string.insufficientBalanceHint;
    public static int insurance = R.string.insurance;
    public static int insuranceConditions = R.string.insuranceConditions;
    public static int insuranceConditionsDefault = R.string.insuranceConditionsDefault;
    public static int insuranceConditionsWithLimit = R.string.insuranceConditionsWithLimit;
    public static int insuranceHint = R.string.insuranceHint;
    public static int insuranceLabel = R.string.insuranceLabel;
    public static int insuranceMaxValueError = R.string.insuranceMaxValueError;
    public static int insurance_description = R.string.insurance_description;
    public static int insurance_hyperlocal_description = R.string.insurance_hyperlocal_description;
    public static int insurance_hyperlocal_title = R.string.insurance_hyperlocal_title;
    public static int insurance_title = R.string.insurance_title;
    public static int invalidBackPaymentMethodError = R.string.invalidBackPaymentMethodError;
    public static int invalid_parameters_error = R.string.invalid_parameters_error;
    public static int legalEntityTitle = R.string.legalEntityTitle;
    public static int legendAddressNotVisited = R.string.legendAddressNotVisited;
    public static int legendAddressStarted = R.string.legendAddressStarted;
    public static int legendAddressVisited = R.string.legendAddressVisited;
    public static int legendCourier = R.string.legendCourier;
    public static int legendFirstHint = R.string.legendFirstHint;
    public static int legendSecondHint = R.string.legendSecondHint;
    public static int legendSideAddress = R.string.legendSideAddress;
    public static int legendTitle = R.string.legendTitle;
    public static int linkTitle = R.string.linkTitle;
    public static int loadingCancelButton = R.string.loadingCancelButton;
    public static int loadingTitle = R.string.loadingTitle;
    public static int loading_message = R.string.loading_message;
    public static int locationAddressError = R.string.locationAddressError;
    public static int loginError = R.string.loginError;
    public static int loginForgotPassword = R.string.loginForgotPassword;
    public static int loginPasswordHint = R.string.loginPasswordHint;
    public static int loginPhoneHint = R.string.loginPhoneHint;
    public static int loginTitle = R.string.loginTitle;
    public static int mapHelloPopupText = R.string.mapHelloPopupText;
    public static int mapPinHint = R.string.mapPinHint;
    public static int mapRefreshedInfo = R.string.mapRefreshedInfo;
    public static int mapUpdateTimeText = R.string.mapUpdateTimeText;
    public static int map_legend_address_not_visited = R.string.map_legend_address_not_visited;
    public static int map_legend_address_started = R.string.map_legend_address_started;
    public static int map_legend_address_visited = R.string.map_legend_address_visited;
    public static int map_legend_courier = R.string.map_legend_courier;
    public static int map_legend_side_address = R.string.map_legend_side_address;
    public static int matterLabel = R.string.matterLabel;
    public static int maxBuyoutReached = R.string.maxBuyoutReached;
    public static int maxBuyoutWithTotalOrderBuyout = R.string.maxBuyoutWithTotalOrderBuyout;
    public static int menu_chat = R.string.menu_chat;
    public static int menu_new_order = R.string.menu_new_order;
    public static int menu_orders = R.string.menu_orders;
    public static int menu_profile = R.string.menu_profile;
    public static int messenger_unavailable = R.string.messenger_unavailable;
    public static int multiDayRangeFormat = R.string.multiDayRangeFormat;
    public static int newPasswordHint = R.string.newPasswordHint;
    public static int newPasswordTitle = R.string.newPasswordTitle;
    public static int noInternet = R.string.noInternet;
    public static int noInternetError = R.string.noInternetError;
    public static int noPaymentTypeTitle = R.string.noPaymentTypeTitle;
    public static int noSuggestionsFound = R.string.noSuggestionsFound;
    public static int no_network_connection = R.string.no_network_connection;
    public static int notRegistered = R.string.notRegistered;
    public static int note = R.string.note;
    public static int noteTitle = R.string.noteTitle;
    public static int notificationPermissionAllow = R.string.notificationPermissionAllow;
    public static int notificationPermissionMessage = R.string.notificationPermissionMessage;
    public static int notificationPermissionSkip = R.string.notificationPermissionSkip;
    public static int notificationPermissionTitle = R.string.notificationPermissionTitle;
    public static int notification_channel_general_description = R.string.notification_channel_general_description;
    public static int notification_channel_general_title = R.string.notification_channel_general_title;
    public static int notification_channel_support_actions_description = R.string.notification_channel_support_actions_description;
    public static int notification_channel_support_actions_title = R.string.notification_channel_support_actions_title;
    public static int notification_channel_support_chat_replies_description = R.string.notification_channel_support_chat_replies_description;
    public static int notification_channel_support_chat_replies_title = R.string.notification_channel_support_chat_replies_title;
    public static int notification_channel_support_new_chats_description = R.string.notification_channel_support_new_chats_description;
    public static int notification_channel_support_new_chats_title = R.string.notification_channel_support_new_chats_title;
    public static int ok = R.string.ok;
    public static int orderAddressTitle = R.string.orderAddressTitle;
    public static int orderCanceled = R.string.orderCanceled;
    public static int orderTitle = R.string.orderTitle;
    public static int order_agreement = R.string.order_agreement;
    public static int order_backpayment_details_label = R.string.order_backpayment_details_label;
    public static int order_created_at_label = R.string.order_created_at_label;
    public static int order_documents_title = R.string.order_documents_title;
    public static int order_edit_title = R.string.order_edit_title;
    public static int order_estimated_time_pattern = R.string.order_estimated_time_pattern;
    public static int order_form_type_label = R.string.order_form_type_label;
    public static int order_info_title = R.string.order_info_title;
    public static int order_insurance_label = R.string.order_insurance_label;
    public static int order_matter_label = R.string.order_matter_label;
    public static int order_not_editable_description = R.string.order_not_editable_description;
    public static int order_notes_title = R.string.order_notes_title;
    public static int order_number_pattern = R.string.order_number_pattern;
    public static int order_number_title = R.string.order_number_title;
    public static int order_payment_here_note = R.string.order_payment_here_note;
    public static int order_payment_label = R.string.order_payment_label;
    public static int order_rate_title = R.string.order_rate_title;
    public static int order_rating_pattern = R.string.order_rating_pattern;
    public static int order_return_in_progress = R.string.order_return_in_progress;
    public static int order_status_active = R.string.order_status_active;
    public static int order_status_available = R.string.order_status_available;
    public static int order_status_canceled = R.string.order_status_canceled;
    public static int order_status_completed = R.string.order_status_completed;
    public static int order_status_courier_datetime = R.string.order_status_courier_datetime;
    public static int order_status_courier_on_the_way = R.string.order_status_courier_on_the_way;
    public static int order_status_courier_on_way = R.string.order_status_courier_on_way;
    public static int order_status_day_time = R.string.order_status_day_time;
    public static int order_status_delayed = R.string.order_status_delayed;
    public static int order_status_new = R.string.order_status_new;
    public static int order_status_planned = R.string.order_status_planned;
    public static int order_status_reactivated = R.string.order_status_reactivated;
    public static int order_status_suspended_planned = R.string.order_status_suspended_planned;
    public static int order_status_suspended_until = R.string.order_status_suspended_until;
    public static int order_vehicle_label = R.string.order_vehicle_label;
    public static int order_vehicle_with_weight_pattern = R.string.order_vehicle_with_weight_pattern;
    public static int order_weight_label = R.string.order_weight_label;
    public static int passwordHint = R.string.passwordHint;
    public static int passwordRestoreSuccess = R.string.passwordRestoreSuccess;
    public static int passwordReused = R.string.passwordReused;
    public static int passwordStepText = R.string.passwordStepText;
    public static int passwordStepTitle = R.string.passwordStepTitle;
    public static int passwordTooEasy = R.string.passwordTooEasy;
    public static int password_change_error = R.string.password_change_error;
    public static int password_changed_message = R.string.password_changed_message;
    public static int password_changed_title = R.string.password_changed_title;
    public static int password_empty_error = R.string.password_empty_error;
    public static int password_hint = R.string.password_hint;
    public static int password_reused_error = R.string.password_reused_error;
    public static int password_too_easy_error = R.string.password_too_easy_error;
    public static int pay_by_card_button = R.string.pay_by_card_button;
    public static int paymentAddressFinished = R.string.paymentAddressFinished;
    public static int paymentAddressHint = R.string.paymentAddressHint;
    public static int paymentAddressTitle = R.string.paymentAddressTitle;
    public static int paymentCard = R.string.paymentCard;
    public static int paymentCardFormat = R.string.paymentCardFormat;
    public static int paymentCash = R.string.paymentCash;
    public static int paymentLegalEntity = R.string.paymentLegalEntity;
    public static int paymentMethodCash = R.string.paymentMethodCash;
    public static int paymentMethodLegalEntity = R.string.paymentMethodLegalEntity;
    public static int paymentMethodLegalEntityAction = R.string.paymentMethodLegalEntityAction;
    public static int paymentMethodPaymentSystem = R.string.paymentMethodPaymentSystem;
    public static int paymentMethodsAddBankCard = R.string.paymentMethodsAddBankCard;
    public static int paymentMethodsCardRemoved = R.string.paymentMethodsCardRemoved;
    public static int paymentMethodsDone = R.string.paymentMethodsDone;
    public static int paymentMethodsEdit = R.string.paymentMethodsEdit;
    public static int paymentMethodsRemovingCard = R.string.paymentMethodsRemovingCard;
    public static int paymentMethodsTitle = R.string.paymentMethodsTitle;
    public static int paymentSystemFormat = R.string.paymentSystemFormat;
    public static int paymentSystemTitle = R.string.paymentSystemTitle;
    public static int payment_cash_pattern = R.string.payment_cash_pattern;
    public static int payment_failed = R.string.payment_failed;
    public static int payment_legal_entity = R.string.payment_legal_entity;
    public static int payment_succeeded = R.string.payment_succeeded;
    public static int payment_system_pattern = R.string.payment_system_pattern;
    public static int pdfViewerMissingTitle = R.string.pdfViewerMissingTitle;
    public static int pdfViewerPromptAction = R.string.pdfViewerPromptAction;
    public static int pdfViewerPromptMessage = R.string.pdfViewerPromptMessage;
    public static int pdfViewerPromptTitle = R.string.pdfViewerPromptTitle;
    public static int personTabTitle = R.string.personTabTitle;
    public static int phoneConfirmationText = R.string.phoneConfirmationText;
    public static int phoneStepEulaText = R.string.phoneStepEulaText;
    public static int phoneStepSubtitle = R.string.phoneStepSubtitle;
    public static int phoneStepTitle = R.string.phoneStepTitle;
    public static int phone_confirmation_description = R.string.phone_confirmation_description;
    public static int phone_confirmation_header = R.string.phone_confirmation_header;
    public static int phone_copied = R.string.phone_copied;
    public static int phone_copied_message = R.string.phone_copied_message;
    public static int phone_validation_subtitle = R.string.phone_validation_subtitle;
    public static int photoTitle = R.string.photoTitle;
    public static int photoViewTitle = R.string.photoViewTitle;
    public static int pickerDateLabel = R.string.pickerDateLabel;
    public static int pickerSubtitle = R.string.pickerSubtitle;
    public static int pickerTimeRangeLabel = R.string.pickerTimeRangeLabel;
    public static int pickup_point_title = R.string.pickup_point_title;
    public static int planned_courier_description = R.string.planned_courier_description;
    public static int planned_courier_photos_title = R.string.planned_courier_photos_title;
    public static int planned_courier_subtitle = R.string.planned_courier_subtitle;
    public static int planned_courier_time_pattern = R.string.planned_courier_time_pattern;
    public static int postalCodeText = R.string.postalCodeText;
    public static int previous_point_subtitle = R.string.previous_point_subtitle;
    public static int previous_point_title = R.string.previous_point_title;
    public static int price_estimate_template = R.string.price_estimate_template;
    public static int profileEditContentButton = R.string.profileEditContentButton;
    public static int profileEditContentTitle = R.string.profileEditContentTitle;
    public static int profileEditDeleteAccount = R.string.profileEditDeleteAccount;
    public static int profileEditEmailHint = R.string.profileEditEmailHint;
    public static int profileEditFirstNameHint = R.string.profileEditFirstNameHint;
    public static int profileEditInvalidEmail = R.string.profileEditInvalidEmail;
    public static int profileEditLastNameHint = R.string.profileEditLastNameHint;
    public static int profileEditPasswordHint = R.string.profileEditPasswordHint;
    public static int profileEditPhoneHint = R.string.profileEditPhoneHint;
    public static int profileEditSaved = R.string.profileEditSaved;
    public static int profileEditTitle = R.string.profileEditTitle;
    public static int progressTitle = R.string.progressTitle;
    public static int promoCodeApply = R.string.promoCodeApply;
    public static int promoCodeRemove = R.string.promoCodeRemove;
    public static int promoCodeSignupText = R.string.promoCodeSignupText;
    public static int promoCodeSignupTitle = R.string.promoCodeSignupTitle;
    public static int promo_code_hint = R.string.promo_code_hint;
    public static int promo_code_not_applied = R.string.promo_code_not_applied;
    public static int rate_order_error = R.string.rate_order_error;
    public static int rate_order_error_required = R.string.rate_order_error_required;
    public static int rate_order_select_rating = R.string.rate_order_select_rating;
    public static int rate_order_title = R.string.rate_order_title;
    public static int rearrange_address_delete_cancel = R.string.rearrange_address_delete_cancel;
    public static int rearrange_address_delete_message = R.string.rearrange_address_delete_message;
    public static int rearrange_address_delete_ok = R.string.rearrange_address_delete_ok;
    public static int rearrange_address_done = R.string.rearrange_address_done;
    public static int rearrange_address_empty_address = R.string.rearrange_address_empty_address;
    public static int rearrange_address_title = R.string.rearrange_address_title;
    public static int receipt_invalid_address = R.string.receipt_invalid_address;
    public static int recipient_point_hint = R.string.recipient_point_hint;
    public static int recipient_point_marker_title = R.string.recipient_point_marker_title;
    public static int referralProgramTitle = R.string.referralProgramTitle;
    public static int referral_popup_body = R.string.referral_popup_body;
    public static int referral_popup_close = R.string.referral_popup_close;
    public static int referral_popup_later = R.string.referral_popup_later;
    public static int referral_popup_show = R.string.referral_popup_show;
    public static int referral_popup_title = R.string.referral_popup_title;
    public static int referral_popup_web_view_title = R.string.referral_popup_web_view_title;
    public static int refreshError = R.string.refreshError;
    public static int regionText = R.string.regionText;
    public static int regionTitle = R.string.regionTitle;
    public static int registration_name_description_business = R.string.registration_name_description_business;
    public static int registration_name_description_person = R.string.registration_name_description_person;
    public static int registration_name_title_business = R.string.registration_name_title_business;
    public static int registration_name_title_person = R.string.registration_name_title_person;
    public static int registration_phone_not_verified = R.string.registration_phone_not_verified;
    public static int registration_step_counter = R.string.registration_step_counter;
    public static int repeatOrderAction = R.string.repeatOrderAction;
    public static int report_problem_title = R.string.report_problem_title;
    public static int report_sent_message = R.string.report_sent_message;
    public static int report_sent_title = R.string.report_sent_title;
    public static int requiredUpdateButton = R.string.requiredUpdateButton;
    public static int requiredUpdateFooter = R.string.requiredUpdateFooter;
    public static int requiredUpdateSubtitle = R.string.requiredUpdateSubtitle;
    public static int requiredUpdateTitle = R.string.requiredUpdateTitle;
    public static int resendCode = R.string.resendCode;
    /**
     * resendCodeCountdown copies R.string.resend_code_countdown, the same source as
     * resend_code_countdown two lines below, so both fields start with equal values. The
     * neighbouring resendCode field instead reads R.string.resendCode.
     */
    public static int resendCodeCountdown = R.string.resend_code_countdown;
    public static int resend_code = R.string.resend_code;
    /**
     * This field starts with the same value as resendCodeCountdown. Reassigning one of the two
     * does not change the other, since each is a separate int.
     */
    public static int resend_code_countdown = R.string.resend_code_countdown;
    public static int resend_countdown_format = R.string.resend_countdown_format;
    public static int restorationEmailFailed = R.string.restorationEmailFailed;
    public static int restorationEmailSent = R.string.restorationEmailSent;
    public static int restorePasswordPhoneSubtitle = R.string.restorePasswordPhoneSubtitle;
    public static int restorePasswordPhoneTitle = R.string.restorePasswordPhoneTitle;
    public static int restoreSessionButton = R.string.restoreSessionButton;
    public static int restoreSessionMessage = R.string.restoreSessionMessage;
    public static int restoreSessionProgress = R.string.restoreSessionProgress;
    public static int restoreSessionSecondaryButton = R.string.restoreSessionSecondaryButton;
    public static int restoreSessionTitle = R.string.restoreSessionTitle;
    public static int restore_password_title = R.string.restore_password_title;
    public static int retry = R.string.retry;
    public static int retryButton = R.string.retryButton;
    public static int retryButtonTitle = R.string.retryButtonTitle;
    public static int same_day_tariff_description = R.string.same_day_tariff_description;
    public static int save_order_changes_button = R.string.save_order_changes_button;
    public static int savedMessage = R.string.savedMessage;
    public static int searchStringTooShort = R.string.searchStringTooShort;
    public static int select_country_screen_title = R.string.select_country_screen_title;
    public static int select_country_title = R.string.select_country_title;
    public static int sendCodeErrorMessage = R.string.sendCodeErrorMessage;
    public static int sendCodeSuccessMessage = R.string.sendCodeSuccessMessage;
    public static int serviceUnavailable = R.string.serviceUnavailable;
    public static int serviceUnavailableForBuyout = R.string.serviceUnavailableForBuyout;
    public static int sideAddressSubtitle = R.string.sideAddressSubtitle;
    public static int sideAddressTitle = R.string.sideAddressTitle;
    public static int smsCodeRequestError = R.string.smsCodeRequestError;
    public static int somethingWentWrong = R.string.somethingWentWrong;
    public static int somethingWentWrongError = R.string.somethingWentWrongError;
    public static int standard_tariff_description = R.string.standard_tariff_description;
    public static int startTimeFormat = R.string.startTimeFormat;
    public static int statistics_average_address_price = R.string.statistics_average_address_price;
    public static int statistics_average_order_price = R.string.statistics_average_order_price;
    public static int statistics_completed_orders = R.string.statistics_completed_orders;
    public static int statistics_empty_subtitle = R.string.statistics_empty_subtitle;
    public static int statistics_empty_title = R.string.statistics_empty_title;
    public static int statistics_orders_total = R.string.statistics_orders_total;
    public static int statistics_title = R.string.statistics_title;
    public static int statistics_total = R.string.statistics_total;
    public static int status_active = R.string.status_active;
    public static int status_available = R.string.status_available;
    public static int status_canceled = R.string.status_canceled;
    public static int status_completed = R.string.status_completed;
    public static int status_completed_pattern = R.string.status_completed_pattern;
    public static int status_courier_on_the_way = R.string.status_courier_on_the_way;
    public static int status_delayed = R.string.status_delayed;
    public static int status_new = R.string.status_new;
    public static int status_planned = R.string.status_planned;
    public static int status_planned_pattern = R.string.status_planned_pattern;
    public static int status_planned_today_pattern = R.string.status_planned_today_pattern;
    public static int status_reactivated = R.string.status_reactivated;
    public static int status_suspended_pattern = R.string.status_suspended_pattern;
    public static int status_suspended_planned = R.string.status_suspended_planned;
    public static int status_suspended_today_pattern = R.string.status_suspended_today_pattern;
    public static int storeTabTitle = R.string.storeTabTitle;
    public static int streetErrorText = R.string.streetErrorText;
    public static int subscriptionPlanTitle = R.string.subscriptionPlanTitle;
    public static int subscription_popup_body = R.string.subscription_popup_body;
    public static int subscription_popup_close = R.string.subscription_popup_close;
    public static int subscription_popup_later = R.string.subscription_popup_later;
    public static int subscription_popup_show = R.string.subscription_popup_show;
    public static int subscription_popup_title = R.string.subscription_popup_title;
    public static int subscription_popup_web_view_title = R.string.subscription_popup_web_view_title;
    public static int suggestedUpdateButton = R.string.suggestedUpdateButton;
    public static int suggestedUpdateSubtitle = R.string.suggestedUpdateSubtitle;
    public static int suggestedUpdateTitle = R.string.suggestedUpdateTitle;
    public static int summaryFromTime = R.string.summaryFromTime;
    public static int summaryNowAnyTime = R.string.summaryNowAnyTime;
    public static int summaryTimeRange = R.string.summaryTimeRange;
    public static int summaryToTime = R.string.summaryToTime;
    public static int support_message = R.string.support_message;
    public static int surge_pricing_description = R.string.surge_pricing_description;
    public static int switchDoorToDoorTitle = R.string.switchDoorToDoorTitle;
    public static int switchLoadingTitle = R.string.switchLoadingTitle;
    public static int switchMotoboxTitle = R.string.switchMotoboxTitle;
    public static int switchRecipientsSmsNotificationsTitle = R.string.switchRecipientsSmsNotificationsTitle;
    public static int switchSmsNotificationTitle = R.string.switchSmsNotificationTitle;
    public static int switchThermoboxTitle = R.string.switchThermoboxTitle;
    public static int takeMoneyAmountTooLarge = R.string.takeMoneyAmountTooLarge;
    public static int takingLabel = R.string.takingLabel;
    public static int taking_amount = R.string.taking_amount;
    public static int timeDoesNotMatter = R.string.timeDoesNotMatter;
    public static int timeNow = R.string.timeNow;
    public static int timePickerErrorTitle = R.string.timePickerErrorTitle;
    public static int timePickerLoadingError = R.string.timePickerLoadingError;
    public static int timePickerSubtitle = R.string.timePickerSubtitle;
    public static int timePickerSummary = R.string.timePickerSummary;
    public static int timePickerTitle = R.string.timePickerTitle;
    public static int timeRangeFormat = R.string.timeRangeFormat;
    public static int timeSlotStatus = R.string.timeSlotStatus;
    public static int titleFirstAddress = R.string.titleFirstAddress;
    public static int titleNextAddress = R.string.titleNextAddress;
    public static int title_profile_screen = R.string.title_profile_screen;
    public static int totalWeightFormat = R.string.totalWeightFormat;
    public static int unavailableButton = R.string.unavailableButton;
    public static int unavailableMessage = R.string.unavailableMessage;
    public static int unknownError = R.string.unknownError;
    public static int update_cancelled = R.string.update_cancelled;
    public static int update_downloaded = R.string.update_downloaded;
    public static int update_downloading = R.string.update_downloading;
    public static int update_install = R.string.update_install;
    public static int vehicle_type_selection_title = R.string.vehicle_type_selection_title;
    public static int waitingExceededTitle = R.string.waitingExceededTitle;
    public static int waitingRemainingTitle = R.string.waitingRemainingTitle;
    public static int waitingTimeTitle = R.string.waitingTimeTitle;
    public static int weight = R.string.weight;
    public static int weight_hint = R.string.weight_hint;
    public static int weight_kg = R.string.weight_kg;
    public static int weight_option_max_weight = R.string.weight_option_max_weight;
    public static int weight_selection_title = R.string.weight_selection_title;
    public static int weight_unit = R.string.weight_unit;
    public static int welcome_back_action = R.string.welcome_back_action;
    public static int welcome_back_body = R.string.welcome_back_body;
    public static int welcome_back_title = R.string.welcome_back_title;
    public static int welcome_banner_button = R.string.welcome_banner_button;
    public static int welcome_banner_text = R.string.welcome_banner_text;
    public static int welcome_button = R.string.welcome_button;
    public static int welcome_hint = R.string.welcome_hint;
    public static int welcome_title = R.string.welcome_title;
    public static int whitelabel_change_sender_name = R.string.whitelabel_change_sender_name;
    public static int whitelabel_disabled_description = R.string.whitelabel_disabled_description;
    public static int whitelabel_enabled_description = R.string.whitelabel_enabled_description;
    public static int whitelabel_switch_title = R.string.whitelabel_switch_title;
    public static int whitelabel_title = R.string.whitelabel_title;
    public static int wrongCredentials = R.string.wrongCredentials;
    /**
     * The zenreRix-prefixed fields follow the same rule as the rest of this block: each copies the
     * R.string field with the identical name.
     */
    public static int zenreRixAdditionalServicesLabel = R.string.zenreRixAdditionalServicesLabel;
    public static int zenreRixAddressHint = R.string.zenreRixAddressHint;
    public static int zenreRixApartmentHint = R.string.zenreRixApartmentHint;
    public static int zenreRixApartmentNumber = R.string.zenreRixApartmentNumber;
    public static int zenreRixApartmentNumberRequiredError = R.string.zenreRixApartmentNumberRequiredError;
    public static int zenreRixBackPaymentDetailsLabel = R.string.zenreRixBackPaymentDetailsLabel;
    public static int zenreRixBuyoutInstructionsTitle = R.string.zenreRixBuyoutInstructionsTitle;
    public static int zenreRixClientOrderHint = R.string.zenreRixClientOrderHint;
    public static int zenreRixCodInstructionsTitle = R.string.zenreRixCodInstructionsTitle;
    public static int zenreRixContactPersonHint = R.string.zenreRixContactPersonHint;
    public static int zenreRixContactlessDeliveryLabel = R.string.zenreRixContactlessDeliveryLabel;
    public static int zenreRixDatePickerHint = R.string.zenreRixDatePickerHint;
    public static int zenreRixDefaultInstructionsTitle = R.string.zenreRixDefaultInstructionsTitle;
    public static int zenreRixDeliveryDateInterval = R.string.zenreRixDeliveryDateInterval;
    public static int zenreRixDeliveryFrom = R.string.zenreRixDeliveryFrom;
    public static int zenreRixDeliveryTimeEmpty = R.string.zenreRixDeliveryTimeEmpty;
    public static int zenreRixDeliveryTo = R.string.zenreRixDeliveryTo;
    public static int zenreRixEntranceNumber = R.string.zenreRixEntranceNumber;
    public static int zenreRixFirstPointHeader = R.string.zenreRixFirstPointHeader;
    public static int zenreRixFirstPointInstructionsDescription = R.string.zenreRixFirstPointInstructionsDescription;
    public static int zenreRixFloorNumber = R.string.zenreRixFloorNumber;
    public static int zenreRixInstructionsDeleteText = R.string.zenreRixInstructionsDeleteText;
    public static int zenreRixInstructionsDescription = R.string.zenreRixInstructionsDescription;
    public static int zenreRixInstructionsMoneyAmountLabel = R.string.zenreRixInstructionsMoneyAmountLabel;
    public static int zenreRixInvisibleMileNavigationInstructionsHint = R.string.zenreRixInvisibleMileNavigationInstructionsHint;
    public static int zenreRixPhoneHint = R.string.zenreRixPhoneHint;
    public static int zenreRixPointHeader = R.string.zenreRixPointHeader;
    public static int zenreRixRemoveAddressButton = R.string.zenreRixRemoveAddressButton;
    public static int zenreRixTakeMoneyInstructionsTitle = R.string.zenreRixTakeMoneyInstructionsTitle;
    public static int zenreRixTakingInstructionsTitle = R.string.zenreRixTakingInstructionsTitle;
    public static int zenreRixContactPhoneNotFound = R.string.zenreRixContactPhoneNotFound;
    /**
     * These last two fields come after the zenreRix block rather than in alphabetical order. Like
     * the others, they are plain int copies of R.string values taken at class initialization.
     */
    public static int order_messages_title = R.string.order_messages_title;
    public static int order_messages_empty = R.string.order_messages_empty;
}
