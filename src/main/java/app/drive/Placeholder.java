/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package app.drive;

public abstract class Placeholder {
}
