/*
 * Declares an empty public class with no fields or methods.
 */
package com.mitevik.championshipracing2013;

public class OpenFeintWrapper {
}
