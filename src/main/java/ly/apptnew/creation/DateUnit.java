package ly.apptnew.creation;

/**
 * Unit of time
 */
public enum DateUnit {

    /**
     * Creation_Activity groups by DAY only; MONTH and YEAR are unused there.
     */
    DAY,
    MONTH,
    YEAR
}
