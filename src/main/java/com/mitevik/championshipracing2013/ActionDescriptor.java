/*
 * Describes an action by an AppVersion id and a ClientPlatform type.
 */
package com.mitevik.championshipracing2013;

public interface ActionDescriptor {
    AppVersion getId();
    ClientPlatform getType();
}
