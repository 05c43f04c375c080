/*
 * Exercises ObjectsPool through a CountingObjectsFactory, using the factory's instance count to
 * tell whether the pool handed out a stored object or had to create a new one. Each test gets a
 * fresh factory from setUp and moves objects in and out through two list helpers. It then checks
 * the count after construction, after requests beyond the pool's size, after releases and after
 * reset.
 */
package pl.talbetec.wyjec.utils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import junit.framework.TestCase;

public final class TestObjectsPool extends TestCase {
    private CountingObjectsFactory factory;
    
    protected void setUp() throws Exception {
        super.setUp();
        
        factory = new CountingObjectsFactory();
    }
    
    public void testConstructor() {
        int expectedInstancesCount = 0;
        
        for (int size = 0; size < 1000; size += 10) {
            new ObjectsPool(factory, size);
            // One factory serves every pool in the loop, so counts accumulate: after sizes 0, 10,
            // 20 and 30 the expected total is 60.
            expectedInstancesCount += size;
            assertEquals(factory.getInstancesCount(), expectedInstancesCount);
        }
    }
    
    public void testConstructorInvalidArgs() {
        try {
            new ObjectsPool(factory, -1);
            // Reached only if the constructor accepted a negative size.
            fail();
        }
        catch (IllegalArgumentException e) {
        }
        
        try {
            new ObjectsPool(factory, Integer.MIN_VALUE);
            fail();
        }
        catch (IllegalArgumentException e) {
        }
    }
    
    /**
     * Takes count objects in order, asserting each is non-null, and returns them so the test can
     * release them later.
     */
    private List getObjectsFromPool(ObjectsPool pool, int count) {
        List result = new LinkedList();
        
        for (int i = 0; i < count; i++) {
            Object o = pool.getObject();
            assertNotNull(o);
            result.add(o);
        }
        
        return result;
    }
    
    private void releaseObjectsToPool(ObjectsPool pool, List objects) {
        for (Iterator iter = objects.iterator(); iter.hasNext(); ) {
            Object o = iter.next();
            pool.releaseObject(o);
        }
    }
    
    public void testGetReleaseInLimit() {
        final int size = 10;
        final ObjectsPool pool = new ObjectsPool(factory, 10);
        
        assertEquals(factory.getInstancesCount(), 10);
                
        final int aGroupSize = 5;
        final int bGroupSize = 10 - aGroupSize;
        
        final List aGroup = getObjectsFromPool(pool, aGroupSize);
        final List bGroup = getObjectsFromPool(pool, bGroupSize);

        // Releasing group a while b is still out and then taking one must reuse a stored object,
        // so the count stays at the 10 made by the constructor.
        releaseObjectsToPool(pool, aGroup);
        
        final Object aObject = pool.getObject();
        assertNotNull(aObject);
        
        releaseObjectsToPool(pool, bGroup);
        
        final Object bObject = pool.getObject();
        assertNotNull(bObject);
        
        pool.releaseObject(aObject);
        pool.releaseObject(bObject);
        
        assertEquals(factory.getInstancesCount(), 10);
    }
    
    public void testGetReleaseLimitExceeded() {
        final int size = 10;
        final ObjectsPool pool = new ObjectsPool(factory, 10);
        
        final List group = getObjectsFromPool(pool, 10);
        
        // The eleventh request finds no stored object, so the factory must create one more.
        final Object o = pool.getObject();
        assertEquals(factory.getInstancesCount(), 11);
        
        releaseObjectsToPool(pool, group);
        pool.releaseObject(o);
        
        // All eleven objects were returned, so eleven new requests must be served without creating
        // anything; the pool kept the extra object.
        getObjectsFromPool(pool, 10);
        pool.getObject();
        
        assertEquals(factory.getInstancesCount(), 11);
    }
    
    public void testReset() {
        final int size = 10;
        final ObjectsPool pool = new ObjectsPool(factory, 10);
        
        getObjectsFromPool(pool, 11);
        assertEquals(factory.getInstancesCount(), 11);
        
        // None of the eleven were released, yet after reset ten requests create nothing and only
        // the eleventh reaches the factory, raising the count to 12.
        pool.reset();
        
        getObjectsFromPool(pool, 10);
        assertEquals(factory.getInstancesCount(), 11);
        pool.getObject();
        assertEquals(factory.getInstancesCount(), 12);
    }
    
    public void testResetAfterGetRelease() {
        final int size = 10;
        final ObjectsPool pool = new ObjectsPool(factory, 10);
        
        final List aGroup = getObjectsFromPool(pool, 3);
        final List bGroup = getObjectsFromPool(pool, 3);
        getObjectsFromPool(pool, 3);
        
        releaseObjectsToPool(pool, bGroup);
        releaseObjectsToPool(pool, aGroup);
        
        // Three objects are still out when reset runs, yet the ten later requests must be met
        // without the factory creating more.
        pool.reset();
        getObjectsFromPool(pool, 10);
        
        assertEquals(factory.getInstancesCount(), 10);
    }
}
