/*
 * Builds a static int table sized from StateMapper.values(2), setting only its first two slots.
 */
package app.profile.ui;

import enums.StateMapper;

public abstract class ActionIds {
    public static final int[] actionIds;

    static {
        int[] mapping = new int[StateMapper.values(2).length];
        mapping[0] = 1;
        mapping[1] = 2;
        actionIds = mapping;
    }
}
