/*
 * Holds a lookup table that turns MemberLongClickMenuDialog.MenuAction constants into small case
 * numbers, filled once when the class is loaded.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;

class MenuActionSwitchMap {

    /**
     * Indexed by each constant's ordinal and sized to the current number of constants: Follow maps
     * to 1, UnFollow 2, Chat 3, Album 4, Report 5 and Block 6, and any other slot stays 0.
     */
    static final int[] $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction = new int[MemberLongClickMenuDialog.MenuAction.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. Its slot stays 0 while the other entries are still
        // filled.
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction[MemberLongClickMenuDialog.MenuAction.Follow.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction[MemberLongClickMenuDialog.MenuAction.UnFollow.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction[MemberLongClickMenuDialog.MenuAction.Chat.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction[MemberLongClickMenuDialog.MenuAction.Album.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction[MemberLongClickMenuDialog.MenuAction.Report.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$kr$co$weltalio$amasia$main$memberlist$MemberLongClickMenuDialog$MenuAction[MemberLongClickMenuDialog.MenuAction.Block.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

    }

}
