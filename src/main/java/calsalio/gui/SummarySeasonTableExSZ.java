/*
 * Builds a season summary table with no headers or scrollbars, placed at 30% of the screen height,
 * and draws one or two table textures behind it before handing drawing to the inherited table. The
 * texture layout is picked by exact screen width: 400, 960, or any other width. The soft buttons
 * depend on incareerScreen. When it is false, both keys advance the career: the race counter goes
 * up, and the player is sent either to the end-of-career screen or to the career screen with the
 * next track unlocked. When it is true, left opens the car screen and right returns to the career
 * screen.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIAnimatedButtonV;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;

public class SummarySeasonTableExSZ extends SummarySeasonTable {

    /**
     * Textures loaded once in the constructor and painted by draw() under the table rows; table2
     * is drawn only on 400-pixel-wide screens.
     */
    protected CGAndroidTexture table1;
    protected CGAndroidTexture table2;

    public SummarySeasonTableExSZ(boolean incareer) {

        super(incareer);

        showHeaders = false;
        showScrollbars = false;
        showHScrollbars = false;
        // Background level 4 is requested while this screen is shown; rightSoftButton switches it
        // to 3 when leaving.
        BackGroundDrawer.getInstance().setNextLevel(4);

        table1 = TextureManager.CreateAndroidTexture("/table1.png");
        table2 = TextureManager.CreateAndroidTexture("/table2.png");

        // Vertical anchor for the table art and the first row; for example, a 480-pixel-high
        // screen gives 480 * 30 / 100 = 144.
        positionY = (ApplicationData.screenHeight * 30) / 100;

        // Outside incareerScreen mode no left soft-button image is set, and leftSoftButton
        // forwards to rightSoftButton instead.
        if (incareerScreen) {
            setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a);
        } else {
            setSoftButtonImage(null, null, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a);
        }

    }

    private void AddArrows() {

        int posY = ApplicationData.screenHeight - ObjectsCache.menuSbOK.GetHeight();
        int posX = (ApplicationData.screenWidth * 89) / 100;

        posY = (ApplicationData.screenHeight / 2) - ((ObjectsCache.arrowUp.GetHeight() * 3) / 2);

        UIAnimatedButtonV ar = new UIAnimatedButtonV(posX, posY, ObjectsCache.arrowUp, ObjectsCache.arrowUp_a, 100);
        ar.setScreen(this);
        ar.setAnimDir(1f);
        addButton(ar);
        ar.setVisible(true);

        posY = (ApplicationData.screenHeight / 2);
        posX = (ApplicationData.screenWidth * 89) / 100;

        ar = new UIAnimatedButtonV(posX, posY, ObjectsCache.arrowDown, ObjectsCache.arrowDown_a, 101);
        ar.setScreen(this);
        ar.setAnimDir(-1f);
        addButton(ar);
        ar.setVisible(true);

    }

    @Override
    public void draw() {
        // dY divides the font height to give the row offset, and za shifts the table art down;
        // with a 24-pixel font, nY is positionY + 8 normally and positionY + 12 at 1280 width.
        int dY = 3;
        int za = 0;

        if (ApplicationData.screenWidth == 1280) {
            dY = 2;
            za = 12;
        }

        if (ApplicationData.screenWidth == 400) {


            // Fixed pixel rectangles are used for the 400-wide layout, so these coordinates do not
            // scale with positionY.
            Graphic2D.DrawImage(table1, 20, 34, 370, 34 + 20);

            nY = positionY + (ApplicationData.defaultFont.getFontHeight() / dY);

            Graphic2D.DrawImage(table2, 20, 54, 20 + table2.GetWidth(), 192);


        } else {
            if (ApplicationData.screenWidth == 960) {
                // table1 is stretched into a rectangle centred horizontally, inset 18 pixels on
                // each side, with its top one font height plus 85 pixels above positionY.
                Graphic2D.DrawImage(table1, (ApplicationData.screenWidth / 2) - (table1.GetWidth() / 2) + 18, positionY - ApplicationData.defaultFont.getFontHeight() - 85, (ApplicationData.screenWidth / 2) + (table1.GetWidth() / 2) - 18, (positionY - ApplicationData.defaultFont.getFontHeight() - 85) + table1.GetHeight());

                nY = positionY + (ApplicationData.defaultFont.getFontHeight() / dY);


            } else {

                // The y value is about three font heights plus fontHeight/dY above positionY, plus
                // za; with a 20-pixel font, positionY 144 and dY 3, that is 144 - 50 - 10 - 6 + 0
                // = 78.
                Graphic2D.DrawImage(table1, ((ApplicationData.screenWidth + 0) / 2), (positionY - ((ApplicationData.defaultFont.getFontHeight() * 5) / 2) - (ApplicationData.defaultFont.getFontHeight() / 2)) - (ApplicationData.defaultFont.getFontHeight() / dY) + za, 0x11);

                nY = positionY + (ApplicationData.defaultFont.getFontHeight() / dY);

                int x = ((ApplicationData.screenWidth / 2) - (table1.GetWidth() / 2)) + 0;
                int y = (positionY - (ApplicationData.defaultFont.getFontHeight() / dY)) + za + table1.GetHeight();

            }
        }

        // Called last so the rows drawn by the parent paint over the table images, after nY has
        // been set in every branch.
        super.draw();
    }

    @Override
    public boolean leftSoftButton() {
        if (!incareerScreen) {
            return rightSoftButton();
        }
        UIScreen.SetCurrentScreen(new CarScreen(null));
        return true;
    }

    @Override
    public boolean rightSoftButton() {

        boolean handled = true;

        BackGroundDrawer.getInstance().setNextLevel(3);

        if (!incareerScreen) {

            // The counter is raised before the check. Going from 18 to 19 opens the end-of-career
            // screen, and the track at the new index is not unlocked.
            Career.raceID++;

            if (Career.raceID >= 19) {
                UIScreen.SetCurrentScreen(new EndOfCareerScreen(m_nHeroPosition + 1));
            } else {
                Career.unlockTrack(Career.raceID);
                Career.isQualificationRound = true;
                UIScreen.SetCurrentScreen(new CareerScreen());
            }

        } else {
            UIScreen.SetCurrentScreen(new CareerScreen());
            // The career screen has already been opened, yet false is returned to the caller.
            handled = false;
        }

        return handled;
    }

}
