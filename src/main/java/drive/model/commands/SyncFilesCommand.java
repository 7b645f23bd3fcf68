/*
 * A BaseCommand with action "sync_files" that carries a collection of other commands, as built by
 * BaseCommand.Companion.syncFiles.
 */
package drive.model.commands;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class SyncFilesCommand extends BaseCommand {

	private final Collection commands;

	
	public SyncFilesCommand(Collection collection) {
		super("sync_files");
		// Rejects a null collection after super has set the action; the reference is stored
		// without copying.
		Intrinsics.checkNotNullParameter(collection, "commands");
		commands = collection;
	}

	
	public final Collection<BaseCommand> getCommands() {
		return commands;
	}
}
