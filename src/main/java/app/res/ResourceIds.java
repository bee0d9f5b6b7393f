/*
 * Holds fixed sets of attribute resource ids as public static final int arrays, each paired with
 * int constants that give positions inside it. A constant named after an array with the suffix
 * _INDEX_k always holds k, so array[constant] reads the id at that slot. Some arrays have a
 * constant for every position, some for only a few, and many have none. There are no methods and
 * every value is a literal, so nothing here depends on call order. The rule readers rely on is
 * that each array keeps its order and each position constant still names the slot it was written
 * for.
 */
package app.res;

/**
 * Attribute resource id sets, each followed by the positions of its attributes.
 */
public final class ResourceIds {

    /**
     * The 29 ids run in ascending order, from 2130968662 at position 0 to 2130969905 at position
     * 28, so 28 is the highest usable position. Declaring the field final fixes only the
     * reference: the elements stay writable. Every reader gets the same array object, so a write
     * through one reader is seen by all the others.
     */
    public static final int[] ATTRS_7F040056_29 = { 2130968662, 2130968669, 2130968670, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968942, 2130968980, 2130968981, 2130969013, 2130969144, 2130969152, 2130969160,
            2130969161, 2130969166, 2130969185, 2130969211, 2130969345, 2130969484, 2130969552, 2130969560,
            2130969561, 2130969751, 2130969755, 2130969890, 2130969905 };
    /**
     * A one-element array: position 0 is its only valid slot and holds 16842931. That id also
     * opens ATTRS_010100B3_7, ATTRS_010100B3_4 and ATTRS_010100B3_35, at position 0 in each.
     */
    public static final int[] ATTRS_010100B3_1 = { 16842931 };
    /**
     * Holds the single id 16843071, which is also position 0 of ATTRS_0101013F_13. Reading
     * position 1 here throws ArrayIndexOutOfBoundsException, while the longer array returns
     * 16843072 for it.
     */
    public static final int[] ATTRS_0101013F_1 = { 16843071 };
    /**
     * Length is 0, so a loop over it runs zero times, and indexing any position, even 0, throws
     * ArrayIndexOutOfBoundsException. It is a separate object from NO_ATTRS_COPY, so the two
     * compare equal with Arrays.equals but not with ==.
     */
    public static final int[] NO_ATTRS = { };
    /**
     * Six ids. The first two, 2130968662 and 2130968669, are also positions 0 and 1 of
     * ATTRS_7F040056_29. From position 2 on the arrays differ: 2130968827 here against 2130968670
     * there, so a position past 1 cannot be carried from one array to the other.
     */
    public static final int[] ATTRS_7F040056_6 = { 2130968662, 2130968669, 2130968827, 2130969144, 2130969755, 2130969905 };
    /**
     * Two ids, valid at positions 0 and 1; with no _INDEX_ constants, readers use the literal
     * positions.
     */
    public static final int[] ATTRS_7F0401D3 = { 2130969043, 2130969192 };
    /**
     * Eight ids with no _INDEX_ constants. The first, 16842994, is also position 1 of
     * ATTRS_01010002_3, where ATTRS_01010002_3_INDEX_1 selects it.
     */
    public static final int[] ATTRS_010100F2 = { 16842994, 2130968729, 2130968732, 2130969333, 2130969334, 2130969479, 2130969673, 2130969695 };
    /**
     * Same six ids in the same order as ATTRS_0101011C_COPY, but a distinct array object. A write
     * to an element of one leaves the other unchanged, and == between them is false while
     * Arrays.equals is true.
     */
    public static final int[] ATTRS_0101011C = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * Two ids. The second, 16843161, sits at position 1 here but at position 0 in ATTRS_01010199_4
     * and ATTRS_01010199_1.
     */
    public static final int[] ATTRS_010100D0_TO_01010199 = { 16842960, 16843161 };
    /**
     * Four ids beginning with 16843161, followed by the consecutive ids 16843849 to 16843851.
     */
    public static final int[] ATTRS_01010199_4 = { 16843161, 16843849, 16843850, 16843851 };
    /**
     * Nine ids, and each of positions 0 to 8 has a constant below. For example,
     * ATTRS_010100D4_9[ATTRS_010100D4_9_INDEX_8] reads the last id, 2130969740, and INDEX_3 reads
     * 2130969013.
     */
    public static final int[] ATTRS_010100D4_9 = { 16842964, 16843919, 16844096, 2130969013, 2130969044, 2130969322, 2130969323, 2130969324,
            2130969740 };
    /**
     * Each of these constants equals its own suffix. They are compile-time constants, so the Java
     * compiler copies their values into every class that uses them. A change here only reaches
     * those classes once they are recompiled.
     */
    public static final int ATTRS_010100D4_9_INDEX_0 = 0;
    public static final int ATTRS_010100D4_9_INDEX_1 = 1;
    public static final int ATTRS_010100D4_9_INDEX_2 = 2;
    public static final int ATTRS_010100D4_9_INDEX_3 = 3;
    public static final int ATTRS_010100D4_9_INDEX_4 = 4;
    public static final int ATTRS_010100D4_9_INDEX_5 = 5;
    public static final int ATTRS_010100D4_9_INDEX_6 = 6;
    public static final int ATTRS_010100D4_9_INDEX_7 = 7;
    public static final int ATTRS_010100D4_9_INDEX_8 = 8;
    /**
     * Four ids with no _INDEX_ constants; they form two adjacent pairs, 2130969731 and 2130969732,
     * then 2130969736 and 2130969737.
     */
    public static final int[] ATTRS_7F040483 = { 2130969731, 2130969732, 2130969736, 2130969737 };
    /**
     * Three ids, and the constants for positions 0 to 2 below cover every slot; INDEX_2 reads
     * 2130969316.
     */
    public static final int[] ATTRS_7F0402E2 = { 2130969314, 2130969315, 2130969316 };
    public static final int ATTRS_7F0402E2_INDEX_0 = 0;
    public static final int ATTRS_7F0402E2_INDEX_1 = 1;
    public static final int ATTRS_7F0402E2_INDEX_2 = 2;
    /**
     * A second empty array, distinct from NO_ATTRS; the same zero-length behaviour applies to it.
     */
    public static final int[] NO_ATTRS_COPY = { };
    /**
     * Four ids with no _INDEX_ constants: 16843033 at position 0, then 2130969719, 2130969887 and
     * 2130969888.
     */
    public static final int[] ATTRS_01010119 = { 16843033, 2130969719, 2130969887, 2130969888 };
    /**
     * Four ids with no _INDEX_ constants. 16843074 at position 0 is also position 2 of
     * ATTRS_01010124.
     */
    public static final int[] ATTRS_01010142 = { 16843074, 2130969882, 2130969883, 2130969884 };
    /**
     * Seven ids, all below 16844000. It starts with 16842804, the id that opens every array here
     * whose name begins ATTRS_01010034.
     */
    public static final int[] ATTRS_01010034_TO_01010393 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * 22 ids with no _INDEX_ constants. It shares 2130969120, 2130969129, 2130969800 and
     * 2130969855 with ATTRS_01010095. Here they sit at positions 16, 17, 20 and 21, but there at
     * 12 to 15, so a position from one array does not fit the other.
     */
    public static final int[] ATTRS_01010034_TO_7F0404FF = { 16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968994, 2130968995,
            2130968996, 2130968997, 2130968999, 2130969000, 2130969001, 2130969002, 2130969018, 2130969083,
            2130969120, 2130969129, 2130969238, 2130969326, 2130969800, 2130969855 };
    /**
     * A long ascending set with no _INDEX_ constants. The ids rise by one from 2130968579 at
     * position 2 to 2130968591 at position 14. Position 15 then holds 2130968593, not 2130968592,
     * so a position cannot be found by subtracting ids.
     */
    public static final int[] ATTRS_01010057 = { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968624, 2130968625, 2130968626, 2130968627, 2130968653,
            2130968701, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968734, 2130968735,
            2130968772, 2130968784, 2130968840, 2130968841, 2130968842, 2130968845, 2130968846, 2130968847,
            2130968848, 2130968867, 2130968869, 2130968880, 2130968910, 2130968977, 2130968978, 2130968979,
            2130968983, 2130968988, 2130969006, 2130969007, 2130969010, 2130969011, 2130969012, 2130969160,
            2130969179, 2130969329, 2130969330, 2130969331, 2130969332, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969516, 2130969517,
            2130969518, 2130969551, 2130969553, 2130969568, 2130969571, 2130969572, 2130969573, 2130969615,
            2130969623, 2130969624, 2130969625, 2130969707, 2130969708, 2130969764, 2130969823, 2130969825,
            2130969826, 2130969827, 2130969829, 2130969830, 2130969831, 2130969832, 2130969843, 2130969844,
            2130969910, 2130969911, 2130969913, 2130969914, 2130969985, 2130969999, 2130970000, 2130970001,
            2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008 };
    /**
     * Twelve ids, and positions 0 to 11 each have a constant below; INDEX_11 reads the last id,
     * 2130969983.
     */
    public static final int[] ATTRS_7F040057 = { 2130968663, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969162, 2130969163,
            2130969403, 2130969492, 2130969982, 2130969983 };
    /**
     * INDEX_1 and INDEX_2 read 2130968673 and 2130968674, but INDEX_3 reads 2130968676 because
     * 2130968675 is not in the set. INDEX_6 jumps to 2130969162, so neighbouring positions do not
     * imply neighbouring ids.
     */
    public static final int ATTRS_7F040057_INDEX_0 = 0;
    public static final int ATTRS_7F040057_INDEX_1 = 1;
    public static final int ATTRS_7F040057_INDEX_2 = 2;
    public static final int ATTRS_7F040057_INDEX_3 = 3;
    public static final int ATTRS_7F040057_INDEX_4 = 4;
    public static final int ATTRS_7F040057_INDEX_5 = 5;
    public static final int ATTRS_7F040057_INDEX_6 = 6;
    public static final int ATTRS_7F040057_INDEX_7 = 7;
    public static final int ATTRS_7F040057_INDEX_8 = 8;
    public static final int ATTRS_7F040057_INDEX_9 = 9;
    public static final int ATTRS_7F040057_INDEX_10 = 10;
    public static final int ATTRS_7F040057_INDEX_11 = 11;
    /**
     * Nine ids with no _INDEX_ constants, starting with 16843065.
     */
    public static final int[] ATTRS_01010139 = { 16843065, 2130969149, 2130969187, 2130969420, 2130969665, 2130969667, 2130969924, 2130969927,
            2130969932 };
    /**
     * Seventeen ids with no _INDEX_ constants. 2130969013 sits at position 2 here, at 12 in
     * ATTRS_7F040056_29 and at 3 in ATTRS_010100D4_9, so its position depends on which array is
     * read.
     */
    public static final int[] ATTRS_7F04002F = { 2130968623, 2130968671, 2130969013, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969153, 2130969415, 2130969483, 2130969509, 2130969511, 2130969512,
            2130969586 };
    /**
     * Three ids with a constant for each position. Position 0, 16843072, is also position 1 of
     * ATTRS_0101013F_13.
     */
    public static final int[] ATTRS_01010140 = { 16843072, 2130968884, 2130969205 };
    public static final int ATTRS_01010140_INDEX_0 = 0;
    public static final int ATTRS_01010140_INDEX_1 = 1;
    public static final int ATTRS_01010140_INDEX_2 = 2;
    /**
     * 24 ids. Positions 0 to 21 and 23 have constants below. Position 22, which holds 2130969639,
     * has none, so code needing it must use the literal 22. INDEX_23 reads the last id,
     * 2130969664.
     */
    public static final int[] ATTRS_0101011F_24 = { 16843039, 16843040, 16843840, 2130968671, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969136, 2130969352, 2130969353,
            2130969354, 2130969509, 2130969511, 2130969512, 2130969515, 2130969631, 2130969639, 2130969664 };
    /**
     * An id inserted before position k shifts every later id up by one, so each constant from k
     * upward would then name the wrong slot until raised by one. For example, an insertion at
     * position 0 would make INDEX_23 read 2130969639 instead of 2130969664.
     */
    public static final int ATTRS_0101011F_24_INDEX_0 = 0;
    public static final int ATTRS_0101011F_24_INDEX_1 = 1;
    public static final int ATTRS_0101011F_24_INDEX_2 = 2;
    public static final int ATTRS_0101011F_24_INDEX_3 = 3;
    public static final int ATTRS_0101011F_24_INDEX_4 = 4;
    public static final int ATTRS_0101011F_24_INDEX_5 = 5;
    public static final int ATTRS_0101011F_24_INDEX_6 = 6;
    public static final int ATTRS_0101011F_24_INDEX_7 = 7;
    public static final int ATTRS_0101011F_24_INDEX_8 = 8;
    public static final int ATTRS_0101011F_24_INDEX_9 = 9;
    public static final int ATTRS_0101011F_24_INDEX_10 = 10;
    public static final int ATTRS_0101011F_24_INDEX_11 = 11;
    public static final int ATTRS_0101011F_24_INDEX_12 = 12;
    public static final int ATTRS_0101011F_24_INDEX_13 = 13;
    public static final int ATTRS_0101011F_24_INDEX_14 = 14;
    public static final int ATTRS_0101011F_24_INDEX_15 = 15;
    public static final int ATTRS_0101011F_24_INDEX_16 = 16;
    public static final int ATTRS_0101011F_24_INDEX_17 = 17;
    public static final int ATTRS_0101011F_24_INDEX_18 = 18;
    public static final int ATTRS_0101011F_24_INDEX_19 = 19;
    public static final int ATTRS_0101011F_24_INDEX_20 = 20;
    public static final int ATTRS_0101011F_24_INDEX_21 = 21;
    /**
     * The step from INDEX_21 to INDEX_23 passes over position 22; INDEX_23 still holds 23 and
     * reads the final slot.
     */
    public static final int ATTRS_0101011F_24_INDEX_23 = 23;
    /**
     * One id, so position 0 is the only valid slot.
     */
    public static final int[] ATTRS_7F040037 = { 2130968631 };
    /**
     * Two ids, 2130969567 and 2130969663, with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F0403DF = { 2130969567, 2130969663 };
    /**
     * Thirteen ids with one constant, INDEX_3, which reads 2130968747. Its last five ids, from
     * 2130968900 to 2130968906, also occur in ATTRS_7F040144 at other positions: 2130968903 is at
     * 10 here and at 3 there.
     */
    public static final int[] ATTRS_0101013F_13 = { 16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752,
            2130968900, 2130968901, 2130968903, 2130968904, 2130968906 };
    public static final int ATTRS_0101013F_13_INDEX_3 = 3;
    /**
     * Four ids: 16843016, then the three consecutive ids from 2130968769 to 2130968771.
     */
    public static final int[] ATTRS_01010108 = { 16843016, 2130968769, 2130968770, 2130968771 };
    /**
     * 42 ids at positions 0 to 41. Every position has a constant except 2, which holds 16842904,
     * and 38, which holds 2130969639. INDEX_41 reads the last id, 2130969860.
     */
    public static final int[] ATTRS_01010034_TO_7F040504 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968775, 2130968776,
            2130968780, 2130968781, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791,
            2130968792, 2130968793, 2130968794, 2130968795, 2130968800, 2130968801, 2130968802, 2130968804,
            2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130969030,
            2130969150, 2130969167, 2130969171, 2130969591, 2130969631, 2130969639, 2130969670, 2130969845,
            2130969860 };
    /**
     * INDEX_6 selects 16843237 and INDEX_7 selects 2130968775. 16843237 is also position 0 of
     * ATTRS_010101E5, where ATTRS_010101E5_INDEX_0 reads it.
     */
    public static final int ATTRS_01010034_TO_7F040504_INDEX_0 = 0;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_1 = 1;
    /**
     * The step from INDEX_1 to INDEX_3 passes over position 2, which has no constant.
     */
    public static final int ATTRS_01010034_TO_7F040504_INDEX_3 = 3;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_4 = 4;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_5 = 5;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_6 = 6;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_7 = 7;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_8 = 8;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_9 = 9;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_10 = 10;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_11 = 11;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_12 = 12;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_13 = 13;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_14 = 14;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_15 = 15;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_16 = 16;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_17 = 17;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_18 = 18;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_19 = 19;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_20 = 20;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_21 = 21;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_22 = 22;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_23 = 23;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_24 = 24;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_25 = 25;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_26 = 26;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_27 = 27;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_28 = 28;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_29 = 29;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_30 = 30;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_31 = 31;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_32 = 32;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_33 = 33;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_34 = 34;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_35 = 35;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_36 = 36;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_37 = 37;
    /**
     * INDEX_37 is followed by INDEX_39 because position 38 has no constant. INDEX_37 reads
     * 2130969631 and INDEX_39 reads 2130969670.
     */
    public static final int ATTRS_01010034_TO_7F040504_INDEX_39 = 39;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_40 = 40;
    public static final int ATTRS_01010034_TO_7F040504_INDEX_41 = 41;
    /**
     * Seven ids with no _INDEX_ constants. 2130969626 and 2130969697 also occur in
     * ATTRS_0101000E_4, at positions 4 and 6 here but 2 and 3 there.
     */
    public static final int[] ATTRS_7F0400C6 = { 2130968774, 2130968796, 2130968797, 2130968798, 2130969626, 2130969696, 2130969697 };
    /**
     * Three ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040264 = { 2130969188, 2130969190, 2130969191 };
    /**
     * Two ids, each with a constant below.
     */
    public static final int[] ATTRS_7F0400F0 = { 2130968816, 2130968819 };
    public static final int ATTRS_7F0400F0_INDEX_0 = 0;
    public static final int ATTRS_7F0400F0_INDEX_1 = 1;
    /**
     * Three ids with a constant for each. Position 1, 2130969383, is also the only id of
     * ATTRS_7F040327, where its constant is 0 instead of 1.
     */
    public static final int[] ATTRS_7F0400F1 = { 2130968817, 2130969383, 2130969627 };
    public static final int ATTRS_7F0400F1_INDEX_0 = 0;
    public static final int ATTRS_7F0400F1_INDEX_1 = 1;
    public static final int ATTRS_7F0400F1_INDEX_2 = 2;
    /**
     * 24 ids with a constant for each of positions 0 to 23; INDEX_23 reads 2130969909. Ids
     * 2130969046 to 2130969053 form a run of eight consecutive values at positions 4 to 11.
     */
    public static final int[] ATTRS_7F0400FF = { 2130968831, 2130968832, 2130968833, 2130968908, 2130969046, 2130969047, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969052, 2130969053, 2130969061, 2130969131, 2130969406, 2130969601,
            2130969603, 2130969741, 2130969890, 2130969892, 2130969893, 2130969900, 2130969904, 2130969909 };
    /**
     * INDEX_3 selects 2130968908 and INDEX_4 selects 2130969046. The ids are unevenly spaced, so a
     * slot is found through these constants, not by arithmetic on ids.
     */
    public static final int ATTRS_7F0400FF_INDEX_0 = 0;
    public static final int ATTRS_7F0400FF_INDEX_1 = 1;
    public static final int ATTRS_7F0400FF_INDEX_2 = 2;
    public static final int ATTRS_7F0400FF_INDEX_3 = 3;
    public static final int ATTRS_7F0400FF_INDEX_4 = 4;
    public static final int ATTRS_7F0400FF_INDEX_5 = 5;
    public static final int ATTRS_7F0400FF_INDEX_6 = 6;
    public static final int ATTRS_7F0400FF_INDEX_7 = 7;
    public static final int ATTRS_7F0400FF_INDEX_8 = 8;
    public static final int ATTRS_7F0400FF_INDEX_9 = 9;
    public static final int ATTRS_7F0400FF_INDEX_10 = 10;
    public static final int ATTRS_7F0400FF_INDEX_11 = 11;
    public static final int ATTRS_7F0400FF_INDEX_12 = 12;
    public static final int ATTRS_7F0400FF_INDEX_13 = 13;
    public static final int ATTRS_7F0400FF_INDEX_14 = 14;
    public static final int ATTRS_7F0400FF_INDEX_15 = 15;
    public static final int ATTRS_7F0400FF_INDEX_16 = 16;
    public static final int ATTRS_7F0400FF_INDEX_17 = 17;
    public static final int ATTRS_7F0400FF_INDEX_18 = 18;
    public static final int ATTRS_7F0400FF_INDEX_19 = 19;
    public static final int ATTRS_7F0400FF_INDEX_20 = 20;
    public static final int ATTRS_7F0400FF_INDEX_21 = 21;
    public static final int ATTRS_7F0400FF_INDEX_22 = 22;
    public static final int ATTRS_7F0400FF_INDEX_23 = 23;
    /**
     * Two ids, with constants 0 and 1 below.
     */
    public static final int[] ATTRS_7F0402A4 = { 2130969252, 2130969253 };
    public static final int ATTRS_7F0402A4_INDEX_0 = 0;
    public static final int ATTRS_7F0402A4_INDEX_1 = 1;
    /**
     * Five ids with no _INDEX_ constants. 16843173 at position 0 also opens ATTRS_010101A5_2 and
     * is position 2 of ATTRS_01010155.
     */
    public static final int[] ATTRS_010101A5_5 = { 16843173, 16843551, 16844359, 2130968632, 2130969234 };
    /**
     * Four ids. The first two match positions 0 and 1 of ATTRS_01010107_11. 2130968736 sits at
     * position 2 here but at position 5 there.
     */
    public static final int[] ATTRS_01010107_4 = { 16843015, 2130968726, 2130968736, 2130968737 };
    /**
     * 124 ids in ascending order with no _INDEX_ constants, so the valid positions run from 0 to
     * 123. It begins with 16842948, which is also the only id of ATTRS_010100C4_1.
     */
    public static final int[] ATTRS_010100C4_124 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641,
            2130968682, 2130968683, 2130968684, 2130968768, 2130968889, 2130968890, 2130968993, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969118, 2130969139, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969312, 2130969317, 2130969473, 2130969474, 2130969526, 2130969534, 2130969544,
            2130969562, 2130969563, 2130969564, 2130969935, 2130969939, 2130969941, 2130969990 };
    /**
     * A long set that also begins with 16842948 and shares most of the run from 2130969254 onward
     * with ATTRS_010100C4_124. The sets are not identical: 2130968808 to 2130968812 appear here
     * but not there.
     */
    public static final int[] ATTRS_010100C4_115 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684,
            2130968768, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968886, 2130968889,
            2130968890, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969139, 2130969246, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969313, 2130969317 };
    /**
     * Two ids, 2130968892 and 2130969539, with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F04013C = { 2130968892, 2130969539 };
    /**
     * Begins like ATTRS_010100C4_124 but adds 16843189 and 16843190 after 16843072. From there on
     * the shared ids sit two positions later: 16843551 is at 13 in ATTRS_010100C4_124 and at 15
     * here.
     */
    public static final int[] ATTRS_010100C4_122 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968638, 2130968641, 2130968682, 2130968683, 2130968684, 2130968768, 2130968885, 2130968889,
            2130968890, 2130968975, 2130968993, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969139, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969312, 2130969317, 2130969473, 2130969474, 2130969526,
            2130969534, 2130969544, 2130969564, 2130969939, 2130969941 };
    /**
     * Two ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040291 = { 2130969233, 2130969739 };
    /**
     * Seven ids: 16842931, the consecutive ids 2130969249 to 2130969251, then 2130969300,
     * 2130969310 and 2130969311.
     */
    public static final int[] ATTRS_010100B3_7 = { 16842931, 2130969249, 2130969250, 2130969251, 2130969300, 2130969310, 2130969311 };
    /**
     * Eleven ids. 2130968936 to 2130968941 are consecutive at positions 1 to 6, and position 7
     * holds 2130968943, so 2130968942 lies between them but is not in this set.
     */
    public static final int[] ATTRS_7F04004B = { 2130968651, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943,
            2130968944, 2130968945, 2130969417 };
    /**
     * Eight ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040049 = { 2130968649, 2130968650, 2130968679, 2130968839, 2130968998, 2130969135, 2130969706, 2130969866 };
    /**
     * One id, 2130969013, at position 0.
     */
    public static final int[] ATTRS_7F0401B5 = { 2130969013 };
    /**
     * Seven ids with no _INDEX_ constants; 2130969013 is at position 1 here.
     */
    public static final int[] ATTRS_7F0400FE = { 2130968830, 2130969013, 2130969054, 2130969055, 2130969150, 2130969670, 2130969684 };
    /**
     * Two ids with constants. Position 0, 2130968685, is also the only id of ATTRS_7F04006D_1, so
     * INDEX_0 of either array reads the same value. ATTRS_7F04006D_2_INDEX_1 has no counterpart in
     * the one-element array.
     */
    public static final int[] ATTRS_7F04006D_2 = { 2130968685, 2130968686 };
    public static final int ATTRS_7F04006D_2_INDEX_0 = 0;
    public static final int ATTRS_7F04006D_2_INDEX_1 = 1;
    /**
     * 17 ids. Positions 0 to 12, 15 and 16 have constants, while 13 (2130969631) and 14
     * (2130969639) have none.
     */
    public static final int[] ATTRS_0101000E_17 = { 16842766, 2130968671, 2130968672, 2130968700, 2130969013, 2130969030, 2130969069, 2130969070,
            2130969150, 2130969165, 2130969405, 2130969558, 2130969591, 2130969631, 2130969639, 2130969670,
            2130969971 };
    /**
     * INDEX_12 reads 2130969591, INDEX_15 reads 2130969670 and INDEX_16 reads the last id,
     * 2130969971.
     */
    public static final int ATTRS_0101000E_17_INDEX_0 = 0;
    public static final int ATTRS_0101000E_17_INDEX_1 = 1;
    public static final int ATTRS_0101000E_17_INDEX_2 = 2;
    public static final int ATTRS_0101000E_17_INDEX_3 = 3;
    public static final int ATTRS_0101000E_17_INDEX_4 = 4;
    public static final int ATTRS_0101000E_17_INDEX_5 = 5;
    public static final int ATTRS_0101000E_17_INDEX_6 = 6;
    public static final int ATTRS_0101000E_17_INDEX_7 = 7;
    public static final int ATTRS_0101000E_17_INDEX_8 = 8;
    public static final int ATTRS_0101000E_17_INDEX_9 = 9;
    public static final int ATTRS_0101000E_17_INDEX_10 = 10;
    public static final int ATTRS_0101000E_17_INDEX_11 = 11;
    public static final int ATTRS_0101000E_17_INDEX_12 = 12;
    /**
     * Declared directly after INDEX_12, since positions 13 and 14 have no constant.
     */
    public static final int ATTRS_0101000E_17_INDEX_15 = 15;
    public static final int ATTRS_0101000E_17_INDEX_16 = 16;
    /**
     * One id, 2130968685, with a constant for position 0.
     */
    public static final int[] ATTRS_7F04006D_1 = { 2130968685 };
    public static final int ATTRS_7F04006D_1_INDEX_0 = 0;
    /**
     * Two ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040286 = { 2130969222, 2130969327 };
    /**
     * Seven consecutive ids from 2130969121 to 2130969127. In this array alone, an id minus
     * 2130969121 equals its position.
     */
    public static final int[] ATTRS_7F040221 = { 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127 };
    /**
     * Ten ids with no _INDEX_ constants. 2130969129 at position 7 also appears in
     * ATTRS_01010034_TO_7F0404FF and ATTRS_01010095.
     */
    public static final int[] ATTRS_01010532 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969119, 2130969128, 2130969129, 2130969130,
            2130969952 };
    /**
     * Three ids, with a constant for every position.
     */
    public static final int[] ATTRS_01010109 = { 16843017, 16843264, 2130969133 };
    public static final int ATTRS_01010109_INDEX_0 = 0;
    public static final int ATTRS_01010109_INDEX_1 = 1;
    public static final int ATTRS_01010109_INDEX_2 = 2;
    /**
     * Three ids. ATTRS_01010003_2 just below keeps the first and last but not 16842960, so
     * position 1 reads 16842960 here and 16842961 there.
     */
    public static final int[] ATTRS_01010003_3 = { 16842755, 16842960, 16842961 };
    public static final int[] ATTRS_01010003_2 = { 16842755, 16842961 };
    /**
     * Twelve ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_0101019D = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051 };
    /**
     * Two ids, starting with 16843173.
     */
    public static final int[] ATTRS_010101A5_2 = { 16843173, 16844052 };
    /**
     * Fourteen ids; 2130969180 to 2130969183 form a consecutive run at positions 5 to 8.
     */
    public static final int[] ATTRS_7F04003A = { 2130968634, 2130968697, 2130968719, 2130968909, 2130968933, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969507, 2130969593, 2130969594, 2130969596, 2130969992 };
    /**
     * Seven ids matching positions 14 to 20 of ATTRS_0101011F_24 in the same order, but here they
     * sit at positions 0 to 6. ATTRS_0101011F_24_INDEX_14, which is 14, would throw
     * ArrayIndexOutOfBoundsException on this array.
     */
    public static final int[] ATTRS_7F040308 = { 2130969352, 2130969353, 2130969354, 2130969509, 2130969511, 2130969512, 2130969515 };
    /**
     * Nineteen ids with no _INDEX_ constants; 16843551 to 16843560 are consecutive at positions 0
     * to 9.
     */
    public static final int[] ATTRS_0101031F_TO_7F040555 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968935, 2130969134, 2130969473, 2130969475, 2130969935, 2130969939,
            2130969941 };
    /**
     * 21 ids, identical to ATTRS_0101031F_TO_7F04058D through position 15. At positions 16 to 20
     * this array holds 2130969994 to 2130969998, while that one holds 2130969993 to 2130969997.
     */
    public static final int[] ATTRS_0101031F_TO_7F04058E = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968935, 2130969134, 2130969473, 2130969475, 2130969939, 2130969941, 2130969994,
            2130969995, 2130969996, 2130969997, 2130969998 };
    /**
     * Twelve ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040167 = { 2130968935, 2130968993, 2130969134, 2130969231, 2130969475, 2130969526, 2130969529, 2130969530,
            2130969531, 2130969532, 2130969698, 2130969939 };
    /**
     * Because this array has 2130969993 at position 16, each later shared id sits one place later
     * than in ATTRS_0101031F_TO_7F04058E. For example, 2130969995 is at position 18 here and at 17
     * there.
     */
    public static final int[] ATTRS_0101031F_TO_7F04058D = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968935, 2130969134, 2130969473, 2130969475, 2130969939, 2130969941, 2130969993,
            2130969994, 2130969995, 2130969996, 2130969997 };
    /**
     * Thirteen ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F04022E = { 2130969134, 2130969475, 2130969476, 2130969477, 2130969494, 2130969496, 2130969497, 2130969943,
            2130969944, 2130969945, 2130969987, 2130969988, 2130969989 };
    /**
     * Another set opening with 16842948, but it leaves out 16842960. As a result, 16842996 is at
     * position 1 here and at position 3 in ATTRS_010100C4_124.
     */
    public static final int[] ATTRS_010100C4_76 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968682, 2130968683, 2130968684, 2130968768, 2130968889, 2130968890, 2130969139, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969312, 2130969317, 2130969404,
            2130969410, 2130969419, 2130969423 };
    /**
     * Nine ids, opening with 16842927, which also opens ATTRS_010100AF_30.
     */
    public static final int[] ATTRS_010100AF_9 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968981, 2130968986, 2130969413, 2130969668 };
    /**
     * Four ids, starting with 16842931.
     */
    public static final int[] ATTRS_010100B3_4 = { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ATTRS_7F040260 = { 2130969184, 2130969189 };
    public static final int[] ATTRS_010102AC = { 16843436, 16843437 };
    /**
     * Four consecutive ids, 2130968664 to 2130968667.
     */
    public static final int[] ATTRS_7F040058 = { 2130968664, 2130968665, 2130968666, 2130968667 };
    /**
     * Six consecutive ids, 2130969355 to 2130969360.
     */
    public static final int[] ATTRS_7F04030B = { 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360 };
    /**
     * Six ids, with a constant for each of positions 0 to 5.
     */
    public static final int[] ATTRS_01010220 = { 16843296, 16843916, 2130969691, 2130969692, 2130969693, 2130969694 };
    public static final int ATTRS_01010220_INDEX_0 = 0;
    public static final int ATTRS_01010220_INDEX_1 = 1;
    public static final int ATTRS_01010220_INDEX_2 = 2;
    public static final int ATTRS_01010220_INDEX_3 = 3;
    public static final int ATTRS_01010220_INDEX_4 = 4;
    public static final int ATTRS_01010220_INDEX_5 = 5;
    /**
     * 22 ids. Constants cover 0 to 16 and 19 to 21, leaving 17 (2130969631) and 18 (2130969639)
     * without one. Ids 16843191 to 16843194 sit at positions 1 to 4 here and at 0 to 3 in
     * ATTRS_010101B7.
     */
    public static final int[] ATTRS_010100D4_22 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968919,
            2130969013, 2130969166, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969591,
            2130969631, 2130969639, 2130969742, 2130969743, 2130969907 };
    public static final int ATTRS_010100D4_22_INDEX_0 = 0;
    public static final int ATTRS_010100D4_22_INDEX_1 = 1;
    public static final int ATTRS_010100D4_22_INDEX_2 = 2;
    public static final int ATTRS_010100D4_22_INDEX_3 = 3;
    public static final int ATTRS_010100D4_22_INDEX_4 = 4;
    public static final int ATTRS_010100D4_22_INDEX_5 = 5;
    public static final int ATTRS_010100D4_22_INDEX_6 = 6;
    public static final int ATTRS_010100D4_22_INDEX_7 = 7;
    public static final int ATTRS_010100D4_22_INDEX_8 = 8;
    public static final int ATTRS_010100D4_22_INDEX_9 = 9;
    public static final int ATTRS_010100D4_22_INDEX_10 = 10;
    public static final int ATTRS_010100D4_22_INDEX_11 = 11;
    public static final int ATTRS_010100D4_22_INDEX_12 = 12;
    public static final int ATTRS_010100D4_22_INDEX_13 = 13;
    public static final int ATTRS_010100D4_22_INDEX_14 = 14;
    public static final int ATTRS_010100D4_22_INDEX_15 = 15;
    public static final int ATTRS_010100D4_22_INDEX_16 = 16;
    /**
     * The constant after INDEX_16 is INDEX_19. INDEX_19 reads 2130969742 and INDEX_21 reads the
     * last id, 2130969907.
     */
    public static final int ATTRS_010100D4_22_INDEX_19 = 19;
    public static final int ATTRS_010100D4_22_INDEX_20 = 20;
    public static final int ATTRS_010100D4_22_INDEX_21 = 21;
    /**
     * Four ids, with a constant for every position.
     */
    public static final int[] ATTRS_0101000E_4 = { 16842766, 2130968773, 2130969626, 2130969697 };
    public static final int ATTRS_0101000E_4_INDEX_0 = 0;
    public static final int ATTRS_0101000E_4_INDEX_1 = 1;
    public static final int ATTRS_0101000E_4_INDEX_2 = 2;
    public static final int ATTRS_0101000E_4_INDEX_3 = 3;
    /**
     * Ten ids with constants for positions 1 to 4 and 6 to 9 only. Position 0 (16843277) and
     * position 5 (2130969489) have none. Positions 1 to 4 hold the consecutive ids 2130968959 to
     * 2130968962.
     */
    public static final int[] ATTRS_0101020D = { 16843277, 2130968959, 2130968960, 2130968961, 2130968962, 2130969489, 2130969570, 2130970009,
            2130970010, 2130970011 };
    public static final int ATTRS_0101020D_INDEX_1 = 1;
    public static final int ATTRS_0101020D_INDEX_2 = 2;
    public static final int ATTRS_0101020D_INDEX_3 = 3;
    public static final int ATTRS_0101020D_INDEX_4 = 4;
    public static final int ATTRS_0101020D_INDEX_6 = 6;
    public static final int ATTRS_0101020D_INDEX_7 = 7;
    public static final int ATTRS_0101020D_INDEX_8 = 8;
    public static final int ATTRS_0101020D_INDEX_9 = 9;
    /**
     * Ten ids, with constants for positions 0 to 9.
     */
    public static final int[] ATTRS_010101B7 = { 16843191, 16843192, 16843193, 16843194, 2130969203, 2130969215, 2130969216, 2130969223,
            2130969224, 2130969228 };
    public static final int ATTRS_010101B7_INDEX_0 = 0;
    public static final int ATTRS_010101B7_INDEX_1 = 1;
    public static final int ATTRS_010101B7_INDEX_2 = 2;
    public static final int ATTRS_010101B7_INDEX_3 = 3;
    public static final int ATTRS_010101B7_INDEX_4 = 4;
    public static final int ATTRS_010101B7_INDEX_5 = 5;
    public static final int ATTRS_010101B7_INDEX_6 = 6;
    public static final int ATTRS_010101B7_INDEX_7 = 7;
    public static final int ATTRS_010101B7_INDEX_8 = 8;
    public static final int ATTRS_010101B7_INDEX_9 = 9;
    /**
     * Thirteen ids with constants for 0 to 7, 11 and 12. Positions 8, 9 and 10, holding
     * 2130969631, 2130969639 and 2130969733, have none.
     */
    public static final int[] ATTRS_010101E5 = { 16843237, 2130968749, 2130968775, 2130968777, 2130968778, 2130968779, 2130968780, 2130969591,
            2130969631, 2130969639, 2130969733, 2130969742, 2130969743 };
    public static final int ATTRS_010101E5_INDEX_0 = 0;
    public static final int ATTRS_010101E5_INDEX_1 = 1;
    public static final int ATTRS_010101E5_INDEX_2 = 2;
    public static final int ATTRS_010101E5_INDEX_3 = 3;
    public static final int ATTRS_010101E5_INDEX_4 = 4;
    public static final int ATTRS_010101E5_INDEX_5 = 5;
    public static final int ATTRS_010101E5_INDEX_6 = 6;
    public static final int ATTRS_010101E5_INDEX_7 = 7;
    public static final int ATTRS_010101E5_INDEX_11 = 11;
    public static final int ATTRS_010101E5_INDEX_12 = 12;
    /**
     * Eleven ids with constants for every position except 5, which holds 2130968736. The last id,
     * 2130969973 at position 10, is also position 1 of ATTRS_7F0400A0 and the only id of
     * ATTRS_7F040575.
     */
    public static final int[] ATTRS_01010107_11 = { 16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736, 2130968767, 2130968782,
            2130969032, 2130969039, 2130969973 };
    public static final int ATTRS_01010107_11_INDEX_0 = 0;
    public static final int ATTRS_01010107_11_INDEX_1 = 1;
    public static final int ATTRS_01010107_11_INDEX_2 = 2;
    public static final int ATTRS_01010107_11_INDEX_3 = 3;
    public static final int ATTRS_01010107_11_INDEX_4 = 4;
    public static final int ATTRS_01010107_11_INDEX_6 = 6;
    public static final int ATTRS_01010107_11_INDEX_7 = 7;
    public static final int ATTRS_01010107_11_INDEX_8 = 8;
    public static final int ATTRS_01010107_11_INDEX_9 = 9;
    public static final int ATTRS_01010107_11_INDEX_10 = 10;
    /**
     * Two ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040486 = { 2130969734, 2130969735 };
    /**
     * Five ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040196 = { 2130968982, 2130968984, 2130968985, 2130968987, 2130969239 };
    /**
     * Two ids, both with constants. Position 0 holds 2130968736, the id at position 5 of
     * ATTRS_01010107_11 that has no constant there.
     */
    public static final int[] ATTRS_7F0400A0 = { 2130968736, 2130969973 };
    public static final int ATTRS_7F0400A0_INDEX_0 = 0;
    public static final int ATTRS_7F0400A0_INDEX_1 = 1;
    /**
     * Two ids, 2130969631 and 2130969639, a pair that occurs in many of the longer sets; here both
     * positions have constants.
     */
    public static final int[] ATTRS_7F04041F = { 2130969631, 2130969639 };
    public static final int ATTRS_7F04041F_INDEX_0 = 0;
    public static final int ATTRS_7F04041F_INDEX_1 = 1;
    /**
     * Six ids forming two consecutive runs of three: 2130969870 to 2130969872 and 2130969928 to
     * 2130969930.
     */
    public static final int[] ATTRS_7F04050E = { 2130969870, 2130969871, 2130969872, 2130969928, 2130969929, 2130969930 };
    /**
     * Three ids. ATTRS_01010034_TO_7F0402EE below holds the same ids at positions 1 and 2, so
     * INDEX_1 and INDEX_2 read the same values in both. INDEX_0 reads 16843958 here and 16842804
     * there.
     */
    public static final int[] ATTRS_010104B6 = { 16843958, 16844159, 2130969326 };
    public static final int ATTRS_010104B6_INDEX_0 = 0;
    public static final int ATTRS_010104B6_INDEX_1 = 1;
    public static final int ATTRS_010104B6_INDEX_2 = 2;
    public static final int[] ATTRS_01010034_TO_7F0402EE = { 16842804, 16844159, 2130969326 };
    public static final int ATTRS_01010034_TO_7F0402EE_INDEX_0 = 0;
    public static final int ATTRS_01010034_TO_7F0402EE_INDEX_1 = 1;
    public static final int ATTRS_01010034_TO_7F0402EE_INDEX_2 = 2;
    /**
     * Two ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F0400F2 = { 2130968818, 2130969232 };
    /**
     * Five ids, with a constant for each.
     */
    public static final int[] ATTRS_7F040302 = { 2130969346, 2130969348, 2130969483, 2130969752, 2130969891 };
    public static final int ATTRS_7F040302_INDEX_0 = 0;
    public static final int ATTRS_7F040302_INDEX_1 = 1;
    public static final int ATTRS_7F040302_INDEX_2 = 2;
    public static final int ATTRS_7F040302_INDEX_3 = 3;
    public static final int ATTRS_7F040302_INDEX_4 = 4;
    /**
     * Six ids. 16843230 and 16843231 also appear in ATTRS_01010002_23, but 16843232 does not.
     */
    public static final int[] ATTRS_0101000E_6 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * 23 ids with no _INDEX_ constants. After 16843231 it goes on to 16843233, so the ids around
     * there are not one continuous run.
     */
    public static final int[] ATTRS_01010002_23 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968633, 2130968893,
            2130969172, 2130969173, 2130969493, 2130969666, 2130969916 };
    /**
     * Nine ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_010100AE = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969557, 2130969744 };
    /**
     * Six consecutive ids, 2130969427 to 2130969432.
     */
    public static final int[] ATTRS_7F040353 = { 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432 };
    /**
     * Ten ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F04003E = { 2130968638, 2130968641, 2130968993, 2130969472, 2130969474, 2130969526, 2130969562, 2130969563,
            2130969564, 2130969939 };
    public static final int[] ATTRS_7F040397 = { 2130969495, 2130969498 };
    public static final int[] ATTRS_7F040046 = { 2130968646, 2130968934, 2130969246, 2130969433, 2130969473, 2130969671 };
    public static final int[] ATTRS_7F040183 = { 2130968963, 2130969247 };
    public static final int[] ATTRS_7F0404C5 = { 2130969797, 2130969798, 2130969799 };
    /**
     * Five ids, with a constant for each; INDEX_4 reads 2130969631.
     */
    public static final int[] ATTRS_01010155 = { 16843093, 16843097, 16843173, 2130969351, 2130969631 };
    public static final int ATTRS_01010155_INDEX_0 = 0;
    public static final int ATTRS_01010155_INDEX_1 = 1;
    public static final int ATTRS_01010155_INDEX_2 = 2;
    public static final int ATTRS_01010155_INDEX_3 = 3;
    public static final int ATTRS_01010155_INDEX_4 = 4;
    /**
     * Fourteen ids, with constants for positions 0 to 13.
     */
    public static final int[] ATTRS_7F04005F = { 2130968671, 2130969013, 2130969201, 2130969202, 2130969207, 2130969208, 2130969212, 2130969213,
            2130969214, 2130969226, 2130969227, 2130969228, 2130969237, 2130969414 };
    public static final int ATTRS_7F04005F_INDEX_0 = 0;
    public static final int ATTRS_7F04005F_INDEX_1 = 1;
    public static final int ATTRS_7F04005F_INDEX_2 = 2;
    public static final int ATTRS_7F04005F_INDEX_3 = 3;
    public static final int ATTRS_7F04005F_INDEX_4 = 4;
    public static final int ATTRS_7F04005F_INDEX_5 = 5;
    public static final int ATTRS_7F04005F_INDEX_6 = 6;
    public static final int ATTRS_7F04005F_INDEX_7 = 7;
    public static final int ATTRS_7F04005F_INDEX_8 = 8;
    public static final int ATTRS_7F04005F_INDEX_9 = 9;
    public static final int ATTRS_7F04005F_INDEX_10 = 10;
    public static final int ATTRS_7F04005F_INDEX_11 = 11;
    public static final int ATTRS_7F04005F_INDEX_12 = 12;
    public static final int ATTRS_7F04005F_INDEX_13 = 13;
    /**
     * Five ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040237 = { 2130969143, 2130969210, 2130969416, 2130969509, 2130969515 };
    /**
     * 35 ids with no _INDEX_ constants, so readers use literal positions from 0 to 34.
     */
    public static final int[] ATTRS_010100B3_35 = { 16842931, 16842964, 16842973, 16843039, 2130968703, 2130968984, 2130968985, 2130969004,
            2130969013, 2130969143, 2130969202, 2130969204, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969225, 2130969228, 2130969229, 2130969414, 2130969631, 2130969639, 2130969745, 2130969746,
            2130969747, 2130969748, 2130969917 };
    /**
     * Two ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F0400EF = { 2130968815, 2130969795 };
    /**
     * Nineteen ids; 2130969714 to 2130969718 are consecutive at positions 11 to 15.
     */
    public static final int[] ATTRS_7F04004C = { 2130968652, 2130968990, 2130968991, 2130968992, 2130969325, 2130969400, 2130969409, 2130969478,
            2130969487, 2130969500, 2130969592, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718,
            2130969919, 2130969920, 2130969921 };
    /**
     * Three ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_01010176 = { 16843126, 16843465, 2130969506 };
    public static final int[] ATTRS_7F040482 = { 2130969730 };
    /**
     * Five ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_010100DC = { 16842972, 16843551, 2130969288, 2130969473, 2130969990 };
    /**
     * One id, 2130969383, with a constant for position 0.
     */
    public static final int[] ATTRS_7F040327 = { 2130969383 };
    public static final int ATTRS_7F040327_INDEX_0 = 0;
    public static final int[] ATTRS_7F04034D = { 2130969421, 2130969980 };
    public static final int[] ATTRS_7F0403A4 = { 2130969508, 2130969514 };
    /**
     * Twelve ids beginning with 16842948; 2130969071 to 2130969075 are consecutive at positions 3
     * to 7.
     */
    public static final int[] ATTRS_010100C4_12 = { 16842948, 16842987, 16842993, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
            2130969248, 2130969590, 2130969705, 2130969720 };
    public static final int[] ATTRS_7F04026B = { 2130969195 };
    /**
     * One id, with a constant for position 0.
     */
    public static final int[] ATTRS_7F040074 = { 2130968692 };
    public static final int ATTRS_7F040074_INDEX_0 = 0;
    /**
     * Twelve ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_01010034_TO_7F040521 = { 16842804, 16843087, 16843088, 2130968967, 2130968970, 2130969013, 2130969132, 2130969151,
            2130969483, 2130969742, 2130969743, 2130969889 };
    /**
     * 27 ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_01010034_TO_7F040587 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640,
            2130968654, 2130968820, 2130968883, 2130968969, 2130969137, 2130969143, 2130969151, 2130969174,
            2130969245, 2130969565, 2130969566, 2130969611, 2130969612, 2130969614, 2130969749, 2130969759,
            2130969972, 2130969991 };
    /**
     * Ten ids with constants for positions 0 to 9. 2130968914 to 2130968918 fill positions 0 to 4,
     * and position 5 holds 2130968920, so 2130968919 is not part of this set.
     */
    public static final int[] ATTRS_7F040152 = { 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968920, 2130968921, 2130968922,
            2130968923, 2130968924 };
    public static final int ATTRS_7F040152_INDEX_0 = 0;
    public static final int ATTRS_7F040152_INDEX_1 = 1;
    public static final int ATTRS_7F040152_INDEX_2 = 2;
    public static final int ATTRS_7F040152_INDEX_3 = 3;
    public static final int ATTRS_7F040152_INDEX_4 = 4;
    public static final int ATTRS_7F040152_INDEX_5 = 5;
    public static final int ATTRS_7F040152_INDEX_6 = 6;
    public static final int ATTRS_7F040152_INDEX_7 = 7;
    public static final int ATTRS_7F040152_INDEX_8 = 8;
    public static final int ATTRS_7F040152_INDEX_9 = 9;
    /**
     * Eleven ids with constants for 0 to 6, 9 and 10. Positions 7 and 8 hold 2130969631 and
     * 2130969639 without constants.
     */
    public static final int[] ATTRS_7F040144 = { 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969631,
            2130969639, 2130969742, 2130969743 };
    public static final int ATTRS_7F040144_INDEX_0 = 0;
    public static final int ATTRS_7F040144_INDEX_1 = 1;
    public static final int ATTRS_7F040144_INDEX_2 = 2;
    public static final int ATTRS_7F040144_INDEX_3 = 3;
    public static final int ATTRS_7F040144_INDEX_4 = 4;
    public static final int ATTRS_7F040144_INDEX_5 = 5;
    public static final int ATTRS_7F040144_INDEX_6 = 6;
    public static final int ATTRS_7F040144_INDEX_9 = 9;
    public static final int ATTRS_7F040144_INDEX_10 = 10;
    /**
     * Eight ids, with constants only for positions 2 to 6. Its first five ids match the first five
     * of ATTRS_0101011F_24, so INDEX_2 to INDEX_4 read the same ids in either array. Position 5
     * holds 2130968913 here and 2130968688 there.
     */
    public static final int[] ATTRS_0101011F_8 = { 16843039, 16843040, 16843840, 2130968671, 2130968687, 2130968913, 2130969631, 2130969639 };
    public static final int ATTRS_0101011F_8_INDEX_2 = 2;
    public static final int ATTRS_0101011F_8_INDEX_3 = 3;
    public static final int ATTRS_0101011F_8_INDEX_4 = 4;
    public static final int ATTRS_0101011F_8_INDEX_5 = 5;
    public static final int ATTRS_0101011F_8_INDEX_6 = 6;
    /**
     * 23 ids, with a constant for every position but 1, which holds 16842788.
     */
    public static final int[] ATTRS_0101000E_23 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969140, 2130969141, 2130969235, 2130969236,
            2130969422, 2130969868, 2130969869, 2130969873, 2130969874, 2130969875, 2130969879, 2130969880,
            2130969881, 2130969885, 2130969924, 2130969925, 2130969926, 2130969931 };
    /**
     * Declared directly before INDEX_2, since position 1 has no constant. INDEX_22 reads the last
     * id, 2130969931.
     */
    public static final int ATTRS_0101000E_23_INDEX_0 = 0;
    public static final int ATTRS_0101000E_23_INDEX_2 = 2;
    public static final int ATTRS_0101000E_23_INDEX_3 = 3;
    public static final int ATTRS_0101000E_23_INDEX_4 = 4;
    public static final int ATTRS_0101000E_23_INDEX_5 = 5;
    public static final int ATTRS_0101000E_23_INDEX_6 = 6;
    public static final int ATTRS_0101000E_23_INDEX_7 = 7;
    public static final int ATTRS_0101000E_23_INDEX_8 = 8;
    public static final int ATTRS_0101000E_23_INDEX_9 = 9;
    public static final int ATTRS_0101000E_23_INDEX_10 = 10;
    public static final int ATTRS_0101000E_23_INDEX_11 = 11;
    public static final int ATTRS_0101000E_23_INDEX_12 = 12;
    public static final int ATTRS_0101000E_23_INDEX_13 = 13;
    public static final int ATTRS_0101000E_23_INDEX_14 = 14;
    public static final int ATTRS_0101000E_23_INDEX_15 = 15;
    public static final int ATTRS_0101000E_23_INDEX_16 = 16;
    public static final int ATTRS_0101000E_23_INDEX_17 = 17;
    public static final int ATTRS_0101000E_23_INDEX_18 = 18;
    public static final int ATTRS_0101000E_23_INDEX_19 = 19;
    public static final int ATTRS_0101000E_23_INDEX_20 = 20;
    public static final int ATTRS_0101000E_23_INDEX_21 = 21;
    public static final int ATTRS_0101000E_23_INDEX_22 = 22;
    /**
     * Three ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_7F040465 = { 2130969701, 2130969702, 2130969703 };
    /**
     * Ten ids with a constant for each, including 8 and 9 for 2130969631 and 2130969639.
     */
    public static final int[] ATTRS_0101011F_10 = { 16843039, 2130968613, 2130968643, 2130968668, 2130968671, 2130968672, 2130969013, 2130969401,
            2130969631, 2130969639 };
    public static final int ATTRS_0101011F_10_INDEX_0 = 0;
    public static final int ATTRS_0101011F_10_INDEX_1 = 1;
    public static final int ATTRS_0101011F_10_INDEX_2 = 2;
    public static final int ATTRS_0101011F_10_INDEX_3 = 3;
    public static final int ATTRS_0101011F_10_INDEX_4 = 4;
    public static final int ATTRS_0101011F_10_INDEX_5 = 5;
    public static final int ATTRS_0101011F_10_INDEX_6 = 6;
    public static final int ATTRS_0101011F_10_INDEX_7 = 7;
    public static final int ATTRS_0101011F_10_INDEX_8 = 8;
    public static final int ATTRS_0101011F_10_INDEX_9 = 9;
    /**
     * Five ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_010100B2 = { 16842930, 16843126, 16843131, 16843362, 2130969552 };
    /**
     * Two ids. The second, 2130968891, is position 0 of ATTRS_7F04013B.
     */
    public static final int[] ATTRS_010100D0_TO_7F04013B = { 16842960, 2130968891 };
    /**
     * Same contents as ATTRS_0101011C, but a separate object.
     */
    public static final int[] ATTRS_0101011C_COPY = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * One id, 16843161.
     */
    public static final int[] ATTRS_01010199_1 = { 16843161 };
    public static final int[] ATTRS_7F04018B = { 2130968971 };
    /**
     * Fourteen ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_01010124 = { 16843044, 16843045, 16843074, 2130969672, 2130969713, 2130969762, 2130969763, 2130969765,
            2130969876, 2130969877, 2130969878, 2130969923, 2130969933, 2130969934 };
    /**
     * One id, 2130969973.
     */
    public static final int[] ATTRS_7F040575 = { 2130969973 };
    /**
     * Three ids, with a constant for each.
     */
    public static final int[] ATTRS_01010002_3 = { 16842754, 16842994, 16843087 };
    public static final int ATTRS_01010002_3_INDEX_0 = 0;
    public static final int ATTRS_01010002_3_INDEX_1 = 1;
    public static final int ATTRS_01010002_3_INDEX_2 = 2;
    /**
     * 27 ids with constants for 0 to 26. The ids mostly rise by one from 2130969766, but
     * 2130969788 and 2130969791 are absent. So position 21 holds 2130969787 and position 22 holds
     * 2130969789; positions must come from the constants, not from subtracting 2130969766.
     */
    public static final int[] ATTRS_7F0404A6 = { 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773,
            2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969789, 2130969790,
            2130969792, 2130969793, 2130969794 };
    public static final int ATTRS_7F0404A6_INDEX_0 = 0;
    public static final int ATTRS_7F0404A6_INDEX_1 = 1;
    public static final int ATTRS_7F0404A6_INDEX_2 = 2;
    public static final int ATTRS_7F0404A6_INDEX_3 = 3;
    public static final int ATTRS_7F0404A6_INDEX_4 = 4;
    public static final int ATTRS_7F0404A6_INDEX_5 = 5;
    public static final int ATTRS_7F0404A6_INDEX_6 = 6;
    public static final int ATTRS_7F0404A6_INDEX_7 = 7;
    public static final int ATTRS_7F0404A6_INDEX_8 = 8;
    public static final int ATTRS_7F0404A6_INDEX_9 = 9;
    public static final int ATTRS_7F0404A6_INDEX_10 = 10;
    public static final int ATTRS_7F0404A6_INDEX_11 = 11;
    public static final int ATTRS_7F0404A6_INDEX_12 = 12;
    public static final int ATTRS_7F0404A6_INDEX_13 = 13;
    public static final int ATTRS_7F0404A6_INDEX_14 = 14;
    public static final int ATTRS_7F0404A6_INDEX_15 = 15;
    public static final int ATTRS_7F0404A6_INDEX_16 = 16;
    public static final int ATTRS_7F0404A6_INDEX_17 = 17;
    public static final int ATTRS_7F0404A6_INDEX_18 = 18;
    public static final int ATTRS_7F0404A6_INDEX_19 = 19;
    public static final int ATTRS_7F0404A6_INDEX_20 = 20;
    public static final int ATTRS_7F0404A6_INDEX_21 = 21;
    public static final int ATTRS_7F0404A6_INDEX_22 = 22;
    public static final int ATTRS_7F0404A6_INDEX_23 = 23;
    public static final int ATTRS_7F0404A6_INDEX_24 = 24;
    public static final int ATTRS_7F0404A6_INDEX_25 = 25;
    public static final int ATTRS_7F0404A6_INDEX_26 = 26;
    /**
     * Sixteen ids with constants for 0 to 10, 12 and 14. Positions 11 (16844165), 13 (2130969129)
     * and 15 (2130969855) have none.
     */
    public static final int[] ATTRS_01010095 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969120, 2130969129, 2130969800, 2130969855 };
    public static final int ATTRS_01010095_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_1 = 1;
    public static final int ATTRS_01010095_INDEX_2 = 2;
    public static final int ATTRS_01010095_INDEX_3 = 3;
    public static final int ATTRS_01010095_INDEX_4 = 4;
    public static final int ATTRS_01010095_INDEX_5 = 5;
    public static final int ATTRS_01010095_INDEX_6 = 6;
    public static final int ATTRS_01010095_INDEX_7 = 7;
    public static final int ATTRS_01010095_INDEX_8 = 8;
    public static final int ATTRS_01010095_INDEX_9 = 9;
    public static final int ATTRS_01010095_INDEX_10 = 10;
    /**
     * INDEX_12 reads 2130969120 and INDEX_14 reads 2130969800.
     */
    public static final int ATTRS_01010095_INDEX_12 = 12;
    public static final int ATTRS_01010095_INDEX_14 = 14;
    /**
     * One id, with a constant for position 0.
     */
    public static final int[] ATTRS_7F0404FA = { 2130969850 };
    public static final int ATTRS_7F0404FA_INDEX_0 = 0;
    /**
     * 72 ids. Every position has a constant except 60 and 61, which hold 2130969631 and
     * 2130969639. INDEX_71 reads the last id, 2130969758.
     */
    public static final int[] ATTRS_0101000E_72 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709,
            2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969040, 2130969041, 2130969045,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969536, 2130969537, 2130969538,
            2130969554, 2130969555, 2130969556, 2130969631, 2130969639, 2130969723, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969756, 2130969757, 2130969758 };
    /**
     * INDEX_6 reads 16843098, and INDEX_7 to INDEX_17 cover the consecutive ids 2130968708 to
     * 2130968718.
     */
    public static final int ATTRS_0101000E_72_INDEX_0 = 0;
    public static final int ATTRS_0101000E_72_INDEX_1 = 1;
    public static final int ATTRS_0101000E_72_INDEX_2 = 2;
    public static final int ATTRS_0101000E_72_INDEX_3 = 3;
    public static final int ATTRS_0101000E_72_INDEX_4 = 4;
    public static final int ATTRS_0101000E_72_INDEX_5 = 5;
    public static final int ATTRS_0101000E_72_INDEX_6 = 6;
    public static final int ATTRS_0101000E_72_INDEX_7 = 7;
    public static final int ATTRS_0101000E_72_INDEX_8 = 8;
    public static final int ATTRS_0101000E_72_INDEX_9 = 9;
    public static final int ATTRS_0101000E_72_INDEX_10 = 10;
    public static final int ATTRS_0101000E_72_INDEX_11 = 11;
    public static final int ATTRS_0101000E_72_INDEX_12 = 12;
    public static final int ATTRS_0101000E_72_INDEX_13 = 13;
    public static final int ATTRS_0101000E_72_INDEX_14 = 14;
    public static final int ATTRS_0101000E_72_INDEX_15 = 15;
    public static final int ATTRS_0101000E_72_INDEX_16 = 16;
    public static final int ATTRS_0101000E_72_INDEX_17 = 17;
    public static final int ATTRS_0101000E_72_INDEX_18 = 18;
    public static final int ATTRS_0101000E_72_INDEX_19 = 19;
    public static final int ATTRS_0101000E_72_INDEX_20 = 20;
    public static final int ATTRS_0101000E_72_INDEX_21 = 21;
    public static final int ATTRS_0101000E_72_INDEX_22 = 22;
    public static final int ATTRS_0101000E_72_INDEX_23 = 23;
    public static final int ATTRS_0101000E_72_INDEX_24 = 24;
    public static final int ATTRS_0101000E_72_INDEX_25 = 25;
    public static final int ATTRS_0101000E_72_INDEX_26 = 26;
    public static final int ATTRS_0101000E_72_INDEX_27 = 27;
    public static final int ATTRS_0101000E_72_INDEX_28 = 28;
    public static final int ATTRS_0101000E_72_INDEX_29 = 29;
    public static final int ATTRS_0101000E_72_INDEX_30 = 30;
    public static final int ATTRS_0101000E_72_INDEX_31 = 31;
    public static final int ATTRS_0101000E_72_INDEX_32 = 32;
    public static final int ATTRS_0101000E_72_INDEX_33 = 33;
    public static final int ATTRS_0101000E_72_INDEX_34 = 34;
    public static final int ATTRS_0101000E_72_INDEX_35 = 35;
    public static final int ATTRS_0101000E_72_INDEX_36 = 36;
    public static final int ATTRS_0101000E_72_INDEX_37 = 37;
    public static final int ATTRS_0101000E_72_INDEX_38 = 38;
    public static final int ATTRS_0101000E_72_INDEX_39 = 39;
    public static final int ATTRS_0101000E_72_INDEX_40 = 40;
    public static final int ATTRS_0101000E_72_INDEX_41 = 41;
    public static final int ATTRS_0101000E_72_INDEX_42 = 42;
    public static final int ATTRS_0101000E_72_INDEX_43 = 43;
    public static final int ATTRS_0101000E_72_INDEX_44 = 44;
    public static final int ATTRS_0101000E_72_INDEX_45 = 45;
    public static final int ATTRS_0101000E_72_INDEX_46 = 46;
    public static final int ATTRS_0101000E_72_INDEX_47 = 47;
    public static final int ATTRS_0101000E_72_INDEX_48 = 48;
    public static final int ATTRS_0101000E_72_INDEX_49 = 49;
    public static final int ATTRS_0101000E_72_INDEX_50 = 50;
    public static final int ATTRS_0101000E_72_INDEX_51 = 51;
    public static final int ATTRS_0101000E_72_INDEX_52 = 52;
    public static final int ATTRS_0101000E_72_INDEX_53 = 53;
    public static final int ATTRS_0101000E_72_INDEX_54 = 54;
    public static final int ATTRS_0101000E_72_INDEX_55 = 55;
    public static final int ATTRS_0101000E_72_INDEX_56 = 56;
    public static final int ATTRS_0101000E_72_INDEX_57 = 57;
    public static final int ATTRS_0101000E_72_INDEX_58 = 58;
    public static final int ATTRS_0101000E_72_INDEX_59 = 59;
    /**
     * INDEX_59 (2130969556) is followed by INDEX_62 (2130969723), since positions 60 and 61 have
     * no constant.
     */
    public static final int ATTRS_0101000E_72_INDEX_62 = 62;
    public static final int ATTRS_0101000E_72_INDEX_63 = 63;
    public static final int ATTRS_0101000E_72_INDEX_64 = 64;
    public static final int ATTRS_0101000E_72_INDEX_65 = 65;
    public static final int ATTRS_0101000E_72_INDEX_66 = 66;
    public static final int ATTRS_0101000E_72_INDEX_67 = 67;
    public static final int ATTRS_0101000E_72_INDEX_68 = 68;
    public static final int ATTRS_0101000E_72_INDEX_69 = 69;
    public static final int ATTRS_0101000E_72_INDEX_70 = 70;
    public static final int ATTRS_0101000E_72_INDEX_71 = 71;
    /**
     * Three ids, with a constant for each; position 0 is 16842804.
     */
    public static final int[] ATTRS_01010034_TO_7F0401C5 = { 16842804, 2130969028, 2130969029 };
    public static final int ATTRS_01010034_TO_7F0401C5_INDEX_0 = 0;
    public static final int ATTRS_01010034_TO_7F0401C5_INDEX_1 = 1;
    public static final int ATTRS_01010034_TO_7F0401C5_INDEX_2 = 2;
    /**
     * 30 ids with no _INDEX_ constants. 2130968894 to 2130968899 sit at positions 5 to 10 here and
     * at 3 to 8 in ATTRS_7F040056_29.
     */
    public static final int[] ATTRS_010100AF_30 = { 16842927, 16843072, 2130968727, 2130968828, 2130968829, 2130968894, 2130968895, 2130968896,
            2130968897, 2130968898, 2130968899, 2130969345, 2130969347, 2130969402, 2130969414, 2130969481,
            2130969482, 2130969552, 2130969751, 2130969753, 2130969754, 2130969890, 2130969894, 2130969895,
            2130969896, 2130969897, 2130969898, 2130969899, 2130969902, 2130969903 };
    /**
     * Eight ids, with a constant for each; INDEX_7 reads 2130968671.
     */
    public static final int[] ATTRS_01010034_TO_7F04005F = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671 };
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_0 = 0;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_1 = 1;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_2 = 2;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_3 = 3;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_4 = 4;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_5 = 5;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_6 = 6;
    public static final int ATTRS_01010034_TO_7F04005F_INDEX_7 = 7;
    /**
     * Twelve ids; 16843552 to 16843560 are consecutive at positions 0 to 8.
     */
    public static final int[] ATTRS_01010320 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969935 };
    /**
     * Eleven ids with no _INDEX_ constants, starting with 16842960.
     */
    public static final int[] ATTRS_010100D0_TO_7F040554 = { 16842960, 2130968660, 2130968887, 2130968888, 2130969008, 2130969247, 2130969470, 2130969526,
            2130969721, 2130969938, 2130969940 };
    /**
     * Five ids. The first, 2130968891, is also position 1 of ATTRS_010100D0_TO_7F04013B.
     */
    public static final int[] ATTRS_7F04013B = { 2130968891, 2130969582, 2130969583, 2130969584, 2130969585 };
    /**
     * Five ids with no _INDEX_ constants.
     */
    public static final int[] ATTRS_01010000 = { 16842752, 16842970, 2130969510, 2130969513, 2130969865 };
    /**
     * Three ids: 16842964, then 2130968671 and 2130968672. ATTRS_010100D4_22 also starts with
     * 16842964 but holds that pair at positions 6 and 7.
     */
    public static final int[] ATTRS_010100D4_3 = { 16842964, 2130968671, 2130968672 };
    /**
     * One id, 16842948, the id that opens each ATTRS_010100C4 array.
     */
    public static final int[] ATTRS_010100C4_1 = { 16842948 };
    /**
     * Three ids: 16842960, 16842994 and 16842995, with no _INDEX_ constants.
     */
    public static final int[] ATTRS_010100D0_TO_010100F3 = { 16842960, 16842994, 16842995 };
}
