package app.util.tuples;

import m0.a_2;

public abstract class RoundingDefaults {

    /**
     * A single shared value read by every caller, fixed when the class loads.
     */
    public static final a_2 defaultMode = a_2.d_2;

}
