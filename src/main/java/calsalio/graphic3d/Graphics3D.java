/*
 * Declares an empty public class with no members.
 */
package calsalio.graphic3d;

public class Graphics3D {
}
