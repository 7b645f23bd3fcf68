/*
 * Exposes a second participant accessor and a count of other participants.
 */
package drive.timeline.event;

import org.jetbrains.annotations.NotNull;

public interface ParticipantHolder {

	public @NotNull Event.Participant getParticipant2();
	public int getOtherParticipantsCount();
}
