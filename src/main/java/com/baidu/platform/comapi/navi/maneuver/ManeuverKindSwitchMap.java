/*
 * Builds, once when the class is first initialized, a lookup table that turns a ManeuverKind
 * constant into a small integer. The constant's ordinal is the array index, and the stored number,
 * from 1 to 64, is the value. Code that branches on a maneuver kind reads the table with
 * kind.ordinal() and acts on the number it gets. Each entry is written by its own guarded
 * assignment, so a constant that cannot be resolved leaves its slot at 0 while the other slots are
 * still filled.
 */
package com.baidu.platform.comapi.navi.maneuver;

import com.baidu.mapapi.guide.model.ManeuverKind;

// Maps each maneuver kind's ordinal to its case index in a switch statement.
class ManeuverKindSwitchMap {
    /**
     * The array is sized from ManeuverKind.values().length, so every ordinal from 0 to length
     * minus 1 has a slot and indexing by any constant's ordinal stays in bounds. Slots never
     * assigned below keep the int default 0. No entry uses 0, so a reader can take 0 to mean no
     * mapping.
     */
    static final int[] $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind = new int[ManeuverKind.values().length];

    static {
        // Runs once, under the JVM's class initialization lock, before the field is first read, so
        // readers on any thread see the filled table. Each assignment has its own try block. A
        // NoSuchFieldError, thrown when the ManeuverKind class loaded at run time has no constant
        // by that name, then skips only that one entry instead of failing initialization of the
        // whole class.
        try {
            // Numbers go up by one in statement order, from 1 for the first entry to 64 for the
            // last, and no two entries share a number; if two kinds were given the same number, a
            // reader could not tell them apart. Example: a lookup with NE_Maneuver_Kind_Right
            // reads slot NE_Maneuver_Kind_Right.ordinal() and gets 3, whatever that ordinal is.
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Front.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Right_Front.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Right.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Right_Back.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Left_Back.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Left.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Left_Front.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The numbers follow the order of this list, not the enum's declaration order, so a stored
        // number and its ordinal differ in general. Code that reads the table must compare against
        // these numbers, not against ordinals.
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Left_Front_Straight.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Right_Front_Straight.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_LeftDiagonal_PassRoad_Front.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Left_PassRoad_Front.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_RightDiagonal_PassRoad_Front.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Right_PassRoad_Front.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Left_PassRoad_UTurn.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Right_PassRoad_UTurn.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // Entries 10 through 27 are the PassRoad kinds, and each combination of side and direction
        // gets its own number. For example, a reader can tell slot value 16 for
        // NE_Maneuver_Kind_LeftDiagonal_PassRoad_Right_Front from 17 for
        // NE_Maneuver_Kind_LeftDiagonal_PassRoad_Left_Front.
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_LeftDiagonal_PassRoad_Right_Front.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_LeftDiagonal_PassRoad_Left_Front.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_LeftDiagonal_PassRoad_Left_Back.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_RightDiagonal_PassRoad_Left_Front.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_RightDiagonal_PassRoad_Right_Front.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_RightDiagonal_PassRoad_Right_Back.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_RightDiagonal_PassRoad_Left.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_LeftDiagonal_PassRoad_Left.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_PassRoad_Left.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_PassRoad_Right.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_RightDiagonal_PassRoad_Right.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_LeftDiagonal_PassRoad_Right.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            // Goto_Left_Road and Goto_Right_Road, together with their UTurn forms, take 28 to 31,
            // with each left and right pair on consecutive numbers.
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Goto_Left_Road.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Goto_Right_Road.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Goto_Left_Road_UTurn.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Goto_Right_Road_UTurn.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Start and destination kinds get 32 and 33. The numbers only tell kinds apart, so no code
        // can rely on arithmetic or ordering between them.
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Start.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Dest.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_OverlineBridge.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_UndergroundPassage.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Ring.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Park.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Square.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Ladder.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Waypoint.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        // Entries 41 to 55 cover the constants with the NE_WTT_NAV prefix. They get numbers in the
        // same sequence as the NE_Maneuver_Kind constants, so one lookup handles both naming
        // groups.
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_LEFT_THREE_LEFT.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_LEFT_THREE_MID.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_LEFT_THREE_RIGHT.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_LEFT_TWO_LEFT.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_LEFT_TWO_RIGHT.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_RIGHT_THREE_LEFT.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_RIGHT_THREE_MID.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_RIGHT_THREE_RIGHT.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_RIGHT_TWO_LEFT.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_TURN_RIGHT_TWO_RIGHT.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_STRAIGHT_THREE_LEFT.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_STRAIGHT_THREE_MID.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_STRAIGHT_THREE_RIGHT.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_STRAIGHT_TWO_LEFT.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_WTT_NAV_STRAIGHT_TWO_RIGHT.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        // Entries 56 to 64 continue the sequence for the remaining kinds. Each assignment is
        // independent of the others, so if one guarded assignment fails, the numbers given to the
        // entries after it do not shift.
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Ferry.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_in_Door.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_out_Door.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Elevator.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Stair.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Escalator.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_Security_Check.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_IndoorStart.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        // A new ManeuverKind constant needs no change here for the array size, which follows
        // values(). Its slot stays 0 until an assignment like these gives it a number; the next
        // free number is 65.
        try {
            $SwitchMap$com$baidu$mapapi$guide$model$ManeuverKind[ManeuverKind.NE_Maneuver_Kind_IndoorDest.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
    }
}
