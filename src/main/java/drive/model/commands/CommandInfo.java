/*
 * Read-only view of a command's action, version pair, error, path, offsets, lengths, timestamps
 * and extra JSON data, implemented by BaseCommand.
 */
package drive.model.commands;

import kotlinx.serialization.json.JsonElement;

import drive.requests.Version;

public interface CommandInfo {
	String getAction();

	long getCreated();

	JsonElement getData();

	CommandError getError();

	long getModified();

	Version getNewVersion();

	long getOffset();

	String getPath();

	long getTotalLength();

	Version getVersion();
}
