/*
 * The static initializer feeds a long run of integer codes through
 * ViewFocusStorageUtils.shiftToHigh and StringUtil.registerCodes. Fifteen shiftToHigh results are
 * kept as named long constants. Every other result is left unstored, and registerCodes takes the
 * remaining codes in batches of five. The order of the calls matches the order in which the codes
 * are passed, ending with negative codes from -1000000001 down to -1000000010.
 */
package unnamed;

public abstract class ConstantCodes {
    /**
     * NONE is an int zero and is not one of the long codes set below.
     */
    public static final int NONE = 0;

    /**
     * Each codeN field holds the result of shiftToHigh(N), assigned once in the static block,
     * where N is the suffix.
     */
    public static final long code260;
    public static final long code261;
    public static final long code4;
    public static final long code66;
    public static final long code19;
    public static final long code20;
    public static final long code21;
    public static final long code22;
    public static final long code23;
    public static final long code111;
    public static final long code61;
    public static final long code62;
    public static final long code92;
    public static final long code93;
    public static final long code160;

    /**
     * Compares two long codes by plain value equality, with no masking or conversion.
     */
    public static final boolean equalsLong(long left, long right) {
        return left == right;
    }

    static {
        // Each registerCodes call here passes exactly five codes, and this first batch passes 3
        // twice.
        StringUtil.registerCodes(0, 1, 2, 3, 3);
        code4 = ViewFocusStorageUtils.shiftToHigh(4);
        // The result for 259 is not stored, and the same holds for every bare shiftToHigh call
        // below.
        ViewFocusStorageUtils.shiftToHigh(259);

        // Only 260 and 261 are kept from this run; 259 before them and 262 and 263 after them are
        // not.
        code260 = ViewFocusStorageUtils.shiftToHigh(260);
        code261 = ViewFocusStorageUtils.shiftToHigh(261);
        StringUtil.registerCodes(262, 263, 280, 281, 282);
        ViewFocusStorageUtils.shiftToHigh(283);
        ViewFocusStorageUtils.shiftToHigh(5);
        ViewFocusStorageUtils.shiftToHigh(6);
        // The consecutive inputs 19 through 23 are kept as five separate constants.
        code19 = ViewFocusStorageUtils.shiftToHigh(19);
        code20 = ViewFocusStorageUtils.shiftToHigh(20);
        code21 = ViewFocusStorageUtils.shiftToHigh(21);
        code22 = ViewFocusStorageUtils.shiftToHigh(22);
        code23 = ViewFocusStorageUtils.shiftToHigh(23);
        StringUtil.registerCodes(268, 269, 270, 271, 24);

        StringUtil.registerCodes(25, 26, 27, 28, 7);
        StringUtil.registerCodes(8, 9, 10, 11, 12);

        StringUtil.registerCodes(13, 14, 15, 16, 81);
        StringUtil.registerCodes(69, 17, 70, 18, 29);
        StringUtil.registerCodes(30, 31, 32, 33, 34);
        StringUtil.registerCodes(35, 36, 37, 38, 39);
        StringUtil.registerCodes(40, 41, 42, 43, 44);
        StringUtil.registerCodes(45, 46, 47, 48, 49);
        StringUtil.registerCodes(50, 51, 52, 53, 54);

        StringUtil.registerCodes(55, 56, 57, 58, 59);
        ViewFocusStorageUtils.shiftToHigh(60);
        code61 = ViewFocusStorageUtils.shiftToHigh(61);
        code62 = ViewFocusStorageUtils.shiftToHigh(62);
        ViewFocusStorageUtils.shiftToHigh(63);
        ViewFocusStorageUtils.shiftToHigh(64);
        ViewFocusStorageUtils.shiftToHigh(65);
        code66 = ViewFocusStorageUtils.shiftToHigh(66);
        ViewFocusStorageUtils.shiftToHigh(67);
        // 112 is passed before 111, and only the result for 111 is stored.
        ViewFocusStorageUtils.shiftToHigh(112);
        code111 = ViewFocusStorageUtils.shiftToHigh(111);
        StringUtil.registerCodes(113, 114, 115, 116, 117);

        StringUtil.registerCodes(118, 119, 120, 121, 122);

        StringUtil.registerCodes(123, 124, 277, 278, 279);

        StringUtil.registerCodes(68, 71, 72, 76, 73);
        StringUtil.registerCodes(74, 75, 77, 78, 79);

        ViewFocusStorageUtils.shiftToHigh(80);
        ViewFocusStorageUtils.shiftToHigh(82);
        ViewFocusStorageUtils.shiftToHigh(83);
        ViewFocusStorageUtils.shiftToHigh(84);
        code92 = ViewFocusStorageUtils.shiftToHigh(92);
        code93 = ViewFocusStorageUtils.shiftToHigh(93);

        StringUtil.registerCodes(94, 95, 96, 97, 98);
        StringUtil.registerCodes(99, 100, 101, 102, 103);
        StringUtil.registerCodes(104, 105, 106, 107, 108);
        StringUtil.registerCodes(109, 110, 188, 189, 190);
        StringUtil.registerCodes(191, 192, 193, 194, 195);
        StringUtil.registerCodes(196, 197, 198, 199, 200);
        StringUtil.registerCodes(201, 202, 203, 125, 131);
        StringUtil.registerCodes(132, 133, 134, 135, 136);
        StringUtil.registerCodes(137, 138, 139, 140, 141);
        StringUtil.registerCodes(142, 143, 144, 145, 146);
        StringUtil.registerCodes(147, 148, 149, 150, 151);
        StringUtil.registerCodes(152, 153, 154, 155, 156);

        ViewFocusStorageUtils.shiftToHigh(157);
        ViewFocusStorageUtils.shiftToHigh(158);
        ViewFocusStorageUtils.shiftToHigh(159);
        // 160 is the last code kept as a constant; every later code is either batched or left
        // unstored.
        code160 = ViewFocusStorageUtils.shiftToHigh(160);
        StringUtil.registerCodes(161, 162, 163, 126, 127);

        StringUtil.registerCodes(85, 86, 130, 87, 88);
        StringUtil.registerCodes(89, 90, 128, 222, 129);
        StringUtil.registerCodes(226, 272, 273, 274, 275);

        StringUtil.registerCodes(91, 164, 165, 166, 167);
        StringUtil.registerCodes(168, 169, 170, 171, 172);
        StringUtil.registerCodes(173, 174, 175, 176, 177);
        StringUtil.registerCodes(178, 179, 180, 181, 182);
        StringUtil.registerCodes(183, 184, 185, 186, 187);

        StringUtil.registerCodes(204, 205, 206, 207, 208);

        StringUtil.registerCodes(209, 210, 211, 212, 213);
        StringUtil.registerCodes(214, 215, 216, 217, 218);
        StringUtil.registerCodes(219, 220, 221, 223, 224);
        StringUtil.registerCodes(276, 225, 229, 230, 231);
        StringUtil.registerCodes(232, 233, 234, 235, 236);
        StringUtil.registerCodes(237, 238, 239, 240, 241);

        StringUtil.registerCodes(242, 243, 244, 245, 246);
        StringUtil.registerCodes(247, 248, 249, 250, 251);
        StringUtil.registerCodes(252, 253, 254, 255, 256);
        StringUtil.registerCodes(257, 258, 264, 265, 266);
        StringUtil.registerCodes(267, 284, 285, 286, 287);
        // This batch mixes 288 with the first four negative codes, and the final negative code
        // goes alone through shiftToHigh.
        StringUtil.registerCodes(288, -1000000001, -1000000002, -1000000003, -1000000004);
        StringUtil.registerCodes(-1000000005, -1000000006, -1000000007, -1000000008, -1000000009);
        ViewFocusStorageUtils.shiftToHigh(-1000000010);
    }
}
