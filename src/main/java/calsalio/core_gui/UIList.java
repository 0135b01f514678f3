/*
 * A scrollable, multi-column text list screen. The constructors size and place the list area from
 * the screen size and cached art, then add a hidden pair of up and down arrow buttons. Text is
 * appended per column, and rows are matched by position, so draw reads item i from every column
 * for each row of column 0. onUpdate shows or hides the arrows and, while an arrow is selected,
 * moves scrollOffset at a fixed speed within its range. draw turns scrollOffset into the current
 * row and paints the tiled frame, the headers and the rows under clip rectangles. Subclasses
 * supply the selection callbacks.
 */
package calsalio.core_gui;

import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public abstract class UIList extends UIScreen {

    /**
     * Pixel gap added after each column when the x position advances, in both header and row
     * drawing.
     */
    private static int COLUMN_SEPARATOR_WIDTH = 2;
    protected int specialOffset = 0;
    /**
     * IDs given to the arrow buttons in AddArrows and looked up with findByID in draw, onUpdate
     * and the select actions.
     */
    protected final int UP_ARROW_ID = 100;
    protected final int DOWN_ARROW_ID = 101;
    /**
     * Vector of UIListColumn, whose widths are fractions of the list width; column 0's item count
     * sets the number of rows.
     */
    protected Vector columns;
    /**
     * When showHeaders is set, draw reads one String per column index from here.
     */
    protected Vector headers = new Vector(); // List of header titles.
    protected int currentItem = 0;
    protected int centerMode = 1;
    /**
     * Pixels the rows are shifted up; onUpdate keeps it between 0 and its computed max, and draw
     * divides it by the font height to get the first row.
     */
    protected float scrollOffset = 0;
    protected boolean scrollable = true;
    /**
     * Multiplied by tpf on each update, so a tpf of 0.05 moves the list 9 pixels.
     */
    private final float SCROLL_SPEED = 180 ;
    public boolean drawColumnSeparators = false;
    public boolean showHeaders = false;
    protected int fontID = 0;
    private boolean hasBackground = true;
    private int variant = 0;
    private int highlightListItem = -1;

    /**
     * setupDrawingArea must run after the field assignments because it reads hasBackground and
     * variant; the single column spans the full width (1.0f).
     */
    public UIList(int fontID, boolean hasBackground, int variant) {
        this.fontID = fontID;
        this.hasBackground = hasBackground;
        this.variant = variant;

        showScrollbars = true;

        columns = new Vector();
        columns.addElement(new UIListColumn(1.0f, 33));
        setupDrawingArea();
    }

    /**
     * Uses the caller's column Vector directly; variant is fixed at 0, so the no-background layout
     * gets no extra grey-bar offset.
     */
    public UIList(Vector column, int fontID, boolean hasBackground) {
        this.fontID = fontID;
        this.hasBackground = hasBackground;
        this.variant = 0;

        showScrollbars = true;

        this.columns = column;
        setupDrawingArea();
    }

    /**
     * Puts both arrows on one row, a menuSbOK height above the bottom edge, beside the screen
     * centre; with w the up-arrow width, up starts at centre minus 1.5w and down at centre plus
     * 0.5w, e.g. 180 and 260 on a 480-wide screen with w 40. Both start hidden until onUpdate
     * finds the rows overflow.
     */
    private void AddArrows() {
       
        int up_arrow_y = calsalio.core.ApplicationData.screenHeight - ObjectsCache.menuSbOK.GetHeight();
        int down_arrow_y = up_arrow_y;

        int up_arrow_x = calsalio.core.ApplicationData.screenWidth / 2
                - ObjectsCache.arrowUp.GetWidth()
                - ObjectsCache.arrowUp.GetWidth() / 2;
        UIAnimatedButtonV up = new UIAnimatedButtonV(up_arrow_x, up_arrow_y, ObjectsCache.arrowUp,
                ObjectsCache.arrowUp_a, UP_ARROW_ID);
        up.setScreen(this);
        up.setAnimDir(1.f);

        addButton(up);
        up.setVisible(false);
        int down_arrow_x = calsalio.core.ApplicationData.screenWidth / 2
                + ObjectsCache.arrowUp.GetWidth()
                - ObjectsCache.arrowUp.GetWidth() / 2;

        UIAnimatedButtonV down = new UIAnimatedButtonV(down_arrow_x, down_arrow_y,
                ObjectsCache.arrowDown, ObjectsCache.arrowDown_a,
                DOWN_ARROW_ID);

        down.setScreen(this);
        down.setAnimDir(-1.f);
        addButton(down);
        down.setVisible(false);
    }

    /**
     * Tiles backgroundElements around the list area using the size of element 0; the loops run one
     * tile past each side (-1 to n_cols, -1 to n_rows), so the border lies outside the content
     * rectangle. k picks the element by cell position: 0 top-left corner, 1 top edge, 2 top-right,
     * 3 bottom-left, 4 bottom edge, 5 bottom-right, 6 left edge, 7 right edge, 8 interior.
     */
    private void drawTextBoxBackground(int width, int height) {
        int n_cols = this.width / ObjectsCache.backgroundElements[0].GetWidth();
        int n_rows = this.height / ObjectsCache.backgroundElements[0].GetHeight();

        for (int i = -1; i <= n_cols; i++) {
            for (int j = -1; j <= n_rows; j++) {
                int k = 8;
                if (i == -1 && j == -1) {
                    k = 0;
                } else {
                    if (i == n_cols && j == -1) {
                        k = 2;
                    } else {
                        if (i > -1 && j == -1) {
                            k = 1;
                        } else {
                            if (i == -1 && j == n_rows) {
                                k = 3;
                            } else {
                                if (i == n_cols && j == n_rows) {
                                    k = 5;
                                } else {
                                    if (i > -1 && j == n_rows) {
                                        k = 4;
                                    } else {
                                        if (i == -1) {
                                            k = 6;
                                        } else {
                                            if (i == n_cols) {
                                                k = 7;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Cell (-1, -1) lands one tile left of and above positionX, positionY.
                int tempx = i * ObjectsCache.backgroundElements[0].GetWidth();
                int tempy = j * ObjectsCache.backgroundElements[0].GetHeight();

                Graphic2D.DrawImage(ObjectsCache.backgroundElements[k],
                        this.positionX + tempx, this.positionY + tempy, 0);
            }
        }
    }

    /**
     * Without a background the list takes the full screen width below the top bar and grey bar,
     * one more grey bar down when variant > 0, and stops one and a half menuSbOK heights above the
     * bottom. With a background, the space between the menu bars is cut to whole tiles, less two
     * tiles per axis for the frame, then centred; a 480-wide screen with 32-pixel tiles gives 15
     * tiles, width 13*32 = 416 and positionX 32.
     */
    private void setupDrawingArea() {
        if (!hasBackground) { // No background? Use only available screen space.
            positionX = 0;
            positionY = calsalio.core.ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2
                    + ObjectsCache.topMenuBar.GetHeight()
                    + ObjectsCache.greyBar[0].GetHeight() - specialOffset;

            if (variant > 0) {
                positionY += ObjectsCache.greyBar[0].GetHeight();
            }

            width = calsalio.core.ApplicationData.screenWidth;
            height = calsalio.core.ApplicationData.screenHeight
                    - ObjectsCache.menuSbOK.GetHeight() * 3 / 2 - positionY;
        } else {
            int area_height = calsalio.core.ApplicationData.screenHeight
                    - ObjectsCache.bottomMenuBar.GetHeight()
                    - ObjectsCache.topMenuBar.GetHeight();
            int n_cols = calsalio.core.ApplicationData.screenWidth / ObjectsCache.backgroundElements[0].GetWidth();
            int n_rows = area_height / ObjectsCache.backgroundElements[0].GetHeight();
            width = (n_cols - 2) * ObjectsCache.backgroundElements[0].GetWidth();
            height = (n_rows - 2) * ObjectsCache.backgroundElements[0].GetHeight();
            positionX = (calsalio.core.ApplicationData.screenWidth - width) / 2;
            positionY = ObjectsCache.topMenuBar.GetHeight()
                    + (area_height - height) / 2 - specialOffset;
        }
        // Each construction adds exactly one pair of arrow buttons here.
        AddArrows();
    }

    /**
     * Each append adds one UIListTextItem; to build a row, append one item to every column in
     * turn.
     */
    public void append(String s) {
        append(s, null);
    }

    public void append(String s, int column) {
        append(s, null, column);
    }

    public void append(String s, CGAndroidTexture image) {
        getColumn(0).items.addElement(new UIListTextItem(s));
    }

    public void append(String s, CGAndroidTexture image, int column) {
        getColumn(column).items.addElement(new UIListTextItem(s));
    }

    @Override
    public void autoSize() {
    }

    /**
     * Empties every column but keeps the columns, the headers and scrollOffset.
     */
    public void clearList() {
        for (int i = 0; i < columns.size(); i++) {
            getColumn(i).empty();
        }
    }

    public abstract void currentItemChanged(int oldChoice, int newChoice);

    /**
     * Called by onFireAction with the row index that draw derived from scrollOffset, or 0 when the
     * list does not scroll.
     */
    public abstract void currentItemSelected(int currentItem);

    @Override
    public void draw() {
        int font_height = calsalio.core.ApplicationData.getFontByID(fontID).getFontHeight();
        int draw_offset_y = positionY;

        // Row count comes from column 0 only.
        int items = getColumn(0).items.size();

        int num_visible_items = height / calsalio.core.ApplicationData.getFontByID(fontID).
                getFontHeight();

        // Scrolling applies only when the rows are taller than the area, e.g. 10 rows of 20 pixels
        // in 150; otherwise the rows are centred, so 5 rows of 20 start (150 - 100) / 2 = 25
        // pixels down, and the arrows are hidden.
        showScrollbars = items * font_height > height;
        if (!showScrollbars) {
            currentItem = 0;
            draw_offset_y = positionY + (height - items * font_height) / 2;

            UIButton b = findByID(UP_ARROW_ID);
            if (b != null) {
                b.setVisible(false);
            }

            b = findByID(DOWN_ARROW_ID);
            if (b != null) {
                b.setVisible(false);
            }
        } else {
            // Whole rows scrolled past: scrollOffset 45 with a 20-pixel font makes currentItem 2.
            currentItem = (int) scrollOffset / calsalio.core.ApplicationData.getFontByID(fontID).
                    getFontHeight();
        }


        // The clip is widened by one tile on each side so the border tiles drawn outside the area
        // are kept.
        if (hasBackground) {
            int cell_width = ObjectsCache.backgroundElements[0].GetWidth();
            int cell_height = ObjectsCache.backgroundElements[0].GetHeight();

            Graphic2D.SetClip(this.positionX - cell_width,
                    this.positionY - cell_height,
                    this.width + cell_width * 2,
                    this.height + cell_height * 2);
            drawTextBoxBackground(this.width, this.height);
        }

        Graphic2D.SetClip(this.positionX, this.positionY - 2, this.width, this.height);

        // Headers share the top line of the row block; each is anchored by its column's alignment
        // value (1, 4 or any other), and x advances by the column's share of the width plus the
        // separator.
        if (showHeaders) {
            int draw_offset_x = this.positionX;
            for (int i = 0; i < columns.size(); i++) {
                UIListColumn column = getColumn(i);
                float column_width = this.width * column.width;
                if (column.alignment == 1) {
                    Utils.drawString((String) headers.elementAt(i), (int) column_width / 2 + draw_offset_x,
                            draw_offset_y, 33, fontID);
                } else {
                    if (column.alignment == 4) {
                        Utils.drawString((String) headers.elementAt(i), draw_offset_x,
                                draw_offset_y, 36, fontID);
                    } else {
                        Utils.drawString((String) headers.elementAt(i), draw_offset_x,
                                draw_offset_y, 40, fontID);
                    }
                }
                draw_offset_x = (int) (draw_offset_x + column_width) + COLUMN_SEPARATOR_WIDTH;

            }
        }

        // Clips rows from the top of the row block to one text line short of the area's bottom.
        int text_height = font_height;
        Graphic2D.SetClip(this.positionX, draw_offset_y, this.width,
                this.height - text_height);

        for (int i = 0; i < items; i++) {
            int draw_offset_x = this.positionX;
            // Every row is drawn, shifted up by scrollOffset; rows outside the area are removed by
            // the clip, not by the loop.
            int draw_offset_y2 = i * text_height + draw_offset_y - (int) scrollOffset;

            for (int j = 0; j < columns.size(); j++) {
                UIListColumn column = getColumn(j);
                float column_width = this.width * column.width;
                // Item i is read from every column, so each column must hold at least as many
                // items as column 0.
                UIListItem item = (UIListItem) column.items.elementAt(i);
                if (item.isVisible()) {
                    item.draw(draw_offset_x, draw_offset_y2, (int) column_width, text_height, column.alignment);
                }

                draw_offset_x = (int) (draw_offset_x + (COLUMN_SEPARATOR_WIDTH + column_width));
            }
        }
        // Restores a full-screen clip for whatever draws next.
        Graphic2D.SetClip(0, 0, calsalio.core.ApplicationData.screenWidth, calsalio.core.ApplicationData.screenHeight);
    }

    protected UIListColumn getColumn(int index) {
        return (UIListColumn) columns.elementAt(index);
    }

    @Override
    public boolean leftSoftButton() {
        return false;
    }

    /**
     * Only reports the key as handled; scrolling comes from the arrows' selected state in
     * onUpdate.
     */
    @Override
    public boolean onDownAction() {
        return true;
    }

    @Override
    public boolean onFireAction() {
        if (currentItem != -1) {
            currentItemSelected(currentItem);
        }
        return true;
    }

    @Override
    public boolean onUpAction() {
        return true;
    }

    @Override
    public void onUpdate(float tpf) {
        super.onUpdate(tpf);

        int items = getColumn(0).items.size();
        int num_visible_items = height / calsalio.core.ApplicationData.getFontByID(fontID).
                getFontHeight();
        float min = 0;
        // Lets the list scroll one row past the last: 10 rows of 20 pixels with 7 visible (150 /
        // 20) gives max (10 + 1 - 7) * 20 = 80.
        float max = (items + 1 - num_visible_items)
                * calsalio.core.ApplicationData.getFontByID(fontID).getFontHeight();
        showScrollbars = calsalio.core.ApplicationData.getFontByID(fontID).getFontHeight() * items
                > height;
        if (!showScrollbars) {
            currentItem = 0;

            UIButton b = findByID(UP_ARROW_ID);
            if (b != null) {
                b.setVisible(false);
            }

            b = findByID(DOWN_ARROW_ID);
            if (b != null) {
                b.setVisible(false);
            }

        } else {
            UIButton b = findByID(UP_ARROW_ID);
            if (b != null) {
                b.setVisible(true);
            }

            // Up is hidden at the first row and down once the last row falls within the visible
            // count.
            int first_visible_item = (int) scrollOffset
                    / calsalio.core.ApplicationData.getFontByID(fontID).getFontHeight();

            if (first_visible_item <= 0) {
                b.setVisible(false);
            }

            b = findByID(DOWN_ARROW_ID);
            if (b != null) {
                b.setVisible(true);
            }

            if ((first_visible_item + num_visible_items)
                    >= items) {
                b.setVisible(false);
            }
        }

        // This pass runs after the layout above and shows an arrow again whenever scrollOffset
        // still has room in its direction.
        UIButton b = findByID(UP_ARROW_ID);

        if (b != null && !b.isVisible && scrollOffset > min) {
            b.setVisible(true);
        }

        // While up is selected, scrollOffset falls by SCROLL_SPEED * tpf per update, clamped at 0;
        // once it is at 0 the arrow is hidden and deselected, which ends the scroll.
        if (b != null && b.isActive && b.isVisible) {
            if (b.isSelected) {
                if (scrollOffset > min) {
                    scrollOffset -= SCROLL_SPEED * tpf;

                    if (scrollOffset < min) {
                        scrollOffset = min;
                    }
                } else {
                    b.setVisible(false);
                    b.setSelect(false);
                }
            }
        }

        // Mirrors the up arrow, moving toward max and clamping there.
        b = findByID(DOWN_ARROW_ID);

        if (b != null && !b.isVisible && scrollOffset < max) {
            b.setVisible(true);
        }

        if (b != null && b.isActive && b.isVisible) {
            if (b.isSelected) {
                if (scrollOffset < max) {
                    scrollOffset += SCROLL_SPEED * tpf;

                    if (scrollOffset > max) {
                        scrollOffset = max;
                    }
                } else {
                    b.setVisible(false);
                    b.setSelect(false);
                }
            }
        }
    }

    @Override
    public boolean rightSoftButton() {
        return false;
    }
    
    /**
     * Only marks the arrow selected; the movement happens over later onUpdate calls.
     */
    @Override
    public boolean selectDownAction () {
        UIButton b = findByID(DOWN_ARROW_ID);
        if (b != null) {
            b.setSelect(true);
        }

        return true;
    }
    
    @Override
    public boolean selectUpAction () {
        UIButton b = findByID(UP_ARROW_ID);
        if (b != null) {
            b.setSelect(true);
        }

        return true;
    }

    public void setCenterMode(int centerMode) {
        this.centerMode = centerMode;
    }

    public void setHighLightIndex(int idx) {
        highlightListItem = idx;
    }

    @Override
    public void updateSize() {
    }
}
