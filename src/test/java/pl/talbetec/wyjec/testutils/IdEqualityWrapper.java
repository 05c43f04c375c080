/*
 * Wraps an object so that equality and hashing go by reference identity rather than by the
 * object's own equals and hashCode. Lists of wrappers can then be compared element by element for
 * identity.
 */
package pl.talbetec.wyjec.testutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IdEqualityWrapper {
  private final Object obj;

  /**
   * Builds a new ArrayList holding one wrapper per element, in iteration order.
   */
  public static List wrapObjects(List objects) {
    List wrappedObjects = new ArrayList(objects.size());
    Iterator iter = objects.iterator();
    while (iter.hasNext()) {
      wrappedObjects.add(new IdEqualityWrapper(iter.next()));
    }
    return wrappedObjects;
  }

  public IdEqualityWrapper(Object obj) {
    this.obj = obj;
  }

  public boolean equals(Object other) {
    if (!(other instanceof IdEqualityWrapper)) {
      return false;
    }
    IdEqualityWrapper otherWrapper = (IdEqualityWrapper)other;
    return obj == otherWrapper.obj;
  }

  public int hashCode() {
    // Pairing identityHashCode with the == test keeps equal wrappers hashing equally.
    return System.identityHashCode(obj);
  }

  public Object getObject() {
    return obj;
  }
}
