/*
 * Describes a change to watched targets: its kind, the target ids, a resume token and, for
 * removals, an error cause. A status is kept only when it is non-null and not OK. Equality and
 * hashing both compare that cause by its code alone, so they stay consistent.
 */
package app.remote;

import com.google.protobuf.n0_2;
import com.google.protobuf.n_2;

import java.util.List;

import base.CoroutineLauncher;
import rpc.Status;

public final class WatchTargetChange extends CoroutineLauncher {
    public final Status cause;
    public final WatchTargetChangeType changeType;
    public final List targetIds;
    public final n_2 resumeToken;

    public WatchTargetChange(WatchTargetChangeType watchTargetChangeType, n0_2 list, n_2 resumeToken, Status status) {
        super(0);
        // The condition passed here holds only when no status is given or the change is Removed.
        com.bumptech.glide.d.p(status == null || watchTargetChangeType == WatchTargetChangeType.Removed, "Got cause for a target change that was not a removal");
        this.changeType = watchTargetChangeType;
        this.targetIds = list;
        this.resumeToken = resumeToken;
        // An OK status is stored as null, so Removed with an OK status compares equal to Removed
        // with no status.
        if (status != null && !status.isOk()) {
            this.cause = status;
        } else {
            this.cause = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WatchTargetChange.class != obj.getClass()) {
            return false;
        }
        WatchTargetChange watchTargetChange = (WatchTargetChange) obj;
        if (this.changeType != watchTargetChange.changeType || !this.targetIds.equals(watchTargetChange.targetIds) || !this.resumeToken.equals(watchTargetChange.resumeToken)) {
            return false;
        }
        Status status = watchTargetChange.cause;
        Status status2 = this.cause;
        // Causes match when both are null or both have equal codes; other status details are
        // ignored.
        return status2 != null ? status != null && status2.code.equals(status.code) : status == null;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.changeType.hashCode();
        int iHashCode2 = this.targetIds.hashCode() + (iHashCode * 31);
        Status status = this.cause;
        // Combines the fields with multiplier 31 as ((type*31 + ids)*31 + token)*31 + code; a null
        // cause adds 0.
        return ((this.resumeToken.hashCode() + (iHashCode2 * 31)) * 31) + (status != null ? status.code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Leaves out the resume token and cause, so two unequal changes can print identically.
        return "WatchTargetChange{changeType=" + this.changeType + ", targetIds=" + this.targetIds + '}';
    }
}
