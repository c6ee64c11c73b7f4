package app.swipemenu;

/**
 * Ids stay in ascending order, as obtainStyledAttributes requires; indexes refer to these
 * positions.
 */
public abstract class SwipeMenuAttrs {
    // Styleable attribute ids of the swipe menu layout
    public static final int[] attrIds = new int[]{
            2130903678,
            2130903801,
            2130904188
    };
}
