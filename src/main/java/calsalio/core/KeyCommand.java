package calsalio.core;

/**
 * A key code with its pressed state. Both fields are public and can be changed.
 */
public class KeyCommand {
    public int     keyCode;
    public boolean pressed;

    /* Feel free to set the public fields */
    public KeyCommand(int keyCode, boolean pressed) {
        this.keyCode    = keyCode;
        this.pressed    = pressed;
    }
}
