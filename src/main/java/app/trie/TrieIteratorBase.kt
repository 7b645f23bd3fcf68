package app.trie

/**
 * The position part of a list iterator over a trie: the current index and the end it runs to.
 * [TrieIterator] moves the index and reads the elements.
 */
abstract class TrieIteratorBase(private var index: Int, private var size: Int) : ListIterator<Any?> {

    fun index(): Int = index

    fun setIndex(index: Int) {
        this.index = index
    }

    fun size(): Int = size

    fun setSize(size: Int) {
        this.size = size
    }

    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}

/** The digit of a trie index at one level: 5 bits, taken [shift] bits up. */
object TrieIndex {
    fun indexAt(index: Int, shift: Int): Int = (index shr shift) and 0x1F
}
