/*
 * Declares an empty abstract class with no members.
 */
package app.drive;

public abstract class ReservedKt {
}
