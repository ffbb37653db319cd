/**
 * Opens current, visits each item as a Group, then runs the base walk.
 */
public final class TreeWalker extends TreeBase {
  public final void visit(int up) {
    if (current.hasNext)
      current.visit(up);
    super.visit(up);
  }
  public final void walk() {
    current.open();
    for (int i = 0; i < items.size(); i++)
      ((Group)items.get(i)).visit();
    super.walk();
  }
}
