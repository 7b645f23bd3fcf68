/*
 * Exposes one error message string; CommandError implements it.
 */
package drive.model.commands;

public interface ErrorSource {
	String getError();
}
