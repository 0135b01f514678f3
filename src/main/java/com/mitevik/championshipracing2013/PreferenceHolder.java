package com.mitevik.championshipracing2013;

public class PreferenceHolder
{
  private final MapReader store;

  public PreferenceHolder( MapReader store )
  {
    this.store = store;
  }

  public String getValue()
  {
    ResponseMessage entry = this.store.get( ConfigKeys.PREF_VALUE_KEY, ResponseMessage.EMPTY );
    String value;
    if ( entry != null )
    {
      value = entry.getMessage();
    }
    else
    {
      value = null;
    }
    return value;
  }

  public void setValue( String value )
  {
    this.store.put( new ResponseMessage( ConfigKeys.PREF_VALUE_KEY, value ) );
  }
}
