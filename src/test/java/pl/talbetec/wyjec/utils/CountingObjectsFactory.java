/*
 * Object factory that hands out a new plain Object on each call and counts how many objects it has
 * created.
 */
package pl.talbetec.wyjec.utils;

public class CountingObjectsFactory implements IObjectsFactory {
  private int instancesCount;

  public Object createObject() {
    instancesCount++;
    return new Object();
  }

  int getInstancesCount() {
    return instancesCount;
  }
}
