/*
 * A vertical menu of check buttons, one per appended caption, with IDs counting up from
 * START_ITEM_ID. Items from wndStartIndex up to, but not including, wndEndIndex are shown. moveUp
 * and moveDown step currentItem and slide this window to keep it inside, wrapping at either end.
 * Each onUpdate leaves only the current item checked, hides every item, then shows and positions
 * the window's items centred in the client area. The arrows show when items lie before or after
 * the window.
 */
package calsalio.core_gui;

import calsalio.graphic2d.CGAndroidTexture;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public abstract class UIListAnimated extends UIScreen {

    /**
     * Item i has ID START_ITEM_ID + i, so findByID(START_ITEM_ID + i) finds it and
     * actionSoftButton recovers i by subtraction.
     */
    public static final int START_ITEM_ID = 1000;
    private final int UP_ARROW_ID = 100;
    private final int DOWN_ARROW_ID = 101;
    /**
     * The same UICheckButton objects that are also added to the screen's buttons, in append order.
     */
    protected Vector items = new Vector();
    /**
     * The window's end may pass items.size(); onUpdate skips those indices.
     */
    private int wndStartIndex = 0;
    private int wndEndIndex = 0;
    protected boolean enableSelection = true;
    protected int currentItem = 0;
    /**
     * Window length in items, fixed in the constructor and reused when the window resets on wrap.
     */
    protected int elementsOnScreen = 0;

    /**
     * The window length is the client height divided by the item spacing, e.g. 400 / 60 gives 6
     * items.
     */
    public UIListAnimated() {
        showScrollbars = false;
        this.clientAreaHeight = this.height;
        
        //Init list
        wndStartIndex = 0;
        currentItem = 0;

        wndEndIndex = clientAreaHeight / Platform.UI_LIST_ITEMS_SPACING;
        elementsOnScreen = wndEndIndex;
        
        AddArrows();
    }

    /**
     * Runs on every update so the check mark follows currentItem.
     */
    public void ActualizeList () {
        uncheckAllButtons();
        UIButton b = findByID(START_ITEM_ID+currentItem);
        if (b != null) {
            b.setCheck(true);
        }
    }
    
    /**
     * Both arrows are centred on the up-arrow width; up sits above positionY and down above the
     * bottom edge, each offset by a tenth of the spacing, so spacing 60 at positionY 100 puts up
     * at y 100 - 30 - 6 = 64.
     */
    protected void AddArrows() {
        int spacing = Platform.UI_LIST_ITEMS_SPACING;

        int free_space = clientAreaHeight - items.size() * spacing;
        
        int offset = 0;
        if (free_space < 0) {
            offset = (clientAreaHeight - (wndEndIndex - wndStartIndex) * spacing) / 2;
        } else {
            offset = free_space / 2;
        }

        int up_arrow_y = positionY - spacing / 2 - spacing / 10;
        int down_arrow_y = positionY + height - spacing / 2 + spacing / 10;

        int up_arrow_x = calsalio.core.ApplicationData.screenWidth / 2
                - ObjectsCache.arrowUp.GetWidth() / 2;
        UIAnimatedButtonV up = new UIAnimatedButtonV(up_arrow_x, up_arrow_y, ObjectsCache.arrowUp,
                ObjectsCache.arrowUp_a, UP_ARROW_ID);
        up.setScreen(this);
        up.setAnimDir(1.f);
        addButton(up);
        up.setVisible(true);
        
        int down_arrow_x = calsalio.core.ApplicationData.screenWidth / 2
                - ObjectsCache.arrowUp.GetWidth() / 2;

        UIAnimatedButtonV down = new UIAnimatedButtonV(down_arrow_x, down_arrow_y,
                ObjectsCache.arrowDown, ObjectsCache.arrowDown_a,
                DOWN_ARROW_ID);

        down.setScreen(this);
        down.setAnimDir(-1.f);
        addButton(down);
        down.setVisible(true);
    }

    /**
     * onUpdate calls this before showing only the window's items again.
     */
    protected void UnvisibleAll() {
        for (int i = 0, c = items.size(); i < c; i++) {
            UICheckButton b = (UICheckButton) items.elementAt(i);
            b.setVisible(false);
        }
    }

    /**
     * On press, the touched button becomes the only selected one and, if it is an item, the
     * current item; the arrows act on release by moving one step.
     */
    @Override
    public boolean actionSoftButton(int id, boolean press_down) {
        if (press_down) {
            UIButton b = findByID(id);
            unselectAllButtons();
            b.setSelect(true);
            if (id >= START_ITEM_ID) {
                currentItem = id - START_ITEM_ID;
            }
            return true;
        }

        if (id == UP_ARROW_ID) {
            onUpAction();
            return true;
        }

        if (id == DOWN_ARROW_ID) {
            onDownAction();
            return true;
        }

        return false;
    }

    /**
     * Appends with the cached list-item textures and noBlink false.
     */
    public void append(String text) {
        CGAndroidTexture texture = null;
        boolean is_odd = items.size() % 2 == 0;
        texture = is_odd ? ObjectsCache.menuListItemSelect
                : ObjectsCache.menuListItemSelect;
        append(text, is_odd ? ObjectsCache.menuListItem : ObjectsCache.menuListItem, texture,
                is_odd ? ObjectsCache.menuListItem : ObjectsCache.menuListItem,
                false);
    }

    /**
     * x centres the selected texture, or the unselected one when that is null, then shifts right
     * by a sixteenth of its width: a 480-wide screen and a 320-wide texture give 80 + 20 = 100. y
     * is 0 until onUpdate sets the top.
     */
    public void append(String text, CGAndroidTexture selected_texture,
            CGAndroidTexture unselected_texture, CGAndroidTexture fill_texture, boolean noBlink) {
        int id = START_ITEM_ID + items.size();

        int offset = 0;

        if (selected_texture != null) {
            offset = (calsalio.core.ApplicationData.screenWidth - selected_texture.GetWidth()) / 2
                    + selected_texture.GetWidth() / 16;
        } else {
            if (unselected_texture != null) {
                offset = (calsalio.core.ApplicationData.screenWidth - unselected_texture.GetWidth())
                        / 2 + unselected_texture.GetWidth() / 16;
            }
        }

        UICheckButton new_item = new UICheckButton(offset, 0, selected_texture,
                unselected_texture, fill_texture, id);

        new_item.setCaption(text);
        new_item.setFontID(0);
        new_item.setBlink(noBlink);

        addButton(new_item);

        items.addElement(new_item);
    }

    /**
     * Like append(String), but passes the blink flag through.
     */
    public void append(String text, boolean blink) {
        CGAndroidTexture texture = null;
        boolean is_odd = items.size() % 2 == 0;
        texture = is_odd ? ObjectsCache.menuListItemSelect
                : ObjectsCache.menuListItemSelect;
        append(text, is_odd ? ObjectsCache.menuListItem : ObjectsCache.menuListItem, texture,
                is_odd ? ObjectsCache.menuListItem : ObjectsCache.menuListItem,
                blink);
    }

    /**
     * The client area fills the whole list from its top-left corner.
     */
    @Override
    public void autoSize() {
        clientAreaX = 0;
        clientAreaWidth = width;
        clientAreaY = 0;
        clientAreaHeight = this.height;
    }

    /**
     * Removes the items locally and calls removeButtons with START_ITEM_ID for the screen's
     * buttons; currentItem and the window stay as they were.
     */
    public void clearList() {
        items.removeAllElements();
        removeButtons(START_ITEM_ID);
    }

    public abstract void currentItemChanged(int oldChoice, int newChoice);

    public abstract void currentItemSelected(int currentItem);

    @Override
    public void draw() {
    }

    @Override
    public boolean leftSoftButton() {
        return false;
    }

    /**
     * Steps forward and slides the window down by one when the item leaves its end, so window 0..6
     * becomes 1..7 on reaching item 6. At the last item it wraps to item 0 and resets the window
     * without calling currentItemChanged.
     */
    public void moveDown() {
        int items_num = items.size();
        if (currentItem < items_num - 1) {

            int prevItem = currentItem;
            currentItem++;
            currentItemChanged(prevItem, currentItem);

            if (currentItem >= wndEndIndex) {
                wndStartIndex++;
                wndEndIndex++;
            }
        } else {
            wndStartIndex = 0;
            currentItem = 0;
            wndEndIndex = elementsOnScreen;
        }
    }

    /**
     * Steps back, sliding the window up and clamping its start at 0 while keeping its length. From
     * item 0 it wraps to the last item with the window ending there: 10 items and 6 on screen give
     * 4..10, while fewer items than fit give 0..elementsOnScreen.
     */
    protected void moveUp() {
        if (currentItem > 0) {
            int prevItem = currentItem;
            currentItem--;
            currentItemChanged(prevItem, currentItem);

            if (currentItem < wndStartIndex) {
                wndStartIndex--;
                wndEndIndex--;

                if (wndStartIndex < 0) {
                    wndEndIndex += wndStartIndex * -1;
                    wndStartIndex = 0;
                }
            }
        } else {
            currentItem = items.size() - 1;
            wndEndIndex = currentItem + 1;
            wndStartIndex = wndEndIndex - elementsOnScreen;

            if (wndStartIndex < 0) {
                wndStartIndex = 0;
                wndEndIndex = elementsOnScreen;
            }
        }
    }

    @Override
    public boolean onDownAction() {
        // Moves only when enableSelection is set; the key counts as handled either way.
        if (enableSelection) {
            moveDown();
        }
        return true;
    }

    @Override
    public boolean onFireAction() {
        if (enableSelection && currentItem != -1) {
            currentItemSelected(currentItem);
        }
        return true;
    }

    @Override
    public boolean onUpAction() {
        if (enableSelection) {
            moveUp();
        }
        return true;
    }

    @Override
    public void onUpdate(float tpf) {
        super.onUpdate(tpf);
        ActualizeList();
        UnvisibleAll();

        int spacing = Platform.UI_LIST_ITEMS_SPACING;

        // If all items fit, the block is centred in the free space, so 400 - 4 * 60 = 160 gives
        // offset 80; if they overflow, only the window's length is centred.
        int free_space = clientAreaHeight - items.size() * spacing;
        
        int offset = 0;
        if (free_space < 0) {
            offset = (clientAreaHeight - (wndEndIndex - wndStartIndex) * spacing) / 2;
        } else {
            offset = free_space / 2;
        }
        
        for (int i = wndStartIndex; i < wndEndIndex; i++) {
            if ( i >= items.size() ) {
                continue;
            }
            
            // Each window item sits one spacing below the previous one, counted from the window
            // start.
            int top = positionY + clientAreaY + offset + (i - wndStartIndex) * spacing;
            UICheckButton b = ((UICheckButton) items.elementAt(i));
            b.setVisible(true);
            b.setTop(top);
        }

        // Up shows only when items lie above the window, down only when the window ends before the
        // last item.
        if (wndStartIndex == 0) {
            findByID(UP_ARROW_ID).setVisible(false);
        } else {
            findByID(UP_ARROW_ID).setVisible(true);
        }

        if (wndEndIndex >= items.size()) {
            findByID(DOWN_ARROW_ID).setVisible(false);
        } else {
            findByID(DOWN_ARROW_ID).setVisible(true);
        }
    }

    @Override
    public boolean rightSoftButton() {
        return false;
    }
    
    /**
     * Only marks the arrow selected; movement happens through actionSoftButton on release.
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

    /**
     * Hides both arrows and passes each item to setInitLeft a position left of 0: the first item's
     * texture width, plus a further fifth of the screen width per index. For example, width 480
     * and a 320 texture give item 2 the value -320 - 192 = -512.
     */
    public void setInitPos() {
        if (findByID(UP_ARROW_ID) != null) {
            findByID(UP_ARROW_ID).setVisible(false);
        }
        if (findByID(DOWN_ARROW_ID) != null) {
            findByID(DOWN_ARROW_ID).setVisible(false);
        }
        int i_left = 0;
        if (findByID(START_ITEM_ID) != null) {
            i_left=-findByID(START_ITEM_ID).textures[0].GetWidth();
        } 

        for (int i = 0; i < items.size(); i++) {
            if (findByID(i + START_ITEM_ID) != null) {
                findByID(i + START_ITEM_ID).setInitLeft(i_left-i*2*calsalio.core.ApplicationData.screenWidth/10);
            }
        }
    }
}
