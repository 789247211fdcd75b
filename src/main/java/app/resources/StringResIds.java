package app.resources;

/** Raw string resource ids. */
public abstract class StringResIds
{
    /**
     * These fields are not final, so they are not compile-time constants. Every reader loads the
     * current value at run time, and any code that assigns a new value changes what all later
     * readers see.
     */
    public static int stringIdA = 2131951701;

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
     * Lowercase names form their own groups, separate from the uppercase ones. stringIda and
     * stringIdA are different fields with different values, since Java names are case-sensitive.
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

    /**
     * The lowercase groups a to h go one step further than the uppercase groups. After the 9
     * suffix they have both an "a" and a "b" suffix, as stringIdaa and stringIdab show.
     */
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

    /**
     * From group i onward the lowercase groups stop at the "a" suffix; no "b" field follows.
     */
    public static int stringIdia = 2131953921;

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

    public static int stringIdza = 2131953957;

}
