package calsalio.engine;

/**The damage state of a kart.*/
public enum DamageState
{
    /**
     * Declaration order fixes ordinal() and compareTo for these three states.
     */
    WHITE,
    YELLOW,
    RED;
};
