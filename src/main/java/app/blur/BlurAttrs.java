package app.blur;

/**
 * Each id's position in attrs fixes its index when styled attributes are read.
 */
public abstract class BlurAttrs {
    // Styleable attribute ids read by the blur view
    public static final int[] attrs = {2130903163};
}
