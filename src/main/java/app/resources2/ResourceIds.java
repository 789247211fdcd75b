/*
 * Declares a static table of integers with no behaviour: 392 int fields holding small values from
 * 0 to 0x47 (71), then 142 int arrays of large ids in two magnitude bands, one near 16.8 million
 * and one near 2.13 billion. The class is abstract and has no methods or instance fields, so it is
 * used only through static reads such as ResourceIds.styleable1[k]. Every value is set once, in
 * declaration order, during class initialization, and no initializer reads another field. All
 * members are public, static and non-final, which makes the whole table shared, writable,
 * process-wide state.
 */
package app.resources2;

// Attribute index constants and styleable attribute id arrays.
public abstract class ResourceIds
{

    /**
     * 0x11 is 17. Because the field is not final it is not a constant variable, so javac does not
     * copy 17 into the code that reads it. Each read fetches the field at run time, and an
     * assignment such as ResourceIds.index1 = 5 anywhere in the program changes what every later
     * reader gets.
     */
    public static int index1 = 0x11;
    /**
     * Hex and decimal literals give the same int: this 0x1 equals the 1 in index17. A search for a
     * value has to cover both spellings; 7, for instance, is written 0x7 in index3 and index6 but
     * 7 in index44.
     */
    public static int index2 = 0x1;
    public static int index3 = 0x7;
    /**
     * index4 and index5 both hold 2, yet they are separate variables: assigning one leaves the
     * other unchanged. Nothing in the code ties fields with equal values together.
     */
    public static int index4 = 0x2;
    public static int index5 = 0x2;
    public static int index6 = 0x7;
    /**
     * 0x2b is 43. It opens a hex run that rises by one every six to nine fields: 0x2c (44) in
     * index15, 0x2d (45) in index23, 0x2e (46) in index32, and so on up to 0x47 (71) in index212.
     */
    public static int index7 = 0x2b;
    /**
     * 0x12 is 18. A second hex run starts with 0x11 (17) in index1 and goes on with 0x13 in
     * index16, 0x14 in index24 and 0x15 in index33, then steps to 0x17 (23) in index41 with no
     * 0x16 in between.
     */
    public static int index8 = 0x12;
    /**
     * Zero is a legal value. Taken as a position into an array it is in range only when that array
     * is non-empty; styleable4 and styleable14 have length zero, so reading element 0 of either
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int index9 = 0x0;
    /**
     * From here most literals are decimal. No field is negative and none exceeds 0x47 (71), so
     * used as array positions every value lies in 0 to 71; an array whose length is not greater
     * than a value cannot be indexed by it without an exception.
     */
    public static int index10 = 2;
    public static int index11 = 8;
    public static int index12 = 3;
    public static int index13 = 3;
    public static int index14 = 8;
    /**
     * The first read of any of these fields, or of an array below, triggers initialization of the
     * class, because none of them is a constant variable; once that finishes, all 534 fields hold
     * their declared values.
     */
    public static int index15 = 0x2c;
    public static int index16 = 0x13;
    public static int index17 = 1;
    public static int index18 = 3;
    public static int index19 = 9;
    public static int index20 = 4;
    public static int index21 = 4;
    public static int index22 = 9;
    /**
     * Values written during class initialization are visible to every thread that later uses the
     * class, as the language guarantees. A later plain assignment to this or any other field here
     * carries no such guarantee: without synchronization or a volatile field, another thread may
     * keep reading the old value.
     */
    public static int index23 = 0x2d;
    public static int index24 = 0x14;
    public static int index25 = 0;
    public static int index26 = 2;
    public static int index27 = 4;
    public static int index28 = 10;
    public static int index29 = 5;
    public static int index30 = 5;
    public static int index31 = 10;
    public static int index32 = 0x2e;
    public static int index33 = 0x15;
    public static int index34 = 1;
    public static int index35 = 3;
    public static int index36 = 5;
    public static int index37 = 6;
    public static int index38 = 6;
    public static int index39 = 12;
    public static int index40 = 0x2f;
    /**
     * 0x17 is 23; decimal 23 also appears later, in index256 and index264, and both spellings
     * compare equal.
     */
    public static int index41 = 0x17;
    public static int index42 = 4;
    public static int index43 = 6;
    public static int index44 = 7;
    public static int index45 = 7;
    public static int index46 = 14;
    public static int index47 = 0x30;
    /**
     * index48 and index49 both start at 0. Zero is also the default value of an int field, so
     * these two would read 0 even without their initializers.
     */
    public static int index48 = 0;
    public static int index49 = 0;
    public static int index50 = 5;
    public static int index51 = 7;
    public static int index52 = 0;
    public static int index53 = 8;
    public static int index54 = 8;
    public static int index55 = 0x31;
    public static int index56 = 1;
    public static int index57 = 1;
    public static int index58 = 6;
    public static int index59 = 8;
    public static int index60 = 1;
    public static int index61 = 9;
    public static int index62 = 9;
    public static int index63 = 0;
    public static int index64 = 0x32;
    public static int index65 = 2;
    public static int index66 = 2;
    public static int index67 = 7;
    public static int index68 = 9;
    public static int index69 = 2;
    public static int index70 = 10;
    public static int index71 = 0x33;
    public static int index72 = 3;
    public static int index73 = 8;
    public static int index74 = 10;
    public static int index75 = 3;
    public static int index76 = 11;
    public static int index77 = 0;
    public static int index78 = 0x34;
    public static int index79 = 4;
    public static int index80 = 0;
    public static int index81 = 9;
    public static int index82 = 11;
    public static int index83 = 12;
    public static int index84 = 1;
    public static int index85 = 0x35;
    public static int index86 = 5;
    public static int index87 = 0;
    public static int index88 = 1;
    public static int index89 = 10;
    public static int index90 = 12;
    public static int index91 = 0;
    public static int index92 = 13;
    public static int index93 = 2;
    public static int index94 = 0x36;
    public static int index95 = 6;
    public static int index96 = 1;
    public static int index97 = 2;
    public static int index98 = 11;
    public static int index99 = 13;
    public static int index100 = 1;
    public static int index101 = 3;
    public static int index102 = 0x37;
    public static int index103 = 7;
    public static int index104 = 2;
    public static int index105 = 3;
    public static int index106 = 12;
    public static int index107 = 14;
    public static int index108 = 4;
    public static int index109 = 0x38;
    public static int index110 = 8;
    public static int index111 = 3;
    public static int index112 = 4;
    public static int index113 = 15;
    public static int index114 = 15;
    public static int index115 = 0;
    public static int index116 = 5;
    public static int index117 = 0x39;
    public static int index118 = 9;
    public static int index119 = 4;
    public static int index120 = 5;
    public static int index121 = 16;
    public static int index122 = 16;
    public static int index123 = 1;
    public static int index124 = 6;
    public static int index125 = 0x3a;
    public static int index126 = 10;
    public static int index127 = 5;
    public static int index128 = 6;
    public static int index129 = 19;
    public static int index130 = 7;
    public static int index131 = 0x3b;
    public static int index132 = 11;
    public static int index133 = 6;
    public static int index134 = 7;
    public static int index135 = 0;
    public static int index136 = 20;
    public static int index137 = 0;
    public static int index138 = 8;
    /**
     * 0x3e is 62. The hex run that reached 0x3b (59) in index131 resumes here at 0x3e, so no field
     * in the class holds 60 or 61 (0x3c or 0x3d).
     */
    public static int index139 = 0x3e;
    public static int index140 = 12;
    public static int index141 = 7;
    public static int index142 = 8;
    public static int index143 = 21;
    public static int index144 = 0;
    public static int index145 = 1;
    public static int index146 = 9;
    public static int index147 = 0x3f;
    public static int index148 = 13;
    public static int index149 = 8;
    public static int index150 = 9;
    public static int index151 = 1;
    public static int index152 = 2;
    public static int index153 = 10;
    public static int index154 = 0x40;
    public static int index155 = 14;
    public static int index156 = 9;
    public static int index157 = 10;
    public static int index158 = 0;
    public static int index159 = 2;
    public static int index160 = 0;
    public static int index161 = 3;
    public static int index162 = 11;
    public static int index163 = 0x41;
    public static int index164 = 15;
    public static int index165 = 10;
    public static int index166 = 11;
    public static int index167 = 1;
    public static int index168 = 4;
    public static int index169 = 12;
    public static int index170 = 0x42;
    public static int index171 = 16;
    public static int index172 = 11;
    public static int index173 = 12;
    public static int index174 = 0;
    public static int index175 = 2;
    public static int index176 = 0;
    public static int index177 = 5;
    public static int index178 = 13;
    public static int index179 = 0x43;
    /**
     * 0x11 again, the same 17 that index1 holds. The 0x11 to 0x15 hex run restarts here: 0x12 in
     * index189, 0x13 in index197, 0x14 in index204 and 0x15 in index213.
     */
    public static int index180 = 0x11;
    public static int index181 = 12;
    public static int index182 = 13;
    public static int index183 = 1;
    public static int index184 = 3;
    public static int index185 = 1;
    public static int index186 = 6;
    public static int index187 = 14;
    public static int index188 = 0x44;
    public static int index189 = 0x12;
    public static int index190 = 13;
    public static int index191 = 14;
    public static int index192 = 2;
    public static int index193 = 2;
    public static int index194 = 7;
    public static int index195 = 15;
    public static int index196 = 0x45;
    public static int index197 = 0x13;
    public static int index198 = 14;
    public static int index199 = 15;
    public static int index200 = 1;
    public static int index201 = 8;
    public static int index202 = 16;
    public static int index203 = 0x46;
    public static int index204 = 0x14;
    public static int index205 = 15;
    public static int index206 = 16;
    public static int index207 = 2;
    public static int index208 = 0;
    public static int index209 = 0;
    public static int index210 = 9;
    public static int index211 = 17;
    /**
     * 0x47 is 71, the largest value of any index field. Only one hex literal follows, 0x15 in
     * index213; every field after that is written in decimal.
     */
    public static int index212 = 0x47;
    public static int index213 = 0x15;
    public static int index214 = 16;
    public static int index215 = 17;
    public static int index216 = 3;
    public static int index217 = 1;
    public static int index218 = 10;
    public static int index219 = 18;
    /**
     * Decimal 17 here equals 0x11 in index1 and index180; all three hold the same int.
     */
    public static int index220 = 17;
    public static int index221 = 18;
    public static int index222 = 4;
    public static int index223 = 11;
    public static int index224 = 19;
    public static int index225 = 0;
    public static int index226 = 18;
    public static int index227 = 19;
    public static int index228 = 6;
    public static int index229 = 0;
    public static int index230 = 12;
    public static int index231 = 20;
    public static int index232 = 1;
    public static int index233 = 19;
    public static int index234 = 20;
    public static int index235 = 7;
    public static int index236 = 1;
    public static int index237 = 0;
    public static int index238 = 13;
    public static int index239 = 21;
    public static int index240 = 2;
    public static int index241 = 0;
    public static int index242 = 20;
    public static int index243 = 21;
    public static int index244 = 8;
    public static int index245 = 2;
    public static int index246 = 1;
    public static int index247 = 14;
    public static int index248 = 22;
    public static int index249 = 1;
    public static int index250 = 21;
    public static int index251 = 22;
    public static int index252 = 9;
    public static int index253 = 3;
    public static int index254 = 2;
    public static int index255 = 15;
    public static int index256 = 23;
    public static int index257 = 2;
    public static int index258 = 22;
    public static int index259 = 23;
    public static int index260 = 4;
    public static int index261 = 3;
    public static int index262 = 16;
    public static int index263 = 24;
    public static int index264 = 23;
    public static int index265 = 0;
    public static int index266 = 4;
    public static int index267 = 17;
    public static int index268 = 25;
    public static int index269 = 0;
    public static int index270 = 24;
    public static int index271 = 0;
    public static int index272 = 1;
    public static int index273 = 5;
    public static int index274 = 18;
    public static int index275 = 26;
    public static int index276 = 1;
    public static int index277 = 25;
    public static int index278 = 1;
    public static int index279 = 2;
    public static int index280 = 6;
    public static int index281 = 19;
    public static int index282 = 27;
    public static int index283 = 0;
    public static int index284 = 2;
    public static int index285 = 26;
    public static int index286 = 3;
    public static int index287 = 7;
    public static int index288 = 20;
    public static int index289 = 28;
    public static int index290 = 1;
    public static int index291 = 3;
    public static int index292 = 27;
    public static int index293 = 4;
    public static int index294 = 8;
    public static int index295 = 21;
    public static int index296 = 29;
    public static int index297 = 2;
    public static int index298 = 4;
    public static int index299 = 28;
    public static int index300 = 5;
    public static int index301 = 9;
    public static int index302 = 22;
    public static int index303 = 30;
    public static int index304 = 3;
    public static int index305 = 5;
    public static int index306 = 29;
    public static int index307 = 6;
    public static int index308 = 23;
    public static int index309 = 31;
    public static int index310 = 4;
    public static int index311 = 6;
    public static int index312 = 30;
    public static int index313 = 7;
    public static int index314 = 24;
    public static int index315 = 32;
    public static int index316 = 5;
    public static int index317 = 7;
    public static int index318 = 31;
    public static int index319 = 8;
    public static int index320 = 2;
    public static int index321 = 25;
    public static int index322 = 33;
    public static int index323 = 6;
    public static int index324 = 8;
    public static int index325 = 32;
    public static int index326 = 9;
    public static int index327 = 3;
    public static int index328 = 26;
    public static int index329 = 34;
    public static int index330 = 7;
    public static int index331 = 9;
    public static int index332 = 33;
    public static int index333 = 0;
    public static int index334 = 0;
    public static int index335 = 4;
    /**
     * Another decimal run climbs by one about every eight fields from this 35: 36 in index344, 37
     * in index352, 38 in index359, 39 in index367, 40 in index374, 41 in index383, ending at 42 in
     * index392.
     */
    public static int index336 = 35;
    public static int index337 = 8;
    public static int index338 = 10;
    public static int index339 = 34;
    public static int index340 = 1;
    public static int index341 = 1;
    public static int index342 = 5;
    public static int index343 = 0;
    public static int index344 = 36;
    public static int index345 = 11;
    /**
     * A parallel run goes 33 (index332), 34 (index339), 35 here, 36 (index354), 37 (index362),
     * then 39 (index370), 40 (index377) and 41 (index385); this run has no 38.
     */
    public static int index346 = 35;
    public static int index347 = 2;
    public static int index348 = 0;
    public static int index349 = 2;
    public static int index350 = 6;
    public static int index351 = 1;
    public static int index352 = 37;
    public static int index353 = 12;
    public static int index354 = 36;
    public static int index355 = 3;
    public static int index356 = 1;
    public static int index357 = 3;
    public static int index358 = 2;
    public static int index359 = 38;
    public static int index360 = 0;
    public static int index361 = 13;
    public static int index362 = 37;
    public static int index363 = 4;
    public static int index364 = 2;
    public static int index365 = 4;
    public static int index366 = 3;
    public static int index367 = 39;
    public static int index368 = 1;
    public static int index369 = 14;
    public static int index370 = 39;
    public static int index371 = 5;
    public static int index372 = 3;
    public static int index373 = 4;
    public static int index374 = 40;
    public static int index375 = 2;
    public static int index376 = 15;
    public static int index377 = 40;
    public static int index378 = 0;
    public static int index379 = 4;
    public static int index380 = 0;
    public static int index381 = 0;
    public static int index382 = 5;
    public static int index383 = 41;
    public static int index384 = 16;
    public static int index385 = 41;
    public static int index386 = 1;
    public static int index387 = 0;
    public static int index388 = 6;
    public static int index389 = 1;
    public static int index390 = 1;
    public static int index391 = 6;
    /**
     * index392 is the last index field. Nothing in the class counts or enumerates the fields, so
     * adding another needs only a new declaration, and no array below depends on any of them.
     */
    public static int index392 = 42;
    /**
     * The int name[] form declares the same type as int[] name. This array has 29 elements,
     * positions 0 to 28; element 17, for example, is 2130969196, while position 29 throws
     * ArrayIndexOutOfBoundsException. Both the field and its elements are writable, so a
     * reassignment or an element write is seen by every reader of ResourceIds.styleable1.
     */
    public static int styleable1[] = {
            2130968664, 2130968671, 2130968672, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968983, 2130969007, 2130969008, 2130969048, 2130969174, 2130969182, 2130969191, 2130969192, 2130969196, 2130969215, 2130969241, 2130969390, 2130969547, 2130969608, 2130969617, 2130969618, 2130969788, 2130969792, 2130969928, 2130969943
    };
    /**
     * A one-element array, so only position 0 is in range. Its value, 16842931, is also the first
     * element of styleable43, styleable68 and styleable101; those are separate array objects, so
     * writing into one does not change the others.
     */
    public static int styleable2[] = {
            16842931
    };
    public static int styleable3[] = {
            16843071
    };
    /**
     * Zero-length array: its length is 0, a loop over it runs no iterations, and any element
     * access throws. It is still a real array rather than null, so reading length works.
     */
    public static int styleable4[] = {

    };
    /**
     * Five of these six values also occur in styleable1 but at other positions: 2130969174 is
     * element 3 here and element 13 there. A position is only meaningful for the array it was
     * taken from.
     */
    public static int styleable5[] = {
            2130968664, 2130968671, 2130968835, 2130969174, 2130969792, 2130969943
    };
    public static int styleable6[] = {
            2130969077, 2130969221
    };
    /**
     * Values are listed in ascending order, low band first. A lookup with Arrays.binarySearch
     * depends on that order, so a value inserted out of order would make such a search unreliable.
     */
    public static int styleable7[] = {
            16842994, 2130968740, 2130968743, 2130969378, 2130969379, 2130969542, 2130969717, 2130969736
    };
    /**
     * Same six values, in the same order, as styleable123. They are two distinct arrays:
     * Arrays.equals on them returns true while == returns false, and a write into one is not seen
     * through the other.
     */
    public static int styleable8[] = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int styleable9[] = {
            16842960, 16843161
    };
    /**
     * 16843161 is the last element of styleable9, the first element here, and the only element of
     * styleable124.
     */
    public static int styleable10[] = {
            16843161, 16843849, 16843850, 16843851
    };
    /**
     * Nine elements; 2130969048, at position 3 here, appears in many arrays, including styleable1,
     * styleable22, styleable46 and styleable101, each time at its own position.
     */
    public static int styleable11[] = {
            16842964, 16843919, 16844096, 2130969048, 2130969079, 2130969367, 2130969368, 2130969369, 2130969778
    };
    public static int styleable12[] = {
            2130969769, 2130969770, 2130969774, 2130969775
    };
    public static int styleable13[] = {
            2130969362, 2130969363, 2130969364
    };
    /**
     * A second zero-length array. Each array initializer creates a new object, so styleable4 ==
     * styleable14 is false even though both are empty.
     */
    public static int styleable14[] = {

    };
    public static int styleable15[] = {
            16843033, 2130969756, 2130969925, 2130969926
    };
    public static int styleable16[] = {
            16843074, 2130969918, 2130969919, 2130969920
    };
    /**
     * All seven values are in the low band.
     */
    public static int styleable17[] = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Twenty-two elements. Four of them, 2130969150, 2130969159, 2130969837 and 2130969892, also
     * end styleable130, where they sit at positions 12 to 15 rather than at 16, 17, 20 and 21 as
     * here.
     */
    public static int styleable18[] = {
            16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969024, 2130969025, 2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969032, 2130969052, 2130969112, 2130969150, 2130969159, 2130969269, 2130969371, 2130969837, 2130969892
    };
    /**
     * The initializer spans several source lines but is one comma-separated list. A missing comma
     * at a line end is a compile error, while a trailing comma before the closing brace is allowed
     * and adds no element.
     */
    public static int styleable19[] = {
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968626, 2130968627, 2130968628, 2130968629, 2130968654, 2130968712, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746, 2130968782, 2130968793, 2130968850, 2130968851, 2130968852, 2130968854, 2130968855, 2130968856, 2130968857, 2130968882, 2130968884, 2130968906, 2130968953, 2130969004, 2130969005, 2130969006, 2130969013, 2130969018,
            2130969036, 2130969037, 2130969040, 2130969041, 2130969043, 2130969191, 2130969209, 2130969374, 2130969375, 2130969376, 2130969377, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969577, 2130969578, 2130969579, 2130969607, 2130969609, 2130969625, 2130969627, 2130969628, 2130969629, 2130969666, 2130969667, 2130969668, 2130969669,
            2130969746, 2130969747, 2130969800, 2130969860, 2130969862, 2130969863, 2130969864, 2130969866, 2130969867, 2130969868, 2130969869, 2130969880, 2130969881, 2130969946, 2130969947, 2130969949, 2130969950, 2130970002, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025
    };
    /**
     * Every value here is in the high band. The largest, 2130970001, is still below
     * Integer.MAX_VALUE (2147483647), so it fits in an int; a literal past that limit would not
     * compile as an int.
     */
    public static int styleable20[] = {
            2130968665, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969193, 2130969194, 2130969471, 2130969555, 2130969557, 2130970000, 2130970001
    };
    public static int styleable21[] = {
            16843065, 2130969179, 2130969216, 2130969486, 2130969706, 2130969709, 2130969959, 2130969962, 2130969967
    };
    /**
     * Seventeen elements, including the consecutive block 2130969098 to 2130969104 at positions 3
     * to 9.
     */
    public static int styleable22[] = {
            2130968619, 2130968673, 2130969048, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969183, 2130969481, 2130969546, 2130969569, 2130969572, 2130969573, 2130969639
    };
    public static int styleable23[] = {
            16843072, 2130968928, 2130969235
    };
    /**
     * Twenty-four elements. Positions 14 to 20 hold the same seven values as styleable60, in the
     * same order, so element k of styleable60 equals element k + 14 here; for k = 3 both are
     * 2130969569.
     */
    public static int styleable24[] = {
            16843039, 16843040, 16843840, 2130968673, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969167, 2130969417, 2130969418, 2130969419, 2130969569, 2130969572, 2130969573, 2130969576, 2130969673, 2130969681, 2130969705
    };
    public static int styleable25[] = {
            2130968633
    };
    public static int styleable26[] = {
            2130969624, 2130969704
    };
    /**
     * Thirteen elements; the first, 16843071, is the only element of styleable3.
     */
    public static int styleable27[] = {
            16843071, 16843072, 2130968756, 2130968757, 2130968758, 2130968761, 2130968762, 2130968765, 2130968944, 2130968945, 2130968947, 2130968948, 2130968950
    };
    public static int styleable28[] = {
            16843016, 2130968779, 2130968780, 2130968781
    };
    /**
     * Seven low-band values fill positions 0 to 6, then thirty-five high-band values follow, for
     * 42 elements.
     */
    public static int styleable29[] = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968790, 2130968791, 2130968794, 2130968795, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968809, 2130968810, 2130968811, 2130968813, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969064, 2130969180, 2130969197, 2130969201, 2130969645, 2130969673, 2130969681, 2130969714, 2130969882, 2130969897
    };
    public static int styleable30[] = {
            2130968784, 2130968805, 2130968806, 2130968807, 2130969670, 2130969737, 2130969738
    };
    public static int styleable31[] = {
            2130969217, 2130969219, 2130969220
    };
    public static int styleable32[] = {
            2130968824, 2130968827
    };
    public static int styleable33[] = {
            2130968825, 2130969451, 2130969671
    };
    public static int styleable34[] = {
            2130968841, 2130968842, 2130968843, 2130968951, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969097, 2130969161, 2130969475, 2130969655, 2130969657, 2130969779, 2130969928, 2130969930, 2130969931, 2130969938, 2130969942, 2130969945
    };
    public static int styleable35[] = {
            2130969284, 2130969285
    };
    /**
     * 16843173 is element 0 here and in styleable58 but element 2 in styleable98, another case
     * where one value sits at different positions in different arrays.
     */
    public static int styleable36[] = {
            16843173, 16843551, 16844359, 2130968634, 2130969265
    };
    public static int styleable37[] = {
            16843015, 2130968737, 2130968747, 2130968748
    };
    /**
     * A large array holding the unbroken run 2130969289 to 2130969334. styleable39, styleable41
     * and styleable66 repeat much of that run, but each is an independent literal list, so editing
     * this one changes none of them.
     */
    public static int styleable38[] = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641, 2130968693, 2130968694, 2130968695, 2130968778, 2130968933, 2130968934, 2130969023, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969170, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969352, 2130969366, 2130969536, 2130969537, 2130969585, 2130969592, 2130969600, 2130969619, 2130969620, 2130969621, 2130969970, 2130969972, 2130969974, 2130970007
    };
    /**
     * Opens with 25 low-band values; the first, 16842948, is also the first element of
     * styleable38, styleable41 and styleable66 and the only element of styleable141.
     */
    public static int styleable39[] = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695, 2130968778, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968930, 2130968933, 2130968934, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969170, 2130969277, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969352, 2130969357, 2130969366
    };
    public static int styleable40[] = {
            2130968936, 2130969596
    };
    /**
     * Within the run shared with styleable38, this array omits 2130969307 and 2130969330, so
     * values after each omission sit earlier in the run than a straight count from 2130969289
     * would place them.
     */
    public static int styleable41[] = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641, 2130968693, 2130968694, 2130968695, 2130968778, 2130968929, 2130968933, 2130968934, 2130969002, 2130969023, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969170, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969352, 2130969366, 2130969536, 2130969537, 2130969585, 2130969592, 2130969600, 2130969621, 2130969972, 2130969974
    };
    public static int styleable42[] = {
            2130969264, 2130969777
    };
    public static int styleable43[] = {
            16842931, 2130969281, 2130969282, 2130969283, 2130969335, 2130969350, 2130969351
    };
    public static int styleable44[] = {
            2130968652, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968984, 2130968985, 2130968986, 2130969483
    };
    public static int styleable45[] = {
            2130968649, 2130968650, 2130968690, 2130968849, 2130969028, 2130969166, 2130969745, 2130969903
    };
    /**
     * One element, 2130969048, the same number styleable1 holds at position 12.
     */
    public static int styleable46[] = {
            2130969048
    };
    public static int styleable47[] = {
            2130968840, 2130969048, 2130969090, 2130969091, 2130969180, 2130969714, 2130969728
    };
    public static int styleable48[] = {
            2130968696, 2130968697
    };
    public static int styleable49[] = {
            16842766, 2130968673, 2130968674, 2130968711, 2130969048, 2130969064, 2130969105, 2130969106, 2130969180, 2130969195, 2130969473, 2130969616, 2130969645, 2130969673, 2130969681, 2130969714, 2130969991
    };
    /**
     * Single element 2130968696, which is also element 0 of styleable48.
     */
    public static int styleable50[] = {
            2130968696
    };
    public static int styleable51[] = {
            2130969252, 2130969372
    };
    /**
     * Seven consecutive values, so element k equals 2130969151 + k; element 4, for example, is
     * 2130969155.
     */
    public static int styleable52[] = {
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157
    };
    public static int styleable53[] = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969149, 2130969158, 2130969159, 2130969160, 2130969979
    };
    public static int styleable54[] = {
            16843017, 16843264, 2130969163
    };
    /**
     * Three elements; styleable56 below drops the middle one, so 16842961 is element 2 here but
     * element 1 there.
     */
    public static int styleable55[] = {
            16842755, 16842960, 16842961
    };
    public static int styleable56[] = {
            16842755, 16842961
    };
    /**
     * All twelve values are in the low band.
     */
    public static int styleable57[] = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static int styleable58[] = {
            16843173, 16844052
    };
    public static int styleable59[] = {
            2130968636, 2130968708, 2130968730, 2130968952, 2130968974, 2130969210, 2130969211, 2130969212, 2130969213, 2130969567, 2130969647, 2130969648, 2130969652, 2130970009
    };
    public static int styleable60[] = {
            2130969417, 2130969418, 2130969419, 2130969569, 2130969572, 2130969573, 2130969576
    };
    public static int styleable61[] = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968976, 2130969165, 2130969536, 2130969538, 2130969970, 2130969972, 2130969974
    };
    /**
     * Twenty-one elements, matching styleable64 at positions 0 to 15 but not after: element 16 is
     * 2130970011 here and 2130970010 there, and this array ends at 2130970015 while styleable64
     * ends at 2130970014.
     */
    public static int styleable62[] = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968976, 2130969165, 2130969536, 2130969538, 2130969972, 2130969974, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015
    };
    public static int styleable63[] = {
            2130968976, 2130969023, 2130969165, 2130969262, 2130969538, 2130969585, 2130969587, 2130969588, 2130969589, 2130969590, 2130969739, 2130969972
    };
    public static int styleable64[] = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968976, 2130969165, 2130969536, 2130969538, 2130969972, 2130969974, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014
    };
    public static int styleable65[] = {
            2130969165, 2130969538, 2130969539, 2130969540, 2130969558, 2130969560, 2130969561, 2130969976, 2130969977, 2130969978, 2130970004, 2130970005, 2130970006
    };
    /**
     * This copy of the run from 2130969289 skips 2130969323, a value that styleable106 does
     * contain.
     */
    public static int styleable66[] = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968778, 2130968933, 2130968934, 2130969170, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969352, 2130969366, 2130969472, 2130969477, 2130969485, 2130969489
    };
    public static int styleable67[] = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969008, 2130969016, 2130969479, 2130969713
    };
    /**
     * Four low-band values; the first, 16842931, is the only element of styleable2.
     */
    public static int styleable68[] = {
            16842931, 16842996, 16842997, 16843137
    };
    public static int styleable69[] = {
            2130969214, 2130969218
    };
    public static int styleable70[] = {
            16843436, 16843437
    };
    /**
     * Four consecutive values, 2130968666 to 2130968669, at positions 0 to 3.
     */
    public static int styleable71[] = {
            2130968666, 2130968667, 2130968668, 2130968669
    };
    public static int styleable72[] = {
            2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428
    };
    public static int styleable73[] = {
            16843296, 16843916, 2130969732, 2130969733, 2130969734, 2130969735
    };
    public static int styleable74[] = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968673, 2130968674, 2130968962, 2130969048, 2130969196, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969645, 2130969673, 2130969681, 2130969780, 2130969781, 2130969944
    };
    public static int styleable75[] = {
            16842766, 2130968783, 2130969670, 2130969738
    };
    public static int styleable76[] = {
            16843277, 2130968989, 2130968990, 2130968991, 2130968992, 2130969552, 2130969626, 2130970030, 2130970031, 2130970032
    };
    public static int styleable77[] = {
            16843191, 16843192, 16843193, 16843194, 2130969233, 2130969245, 2130969246, 2130969253, 2130969254, 2130969258
    };
    public static int styleable78[] = {
            16843237, 2130968759, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130969645, 2130969673, 2130969681, 2130969771, 2130969780, 2130969781
    };
    public static int styleable79[] = {
            16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968777, 2130968792, 2130969066, 2130969073, 2130969994
    };
    public static int styleable80[] = {
            2130969772, 2130969773
    };
    public static int styleable81[] = {
            2130969009, 2130969014, 2130969015, 2130969017, 2130969270
    };
    /**
     * Both values also appear in styleable79, at positions 5 and 10, and 2130969994 is the only
     * element of styleable127.
     */
    public static int styleable82[] = {
            2130968747, 2130969994
    };
    /**
     * Two elements. The same pair appears in many arrays at other positions; in styleable117, for
     * instance, 2130969673 is element 6 and 2130969681 element 7.
     */
    public static int styleable83[] = {
            2130969673, 2130969681
    };
    public static int styleable84[] = {
            2130969906, 2130969907, 2130969908, 2130969963, 2130969964, 2130969965
    };
    public static int styleable85[] = {
            16843958, 16844159, 2130969371
    };
    /**
     * Differs from styleable85 only in element 0: 16842804 here, 16843958 there; elements 1 and 2
     * match.
     */
    public static int styleable86[] = {
            16842804, 16844159, 2130969371
    };
    public static int styleable87[] = {
            2130968826, 2130969263
    };
    public static int styleable88[] = {
            2130969391, 2130969393, 2130969546, 2130969789, 2130969929
    };
    public static int styleable89[] = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Twenty-three elements: thirteen low-band values at positions 0 to 12, then ten high-band
     * ones.
     */
    public static int styleable90[] = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968635, 2130968937, 2130969202, 2130969203, 2130969556, 2130969707, 2130969952
    };
    public static int styleable91[] = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969615, 2130969782
    };
    public static int styleable92[] = {
            2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495
    };
    public static int styleable93[] = {
            2130968638, 2130968641, 2130969023, 2130969535, 2130969537, 2130969585, 2130969619, 2130969620, 2130969621, 2130969972
    };
    public static int styleable94[] = {
            2130969559, 2130969562
    };
    public static int styleable95[] = {
            2130968646, 2130968975, 2130969277, 2130969496, 2130969536, 2130969715
    };
    public static int styleable96[] = {
            2130968993, 2130969278
    };
    public static int styleable97[] = {
            2130969834, 2130969835, 2130969836
    };
    public static int styleable98[] = {
            16843093, 16843097, 16843173, 2130969416, 2130969673
    };
    public static int styleable99[] = {
            2130968673, 2130969048, 2130969231, 2130969232, 2130969237, 2130969238, 2130969242, 2130969243, 2130969244, 2130969256, 2130969257, 2130969258, 2130969268, 2130969480
    };
    public static int styleable100[] = {
            2130969173, 2130969240, 2130969482, 2130969569, 2130969576
    };
    /**
     * Thirty-five elements, positions 0 to 34; element 17, for example, is 2130969245.
     */
    public static int styleable101[] = {
            16842931, 16842964, 16842973, 16843039, 2130968714, 2130969014, 2130969015, 2130969034, 2130969048, 2130969173, 2130969232, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969255, 2130969258, 2130969259, 2130969480, 2130969673, 2130969681, 2130969783, 2130969784, 2130969785, 2130969786, 2130969953
    };
    public static int styleable102[] = {
            2130968823, 2130969832
    };
    public static int styleable103[] = {
            2130968653, 2130969019, 2130969021, 2130969022, 2130969370, 2130969468, 2130969476, 2130969541, 2130969550, 2130969564, 2130969646, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969954, 2130969955, 2130969956
    };
    public static int styleable104[] = {
            16843126, 16843465, 2130969566
    };
    public static int styleable105[] = {
            2130969768
    };
    public static int styleable106[] = {
            16842972, 16843551, 2130969323, 2130969536, 2130970007
    };
    public static int styleable107[] = {
            2130969451
    };
    public static int styleable108[] = {
            2130969487, 2130969999
    };
    public static int styleable109[] = {
            2130969568, 2130969575
    };
    public static int styleable110[] = {
            16842948, 16842987, 16842993, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969279, 2130969644, 2130969744, 2130969757
    };
    public static int styleable111[] = {
            2130969222
    };
    public static int styleable112[] = {
            2130968703
    };
    public static int styleable113[] = {
            16842804, 16843087, 16843088, 2130968994, 2130968996, 2130969048, 2130969162, 2130969181, 2130969546, 2130969780, 2130969781, 2130969927
    };
    /**
     * Twenty-seven elements, with the seven low-band ones at positions 0 to 6.
     */
    public static int styleable114[] = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640, 2130968655, 2130968828, 2130968927, 2130968995, 2130969168, 2130969173, 2130969181, 2130969204, 2130969276, 2130969622, 2130969623, 2130969663, 2130969664, 2130969665, 2130969787, 2130969796, 2130969993, 2130970008
    };
    public static int styleable115[] = {
            2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967
    };
    public static int styleable116[] = {
            2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969673, 2130969681, 2130969780, 2130969781
    };
    public static int styleable117[] = {
            16843039, 16843040, 16843840, 2130968673, 2130968698, 2130968956, 2130969673, 2130969681
    };
    /**
     * Twenty-five elements, five low-band values followed by twenty high-band ones.
     */
    public static int styleable118[] = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969171, 2130969172, 2130969266, 2130969267, 2130969488, 2130969904, 2130969905, 2130969909, 2130969910, 2130969911, 2130969915, 2130969916, 2130969917, 2130969921, 2130969922, 2130969923, 2130969959, 2130969960, 2130969961, 2130969966
    };
    public static int styleable119[] = {
            2130969741, 2130969742, 2130969743
    };
    public static int styleable120[] = {
            16843039, 2130968613, 2130968642, 2130968670, 2130968673, 2130968674, 2130969048, 2130969469, 2130969673, 2130969681
    };
    public static int styleable121[] = {
            16842930, 16843126, 16843131, 16843362, 2130969608
    };
    public static int styleable122[] = {
            16842960, 2130968935
    };
    public static int styleable123[] = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int styleable124[] = {
            16843161
    };
    public static int styleable125[] = {
            2130968997
    };
    public static int styleable126[] = {
            16843044, 16843045, 16843074, 2130969716, 2130969749, 2130969798, 2130969799, 2130969801, 2130969912, 2130969913, 2130969914, 2130969958, 2130969968, 2130969969
    };
    public static int styleable127[] = {
            2130969994
    };
    public static int styleable128[] = {
            16842754, 16842994, 16843087
    };
    /**
     * Twenty-seven elements: 2130969802 to 2130969823 with no gaps, then 2130969825, 2130969826,
     * 2130969828, 2130969829 and 2130969830, skipping 2130969824 and 2130969827.
     */
    public static int styleable129[] = {
            2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969825, 2130969826, 2130969828, 2130969829, 2130969830
    };
    public static int styleable130[] = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969150, 2130969159, 2130969837, 2130969892
    };
    public static int styleable131[] = {
            2130969887
    };
    /**
     * A long list whose low band covers positions 0 to 6 and whose high band fills the rest. The
     * whole initializer sits on one source line, so an edit must keep a comma between every pair
     * of values.
     */
    public static int styleable132[] = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969074, 2130969075, 2130969081, 2130969175, 2130969176, 2130969177, 2130969178, 2130969187, 2130969188, 2130969189, 2130969190, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969593, 2130969594, 2130969595, 2130969612, 2130969613, 2130969614, 2130969673, 2130969681, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969793, 2130969794, 2130969795
    };
    public static int styleable133[] = {
            16842804, 2130969062, 2130969063
    };
    /**
     * Positions 5 to 10 hold 2130968938 to 2130968943, the same consecutive block styleable1 holds
     * at positions 3 to 8.
     */
    public static int styleable134[] = {
            16842927, 16843072, 2130968738, 2130968836, 2130968837, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130969390, 2130969392, 2130969470, 2130969480, 2130969544, 2130969545, 2130969608, 2130969788, 2130969790, 2130969791, 2130969928, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969940, 2130969941
    };
    public static int styleable135[] = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968673
    };
    /**
     * Twelve elements: nine consecutive low-band values from 16843552 to 16843560, then 16843770,
     * 16843840 and one high-band value.
     */
    public static int styleable136[] = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969970
    };
    public static int styleable137[] = {
            16842960, 2130968661, 2130968931, 2130968932, 2130969038, 2130969278, 2130969533, 2130969585, 2130969758, 2130969971, 2130969973
    };
    public static int styleable138[] = {
            2130968935, 2130969635, 2130969636, 2130969637, 2130969638
    };
    public static int styleable139[] = {
            16842752, 16842970, 2130969570, 2130969574, 2130969902
    };
    /**
     * The pair 2130968673, 2130968674 at positions 1 and 2 also appears, in that order, in
     * styleable49, styleable74 and styleable120.
     */
    public static int styleable140[] = {
            16842964, 2130968673, 2130968674
    };
    public static int styleable141[] = {
            16842948
    };
    /**
     * The last array: three low-band elements at positions 0 to 2.
     */
    public static int styleable142[] = {
            16842960, 16842994, 16842995
    };

}
