package app.tree

// A node of a tree under its owner; refreshing belongs to whoever hands it in.
abstract class Node(val owner: Node?) {
    /**
     * A task run on a node refreshes its owner, not the node itself.
     */
    abstract fun refresh()
}
