/*
 * Enumerates three constants for comparisons with five; no logic is attached to them.
 */
package app.rounding;

public enum FiveThreshold {
    FIVE,
    LESS_THAN_FIVE,
    MORE_THAN_FIVE
}
