/*
 * Declares only static constants, int positions and int id arrays, with no methods, no instance
 * state and no required order of calls. Each position constant is meant as a subscript into the
 * array whose number it carries, so STYLEABLE_26[STYLEABLE_26_INDEX_21] evaluates to 2130903237.
 * The position constants come first, in an order that mixes arrays, and the arrays follow in order
 * of their number from 1 to 135. Every declared position is smaller than the length of the array
 * it names, so each such subscript stays in bounds as the arrays stand.
 */
package app.resources;

/**
 * Attribute id arrays ({@code STYLEABLE_n}) and the positions of single attributes within them
 * ({@code STYLEABLE_n_INDEX_k} is position k in {@code STYLEABLE_n}).
 */
public final class ResourceIds {
    /**
     * Position 4 of STYLEABLE_20 reads 2130904069. STYLEABLE_123_INDEX_4 further down has the same
     * value 4, but STYLEABLE_123[4] is 16842906. A position constant only means something together
     * with the array its name points at. Using it with another array still compiles and silently
     * reads a different id.
     */
    public static final int STYLEABLE_20_INDEX_4 = 4;
    /**
     * Positions 21 to 24 of STYLEABLE_26 are declared on nearby lines and read 2130903237,
     * 2130903238, 2130903239 and 2130903241. The run skips 2130903240, so neighbouring positions
     * do not imply neighbouring ids, and an id cannot be turned into a position by subtraction.
     */
    public static final int STYLEABLE_26_INDEX_21 = 21;
    /**
     * STYLEABLE_45 has exactly two entries, 2130903140 and 2130903141, and this constant reads the
     * second. A position of 2 or more used with that array would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_45_INDEX_1 = 1;
    /**
     * STYLEABLE_71 holds 21 entries. Position 14 reads 2130903631 and position 15 reads
     * 2130903632. These ints are constant variables initialised from literals, so Java copies
     * their values into each class that uses them at compile time. A changed number here only
     * takes effect in those classes after they are recompiled.
     */
    public static final int STYLEABLE_71_INDEX_14 = 14;
    /**
     * STYLEABLE_123[4] is 16842906. The array goes from 16842904 at position 3 straight to
     * 16842906 here, so the position cannot be worked out from the gap between ids.
     */
    public static final int STYLEABLE_123_INDEX_4 = 4;
    /**
     * STYLEABLE_125 is the longest array that positions here point into, with 67 entries, and
     * position 40 reads 2130903609. Positions 38 to 41 hold 2130903607 to 2130903610, and
     * positions 42 to 45 hold 2130903615 to 2130903618. The constants from 40 to 45 in this block
     * pick from both runs.
     */
    public static final int STYLEABLE_125_INDEX_40 = 40;
    public static final int STYLEABLE_20_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_71_INDEX_15 = 15;
    /**
     * STYLEABLE_83 is {2130903795, 2130903797, 2130903917, 2130904136, 2130904274}. Positions 0
     * through 4 are all declared, so every entry of that array has a named position, and position
     * 0 reads 2130903795.
     */
    public static final int STYLEABLE_83_INDEX_0 = 0;
    public static final int STYLEABLE_123_INDEX_5 = 5;
    public static final int STYLEABLE_125_INDEX_41 = 41;
    /**
     * Reading a position constant does not run this class's static initialiser, because Java does
     * not initialise a class when one of its constant variables is accessed. The int arrays are
     * only built when a member that is not a constant, such as STYLEABLE_20, is first used.
     */
    public static final int STYLEABLE_20_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_71_INDEX_16 = 16;
    public static final int STYLEABLE_83_INDEX_1 = 1;
    public static final int STYLEABLE_123_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_42 = 42;
    public static final int STYLEABLE_20_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    /**
     * STYLEABLE_47 contains only 2130903140, the same id that STYLEABLE_45 stores at position 0.
     * Both position constants are 0, but they index different array objects, so pick the one whose
     * array the lookup really uses.
     */
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_19 = 19;
    public static final int STYLEABLE_83_INDEX_2 = 2;
    public static final int STYLEABLE_123_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_43 = 43;
    public static final int STYLEABLE_20_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_71_INDEX_20 = 20;
    public static final int STYLEABLE_83_INDEX_3 = 3;
    public static final int STYLEABLE_123_INDEX_8 = 8;
    public static final int STYLEABLE_125_INDEX_44 = 44;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    /**
     * STYLEABLE_48 is {2130903680, 2130903776}. Position 0 reads 2130903680 and
     * STYLEABLE_48_INDEX_1 reads 2130903776.
     */
    public static final int STYLEABLE_48_INDEX_0 = 0;
    public static final int STYLEABLE_83_INDEX_4 = 4;
    public static final int STYLEABLE_123_INDEX_9 = 9;
    public static final int STYLEABLE_125_INDEX_45 = 45;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_48_INDEX_1 = 1;
    /**
     * STYLEABLE_72 holds three ids: 2130903212, 2130904057 and 2130904084. The last two also
     * appear in STYLEABLE_27, at positions 4 and 6 there instead of 1 and 2. The same id can sit
     * at different positions in different arrays, so positions cannot be carried from one array to
     * another.
     */
    public static final int STYLEABLE_72_INDEX_0 = 0;
    /**
     * STYLEABLE_102 has a single entry, 2130903848, which STYLEABLE_30 stores at position 1.
     * STYLEABLE_102_INDEX_0 and STYLEABLE_30_INDEX_1 therefore reach the same id through different
     * subscripts.
     */
    public static final int STYLEABLE_102_INDEX_0 = 0;
    public static final int STYLEABLE_123_INDEX_10 = 10;
    public static final int STYLEABLE_125_INDEX_46 = 46;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_123_INDEX_12 = 12;
    public static final int STYLEABLE_125_INDEX_47 = 47;
    /**
     * STYLEABLE_23 has 22 entries, and its positions 0 to 20 are declared on lines spread through
     * this block. Position 0 reads 16843039. STYLEABLE_113 keeps that same id at position 0, and
     * STYLEABLE_26 keeps it at position 4.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    public static final int STYLEABLE_123_INDEX_14 = 14;
    public static final int STYLEABLE_125_INDEX_48 = 48;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_125_INDEX_49 = 49;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    /**
     * STYLEABLE_51 is {16843017, 16843264, 2130903594}, and positions 0, 1 and 2 are declared in
     * turn, so all three entries of that array have a name.
     */
    public static final int STYLEABLE_51_INDEX_0 = 0;
    /**
     * STYLEABLE_73 has ten entries. Positions 1 to 4 read 2130903429 to 2130903432 in order, and
     * position 6 reads 2130904013, the first entry after the contiguous run.
     */
    public static final int STYLEABLE_73_INDEX_1 = 1;
    /**
     * STYLEABLE_124 holds only 2130904238, so 0 is its one valid subscript. Any larger index fails
     * at run time with ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_124_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_50 = 50;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_51_INDEX_1 = 1;
    public static final int STYLEABLE_73_INDEX_2 = 2;
    /**
     * STYLEABLE_106 is the one-element array {2130903654}, and this position reads its only entry.
     */
    public static final int STYLEABLE_106_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_51 = 51;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_51_INDEX_2 = 2;
    public static final int STYLEABLE_73_INDEX_3 = 3;
    /**
     * Position 0 of STYLEABLE_125 reads 16842766. The first seven entries of that array, positions
     * 0 to 6, are the smaller ids 16842766 through 16843098. The constants 0 to 6 declared here
     * and further down cover that whole leading run.
     */
    public static final int STYLEABLE_125_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_52 = 52;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_73_INDEX_4 = 4;
    /**
     * STYLEABLE_107 contains only 2130903147, so position 0 is its single entry.
     */
    public static final int STYLEABLE_107_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_1 = 1;
    public static final int STYLEABLE_125_INDEX_53 = 53;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_73_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_2 = 2;
    public static final int STYLEABLE_125_INDEX_54 = 54;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_73_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_3 = 3;
    public static final int STYLEABLE_125_INDEX_55 = 55;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    public static final int STYLEABLE_73_INDEX_8 = 8;
    /**
     * STYLEABLE_109 has ten entries: 2130903371 to 2130903375 at positions 0 to 4, then 2130903383
     * to 2130903387 at positions 5 to 9. So STYLEABLE_109_INDEX_5 reads 2130903383, not
     * 2130903376.
     */
    public static final int STYLEABLE_109_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_4 = 4;
    public static final int STYLEABLE_125_INDEX_56 = 56;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    /**
     * STYLEABLE_26[39] reads 2130904073. Positions 37 and 38 of that array hold 2130904062 and
     * 2130904065. That pair also occurs in STYLEABLE_23 (positions 20 and 21), STYLEABLE_71 (17
     * and 18), STYLEABLE_96 (28 and 29) and STYLEABLE_125 (57 and 58), and it makes up the whole
     * of STYLEABLE_79.
     */
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_73_INDEX_9 = 9;
    public static final int STYLEABLE_109_INDEX_1 = 1;
    public static final int STYLEABLE_125_INDEX_5 = 5;
    /**
     * STYLEABLE_125[59] reads 2130904110. Positions 59 to 63 hold 2130904110 to 2130904114 in
     * order, matching the constants 59 to 63 declared on the following lines.
     */
    public static final int STYLEABLE_125_INDEX_59 = 59;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    public static final int STYLEABLE_109_INDEX_2 = 2;
    public static final int STYLEABLE_125_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_60 = 60;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_41 = 41;
    /**
     * STYLEABLE_74 begins with 16843191 to 16843194 at positions 0 to 3. The same four ids sit at
     * positions 1 to 4 of STYLEABLE_71, so for that run the two arrays are offset by one.
     */
    public static final int STYLEABLE_74_INDEX_0 = 0;
    /**
     * STYLEABLE_96 has 35 entries, and position 0 reads 16842931. That id is also the sole entry
     * of STYLEABLE_2 and the first entry of STYLEABLE_40 and STYLEABLE_65.
     */
    public static final int STYLEABLE_96_INDEX_0 = 0;
    public static final int STYLEABLE_109_INDEX_3 = 3;
    public static final int STYLEABLE_125_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_61 = 61;
    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_1 = 1;
    public static final int STYLEABLE_109_INDEX_4 = 4;
    public static final int STYLEABLE_125_INDEX_8 = 8;
    public static final int STYLEABLE_125_INDEX_62 = 62;
    public static final int STYLEABLE_23_INDEX_13 = 13;
    /**
     * STYLEABLE_27 has seven entries, and every one of its positions is declared in this block.
     * Position 0 reads 2130903213, and positions 1 to 3 read 2130903233, 2130903234 and
     * 2130903235.
     */
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_2 = 2;
    public static final int STYLEABLE_96_INDEX_2 = 2;
    public static final int STYLEABLE_109_INDEX_5 = 5;
    public static final int STYLEABLE_125_INDEX_9 = 9;
    public static final int STYLEABLE_125_INDEX_63 = 63;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_74_INDEX_3 = 3;
    public static final int STYLEABLE_96_INDEX_3 = 3;
    public static final int STYLEABLE_109_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_10 = 10;
    /**
     * Position 64 of STYLEABLE_125 reads 2130904140. Together with 65 and 66 it reaches the last
     * entry, 2130904142, because the array's length is 67.
     */
    public static final int STYLEABLE_125_INDEX_64 = 64;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_74_INDEX_4 = 4;
    public static final int STYLEABLE_96_INDEX_4 = 4;
    public static final int STYLEABLE_109_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_11 = 11;
    public static final int STYLEABLE_125_INDEX_65 = 65;
    public static final int STYLEABLE_23_INDEX_16 = 16;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_74_INDEX_5 = 5;
    public static final int STYLEABLE_96_INDEX_5 = 5;
    public static final int STYLEABLE_109_INDEX_8 = 8;
    public static final int STYLEABLE_125_INDEX_12 = 12;
    public static final int STYLEABLE_125_INDEX_66 = 66;
    public static final int STYLEABLE_23_INDEX_17 = 17;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_74_INDEX_6 = 6;
    public static final int STYLEABLE_96_INDEX_6 = 6;
    public static final int STYLEABLE_109_INDEX_9 = 9;
    public static final int STYLEABLE_125_INDEX_13 = 13;
    public static final int STYLEABLE_23_INDEX_18 = 18;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_74_INDEX_7 = 7;
    public static final int STYLEABLE_96_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_14 = 14;
    /**
     * STYLEABLE_126 is {16842804, 2130903504, 2130903505}. The id 16842804 is also the first entry
     * of STYLEABLE_16, STYLEABLE_17, STYLEABLE_26, STYLEABLE_81 and STYLEABLE_128.
     */
    public static final int STYLEABLE_126_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_19 = 19;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    public static final int STYLEABLE_74_INDEX_8 = 8;
    public static final int STYLEABLE_96_INDEX_8 = 8;
    public static final int STYLEABLE_125_INDEX_15 = 15;
    public static final int STYLEABLE_126_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_20 = 20;
    /**
     * STYLEABLE_66 holds 2130903643 and 2130903648. Position 0 reads the first and
     * STYLEABLE_66_INDEX_1 reads the second.
     */
    public static final int STYLEABLE_66_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_9 = 9;
    public static final int STYLEABLE_96_INDEX_9 = 9;
    public static final int STYLEABLE_125_INDEX_16 = 16;
    public static final int STYLEABLE_126_INDEX_2 = 2;
    public static final int STYLEABLE_66_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_10 = 10;
    public static final int STYLEABLE_125_INDEX_17 = 17;
    /**
     * STYLEABLE_29 is {2130903262, 2130903265}. The ids between those two are not in it, so
     * position 1 reads 2130903265.
     */
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_11 = 11;
    /**
     * STYLEABLE_113 has eight entries: 16843039, then 2130903077, 2130903102, 2130903125,
     * 2130903128, 2130903129, 2130903490 and 2130903859. The declared positions 0 to 7 cover all
     * of them.
     */
    public static final int STYLEABLE_113_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_18 = 18;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    /**
     * STYLEABLE_76 is {2130903185, 2130903205, 2130904324}, while STYLEABLE_78 is {2130903185,
     * 2130904324}. Position 1 reads 2130903205 in the first and 2130904324 in the second, so the
     * two sets of positions cannot be swapped.
     */
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_12 = 12;
    public static final int STYLEABLE_113_INDEX_1 = 1;
    public static final int STYLEABLE_125_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_13 = 13;
    public static final int STYLEABLE_113_INDEX_2 = 2;
    public static final int STYLEABLE_125_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    /**
     * STYLEABLE_30 is {2130903263, 2130903848, 2130904058}, and position 0 reads 2130903263.
     */
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_2 = 2;
    public static final int STYLEABLE_96_INDEX_14 = 14;
    public static final int STYLEABLE_113_INDEX_3 = 3;
    public static final int STYLEABLE_125_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    /**
     * STYLEABLE_70 is {16843296, 2130904079, 2130904080}, and positions 0, 1 and 2 are all
     * declared. The id at position 0 also sits at position 2 of STYLEABLE_108.
     */
    public static final int STYLEABLE_70_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_15 = 15;
    public static final int STYLEABLE_113_INDEX_4 = 4;
    public static final int STYLEABLE_125_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_16 = 16;
    public static final int STYLEABLE_113_INDEX_5 = 5;
    public static final int STYLEABLE_125_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    public static final int STYLEABLE_78_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_17 = 17;
    public static final int STYLEABLE_113_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_78_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_18 = 18;
    public static final int STYLEABLE_113_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_19 = 19;
    public static final int STYLEABLE_125_INDEX_26 = 26;
    /**
     * STYLEABLE_13 is {2130903768, 2130903769, 2130903770}. Position 0 reads 2130903768, and the
     * three declared positions cover the whole array.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    /**
     * STYLEABLE_79 holds exactly 2130904062 and 2130904065, here at positions 0 and 1 rather than
     * the later positions they take in larger arrays.
     */
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_20 = 20;
    public static final int STYLEABLE_125_INDEX_27 = 27;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_21 = 21;
    public static final int STYLEABLE_125_INDEX_28 = 28;
    public static final int STYLEABLE_13_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_96_INDEX_22 = 22;
    public static final int STYLEABLE_125_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    /**
     * STYLEABLE_80 and STYLEABLE_81 differ only at position 0, where one has 16843958 and the
     * other 16842804. Positions 1 and 2 read 16844159 and 2130903775 in both, but each array still
     * has its own constants.
     */
    public static final int STYLEABLE_80_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_23 = 23;
    public static final int STYLEABLE_125_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_80_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_24 = 24;
    public static final int STYLEABLE_125_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_80_INDEX_2 = 2;
    public static final int STYLEABLE_96_INDEX_25 = 25;
    public static final int STYLEABLE_125_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_96_INDEX_26 = 26;
    public static final int STYLEABLE_125_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_81_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_27 = 27;
    public static final int STYLEABLE_125_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    public static final int STYLEABLE_81_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_30 = 30;
    public static final int STYLEABLE_125_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_71_INDEX_10 = 10;
    public static final int STYLEABLE_81_INDEX_2 = 2;
    public static final int STYLEABLE_96_INDEX_31 = 31;
    public static final int STYLEABLE_123_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_36 = 36;
    public static final int STYLEABLE_20_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_71_INDEX_11 = 11;
    public static final int STYLEABLE_96_INDEX_32 = 32;
    public static final int STYLEABLE_123_INDEX_1 = 1;
    public static final int STYLEABLE_125_INDEX_37 = 37;
    public static final int STYLEABLE_20_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_71_INDEX_12 = 12;
    /**
     * STYLEABLE_82 is {2130903264, 2130903690}, and position 0 reads 2130903264.
     */
    public static final int STYLEABLE_82_INDEX_0 = 0;
    public static final int STYLEABLE_96_INDEX_33 = 33;
    public static final int STYLEABLE_123_INDEX_2 = 2;
    public static final int STYLEABLE_125_INDEX_38 = 38;
    public static final int STYLEABLE_20_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    /**
     * Position 0 of STYLEABLE_45 reads 2130903140. With STYLEABLE_45_INDEX_1 near the top of the
     * block, both entries of that two-element array are named.
     */
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_13 = 13;
    public static final int STYLEABLE_82_INDEX_1 = 1;
    public static final int STYLEABLE_96_INDEX_34 = 34;
    public static final int STYLEABLE_123_INDEX_3 = 3;
    /**
     * STYLEABLE_125[39] reads 2130903608, the second id of the run 2130903607 to 2130903610.
     */
    public static final int STYLEABLE_125_INDEX_39 = 39;
    /**
     * STYLEABLE_1 lists 29 ids in ascending order. Its entries 2130903119, 2130903126, 2130903606,
     * 2130904139 and 2130904286 also appear in STYLEABLE_5, which adds 2130903273. Inserting or
     * removing an entry in any of these arrays moves every later entry by one place. Every
     * position constant that points past that spot must then change by one to keep reading the
     * same id.
     */
    public static final int[] STYLEABLE_1 = {2130903119, 2130903126, 2130903127, 2130903352, 2130903353, 2130903354,
            2130903355, 2130903356, 2130903357, 2130903421, 2130903455, 2130903456, 2130903490, 2130903606, 2130903613,
            2130903619, 2130903620, 2130903624, 2130903644, 2130903669, 2130903794, 2130903918, 2130903980, 2130904001,
            2130904002, 2130904135, 2130904139, 2130904273, 2130904286};
    /**
     * STYLEABLE_2 and STYLEABLE_3 each hold one entry. STYLEABLE_3's id, 16843071, is also the
     * first entry of STYLEABLE_25.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * STYLEABLE_4 is empty, with length 0. Any subscript, 0 included, throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
     */
    public static final int[] STYLEABLE_4 = {};
    public static final int[] STYLEABLE_5 = {2130903119, 2130903126, 2130903273, 2130903606, 2130904139, 2130904286};
    public static final int[] STYLEABLE_6 = {2130903518, 2130903651};
    public static final int[] STYLEABLE_7 = {16842994, 2130903180, 2130903181, 2130903783, 2130903784, 2130903913,
            2130904077, 2130904081};
    /**
     * STYLEABLE_8 and STYLEABLE_116 hold the same six ids in the same order, but they are two
     * separate array objects. Comparing them with == gives false, while java.util.Arrays.equals
     * gives true.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130903490, 2130903519, 2130903772,
            2130903773, 2130904122};
    public static final int[] STYLEABLE_12 = {2130904116, 2130904117, 2130904119, 2130904120};
    public static final int[] STYLEABLE_13 = {2130903768, 2130903769, 2130903770};
    public static final int[] STYLEABLE_14 = {16843033, 2130904106, 2130904271, 2130904272};
    public static final int[] STYLEABLE_15 = {16843074, 2130904267, 2130904268, 2130904269};
    public static final int[] STYLEABLE_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_17 = {16842804, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117,
            2130903469, 2130903470, 2130903471, 2130903472, 2130903474, 2130903475, 2130903476, 2130903477, 2130903494,
            2130903551, 2130903582, 2130903591, 2130903696, 2130903775, 2130904188, 2130904243};
    /**
     * STYLEABLE_18 starts with two smaller ids, 16842839 and 16842926, followed by ids that rise
     * steadily from 2130903043 to 2130904356.
     */
    public static final int[] STYLEABLE_18 = {16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
            2130903075, 2130903080, 2130903086, 2130903087, 2130903088, 2130903089, 2130903112, 2130903155, 2130903173,
            2130903174, 2130903175, 2130903176, 2130903177, 2130903183, 2130903184, 2130903211, 2130903221, 2130903286,
            2130903287, 2130903288, 2130903290, 2130903291, 2130903292, 2130903293, 2130903311, 2130903313, 2130903325,
            2130903368, 2130903446, 2130903451, 2130903452, 2130903458, 2130903463, 2130903481, 2130903482, 2130903486,
            2130903487, 2130903489, 2130903619, 2130903638, 2130903779, 2130903780, 2130903781, 2130903782, 2130903785,
            2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903948,
            2130903949, 2130903950, 2130903979, 2130903981, 2130904012, 2130904014, 2130904015, 2130904016, 2130904043,
            2130904053, 2130904055, 2130904056, 2130904093, 2130904094, 2130904151, 2130904211, 2130904213, 2130904214,
            2130904215, 2130904217, 2130904218, 2130904219, 2130904220, 2130904231, 2130904232, 2130904289, 2130904290,
            2130904292, 2130904293, 2130904332, 2130904347, 2130904348, 2130904349, 2130904350, 2130904351, 2130904352,
            2130904353, 2130904354, 2130904355, 2130904356};
    public static final int[] STYLEABLE_19 = {2130903120, 2130903130, 2130903131, 2130903133, 2130903134, 2130903135,
            2130903621, 2130903622, 2130903861, 2130903927, 2130904330, 2130904331};
    /**
     * STYLEABLE_20 has nine entries, and position 0 holds 16843065. The constants
     * STYLEABLE_20_INDEX_1 to STYLEABLE_20_INDEX_8 map to 2130903611, 2130903646, 2130903874,
     * 2130904069, 2130904071, 2130904301, 2130904304 and 2130904306.
     */
    public static final int[] STYLEABLE_20 = {16843065, 2130903611, 2130903646, 2130903874, 2130904069, 2130904071,
            2130904301, 2130904304, 2130904306};
    public static final int[] STYLEABLE_21 = {2130903128, 2130903490, 2130903536, 2130903537, 2130903538, 2130903539,
            2130903540, 2130903614, 2130903917, 2130903941, 2130903943, 2130903944};
    public static final int[] STYLEABLE_22 = {16843072, 2130903663};
    /**
     * Positions 13 to 19 of STYLEABLE_23, 2130903817 through 2130903947, are exactly the seven
     * entries of STYLEABLE_57 in the same order. For k from 0 to 6, STYLEABLE_23 position k+13 and
     * STYLEABLE_57 position k name the same id. For example, STYLEABLE_23_INDEX_13 and
     * STYLEABLE_57[0] both give 2130903817.
     */
    public static final int[] STYLEABLE_23 = {16843039, 16843040, 16843840, 2130903128, 2130903142, 2130903143,
            2130903144, 2130903145, 2130903146, 2130903148, 2130903149, 2130903150, 2130903598, 2130903817, 2130903818,
            2130903819, 2130903941, 2130903943, 2130903944, 2130903947, 2130904062, 2130904065};
    public static final int[] STYLEABLE_24 = {2130903094};
    public static final int[] STYLEABLE_25 = {16843071, 16843072, 2130903187, 2130903188, 2130903189, 2130903191,
            2130903192, 2130903193, 2130903358, 2130903359, 2130903361, 2130903362, 2130903364};
    /**
     * STYLEABLE_26 has 42 entries, positions 0 to 41, in ascending order. The first seven,
     * 16842804 through 16843237, are all smaller than the entry at position 7, 2130903214. The
     * STYLEABLE_26 constants in this class range from 0 to 41.
     */
    public static final int[] STYLEABLE_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130903214, 2130903215, 2130903219, 2130903220, 2130903222, 2130903223, 2130903224, 2130903226, 2130903227,
            2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903237, 2130903238, 2130903239, 2130903241,
            2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903506, 2130903612,
            2130903625, 2130903630, 2130904027, 2130904062, 2130904065, 2130904073, 2130904233, 2130904248};
    public static final int[] STYLEABLE_27 = {2130903213, 2130903233, 2130903234, 2130903235, 2130904057, 2130904082,
            2130904084};
    public static final int[] STYLEABLE_28 = {2130903647, 2130903649, 2130903650};
    public static final int[] STYLEABLE_29 = {2130903262, 2130903265};
    public static final int[] STYLEABLE_30 = {2130903263, 2130903848, 2130904058};
    public static final int[] STYLEABLE_31 = {2130903277, 2130903278, 2130903279, 2130903366, 2130903521, 2130903522,
            2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903535, 2130903593, 2130903864,
            2130904036, 2130904038, 2130904123, 2130904273, 2130904275, 2130904276, 2130904283, 2130904288};
    public static final int[] STYLEABLE_32 = {2130903706, 2130903707};
    public static final int[] STYLEABLE_33 = {16843173, 16843551, 16844359, 2130903095, 2130903692};
    public static final int[] STYLEABLE_34 = {16843015, 2130903178, 2130903185, 2130903186};
    public static final int[] STYLEABLE_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903099, 2130903100, 2130903137, 2130903138, 2130903139, 2130903206, 2130903347, 2130903348, 2130903468,
            2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570,
            2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580,
            2130903602, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715,
            2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724,
            2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733,
            2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742,
            2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751,
            2130903752, 2130903753, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761,
            2130903762, 2130903763, 2130903766, 2130903771, 2130903907, 2130903908, 2130903958, 2130903967, 2130903973,
            2130904006, 2130904007, 2130904008, 2130904309, 2130904311, 2130904313, 2130904337};
    public static final int[] STYLEABLE_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903137, 2130903138,
            2130903139, 2130903206, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903344, 2130903347,
            2130903348, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569,
            2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903578, 2130903579,
            2130903580, 2130903602, 2130903700, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713,
            2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722,
            2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731,
            2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740,
            2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749,
            2130903750, 2130903751, 2130903752, 2130903753, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759,
            2130903760, 2130903761, 2130903762, 2130903763, 2130903766, 2130903767, 2130903771};
    public static final int[] STYLEABLE_37 = {2130903350, 2130903972};
    public static final int[] STYLEABLE_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130903099, 2130903100, 2130903137, 2130903138, 2130903139, 2130903206, 2130903343,
            2130903347, 2130903348, 2130903444, 2130903468, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576,
            2130903577, 2130903578, 2130903579, 2130903580, 2130903602, 2130903708, 2130903709, 2130903710, 2130903711,
            2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720,
            2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903727, 2130903728, 2130903729, 2130903730,
            2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739,
            2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748,
            2130903750, 2130903751, 2130903752, 2130903753, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759,
            2130903760, 2130903761, 2130903762, 2130903763, 2130903766, 2130903771, 2130903907, 2130903908, 2130903958,
            2130903967, 2130903973, 2130904008, 2130904311, 2130904313};
    public static final int[] STYLEABLE_39 = {2130903691, 2130904121};
    public static final int[] STYLEABLE_40 = {16842931, 2130903703, 2130903704, 2130903705, 2130903754, 2130903764,
            2130903765};
    public static final int[] STYLEABLE_41 = {2130903110, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
            2130903420, 2130903422, 2130903423, 2130903424, 2130903870};
    public static final int[] STYLEABLE_42 = {2130903108, 2130903109, 2130903136, 2130903285, 2130903473, 2130903597,
            2130904092, 2130904255};
    public static final int[] STYLEABLE_43 = {2130903490};
    public static final int[] STYLEABLE_44 = {2130903276, 2130903490, 2130903529, 2130903612, 2130904073, 2130904078};
    public static final int[] STYLEABLE_45 = {2130903140, 2130903141};
    public static final int[] STYLEABLE_46 = {16842766, 2130903128, 2130903129, 2130903154, 2130903490, 2130903506,
            2130903541, 2130903542, 2130903612, 2130903623, 2130903863, 2130903998, 2130904027, 2130904062, 2130904065,
            2130904073, 2130904323};
    public static final int[] STYLEABLE_47 = {2130903140};
    public static final int[] STYLEABLE_48 = {2130903680, 2130903776};
    public static final int[] STYLEABLE_49 = {2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588,
            2130903589};
    public static final int[] STYLEABLE_50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903581,
            2130903590, 2130903591, 2130903592, 2130904319};
    public static final int[] STYLEABLE_51 = {16843017, 16843264, 2130903594};
    /**
     * STYLEABLE_53 is STYLEABLE_52 without its middle id, 16842960. So 16842961 sits at position 2
     * in STYLEABLE_52 and at position 1 in STYLEABLE_53.
     */
    public static final int[] STYLEABLE_52 = {16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_53 = {16842755, 16842961};
    public static final int[] STYLEABLE_54 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_55 = {16843173, 16844052};
    public static final int[] STYLEABLE_56 = {2130903097, 2130903151, 2130903172, 2130903367, 2130903412, 2130903639,
            2130903640, 2130903641, 2130903642, 2130903939, 2130904029, 2130904030, 2130904031, 2130904339};
    public static final int[] STYLEABLE_57 = {2130903817, 2130903818, 2130903819, 2130903941, 2130903943, 2130903944,
            2130903947};
    public static final int[] STYLEABLE_58 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130903414, 2130903596, 2130903907, 2130903909,
            2130904309, 2130904311, 2130904313};
    /**
     * STYLEABLE_59 and STYLEABLE_61 both have 21 entries and agree on positions 0 to 15. From
     * position 16 on, STYLEABLE_59 holds 2130904341 to 2130904345 and STYLEABLE_61 holds
     * 2130904340 to 2130904344. The id at position 16 of STYLEABLE_59 therefore sits at position
     * 17 of STYLEABLE_61.
     */
    public static final int[] STYLEABLE_59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903414, 2130903596, 2130903907, 2130903909, 2130904311, 2130904313,
            2130904341, 2130904342, 2130904343, 2130904344, 2130904345};
    public static final int[] STYLEABLE_60 = {2130903414, 2130903468, 2130903596, 2130903689, 2130903909, 2130903958,
            2130903961, 2130903962, 2130903963, 2130903964, 2130904085, 2130904311};
    public static final int[] STYLEABLE_61 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903414, 2130903596, 2130903907, 2130903909, 2130904311, 2130904313,
            2130904340, 2130904341, 2130904342, 2130904343, 2130904344};
    public static final int[] STYLEABLE_62 = {2130903596, 2130903909, 2130903910, 2130903911, 2130903929, 2130903931,
            2130903932, 2130904315, 2130904316, 2130904317, 2130904334, 2130904335, 2130904336};
    public static final int[] STYLEABLE_63 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130903137, 2130903138, 2130903139, 2130903206, 2130903347, 2130903348, 2130903602,
            2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
            2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725,
            2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734,
            2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903743, 2130903744,
            2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753,
            2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763,
            2130903766, 2130903771, 2130903862, 2130903866, 2130903873, 2130903877};
    public static final int[] STYLEABLE_64 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903456,
            2130903461, 2130903867, 2130904072};
    public static final int[] STYLEABLE_65 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_66 = {2130903643, 2130903648};
    public static final int[] STYLEABLE_67 = {16843436, 16843437};
    public static final int[] STYLEABLE_68 = {2130903121, 2130903122, 2130903123, 2130903124};
    public static final int[] STYLEABLE_69 = {2130903820, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825};
    public static final int[] STYLEABLE_70 = {16843296, 2130904079, 2130904080};
    /**
     * STYLEABLE_71 ends with 2130904027, 2130904062, 2130904065, 2130904124 and 2130904127 at
     * positions 16 to 20. STYLEABLE_71_INDEX_16, _19 and _20 read the first, fourth and fifth of
     * these.
     */
    public static final int[] STYLEABLE_71 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903128,
            2130903129, 2130903379, 2130903490, 2130903624, 2130903626, 2130903627, 2130903628, 2130903631, 2130903632,
            2130904027, 2130904062, 2130904065, 2130904124, 2130904127};
    public static final int[] STYLEABLE_72 = {2130903212, 2130904057, 2130904084};
    public static final int[] STYLEABLE_73 = {16843277, 2130903429, 2130903430, 2130903431, 2130903432, 2130903924,
            2130904013, 2130904361, 2130904362, 2130904363};
    public static final int[] STYLEABLE_74 = {16843191, 16843192, 16843193, 16843194, 2130903661, 2130903673,
            2130903674, 2130903681, 2130903682, 2130903686};
    public static final int[] STYLEABLE_75 = {16843237, 2130903190, 2130903214, 2130903216, 2130903217, 2130903218,
            2130903219, 2130904027, 2130904062, 2130904065, 2130904118, 2130904124, 2130904127};
    public static final int[] STYLEABLE_76 = {2130903185, 2130903205, 2130904324};
    public static final int[] STYLEABLE_77 = {2130903457, 2130903459, 2130903460, 2130903462, 2130903697};
    public static final int[] STYLEABLE_78 = {2130903185, 2130904324};
    public static final int[] STYLEABLE_79 = {2130904062, 2130904065};
    public static final int[] STYLEABLE_80 = {16843958, 16844159, 2130903775};
    public static final int[] STYLEABLE_81 = {16842804, 16844159, 2130903775};
    public static final int[] STYLEABLE_82 = {2130903264, 2130903690};
    public static final int[] STYLEABLE_83 = {2130903795, 2130903797, 2130903917, 2130904136, 2130904274};
    public static final int[] STYLEABLE_84 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_85 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903096,
            2130903351, 2130903631, 2130903632, 2130903928, 2130904070, 2130904295};
    public static final int[] STYLEABLE_86 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130903997, 2130904128};
    public static final int[] STYLEABLE_87 = {2130903878, 2130903879, 2130903880, 2130903881, 2130903882, 2130903883};
    public static final int[] STYLEABLE_88 = {2130903099, 2130903100, 2130903468, 2130903906, 2130903908, 2130903958,
            2130904006, 2130904007, 2130904008, 2130904311};
    public static final int[] STYLEABLE_89 = {2130903930, 2130903933};
    public static final int[] STYLEABLE_90 = {2130903105, 2130903413, 2130903700, 2130903884, 2130903907, 2130904074};
    public static final int[] STYLEABLE_91 = {2130903433, 2130903701};
    public static final int[] STYLEABLE_92 = {2130904185, 2130904186, 2130904187};
    public static final int[] STYLEABLE_93 = {16843093, 16843097, 16843173, 2130903816, 2130904062};
    public static final int[] STYLEABLE_94 = {2130903128, 2130903490, 2130903659, 2130903660, 2130903665, 2130903666,
            2130903670, 2130903671, 2130903672, 2130903684, 2130903685, 2130903686, 2130903695, 2130903868};
    public static final int[] STYLEABLE_95 = {2130903605, 2130903668, 2130903869, 2130903941, 2130903947};
    /**
     * STYLEABLE_96 has 35 entries in ascending order. Its position constants run from 0 to 34, and
     * position 34 reads the last entry, 2130904296.
     */
    public static final int[] STYLEABLE_96 = {16842931, 16842964, 16842973, 16843039, 2130903157, 2130903459,
            2130903460, 2130903479, 2130903490, 2130903605, 2130903660, 2130903662, 2130903664, 2130903665, 2130903666,
            2130903667, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679,
            2130903683, 2130903686, 2130903687, 2130903868, 2130904062, 2130904065, 2130904129, 2130904130, 2130904131,
            2130904132, 2130904296};
    public static final int[] STYLEABLE_97 = {2130903261, 2130904183};
    public static final int[] STYLEABLE_98 = {2130903111, 2130903465, 2130903466, 2130903467, 2130903774, 2130903858,
            2130903865, 2130903912, 2130903922, 2130903935, 2130904028, 2130904101, 2130904102, 2130904103, 2130904104,
            2130904105, 2130904297, 2130904298, 2130904299};
    public static final int[] STYLEABLE_99 = {16843126, 16843465, 2130903938};
    public static final int[] STYLEABLE_100 = {2130904115};
    public static final int[] STYLEABLE_101 = {16842972, 16843551, 2130903742, 2130903907, 2130904337};
    public static final int[] STYLEABLE_102 = {2130903848};
    public static final int[] STYLEABLE_103 = {2130903875, 2130904329};
    public static final int[] STYLEABLE_104 = {2130903940, 2130903946};
    public static final int[] STYLEABLE_105 = {16842948, 16842987, 16842993, 2130903543, 2130903544, 2130903545,
            2130903546, 2130903547, 2130903702, 2130904026, 2130904091, 2130904107};
    public static final int[] STYLEABLE_106 = {2130903654};
    public static final int[] STYLEABLE_107 = {2130903147};
    public static final int[] STYLEABLE_108 = {16842970, 16843039, 16843296, 16843364, 2130903266, 2130903342,
            2130903438, 2130903600, 2130903633, 2130903699, 2130904009, 2130904010, 2130904040, 2130904041, 2130904133,
            2130904143, 2130904338};
    public static final int[] STYLEABLE_109 = {2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903383,
            2130903384, 2130903385, 2130903386, 2130903387};
    public static final int[] STYLEABLE_110 = {2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363,
            2130903364, 2130904062, 2130904065, 2130904124, 2130904127};
    public static final int[] STYLEABLE_111 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903603,
            2130903604, 2130903693, 2130903694, 2130904256, 2130904257, 2130904258, 2130904259, 2130904260, 2130904264,
            2130904265, 2130904266, 2130904270, 2130904301, 2130904302, 2130904303, 2130904305};
    public static final int[] STYLEABLE_112 = {2130904087, 2130904088, 2130904089};
    public static final int[] STYLEABLE_113 = {16843039, 2130903077, 2130903102, 2130903125, 2130903128, 2130903129,
            2130903490, 2130903859};
    public static final int[] STYLEABLE_114 = {16842930, 16843126, 16843131, 16843362, 2130903980};
    public static final int[] STYLEABLE_115 = {16842960, 2130903349};
    public static final int[] STYLEABLE_116 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * STYLEABLE_117 holds only 16843161. That is the same id as STYLEABLE_9 position 1 and
     * STYLEABLE_10 position 0.
     */
    public static final int[] STYLEABLE_117 = {16843161};
    public static final int[] STYLEABLE_118 = {2130903439};
    public static final int[] STYLEABLE_119 = {16843044, 16843045, 16843074, 2130904076, 2130904100, 2130904147,
            2130904148, 2130904152, 2130904261, 2130904262, 2130904263, 2130904300, 2130904307, 2130904308};
    /**
     * STYLEABLE_120 holds only 2130904324, which is also the last entry of both STYLEABLE_76 and
     * STYLEABLE_78.
     */
    public static final int[] STYLEABLE_120 = {2130904324};
    public static final int[] STYLEABLE_121 = {16842754, 16842994, 16843087};
    /**
     * STYLEABLE_122 has 26 entries. Positions 0 to 21 hold the contiguous ids 2130904155 to
     * 2130904176, followed by 2130904178, 2130904180, 2130904181 and 2130904182. From position 22
     * on, an entry no longer equals 2130904155 plus its position.
     */
    public static final int[] STYLEABLE_122 = {2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904160,
            2130904161, 2130904162, 2130904163, 2130904164, 2130904165, 2130904166, 2130904167, 2130904168, 2130904169,
            2130904170, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904176, 2130904178, 2130904180,
            2130904181, 2130904182};
    /**
     * STYLEABLE_123 has 16 entries. Positions 0 to 11 hold smaller ids from 16842901 to 16844165,
     * and positions 12 to 15 hold 2130903582, 2130903591, 2130904188 and 2130904243. STYLEABLE_17
     * also contains those last four ids, at other positions.
     */
    public static final int[] STYLEABLE_123 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903582, 2130903591, 2130904188, 2130904243};
    public static final int[] STYLEABLE_124 = {2130904238};
    /**
     * Inserting an id just before 2130903609 in this array would make STYLEABLE_125_INDEX_40 read
     * the new id instead. Every STYLEABLE_125 constant from 40 upward would then need raising by
     * one.
     */
    public static final int[] STYLEABLE_125 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169,
            2130903170, 2130903171, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903498,
            2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903510, 2130903511, 2130903512, 2130903513,
            2130903514, 2130903515, 2130903516, 2130903520, 2130903607, 2130903608, 2130903609, 2130903610, 2130903615,
            2130903616, 2130903617, 2130903618, 2130903953, 2130903954, 2130903955, 2130903956, 2130903957, 2130903969,
            2130903970, 2130903971, 2130903994, 2130903995, 2130903996, 2130904062, 2130904065, 2130904110, 2130904111,
            2130904112, 2130904113, 2130904114, 2130904140, 2130904141, 2130904142};
    public static final int[] STYLEABLE_126 = {16842804, 2130903504, 2130903505};
    public static final int[] STYLEABLE_127 = {16842927, 16843072, 2130903179, 2130903274, 2130903275, 2130903352,
            2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903794, 2130903796, 2130903860, 2130903868,
            2130903915, 2130903916, 2130903980, 2130904135, 2130904137, 2130904138, 2130904273, 2130904277, 2130904278,
            2130904279, 2130904280, 2130904281, 2130904282, 2130904284, 2130904285};
    public static final int[] STYLEABLE_128 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130903128};
    public static final int[] STYLEABLE_129 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130904309};
    public static final int[] STYLEABLE_130 = {16842960, 2130903118, 2130903345, 2130903346, 2130903484, 2130903701,
            2130903904, 2130903958, 2130904108, 2130904310, 2130904312};
    public static final int[] STYLEABLE_131 = {2130903349, 2130904022, 2130904023, 2130904024, 2130904025};
    public static final int[] STYLEABLE_132 = {16842752, 16842970, 2130903942, 2130903945, 2130904253};
    public static final int[] STYLEABLE_133 = {16842964, 2130903128, 2130903129};
    public static final int[] STYLEABLE_134 = {16842948};
    /**
     * STYLEABLE_135 is {16842960, 16842994, 16842995}. The id 16842960 also appears in
     * STYLEABLE_9, STYLEABLE_35, STYLEABLE_38, STYLEABLE_52, STYLEABLE_84, STYLEABLE_85,
     * STYLEABLE_115 and STYLEABLE_130.
     */
    public static final int[] STYLEABLE_135 = {16842960, 16842994, 16842995};
}
