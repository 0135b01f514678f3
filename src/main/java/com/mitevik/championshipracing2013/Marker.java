package com.mitevik.championshipracing2013;

/**
 * Used to mark a certain object, as a sort of annotation.
 */
public interface Marker {
}
