package mapping;

/**
 * The states of a shrunken int-enum as QueueStateTables counts them: mapStates(n) gives the n
 * states, numbered 1 to n in declaration order.
 */
public final class StateMapper {

    private StateMapper() {
    }

    public static int[] mapStates(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }
}
