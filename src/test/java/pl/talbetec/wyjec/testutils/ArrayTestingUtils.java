package pl.talbetec.wyjec.testutils;

import java.util.HashSet;
import java.util.Set;

public final class ArrayTestingUtils {
  private ArrayTestingUtils() {
  }

  /**
   * Checks if each elements in array is different.
   * @return If all elements in the array are different.
   */
  public static boolean checkUniqueElements(Object[] elements) {
    // Duplicates collapse under equals/hashCode, so the set comes out smaller than the array.
    // Several nulls also count as one element.
    Set elementsSet = new HashSet();
    for(int i = 0; i < elements.length; i++) {
      elementsSet.add(elements[i]);
    }
    return elementsSet.size() == elements.length;
  }
}
