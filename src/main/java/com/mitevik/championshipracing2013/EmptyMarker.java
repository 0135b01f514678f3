/*
 * Package-private class that declares no fields or methods.
 */
package com.mitevik.championshipracing2013;

class EmptyMarker {}
