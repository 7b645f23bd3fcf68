/*
 * Lists the two reveal states, None and Finished, with cached entries.
 */
package app.reveal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RevealState {
  None,
  Finished;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
