package pl.talbetec.wyjec.utils;

import java.util.Stack;

//	Implementation notes
//	1)	All methods do not synchronize on anything, so this class is not thread-
//	safe!

/**
 * Objects pool creates only required number of objects and reuses them in
 * order to avoid creating new objects.
 */
public final class ObjectsPool {
	/**
	 * Stored objects factory - contains delegated factory which is used to
	 * create instances of appropriate classes.
	 */
	private final IObjectsFactory factory;
	
	/**
	 * Object pool own objects holder used to reset pool state.
	 * Is of the same size as <code>availableStatic</code> array.
	 */
	private final Object[] ownObjects;
	
	/**
	 * Collection holding static array of all available cells in pool.
	 */
	private final Object[] availableStatic;
	
	/**
	 * Number of object held in static pool area.
	 */
	private int availableStaticCount;

	/**
	 * Number of leading static pool cells still holding the pool's own objects.
	 */
	private int ownStaticCount;
	
	/**
	 * Stack of dynamically allocated objects. This collection grows with
	 * the time so only its size can be known after operations.
	 */
	private final Stack availableDynamic;
	
	/**
	 * Creates new pool for objects and fills it with specified number
	 * of newly created objects.
	 * 
	 * @param factory default objects factory used to create new objects
	 * and fill the pool.
	 * @param initialSize number of objects with which pool is to be
	 * initially filled.
	 */
	public ObjectsPool(IObjectsFactory factory, int initialSize) {
		// A size of 0 is allowed. Every release then goes to the dynamic stack, and getObject
		// creates objects through the factory until something is released.
		if (initialSize < 0) {
			throw new IllegalArgumentException("Initial pool size must " +
					"not be negative: " + initialSize);
		}
		
		this.factory = factory;
		
		//	Fill own objects array with objects
		this.ownObjects = new Object[initialSize];
		for (int index = 0; index < initialSize; index++) {
			ownObjects[index] = factory.createObject();
		}
		
		//	Create static array and fill it with objects
		this.availableStatic = new Object[initialSize];
		// ownObjects keeps the original objects at fixed indices. reset() restores the static area
		// from it.
		ArrayUtils.copyArray(ownObjects, availableStatic);
		this.availableStaticCount = availableStatic.length;
		// At first every static cell holds its own object.
		this.ownStaticCount = availableStaticCount;
		
		//	Create stack of dynamic objects
		this.availableDynamic = new Stack();
	}
	
	/**
	 * Returns object, which could be used by the user and returned to
	 * the pool by releaseObject() method. Pool state can be reset with
	 * reset() method.
	 * If available objects end, objects are taken from the dynamic
	 * object stack and, when that is empty too, new objects are created.
	 * 
	 * @return object which can be returned to the pool.
	 */
	public Object getObject() {
		Object object;
		
		//	Static objects are used first, then dynamic ones
		if (availableStaticCount > 0) {
			availableStaticCount--;
			// The static area is used as a stack from the top. Taking does not change which cells
			// still hold own objects.
			object = availableStatic[availableStaticCount];
		}
		else {
			if (!availableDynamic.isEmpty()) {
				object = availableDynamic.pop();
			}
			else {
				object = factory.createObject();
			}
		}
		
		return object;
	}
	
	/**
	 * Releases object referenced by the user back into the pool. Releasing
	 * the same object twice puts it in two pool slots. It is developer
	 * responsibility to track that and not reuse released references.
	 * 
	 * @param object object to be returned to the pool.
	 */
	public void releaseObject(Object object) {
		//	Static area first; remember lowest overwritten own slot for reset()
		if (availableStaticCount < availableStatic.length) {
			// The cell being overwritten may have held an own object, so ownStaticCount drops to
			// this index. Example: with 4 cells, take 2, then release 1; ownStaticCount becomes 2.
			ownStaticCount = Math.min(ownStaticCount, availableStaticCount);
			availableStatic[availableStaticCount] = object;
			availableStaticCount++;
		}
		else {
			// The dynamic stack receives objects only once every static cell is filled.
			availableDynamic.push(object);
		}
	}
	
	/**
	 * Resets pool contents. Static area is refilled with the pool's own
	 * objects and the dynamic stack is cleared, so objects taken from the
	 * pool are no longer tracked by it.
	 */
	public void reset() {
		// Only cells from ownStaticCount upward can hold foreign objects. Continuing the example,
		// reset copies ownObjects[2] and ownObjects[3] back.
		int count = availableStatic.length - ownStaticCount;
		
		if (count > 0) {
			System.arraycopy(ownObjects, ownStaticCount, availableStatic, ownStaticCount, count);
			ownStaticCount = availableStatic.length;
		}
		
		// Every static cell is available again. Objects still held by callers, and those on the
		// cleared dynamic stack, are no longer known to the pool.
		availableStaticCount = availableStatic.length;
		availableDynamic.clear();
	}
}
