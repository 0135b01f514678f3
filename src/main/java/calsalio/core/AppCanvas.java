/*
 * Routes the canvas's key and touch input into the message queue while the device is not in
 * landscape; in landscape every key press, key release and touch is dropped. For a key press, the
 * soft buttons are queued with their raw code. Letter keys are matched against four QWERTY tables
 * and queued as direction codes, also setting the inherited pressed flags that the
 * ApplicationData.isXPressed() helpers read. Any other key is queued as its platform game action.
 * Each release runs the same matching, so a direction flag set by a press is cleared by the
 * matching release.
 */
package calsalio.core;

import calsalio.core_gui.Interface2D;
import calsalio.graphic2d.Graphic2D;
import calsalio.gui.DebugConsole;

import com.mitevik.championshipracing2013.MainCanvas;

public class AppCanvas extends MainCanvas {
    /**
     * Letter codes grouped by direction: the top row (plus its lowercase forms) stands for UP. The
     * DOWN table also holds ',' and '.'. Each table lists both cases, so a match does not depend
     * on shift state.
     */
    public static final int qwerty_UP[] =
    {
        'Q','q','W','w','E','e','R','r','T','t','Y','y','U','u','I','i','O','o','P','p',
    };
    public static final int qwerty_DOWN[] =
    {
        'Z','z','X','x','C','c','V','v','B','b','N','n','M','m',',','.'
    };
    public static final int qwerty_LEFT[] =
    {
        'A','a','S','s','D','d','F','f'
    };
    public static final int qwerty_RIGHT[] =
    {
        'H','h','J','j','K','k','L','l'
    };

    /**
     * Takes the screen size from the canvas at construction and points Graphic2D at the canvas
     * graphics. ApplicationData.Step refreshes the size every frame, so the sizes stored here only
     * hold until the first step.
     */
    public AppCanvas() {
        ApplicationData.screenHeight = super.getHeight();
        ApplicationData.screenWidth = super.getWidth();
        Graphic2D.SetDrawContext(super.GetGraphics());
    }

    @Override
    public void keyPressed(int keyCode) {
        // Landscape input is ignored entirely; ApplicationData.Step draws the no-landscape message
        // and clears the queues in that orientation.
        if (!Interface2D.checkIsLandscape()) {
            // Soft buttons bypass the letter tables and are queued with their own key code (-6 and
            // -7 by default), so screens can match them against ApplicationData.SoftButton1_Code
            // and SoftButton2_Code.
            if ((keyCode == ApplicationData.SoftButton1_Code) || (keyCode == ApplicationData.SoftButton2_Code)) {
                MsgManager.onKey(keyCode, true);
            }
            else {
                // The tables are scanned in order UP, DOWN, LEFT, RIGHT, and the first hit queues
                // the direction code (1, 6, 2 or 5, the same as ApplicationData.UP, DOWN, LEFT,
                // RIGHT). It then returns, so a letter never reaches the later checks or the debug
                // tracker.
                for (int nButton = 0; nButton < qwerty_UP.length; ++nButton) {
                    if (keyCode == qwerty_UP[nButton]) {
                        MsgManager.onKey(1, true);
                        isUpPressed = true;
                        return;
                    }
                }
                for (int nButton = 0; nButton < qwerty_DOWN.length; ++nButton) {
                    if (keyCode == qwerty_DOWN[nButton]) {
                        MsgManager.onKey(6, true);
                        isDownPressed = true;
                        return;
                    }
                }
                for (int nButton = 0; nButton < qwerty_LEFT.length; ++nButton) {
                    if (keyCode == qwerty_LEFT[nButton]) {
                        MsgManager.onKey(2, true);
                        isLeftPressed = true;
                        return;
                    }
                }
                for (int nButton = 0; nButton < qwerty_RIGHT.length; ++nButton) {
                    if (keyCode == qwerty_RIGHT[nButton]) {
                        MsgManager.onKey(5, true);
                        isRightPressed = true;
                        return;
                    }
                }
                // 'g' or 'G' queues code 8, the same value as ApplicationData.FIRE.
                if ((keyCode == 'g') || (keyCode == 'G')) {
                    MsgManager.onKey(8, true);
                    return;
                }
                else {
                    // Keys in no table are translated by the platform's getGameAction and queued
                    // with the result. The same event is queued twice.
                    MsgManager.onKey(getGameAction(keyCode), true);
                    MsgManager.onKey(getGameAction(keyCode), true);
                }
            }
            // Reached only for soft buttons and for keys that fell through to getGameAction,
            // because every letter match returns early.
            DebugConsole.trackDebugCommand(keyCode);
        }
    }

    @Override
    public void keyReleased(int keyCode) {
        // Mirrors keyPressed with the pressed flag false, clearing the matching direction flag.
        // Released keys are logged but not passed to the debug tracker.
        if (!Interface2D.checkIsLandscape()) {
            Log.DEBUG_LOG(1, "AppCanvas::keyReleased() - key code:" + keyCode);
            if ((keyCode == ApplicationData.SoftButton1_Code) ||
                (keyCode == ApplicationData.SoftButton2_Code)) {
                 MsgManager.onKey(keyCode, false);
            }
            else {
                for (int nButton = 0; nButton < qwerty_UP.length; ++nButton) {
                    if (keyCode == qwerty_UP[nButton]) {
                        MsgManager.onKey(1, false);
                        isUpPressed = false;
                        return;
                    }
                }
                for (int nButton = 0; nButton < qwerty_DOWN.length; ++nButton) {
                    if (keyCode == qwerty_DOWN[nButton]) {
                        MsgManager.onKey(6, false);
                        isDownPressed = false;
                        return;
                    }
                }
                for (int nButton = 0; nButton < qwerty_LEFT.length; ++nButton) {
                    if (keyCode == qwerty_LEFT[nButton]) {
                        MsgManager.onKey(2, false);
                        isLeftPressed = false;
                        return;
                    }
                }
                for (int nButton = 0; nButton < qwerty_RIGHT.length; ++nButton) {
                    if (keyCode == qwerty_RIGHT[nButton]) {
                        MsgManager.onKey(5, false);
                        isRightPressed = false;
                        return;
                    }
                }

                if ((keyCode == 'g') || (keyCode == 'G')) {
                    MsgManager.onKey(8, false);
                }
                else {
                    MsgManager.onKey(getGameAction(keyCode), false);
                    MsgManager.onKey(getGameAction(keyCode), false);
                }
            }
        }
    }

    @Override
    protected void pointerDragged(int x, int y) {

    }

    /**
     * Touches are queued with their raw coordinates, and the ApplicationData touch loop routes
     * them later. Drags are not reported.
     */
    @Override
    protected void pointerPressed(int x, int y) {
        if (!Interface2D.checkIsLandscape())
            MsgManager.onTouch(x, y, true);
    }

    @Override
    protected void pointerReleased(int x, int y) {
        if (!Interface2D.checkIsLandscape()) {
            MsgManager.onTouch(x, y, false);
        }
    }

}
