/*
 * Holds two int tables that turn an enum constant's ordinal into a fixed case number, one for
 * RecommendOption and one for RecommendMethod. The JVM builds both once, no later than the first
 * read of either field. The RecommendOption table is allocated by its field initializer and filled
 * by the static block, and the RecommendMethod table is allocated and filled at the end of that
 * same block. Listed constants get their position in the fill list, 1 to 145 and 1 to 15, and 0
 * marks a constant with no number. Both arrays have package access and are shared by every reader
 * in this package.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

// Ordinal lookup tables used by switches over the recommend enums.
class RecommendEnumSwitchMap {
    /**
     * Lookup table for switches over RecommendOption, indexed by a constant's ordinal(). It is sized
     * from values().length when the class loads, so it always has one slot for every constant the
     * enum has at run time. A slot left at 0 matches no case, so a switch that reads it takes its
     * default branch. This is what happens to any RecommendOption constant that has no entry below.
     */
    static final int[] $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode = new int[RecommendOption.values().length];
    /**
     * Declared final without an initializer, so it stays null until the static block reaches its
     * one assignment after the last RecommendOption entry. Static initialization runs in textual
     * order, which is why the RecommendOption table, allocated in its own declaration above,
     * already exists when the first try executes. Other threads cannot see either table
     * half-built, because the JVM makes them wait until initialization of this class has finished.
     */
    static final int[] $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory;

    static {
        // Each entry gets its own try block. If a constant is missing from RecommendOption at run
        // time, only that entry throws NoSuchFieldError. The catch leaves that one slot at 0 and
        // the remaining entries still fill. With one shared try, the first missing constant would
        // skip every entry after it, and all later codes would fall to the default branch.
        try {
            // The stored values are case numbers, not ordinals. A00 maps to 1 whatever its ordinal
            // is, so reordering or inserting constants in RecommendOption does not change which
            // branch a switch takes. For example, if A00 sat at ordinal 5, slot 5 would hold 1 and
            // A00 would still reach case 1. Changing a number here, however, changes which branch
            // A00 reaches.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A00.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The catch names only NoSuchFieldError and has an empty body, so a missing constant is
        // skipped with no log and no count, and the only outward sign is that its slot stays 0.
        // Any other error raised in this block is not caught and would abort class initialization,
        // and every later use of the class would then fail for the rest of the run.
        try {
            // The index cannot go out of bounds, because ordinal() runs from 0 to values().length
            // - 1 and the table was allocated with exactly values().length slots. With 145
            // constants, for example, the table has 145 slots and the highest ordinal is 144, so
            // every constant present at run time has a slot of its own.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A01.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The A codes run A00 to A07 and take 1 to 8 in list order, so A02 is the third listed
            // and gets 3.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A02.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A03.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A04.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // In every letter group of this list the suffixes run from 00 with no gap, so a code's
            // number is its group's first number plus its suffix, for example A05 is 1 + 5 = 6.
            // That pattern holds only because of how the literals are written, and changing one
            // line does not renumber any other.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A05.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A06.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.A07.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // The B group starts at 9 because the eight A codes used 1 to 8. Its sixteen codes,
            // B00 to B15, take 9 to 24, so B15 is 9 + 15 = 24.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B00.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B01.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B02.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B03.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B04.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B05.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B06.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Each case number is written once in this table. If two lines stored the same number,
            // two constants would reach the same case. If one constant were named twice, the later
            // line would overwrite its slot and no constant would reach the earlier number. A new
            // code therefore needs its own entry with an unused number, such as 146.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B07.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B08.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B09.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B10.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B11.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B12.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B13.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B14.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.B15.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // C is the largest group, with thirty-seven codes, C00 to C36, numbered 25 to 61. The
            // start of 25 follows the 8 A codes and 16 B codes, and C36 is 25 + 36 = 61.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C00.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C01.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C02.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C03.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C04.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C05.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // C06 gets 31, which is 25 + 6, and every C code from here to C36 follows the same
            // sum.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C06.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C07.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C08.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C09.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C10.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C11.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C12.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C13.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C14.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C15.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C16.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C17.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            // A lookup is one array read at the constant's ordinal, so its cost does not grow with
            // the number of codes. Reading C18's slot returns 43, that is 25 + 18, as quickly as
            // reading A00's slot returns 1.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C18.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C19.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C20.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C21.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C22.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C23.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C24.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C25.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C26.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C27.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            // C28 gets 53, which is 25 + 28, but the number comes from the literal on this line
            // and not from the formula. If a C code were taken out of the list, the remaining
            // numbers would stay as written and leave a gap.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C28.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C29.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C30.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C31.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C32.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C33.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C34.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C35.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.C36.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            // D00 to D07 take 62 to 69. 62 is one past C36's 61, so the group ranges meet end to
            // end and no number from 1 to 145 is skipped.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D00.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D01.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D02.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D03.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D04.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D05.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D06.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.D07.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            // E00 to E07 take 70 to 77, straight after D07 at 69, and A, D, E and H each hold
            // eight codes.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E00.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E01.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E02.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E03.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E04.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E05.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E06.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.E07.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            // F has eleven codes, F00 to F10, numbered 78 to 88, so F10 is 78 + 10 = 88.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F00.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F01.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F02.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F03.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F04.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F05.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F06.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F07.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F08.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F09.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.F10.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            // G also has eleven codes and takes 89 to 99, so G05, for example, is 89 + 5 = 94.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G00.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G01.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G02.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G03.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G04.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G05.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G06.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G07.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G08.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G09.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.G10.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            // H00 to H07 take 100 to 107, so H07 is 100 + 7 = 107.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H00.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H01.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H02.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            // If H03 were absent from RecommendOption at run time, the enum would have no ordinal
            // for it and this try would end in its catch, so no slot would hold 103. A switch case
            // for 103 could then never be taken, while H04 would still get 104 from its own entry.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H03.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H04.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H05.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H06.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.H07.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I00.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I01.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I02.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I03.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I04.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I05.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I06.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I07.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I08.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I09.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I10.ordinal()] = 118;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I11.ordinal()] = 119;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.I12.ordinal()] = 120;
        } catch (NoSuchFieldError e) {}
        try {
            // J00 to J16 take 121 to 137. With seventeen codes J is the second largest group after
            // C, and J16 is 121 + 16 = 137.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J00.ordinal()] = 121;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J01.ordinal()] = 122;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J02.ordinal()] = 123;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J03.ordinal()] = 124;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J04.ordinal()] = 125;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J05.ordinal()] = 126;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J06.ordinal()] = 127;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J07.ordinal()] = 128;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J08.ordinal()] = 129;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J09.ordinal()] = 130;
        } catch (NoSuchFieldError e) {}
        try {
            // J10 gets 131. The stored value is a literal and the index is computed, so a name
            // change is what breaks an entry. When both are compiled together, a constant renamed
            // in RecommendOption no longer matches the name written here and this line stops
            // compiling. Against an older build, the same mismatch surfaces at run time as the
            // NoSuchFieldError the catch absorbs.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J10.ordinal()] = 131;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J11.ordinal()] = 132;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J12.ordinal()] = 133;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J13.ordinal()] = 134;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J14.ordinal()] = 135;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J15.ordinal()] = 136;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.J16.ordinal()] = 137;
        } catch (NoSuchFieldError e) {}
        try {
            // K00 to K03 take 138 to 141.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.K00.ordinal()] = 138;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.K01.ordinal()] = 139;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.K02.ordinal()] = 140;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.K03.ordinal()] = 141;
        } catch (NoSuchFieldError e) {}
        try {
            // L has two codes, L00 and L01, numbered 142 and 143.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.L00.ordinal()] = 142;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.L01.ordinal()] = 143;
        } catch (NoSuchFieldError e) {}
        try {
            // M00 gets 144. Adding the groups, 8 + 16 + 37 + 8 + 8 + 11 + 11 + 8 + 13 + 17 + 4 + 2
            // + 2 = 145, so the list names 145 distinct constants, one for each number from 1 to
            // 145.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.M00.ordinal()] = 144;
        } catch (NoSuchFieldError e) {}
        try {
            // M01 is the last code listed and gets 145, the highest case number in this table. If
            // RecommendOption has more than 145 constants, the extra slots stay 0 and those codes
            // reach only a default branch. A new constant needs its own entry here before any
            // switch can give it a case.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCode[RecommendOption.M01.ordinal()] = 145;
        } catch (NoSuchFieldError e) {}
        // The category table is created only after every RecommendOption entry has been tried. It is
        // sized from RecommendMethod.values() at this moment, so like the code table it has one
        // slot per category constant present at run time. This is the single assignment the blank
        // final field allows. A second assignment anywhere in the block would not compile.
        $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory = new int[RecommendMethod.values().length];
        // The index bound holds here too, since this table was allocated just before from
        // RecommendMethod.values(), so every RecommendMethod ordinal present at run time fits
        // inside it.
        try {
            // Category case numbers start again at 1 and are unrelated to the code numbers above.
            // A value of 1 in this table and 1 in the RecommendOption table select different
            // branches of different switches. A switch has to read the table of its own enum type,
            // or it will jump to the wrong case.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.HOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // HOT, ONLINE and NEW take 1, 2 and 3 in list order, so ONLINE is 2 because it is
            // listed second.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.OVERSEAS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // PURPOSE gets 5. Category numbers run from 1 to 15 with no gap, one per listed
            // RecommendMethod constant.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.PURPOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // DISTANCE is 6 because of its place in this list, not because of its ordinal in
        // RecommendMethod. Moving constants within the enum does not change this number.
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.DISTANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.AREA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // If SECRETALBUM were absent from RecommendMethod at run time, the table would be one
            // slot shorter and this try would end in its catch. No slot would hold 8, so a case 8
            // could never be taken, while AGE would still get 9.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.SECRETALBUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.AGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.INTEREST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.PERSONALITY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // STYLE gets 12, and the last three entries, LANGUAGE, JOB and RELIGION, take 13 to
            // 15.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.STYLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.LANGUAGE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // JOB gets 14 and RELIGION, after it, gets 15, so with the first thirteen entries this
            // table names fifteen distinct RecommendMethod constants, one per number.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.JOB.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // RELIGION is listed last and gets 15, the highest category number. Any
            // RecommendMethod constant not named in these fifteen entries keeps 0 and reaches only
            // a default branch. Giving it a case means adding an entry of its own with 16.
            $SwitchMap$kr$co$weltalio$amasia$main$membergrid$recommend$RecommendCategory[RecommendMethod.RELIGION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
