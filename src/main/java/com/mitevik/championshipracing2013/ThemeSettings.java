package com.mitevik.championshipracing2013;

public class ThemeSettings
{
  private static IntPair DEFAULT_COLOR = new IntPair( Integer.valueOf( 0 ), Integer.valueOf( -7829368 ) );
  private final MapReader prefs;

  public ThemeSettings( MapReader prefs )
  {
    this.prefs = prefs;
  }

  public int getAccentColor()
  {
    return this.prefs.get( ConfigKeys.ACCENT_COLOR_KEY, IntPair.ZERO ).getValue();
  }

  public String getLabel()
  {
    return this.prefs.get( ConfigKeys.LABEL_KEY, StatusMessage.EMPTY2 ).getMessage();
  }

  // The background of the store's layouts and web views
  public int getColor()
  {
    return getPrimaryColor();
  }

  public int getPrimaryColor()
  {
    return  ( this.prefs.get( ConfigKeys.PRIMARY_COLOR_KEY, DEFAULT_COLOR ) ).getValue();
  }

  public int getSecondaryColor()
  {
    return ( this.prefs.get( ConfigKeys.SECONDARY_COLOR_KEY, DEFAULT_COLOR ) ).getValue();
  }
}
