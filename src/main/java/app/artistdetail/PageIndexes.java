/*
 * Table indexed by position in StateMapper.values(2): entry 0 gives 1, entry 1 gives 2, all others
 * 0.
 */
package app.artistdetail;

import app.state.StateMapper;

public abstract class PageIndexes {

    public static final int[] positions;

    static {
        int[] mapping = new int[StateMapper.values(2).length];
        mapping[0] = 1;
        mapping[1] = 2;
        positions = mapping;
    }
}
