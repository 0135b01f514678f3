/*
 * Static screen helpers, such as an orientation test against the platform's base display size.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;

import com.mitevik.championshipracing2013.Platform;

public class Interface2D 
{	
	public static void DrawBackgroundText(String in_szText, int in_iTopx, int in_iTopy, int in_iWidth, int in_iHeight)
	{
	}

	public static boolean checkIsLandscape()
	{
		 // True only when base display and screen differ in orientation, e.g. 480x800 against
		 // 800x480 gives -320*320; square sizes give zero, hence false.
		 return (((Platform.BASE_DISPLAY_WIDTH - Platform.BASE_DISPLAY_HEIGHT )*(ApplicationData.screenWidth - ApplicationData.screenHeight)) < 0);
	}

}
