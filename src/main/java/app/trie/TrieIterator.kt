/*
 * Walks the elements of a trie of nested arrays, 32 slots per level, one at a time in both
 * directions. It keeps the arrays from the root down to the current leaf in path, and after each
 * step it refills only the levels whose slot changed. It holds one spare state, atEnd, so the
 * position after the last element can be reached. reset points the same object at another trie and
 * reuses path when it is large enough.
 */
package app.trie

import java.util.NoSuchElementException

class TrieIterator(
    elements: Array<Any?>,
    index: Int,
    endIndex: Int,
    private var height: Int
) : TrieIteratorBase(index, endIndex) {

    /**
     * path[i] is the array at level i; path[0] is the root and path[height - 1] is the leaf
     * holding the current element.
     */
    private var path: Array<Any?> = arrayOfNulls(height)

    private var atEnd: Boolean = index == endIndex

    init {

        path[0] = elements
        // At the end position, the path is filled for index - 1 so the last leaf is already loaded
        // and previous() can read it without moving.
        this.fillPath(index - (if (atEnd) 1 else 0), 1)
    }

    private fun currentElement(): Any? {
        return (path[height - 1] as Array<*>)[index() and 0x1F]
    }

    private fun fillPath(index: Int, fromHeight: Int) {
        var shift = (height - fromHeight) * 5
        for (i in fromHeight until height) {
            path[i] = (path[i - 1] as Array<*>)[TrieIndex.indexAt(index, shift)]
            shift -= 5
        }
    }

    /**
     * Counts the low levels whose slot now equals toIndex, meaning a carry or borrow crossed into
     * the parent, and refills from the highest changed level down. Example: the slot matches at
     * shift 0 but not at shift 5, so shift ends at 5, depth becomes height - 2, and only the leaf
     * is refilled.
     */
    private fun moveToLeaf(toIndex: Int) {
        var shift = 0

        while (TrieIndex.indexAt(index(), shift) == toIndex) {
            shift += 5
        }

        if (shift > 0) {
            val depth = height - 1 - shift / 5
            fillPath(index(), depth + 1)
        }
    }


    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentElement()
        setIndex(index() + 1)

        // Stepping onto the end position loads no new path, since there is no element there to
        // reach.
        if (index() == size()) {
            atEnd = true
            return result
        }

        moveToLeaf(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        setIndex(index() - 1)

        // Coming off the end, the path already points at the last element's leaf.
        return if (atEnd) {
            atEnd = false
            currentElement()
        } else {
            moveToLeaf(0x1F)
            currentElement()
        }
    }

    // Reuses this iterator for another trie, growing the path only when needed
    fun reset(elements: Array<Any?>, index: Int, endIndex: Int, height: Int) {
        setIndex(index)
        setSize(endIndex)
        this.height = height
        if (path.size < height) {
            path = arrayOfNulls(height)
        }
        path[0] = elements
        atEnd = index == endIndex
        fillPath(index - (if (atEnd) 1 else 0), 1)
    }

}
