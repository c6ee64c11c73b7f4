/*
 * Lists the five kinds of watch target change; WatchTargetChange accepts a cause only for Removed.
 */
package app.remote;

public enum WatchTargetChangeType {
    NoChange,
    Added,
    Removed,
    Current,
    Reset
}
