package com.mitevik.championshipracing2013;

/**
 * Creates service builders.
 */
public class ServiceFactory {

  /**
   * Factory for creating a service builder.
   */
  public static ScreenBuilder createService() {
    ScreenBuilder configurator = new ViewContainerBuilder();
    return configurator;
  }
}
