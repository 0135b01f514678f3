/*
 * Slides an achievement banner in from the left edge, holds it on screen, then removes it.
 * NewAchievementInfo stamps the start time, parks the banner fully off-screen and fetches the
 * translated short text for the given id. Step, called once per frame, turns the elapsed app time
 * into a horizontal offset and draws the texture and text there. A startTime of zero means the
 * popup is idle; Step, hide and isEnabled all read or clear that shared state.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Options;

public class NewAchievementPopup {
	
	private long startTime=0L;
	CGAndroidTexture achiTexture=null;
	

	public NewAchievementPopup(){
		startTime=0L;
		
		achiTexture=TextureManager.CreateAndroidTexture("/achipopup.png");
		m_xpos=-achiTexture.GetWidth();
		// The vertical position is two font heights below the top and stays fixed for the popup's
		// lifetime.
		m_ypos = ApplicationData.defaultFont.getFontHeight()*2;
	}
	
	String text=new String();
	
	public void NewAchievementInfo(int achievementID){
		startTime=ApplicationData.getAppTime();
		m_xpos=-achiTexture.GetWidth();
		text=ApplicationData.lp.getTranslatedString(Options.languageID,"ID_ACH_SHORT_"+achievementID);
	}
	
	float SHOW_UP_TIME=1000;
	float DISPLAY_TIME=2000;
	float HIDE_TIME=1000;
	
	private int m_xpos;
	private int m_ypos;
	public void Step(){
		if(startTime>0)
		{
			long deltaTime=ApplicationData.getAppTime()-startTime;
			float factor=0;
			// The factor is the visible fraction of the banner, e.g. 500 ms in gives 500/1000 =
			// 0.5, so half of it is shown.
			if(deltaTime<SHOW_UP_TIME)
				factor=deltaTime/SHOW_UP_TIME;
			else if(deltaTime >=SHOW_UP_TIME && deltaTime<SHOW_UP_TIME+DISPLAY_TIME)
				factor=1;
			else {
				startTime=0; // reset achi-window
			}
			// On the frame that hits the reset branch the factor is still 0, so that last draw
			// puts the banner at -width, fully off-screen.
			m_xpos=-(int)(achiTexture.GetWidth()*(1-factor));
			Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
			Graphic2D.DrawImage(achiTexture, m_xpos, m_ypos, 20);
			Utils.drawString(text, m_xpos, 
					m_ypos+( achiTexture.GetHeight() + ApplicationData.defaultFont.getFontHeight()/2)/2, 6, 0);	
			Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		
		}
	}
	
	public void hide(){
		startTime=0;
	}
	
	public boolean isEnabled(){
		if(startTime>0)
			return true;
		else 
			return false;
	}

}
