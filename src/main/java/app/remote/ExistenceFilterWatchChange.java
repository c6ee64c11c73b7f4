/*
 * Pairs a target id with its existence filter as final fields, and prints both in toString.
 */
package app.remote;

import base.CoroutineLauncher;
import watch.ExistenceFilter;

public final class ExistenceFilterWatchChange extends CoroutineLauncher {
    public final int targetId;
    public final ExistenceFilter existenceFilter;

    public ExistenceFilterWatchChange(int targetId, ExistenceFilter existenceFilter) {
        super(0);
        this.targetId = targetId;
        this.existenceFilter = existenceFilter;
    }

    @Override
    public final String toString() {
        // The filter is printed through its own toString, so that class decides the format of this
        // part of the output.
        return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + '}';
    }
}
