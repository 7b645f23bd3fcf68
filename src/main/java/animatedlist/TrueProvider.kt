/*
 * Shared predicate that always returns true; default for canChange.
 */
package animatedlist

internal object TrueProvider :()-> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
