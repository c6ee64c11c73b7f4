package app.checkout;

import mapping.StateMapper;

public abstract class QueueStateTables {
    public static final int[] stateTable;

    static {
        // stateTable has one slot per mapped state. Only index 0 is set to 1; every other slot
        // stays 0.
        int[] states = new int[StateMapper.mapStates(4).length];
        states[0] = 1;
        stateTable = states;
        // Table over the QueueEvent ordinals; it is filled but never kept.
        int[] eventTable = new int[QueueEvent.values().length];
        eventTable[0] = 1;
        eventTable[1] = 2;
        eventTable[2] = 3;
        eventTable[3] = 4;
        eventTable[4] = 5;
        eventTable[5] = 6;
        eventTable[6] = 7;
    }
}
