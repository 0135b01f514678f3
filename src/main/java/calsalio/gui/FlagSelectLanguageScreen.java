/*
 * Language picker showing six flag buttons in two rows of three. Each button ID is 666 plus a
 * language index. Releasing a flag turns its ID into the index stored in Options.languageID, loads
 * the matching text pack unless the index is 0, and then asks for the sound master switch.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.LanguagePack;
import calsalio.core_gui.UI2ElementButtonTouch;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class FlagSelectLanguageScreen extends MainScreen {

	private UI2ElementButtonTouch englishButton;
	private UI2ElementButtonTouch frenchButton;
	private UI2ElementButtonTouch germanButton;
	private UI2ElementButtonTouch italianButton;
	private UI2ElementButtonTouch portButton;
	private UI2ElementButtonTouch spanishButton;
	private final int ENGLISH = 666;
	private final int FRENCH = 667;
	private final int GERMAN = 668;
	private final int ITALIAN = 669;
	private final int SPANISH = 670;
	private final int PORTUGAESE = 671;
	
	private CGAndroidTexture englishTex;
	private CGAndroidTexture frenchTex;
	private CGAndroidTexture germanTex;
	private CGAndroidTexture italianTex;
	private CGAndroidTexture spanishTex;
	private CGAndroidTexture portTex;
	
	private CGAndroidTexture background;
	
	public FlagSelectLanguageScreen(){
		try {
			englishTex = TextureManager.CreateAndroidTexture("/uk_flag_ico.png");
			frenchTex = TextureManager.CreateAndroidTexture("/fra_flag_ico.png");
			germanTex = TextureManager.CreateAndroidTexture("/ger_flag_ico.png");
			italianTex = TextureManager.CreateAndroidTexture("/ita_flag_ico.png");
			spanishTex = TextureManager.CreateAndroidTexture("/spa_flag_ico.png");
			portTex = TextureManager.CreateAndroidTexture("/port_flag_ico.png");
			background = TextureManager.CreateAndroidTexture("/bikebg.png");
		} catch (Exception e) {
			
		}
		initFlagButton();
	}

	private final void chooseLanguage(int id) {
		// Index 0 keeps the language pack already in ApplicationData.lp, and any other index
		// reloads the texts from the pack file. For example, ID 669 gives index 3 for the Italian
		// flag.
		if (id - ENGLISH != 0)
			ApplicationData.lp = LanguagePack.create("/gameTexts.EEE", id - ENGLISH);
		
		Options.languageID = id - ENGLISH;
		ApplicationData.askForSoundMasterSwitch();
	}
	
	private void initFlagButton() {
		// The space between the title and the soft-button row is split into thirds, putting the
		// first row one third down and the second row two thirds down.
		int stepY = (ApplicationData.screenHeight - ObjectsCache.menuTitle.GetHeight() - ObjectsCache.menuSbOK.GetHeight()) / 3;
		int posY = ObjectsCache.menuTitle.GetHeight() + stepY;
		// Columns sit at one, two and three quarters of the screen width, with the outer two
		// pulled inward by a third of the German flag's width.
		int stepX = ApplicationData.screenWidth / 4;
		englishButton = new UI2ElementButtonTouch(stepX + germanTex.GetWidth() / 3, posY, englishTex, ENGLISH);
		englishButton.setScreen(this);
		addButton(englishButton);
		
		frenchButton = new UI2ElementButtonTouch(stepX * 2, posY , frenchTex, FRENCH);
		frenchButton.setScreen(this);
		addButton(frenchButton);
		
		germanButton = new UI2ElementButtonTouch(stepX * 3 - germanTex.GetWidth() / 3, posY, germanTex, GERMAN);
		germanButton.setScreen(this);
		addButton(germanButton);
		
		posY += stepY;
		italianButton = new UI2ElementButtonTouch(stepX + germanTex.GetWidth() / 3, posY, italianTex, ITALIAN);
		italianButton.setScreen(this);
		addButton(italianButton);

		spanishButton = new UI2ElementButtonTouch(stepX * 2, posY, spanishTex, SPANISH);		
		spanishButton.setScreen(this);
		addButton(spanishButton);
		
		portButton = new UI2ElementButtonTouch(stepX * 3 - germanTex.GetWidth() / 3, posY, portTex, PORTUGAESE);		
		portButton.setScreen(this);
		addButton(portButton);
		
	}
 
	public boolean actionSoftButton(int btID, boolean pressed){
		
		boolean supe = true;
		// Flag presses reach here only when the parent does not handle the ID. The choice is made
		// on release, while the press itself is reported as unhandled.
		if (!super.actionSoftButton(btID, pressed)) {
			if (!pressed) {
				unselectAllButtons();
				chooseLanguage(btID);
			} else {
				supe = false;
			}
		}
		
		return supe;
		
	}
	
	public void draw() {
	}
	
	public boolean leftSelectSoftButton() {
		return super.leftSelectSoftButton();
	}
}
