package com.mitevik.championshipracing2013;

/** Passes logging events on to the listener. */
public class LogFacade {
  
  private static final LogEventListener listener
    = NullEventListener.getInstance();
  
  private LogFacade() {
  }
  
  public static void log(LogEvent event) {
    if (event == null) {
      throw new IllegalArgumentException("Logging event can not be null.");
    }
    listener.onEvent(event);
  }
  
}
