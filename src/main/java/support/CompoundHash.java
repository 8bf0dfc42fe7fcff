package support;


import java.util.List;

/**
 * Holds a list of hashes together with the split points ("posts") between them; there is always
 * one post fewer than there are hashes.
 */
public final class CompoundHash {
  public final List posts;
  public final List hashes;
  public final int mode;

  public CompoundHash(List posts, List hashes, int mode) {
    if (mode != 1) {
      // Requires exactly one post fewer than hashes, for example 3 hashes with 2 posts; any other
      // count throws.
      if (posts.size() != hashes.size() - 1) {
        throw new IllegalArgumentException(
            "Number of posts need to be n-1 for n hashes in CompoundHash");
      }
      this.posts = posts;
      this.hashes = hashes;
      this.mode = mode;
    } else {
      if (posts.size() != hashes.size() - 1) {
        throw new IllegalArgumentException(
            "Number of posts need to be n-1 for n hashes in CompoundHash");
      }
      this.posts = posts;
      this.hashes = hashes;
      this.mode = mode;
    }
  }

  /**
   * A leaf appends its V2 hash representation to the current range. Any other node must be a
   * non-empty children node, whose children are visited in turn.
   */
  public static void computeHash(Node node, HashBuilder writer) {
    if (node.isLeaf()) {
      LeafNode leaf = (LeafNode) node;
      writer.ensureRange();
      writer.lastLeafDepth = writer.currentDepth;
      writer.currentHash.append(leaf.hashRepresentation(HashVersion.V2));
      writer.needsSeparator = true;
      SimpleSizeSplitStrategy splitStrategy = writer.splitStrategy;
      // Close the current range once it exceeds the split threshold, unless the current path
      // ends with ChildKey.PRIORITY_KEY.
      if (writer.currentHash.length() > splitStrategy.a
          && (writer.pathAt(writer.currentDepth).isEmpty()
              || !writer.pathAt(writer.currentDepth).last().equals(ChildKey.PRIORITY_KEY))) {
        writer.endRange();
      }
    } else {
      // An empty non-leaf node has no hash here and is rejected.
      if (node.isEmpty()) {
        throw new IllegalArgumentException("Can't calculate hash on empty node!");
      }
      if (!(node instanceof ChildrenNode)) {
        throw new IllegalStateException("Expected children node, but got: " + node);
      }
      ChildrenNode children = (ChildrenNode) node;
      ChildHashVisitor childHashVisitor = new ChildHashVisitor(writer);
      children.forEachChild(childHashVisitor, true);
    }
  }
}
