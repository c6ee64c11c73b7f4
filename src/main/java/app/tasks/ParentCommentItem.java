package app.tasks;

/**
 * The feature switches of the crash-report settings (settings.Settings2): whether crash reports,
 * ANRs and build ids are collected.
 */
public final class ParentCommentItem {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public ParentCommentItem(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
