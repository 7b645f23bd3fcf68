package state

import app.tree.TreeAdapter

/** The load state of a tree; [Success] holds the tree once its first nodes are in. */
sealed class TreeState {
    class Idle : TreeState()

    class Loading : TreeState()

    class Success(val tree: TreeAdapter<*>) : TreeState()

    class Error(val throwable: Throwable) : TreeState()
}
