/*
 * Scrollable list of result-table rows, windowed by item indices from wndStartIndex up to, but not
 * including, wndEndIndex. Row height is the result button texture's height, read once into
 * spacing, and sets both the window size and row placement. append builds a UIResultTableButton
 * with ID START_ITEM_ID plus its index, either as a caption with points or as position, rider,
 * time and points fields. moveUp and moveDown step currentItem with wrap-around and slide the
 * window; onUpdate checks the current row, lays out only the windowed rows and toggles the arrows.
 * Subclasses handle currentItemChanged and currentItemSelected.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.CGAndroidTexture;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

/**
 * Extends UIScreen and adds functionality to select buttons , to scroll list
 * etc Buttons are ID=1000+itemnumber (1000,1001,1002,1003,1004,1005...)
 * 
 * 
 */
public abstract class UIResultListButtonAnimated extends UIScreen
{

    /**
     * Both arrow IDs are below START_ITEM_ID, so actionSoftButton never takes them for rows.
     */
    private final int        UP_ARROW_ID     = 100;
    private final int        DOWN_ARROW_ID   = 101;
    /**
     * Row i holds ID START_ITEM_ID + i, as long as rows are only appended and cleared as a whole.
     */
    protected Vector<UIResultTableButton> items           = new Vector<UIResultTableButton>(); // stored items
    private int              wndStartIndex   = 0;                   // first
                                                                     // visible
                                                                     // item
                                                                     // index
    private int              wndEndIndex     = 0;                   // last
                                                                     // visible
                                                                     // item
                                                                     // index
    /**
     * Enables selection of buttons
     */
    protected boolean        enableSelection = true;
    public static final int  START_ITEM_ID   = 1000;

    protected int            currentItem     = 0;
    /**
     * specifies , how much elements ould be displayed on the screen
     */
    protected int            elementsOnScreen = 0;
    /*
     * item height on screen
     */
    protected int			 spacing = 0;
    
    /**
     * Creates list with buttons and Arrows for selecting items You MUST extend
     * methods CurrentItemChanged and CurrentItemSelected
     */
    public UIResultListButtonAnimated()
    {
        showScrollbars = false;
        
        // spacing must be above 0, since the window size below is clientAreaHeight / spacing.
        spacing = ObjectsCache.resultScreenbutton.GetHeight();

        clientAreaHeight = height;

        wndStartIndex = 0;

        currentItem = 0;
        // Height 480 with 60 pixel rows gives 8 visible rows, items 0 to 7 at first.
        wndEndIndex = clientAreaHeight / spacing;
        elementsOnScreen = wndEndIndex;
        AddArrows();

    }

    /**
     * Set checked=true for button with currentItem id. Rest buttons will loose
     * check option
     */
    public void ActualizeList()
    {
        uncheckAllButtons();
        // currentItem maps to its row's button ID; an empty list checks nothing.
        UIButton but = findByID(currentItem + START_ITEM_ID);
        if (but != null)
            but.setCheck(true);
    }

    /**
     * Adds UP and DOWN arrows to the list
     */
    protected void AddArrows()
    {
        // get first position of arrow
        int x = 0;
        int y = 0;
        // The arrows are placed with the platform list spacing, not spacing, so their gap from the
        // edges does not follow the row height.
        int ITEM_SPACING = Platform.UI_LIST_ITEMS_SPACING;

        // find first position to write items
        int offset = (clientAreaHeight - items.size() * ITEM_SPACING);
        if (offset < 0) offset = (clientAreaHeight - (wndEndIndex - wndStartIndex) * ITEM_SPACING) / 2;
        else
            offset = offset / 2;

        // first arrow
        x = ApplicationData.screenWidth / 2 - ObjectsCache.arrowUp.GetWidth() / 2;
        // Half a row plus a tenth above the top: with spacing 80, 48 pixels above positionY.
        y = positionY - ITEM_SPACING / 2 - ITEM_SPACING / 10;

        UIAnimatedButtonV b = new UIAnimatedButtonV(x, y, ObjectsCache.arrowUp, ObjectsCache.arrowUp_a, UP_ARROW_ID);
        b.setScreen(this);
        b.setAnimDir(1);
        this.addButton(b);
        b.setVisible(true);
        
        // second arrow, centered by the width of the up arrow
        x = ApplicationData.screenWidth / 2 - ObjectsCache.arrowUp.GetWidth() / 2;
        // Half a row above the bottom edge less a tenth: with spacing 80, 32 pixels above it.
        y = positionY + height - (ITEM_SPACING / 2) + ITEM_SPACING / 10;

        b = new UIAnimatedButtonV(x, y, ObjectsCache.arrowDown, ObjectsCache.arrowDown_a, DOWN_ARROW_ID);
        b.setScreen(this);
        b.setAnimDir(-1);
        this.addButton(b);
        b.setVisible(true);
    }

    /**
     * Helper method Makes all buttons unvisible
     */
    protected void UnvisibleAll()
    {
    	int size = items.size();
    	int i = 0;
    	for (i = 0; i<size ; i++){
    		// Rows outside the window are hidden too; onUpdate re-shows the visible ones.
    		items.elementAt(i).setVisible(false);
    	}
    }

    @Override
    public boolean actionSoftButton(int id, boolean hold)
    {
        if (hold)
        {
            // No null check, so id must belong to a button on this screen; a held row becomes
            // current without calling currentItemChanged.
            UIButton bt = findByID(id);

            // make all buttons unselected
            unselectAllButtons();
            // make current button selected
            bt.setSelect(true);
            if (id >= START_ITEM_ID) currentItem = id - START_ITEM_ID;
            return true;
        }
        // A plain tap on an arrow steps like the keys; other IDs return false.
        if (id == UP_ARROW_ID)
        {
            onUpAction();
            return true;
        }
        if (id == DOWN_ARROW_ID)
        {
            onDownAction();
            return true;
        }
        return false;
    }
    
    public void append(String selectText,int points)
    {
        int id = items.size() + START_ITEM_ID;

        // Centres the row: an 800 wide screen and 600 wide texture give posX 100.
        int posX = ApplicationData.screenWidth/2-ObjectsCache.resultScreenbutton.GetWidth()/2;
        
        
        UIResultTableButton b = new UIResultTableButton( posX, 0, ObjectsCache.resultScreenbutton , 0, id);
        b.setButtonCaption(selectText);
        b.setButtonValue(points);

        addButton(b);
        items.addElement(b);
    }


    public void append(String position, String rider, String time, String points, CGAndroidTexture bg_texture,int type,boolean blink)
    {

        // The ID comes from the size before the add, matching the row's index.
        int id = items.size() + START_ITEM_ID;

        CGAndroidTexture texture = ObjectsCache.resultScreenbutton;
        
        int posX = 0;
        if (texture != null)
        	posX = ApplicationData.screenWidth - texture.GetWidth() - texture.GetWidth() / 15;
        
        // Top is 0; onUpdate sets the real row position.
        UIResultTableButton b = new UIResultTableButton(posX, 0, texture, type, id);
        b.setPosition(position);
        b.setRiderName(rider);
        b.setTime(time);
        b.setPoints(points);
        b.setFontID(0);
        b.setBlink(blink);

        // Added to the screen, where findByID reaches it, and to items, which drives windowing.
        addButton(b);
        items.addElement(b);
    }
    @Override
    public void autoSize()
    {
        clientAreaX = 0;
        clientAreaWidth = width;
        clientAreaY = 0;
        clientAreaHeight = height;
    }

    /**
     * Delete all list elements
     */
    public void clearList()
    {
        // currentItem and the window indices keep their values.
        items.removeAllElements();
        removeButtons(START_ITEM_ID);
    }

    /**
     * Called only for a step inside the list; wrap-around jumps do not call it.
     */
    public abstract void currentItemChanged(int oldItem, int newItem);

    public abstract void currentItemSelected(int newItem);

    @Override
    public void draw()
    {
    }

    @Override
    public boolean leftSoftButton()
    {
        return false;
    }

    public void moveDown()
    {
        int size = items.size();
        // Scrolls one row once the new item reaches wndEndIndex; from the last row it wraps to row
        // 0 and the first page.
        if (currentItem < size - 1)
        {
            int oldPos = currentItem;
            currentItem++;
            currentItemChanged(oldPos, currentItem);
            if (currentItem >= wndEndIndex)
            {
                wndStartIndex++;
                wndEndIndex++;
            }
        }
        else
        {
            wndStartIndex = 0;
            currentItem = 0;
            wndEndIndex = elementsOnScreen;
        }
    }

    protected void moveUp()
    {
        // Scrolls back one row when the item leaves the top, clamping wndStartIndex at 0.
        if (currentItem > 0)
        {
            int oldPos = currentItem;
            currentItem--;
            currentItemChanged(oldPos, currentItem);
            if (currentItem < wndStartIndex)
            {
                wndStartIndex--;
                wndEndIndex--;
                if (wndStartIndex < 0)
                {
                    wndEndIndex += wndStartIndex * -1;
                    wndStartIndex = 0;
                }
            }
        }
        else
        {
            // Wraps to the last row on the bottom line: 10 rows with 8 per screen give window 2 to
            // 10; shorter lists get window 0 to elementsOnScreen.
            currentItem = items.size() - 1;
            wndEndIndex = currentItem + 1;
            wndStartIndex = wndEndIndex - elementsOnScreen;
            if (wndStartIndex < 0)
            {
                wndStartIndex = 0;
                wndEndIndex = elementsOnScreen;
            }
        }
    }

    @Override
    public boolean onDownAction()
    {
        if (enableSelection) moveDown();
        return true;
    }

    @Override
    public boolean onFireAction()
    {
        if (enableSelection)
        {
            // Skipped when currentItem is -1.
            if (currentItem != -1) currentItemSelected(currentItem);
        }
        return true;
    }

    @Override
    public boolean onUpAction()
    {
        if (enableSelection)
        {
            moveUp();
        }
        return true;
    }

    @Override
    public void onUpdate(float delta)
    {
        super.onUpdate(delta);
        ActualizeList();
        UnvisibleAll();

        // Rows are stacked by the texture height, unlike the arrows.
        int ITEM_SPACING = this.spacing;
        // find first position to write items
        int offset = (clientAreaHeight - items.size() * ITEM_SPACING);
        // Centres vertically: height 480, spacing 60 and 5 rows give (480 - 300) / 2 = 90; with
        // more rows than fit, the window's rows are centred instead.
        if (offset < 0)
        {
            offset = (clientAreaHeight - (wndEndIndex - wndStartIndex) * ITEM_SPACING) / 2;
        }
        else offset /= 2;
        
        // put all elements
        for (int i = wndStartIndex; i < wndEndIndex; i++)
        {
            // A window running past the last row stops here.
            if (i >= items.size()) break;
            int y = positionY + clientAreaY + offset + (i - wndStartIndex) * ITEM_SPACING;
            UIResultTableButton butt = items.elementAt(i);
            butt.setVisible(true);
            butt.setTop(y);
        }
        // disable upArrow
        if (wndStartIndex == 0) findByID(UP_ARROW_ID).setVisible(false);
        else
            findByID(UP_ARROW_ID).setVisible(true);

        // Each arrow shows only if rows exist past its edge: up when the window starts after row
        // 0, down when it ends before the last row.
        if (wndEndIndex >= items.size()) findByID(DOWN_ARROW_ID).setVisible(false);
        else
            findByID(DOWN_ARROW_ID).setVisible(true);
    }

    @Override
    public boolean rightSoftButton()
    {
        return false;
    }

    @Override
    public boolean selectDownAction()
    {
        // Only marks the arrow selected; currentItem does not move.
        UIButton b = findByID(DOWN_ARROW_ID);
        if (b != null)
        {
            b.setSelect(true);
        }
        return true;
    }

    @Override
    public boolean selectUpAction()
    {
        UIButton b = findByID(UP_ARROW_ID);
        if (b != null)
        {
            b.setSelect(true);
        }
        return true;
    }

    public void setInitPos()
    {
        if (findByID(UP_ARROW_ID) != null) findByID(UP_ARROW_ID).setVisible(false);
        if (findByID(DOWN_ARROW_ID) != null) findByID(DOWN_ARROW_ID).setVisible(false);
        // Hides both arrows and sets each row's starting left edge by the shared typeOfAnimation;
        // other values leave the rows as they are.
        switch (UIResultTableButton.typeOfAnimation)
        {
            case 0:
                int offset = ApplicationData.screenWidth / 2;
                // Mode 0 adds half the result texture width: an 800 wide screen and 600 wide
                // texture give 700, then 860, 1020 for the next rows.
                if (findByID(START_ITEM_ID) != null) offset += ObjectsCache.resultScreenbutton.GetWidth()/2 ;
                for (int i = 0; i < items.size(); i++)
                {
                    if (findByID(START_ITEM_ID + i) != null) findByID(START_ITEM_ID + i).setInitLeft(offset+ i * 2 * ApplicationData.screenWidth / 10);
                }
                break;
            case 1:
                offset = 0;
                // Mode 1 starts one full texture width left of x 0, using the first row's own
                // texture, each later row a fifth of the screen further left.
                if (findByID(START_ITEM_ID) != null) offset-=findByID(START_ITEM_ID).textures[0].GetWidth();
                for (int i = 0; i < items.size(); i++)
                {
                    if (findByID(START_ITEM_ID + i) != null)
                    {
                        findByID(START_ITEM_ID + i).setInitLeft(offset - i * 2 * ApplicationData.screenWidth / 10);
                    }
                }
                break;
            default:
                break;
        }
    }

}
