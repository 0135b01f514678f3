/*
 * Shows the two drivers of the team held in SelectTeam.selectedTeam (team logo, team name, each
 * driver's name and surname, and one helmet per driver) and lets the user toggle the static
 * driverID between 0 and 1 with two arrow buttons. The constructor loads the textures through
 * onFocusBack before it uses their sizes for layout. draw reads driverID and selectedTeam on every
 * frame, and Clean releases the textures before either soft button moves to another screen.
 * Confirming stores driverID in Career in championship mode and opens SelectLapNo; going back
 * reopens SelectTeam on the same team.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class SelectDriver extends MainScreen
{
	/**
	 * Button ids for the arrows, matched by actionSoftButton and findByID; super.actionSoftButton
	 * sees each id first, so an id it claims would never reach the arrow code.
	 */
	final private int LEFT_ARROW_ID = 100;
	final private int RIGHT_ARROW_ID = 101;

	/**
	 * Index of the chosen driver within the team, 0 or 1; static so it survives screen changes and
	 * SelectLapNo can pass it back when returning here, and draw highlights the column it names.
	 */
	public static int driverID=0;

	/**
	 * Logo of the selected team, loaded in onFocusBack only while null and released in Clean.
	 */
	private CGAndroidTexture teamImage = null ;
	/**
	 * Highlight image drawn behind the chosen driver's name column.
	 */
	private CGAndroidTexture textGround = null ;

	/**
	 * Indexed as kaskImages[team][driver] for 12 teams by 2 drivers, filled all at once in
	 * onFocusBack.
	 */
	private CGAndroidTexture [][] kaskImages = null;


	/**
	 * Top-left corner of the logo, computed once in the constructor because it depends only on
	 * screen and texture sizes.
	 */
	private int m_teamIconX;
	private int m_teamIconY;

	/**
	 * Precondition: SelectTeam.selectedTeam is within 0..11, otherwise onFocusBack loads no logo
	 * and teamImage is still null when its size is read below.
	 */
	public SelectDriver(int driver)
	{
		drawTitle = true;
		// Overwrites the shared driverID, so a caller passing SelectDriver.driverID keeps the last
		// choice.
		driverID = driver;
		setCaption( ApplicationData.lp.getTranslatedString( Options.languageID,"ID_SELECT_DRIVER" ) );
		setSoftButtonImage(ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a,ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a);
		this.setDrawTitle(false);
		// Must run before the layout lines below, because it loads the textures whose width and
		// height they read.
		onFocusBack();

		// Centres the logo horizontally, e.g. screen width 800 and logo width 200 give x = 400 -
		// 100 = 300.
		m_teamIconX = ApplicationData.screenWidth  / 2 - teamImage.GetWidth() / 2;
		// Puts the logo's centre half a grey bar below the top menu bar inside the centred
		// background.
		m_teamIconY = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2 - teamImage.GetHeight() / 2 ;


		// Bottom of the background, minus the menu bar, minus half a grey bar, minus half an
		// arrow: this centres the arrows on the helmet bar that draw places one bar height above
		// the bottom menu bar.
		int arrowY = ApplicationData.screenHeight / 2 + Platform.BASE_BACKGROUND_HEIGHT / 2 - ObjectsCache.topMenuBar.GetHeight() - ObjectsCache.greyBar[0].GetHeight() / 2 - ObjectsCache.arrowLeft.GetHeight()/2;
  		// Each arrow is centred one soft-button width in from the left or right edge of the
  		// centred background.
  		int leftArrowX = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 2 + ObjectsCache.menuSbOK.GetWidth() - ObjectsCache.arrowLeft.GetWidth()/2;
  		int rightArrowX = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH / 2 - ObjectsCache.menuSbOK.GetWidth() - ObjectsCache.arrowLeft.GetWidth()/2;

  		UIAnimatedButtonH button = new UIAnimatedButtonH(rightArrowX,arrowY,ObjectsCache.arrowRight,ObjectsCache.arrowRight_a,RIGHT_ARROW_ID);
  		button.setScreen(this);
  		// The two arrows animate in opposite directions: +1 for the right arrow and -1 for the
  		// left.
  		button.setAnimDir(1);
  		addButton(button);

  		button = new UIAnimatedButtonH(leftArrowX,arrowY,ObjectsCache.arrowLeft,ObjectsCache.arrowLeft_a,LEFT_ARROW_ID);
  		button.setScreen(this);
  		button.setAnimDir(-1);
  		addButton(button);
	}

	/**
	 * Deletes each texture this screen created and nulls the fields, so a later onFocusBack loads
	 * them again; null entries in kaskImages are skipped. Both soft-button handlers call it before
	 * switching screens.
	 */
	protected void Clean()
	{
		TextureManager.DeleteAndroidTexture( teamImage );
		teamImage = null;
		if( kaskImages != null )
		{
			for( int i = 0; i < kaskImages.length; i++ )
				for( int j = 0; j < kaskImages[i].length; j++ )
					if( kaskImages[i][j] != null )
						TextureManager.DeleteAndroidTexture( kaskImages[i][j] );
		}
		kaskImages = null;
		if( textGround != null )
		{
			TextureManager.DeleteAndroidTexture(textGround);
		}
		textGround = null;
	}

	/**
	 * Lets the parent handle the id first. Only when the parent declines and the button is
	 * released does an arrow toggle the driver; presses and unknown ids return false.
	 * unselectAllButtons drops the highlight set by selectLeftAction or selectRightAction.
	 */
	public boolean actionSoftButton( int id, boolean down ) {
		boolean resp = true;
		if( super.actionSoftButton( id, down ) == false ) {
			if( !down ) {
				unselectAllButtons();
				if( id == LEFT_ARROW_ID )
					onLeftAction();
				else
				if( id == RIGHT_ARROW_ID )
					onRightAction();
				else
					resp = false;

			}else resp = false;
		}
		return resp;
	}

	/**
	 * With two drivers both arrows do the same toggle: 0 becomes 1 and 1 becomes 0. driverID must
	 * already be 0 or 1 for the result to stay in that range.
	 */
	public boolean onLeftAction()
	{
		driverID = (1-driverID);
		return true;
	}
	public boolean onRightAction()
	{
		driverID = (1-driverID);
		return true;
	}


	/**
	 * Marks the left arrow as selected and returns false if no button has that id;
	 * actionSoftButton clears the mark on release.
	 */
	public  boolean selectLeftAction()
	{
		UIButton button = findByID( LEFT_ARROW_ID );
		if( button != null ) button.setSelect(true);
		else return false;

		return true;
	}

	public  boolean selectRightAction()
	{
		UIButton button = findByID( RIGHT_ARROW_ID );
		if( button != null ) button.setSelect(true);
		else return false;

		return true;
	}


	/**
	 * Back: frees the textures and reopens team selection on the team still held in
	 * SelectTeam.selectedTeam.
	 */
	public boolean rightSoftButton()
	{
		Clean();
		UIScreen.SetCurrentScreen(new SelectTeam( SelectTeam.selectedTeam ) );
		return true;
	}

	/**
	 * Confirm: only championship mode copies the choice into Career.driverID; other modes keep it
	 * only in the static driverID.
	 */
	public boolean leftSoftButton()
	{
		if( SelectGameMode.selectedGameMode == SelectGameMode.TOURNAMENT_TYPE_CHAMPIONSHIPS )
		{
			Career.driverID = driverID;
		}


		Clean();
		// The textures are already released at this point, so this instance must not be drawn
		// again.
		UIScreen.SetCurrentScreen( new SelectLapNo(3) );
		return true;
	}


	/**
	 * The fire key confirms in the same way as the left soft button.
	 */
	public boolean onFireAction() { return leftSoftButton(); }

	public void autoSize()
	{

	}

	public void draw()
	{
		// Spacing between name and surname is 60% of font 0's height, e.g. a height of 20 gives
		// 120 / 10 = 12.
		final int offsetY = (ApplicationData.getFontByID(0).getFontHeight() * 6) / 10;

		int baseStartY       = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight();

        Graphic2D.DrawImage(teamImage,m_teamIconX,m_teamIconY,20);

        int teamNameStartX = ApplicationData.screenWidth / 2 - ObjectsCache.menuListItemSelect.GetWidth() / 2;
        int teamNameStartY = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight();

        // Translation keys number teams from 1, e.g. selectedTeam 0 reads ID_TEAM_NAME1.
        Utils.drawString(ApplicationData.lp.getTranslatedString( Options.languageID,
                "ID_TEAM_NAME"+(SelectTeam.selectedTeam+1)), ApplicationData.screenWidth / 2, teamNameStartY + ObjectsCache.menuListItemSelect.GetHeight() / 2,
                3,0);



        // first driver: name, surname and highlight when selected
        teamNameStartY = ApplicationData.screenHeight / 2 + Platform.BASE_BACKGROUND_HEIGHT / 2 - ObjectsCache.topMenuBar.GetHeight();
        // The left column's centre is a quarter background width left of screen centre, and the
        // highlight is shifted by half its own width to centre on it.
        teamNameStartX = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/4 -textGround.GetWidth()/2;
        if( driverID == 0 )
        	Graphic2D.DrawImage(textGround, teamNameStartX, teamNameStartY, 20);
        // Keys combine team and driver, e.g. team 0 with the first driver reads ID_NAME_1_1 and
        // ID_SURNAME_1_1.
        Utils.drawString(ApplicationData.lp.getTranslatedString( Options.languageID,
                "ID_NAME_"+(SelectTeam.selectedTeam+1)+"_1"), ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/4, teamNameStartY, 17,0);
        Utils.drawString(ApplicationData.lp.getTranslatedString( Options.languageID,
                "ID_SURNAME_"+(SelectTeam.selectedTeam+1)+"_1"), ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/4, teamNameStartY + offsetY
                ,17,0);



        // second driver: name, surname and highlight when selected
        teamNameStartX = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH/4 -textGround.GetWidth()/2;
        if( driverID == 1 )
        	Graphic2D.DrawImage(textGround, teamNameStartX, teamNameStartY, 20);
        // Mirrors the first column a quarter background width right of centre, with keys ending in
        // _2.
        Utils.drawString(ApplicationData.lp.getTranslatedString( Options.languageID,
                "ID_NAME_"+(SelectTeam.selectedTeam+1)+"_2"), ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH/4, teamNameStartY, 17,0);
        Utils.drawString(ApplicationData.lp.getTranslatedString( Options.languageID,
                "ID_SURNAME_"+(SelectTeam.selectedTeam+1)+"_2"), ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH/4, teamNameStartY + offsetY
                ,17,0);


        // Moves up one bar height from the bottom menu line so the grey bar ends where that menu
        // bar begins.
        teamNameStartY -= (ObjectsCache.greyBar[0].GetHeight());
		// Tiles both bar layers from x = 0 in steps of one tile width until the screen width is
		// covered; the last tile may extend past the right edge.
		for( int x = 0; x < ApplicationData.screenWidth; x += ObjectsCache.greyBar[0].GetWidth() )
		{
			Graphic2D.DrawImage( ObjectsCache.greyBar[0], x, teamNameStartY, 20 );
			Graphic2D.DrawImage( ObjectsCache.greyBar[1], x, teamNameStartY, 36 );
		}

		// helmets of both drivers, centred on the grey bar
		teamNameStartX = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH/4;
        // Vertical centre of the bar; the helmets use the same column centres as the name texts.
        teamNameStartY = teamNameStartY + ObjectsCache.greyBar[0].GetHeight()/2;
        // Both helmets of the team are always drawn; only the highlight reflects driverID.
        Graphic2D.DrawImage(kaskImages[SelectTeam.selectedTeam][0], teamNameStartX, teamNameStartY, 3 );
        teamNameStartX = ApplicationData.screenWidth / 2 + Platform.BASE_BACKGROUND_WIDTH/4;
        Graphic2D.DrawImage(kaskImages[SelectTeam.selectedTeam][1], teamNameStartX, teamNameStartY, 3 );

		return;
	}

    /**
     * Loads textGround again on every call, while the logo and helmets load only when their field
     * is null, that is, on first use or after Clean.
     */
    public void onFocusBack()
    {
    	super.onFocusBack();
    	textGround = TextureManager.CreateAndroidTexture("/sel_driver.png");
    	if( teamImage == null )
    	{
	    	// The team index 0..11 picks the logo file; any other value leaves teamImage null.
	    	if( SelectTeam.selectedTeam == 0 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_rbr.png");
	    	else
	    	if( SelectTeam.selectedTeam == 1 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_mcm.png");
	    	else
	    	if( SelectTeam.selectedTeam == 2 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_fer.png");
	    	else
	    	if( SelectTeam.selectedTeam == 3 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_mgp.png");
	    	else
	    	if( SelectTeam.selectedTeam == 4 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_ren.png");
	    	else
	    	if( SelectTeam.selectedTeam == 5 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_wil.png");
	    	else
	    	if( SelectTeam.selectedTeam == 6 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_fim.png");
	    	else
	    	if( SelectTeam.selectedTeam == 7 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_bmw.png");
	    	else
	    	if( SelectTeam.selectedTeam == 8 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_str.png");
	    	else
	    	if( SelectTeam.selectedTeam == 9 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_lot.png");
	    	else
	    	if( SelectTeam.selectedTeam == 10 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_hrt.png");
	    	else
	    	if( SelectTeam.selectedTeam == 11 )
	    		teamImage = TextureManager.CreateAndroidTexture("/logo_vir.png");
    	}

    	if( kaskImages == null )
    	{
    		// Row is the team index as in SelectTeam.selectedTeam and column is the driver, 0 or
    		// 1, matching the _1 and _2 name keys in draw.
    		kaskImages = new CGAndroidTexture[12][2];

    		kaskImages[ 0 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_rbr_vet.png");
    		kaskImages[ 0 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_rbr_web.png");

    		kaskImages[ 1 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_mac_ham.png");
    		kaskImages[ 1 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_mac_but.png");

    		kaskImages[ 2 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_fer_alo.png");
    		kaskImages[ 2 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_fer_mas.png");

    		kaskImages[ 3 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_mer_sch.png");
    		kaskImages[ 3 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_mer_ros.png");

    		kaskImages[ 4 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_ren_kub.png");
    		kaskImages[ 4 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_ren_pet.png");

    		kaskImages[ 5 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_wil_bar.png");
    		kaskImages[ 5 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_wil_mal.png");

    		kaskImages[ 6 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_for_sut.png");
    		kaskImages[ 6 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_for_res.png");

    		kaskImages[ 7 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_sau_kob.png");
    		kaskImages[ 7 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_sau_per.png");

    		kaskImages[ 8 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_ros_bue.png");
    		kaskImages[ 8 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_ros_alg.png");

    		kaskImages[ 9 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_lot_tru.png");
    		kaskImages[ 9 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_lot_kov.png");

    		kaskImages[ 10 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_hrt_kar.png");
    		kaskImages[ 10 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_hrt_liu.png");

    		kaskImages[ 11 ][ 0 ] = TextureManager.CreateAndroidTexture("/k_vir_glo.png");
    		kaskImages[ 11 ][ 1 ] = TextureManager.CreateAndroidTexture("/k_vir_amb.png");
    	}

    }

}
