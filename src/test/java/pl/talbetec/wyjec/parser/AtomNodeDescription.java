/*
 * Subclasses both build an atom node from a pool and test given nodes against themselves.
 */
package pl.talbetec.wyjec.parser;

public abstract class AtomNodeDescription {
  public abstract AtomNode makeAtomNode(ExprTreePool pool);
  public abstract boolean isMatching(AtomNode atomNode);
}
