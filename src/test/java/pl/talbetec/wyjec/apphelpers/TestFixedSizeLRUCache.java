/*
 * Exercises the fixed-capacity LRU cache through construction, add, get, hasFreeSpace and
 * removeLeastRecentlyUsed. Each scenario runs twice: once with String keys, and once with
 * StaticHashObject keys whose hash code is always 1, so every key collides and lookups depend on
 * equals alone. The tests fix the contract. add does not evict but throws SizeExceededException
 * when full and DuplicateKeyException for a key already present. get returns null on a miss and
 * refreshes recency on a hit. The caller frees space by removing the least recently used entry.
 */
package pl.talbetec.wyjec.apphelpers;

import junit.framework.TestCase;

/**
 * Test class for FixedSizeLRUCache class.
 */
public final class TestFixedSizeLRUCache extends TestCase {
    
    /**
     * Static hash code object (for tests).
     */
    private static class StaticHashObject {
        
        /**
         * Object id.
         */
        private final String name;
        
        /**
         * Constructor.
         * @param name object name/label.
         */
        StaticHashObject(String name) {
            this.name = name;
        }
        
        /**
         * Two instances are equal when their names match, so a fresh StaticHashObject("k-1") finds
         * an entry stored under another instance; anything that is not a StaticHashObject, null
         * included, is unequal.
         */
        public boolean equals(Object other) {
            if (!(other instanceof StaticHashObject)) return false;
            return this.name.equals(((StaticHashObject) other).name);
        }
        
        /**
         * A constant hash makes every key look alike to hash-based lookup, so the cache must tell
         * keys apart by equals; for example "k-1" and "k-2" hash the same yet stay distinct
         * entries.
         */
        public int hashCode() { return 1; }
        
    }
    
    
    /**
     * Checks specified cache entry key and value.
     * @param entry cache entry.
     * @param expKey expected key.
     * @param expValue expected value.
     */
    private void checkEntry(FixedSizeLRUCache.CacheEntry entry,
            Object expKey, Object expValue) {
        // Key and value are compared by equals, which lets StaticHashObject keys match by name
        // rather than by identity.
        assertEquals(entry.getKey(), expKey);
        assertEquals(entry.getValue(), expValue);
    }
    
    /**
     * Capacity must be at least 1: 1 and 1000 are accepted, while 0 and -1 must raise
     * IllegalArgumentException.
     */
    public void testConstructor() {
        new FixedSizeLRUCache(1);
        new FixedSizeLRUCache(1000);
        try {
            new FixedSizeLRUCache(0);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
        try {
            new FixedSizeLRUCache(-1);
            fail();
        }
        catch (IllegalArgumentException exc) { /* empty */ }
    }
    
    /**
     * add must refuse an entry once capacity is reached rather than evicting one; room comes back
     * only after removeLeastRecentlyUsed.
     */
    public void testSizeLimit() {
        FixedSizeLRUCache cache = null;
        
        // Size == 1
        cache = new FixedSizeLRUCache(1);
        cache.add("k-1", "v-1");
        try {
            cache.add("k-2", "v-2");
            fail();
        }
        catch (FixedSizeLRUCache.SizeExceededException exc) { /* empty */ }
        
        // The failed add left k-1 in place, so it is still the entry removed here.
        checkEntry(cache.removeLeastRecentlyUsed(), "k-1", "v-1");
        
        // With the single slot freed, the same add that failed before now succeeds.
        cache.add("k-2", "v-2");     
        
        // Size == 3
        cache = new FixedSizeLRUCache(3);
        cache.add("k-1", "v-1");
        cache.add("k-2", "v-2");
        cache.add("k-3", "v-3");
        try {
            cache.add("k-4", "v-4");
            fail();
        }
        catch (FixedSizeLRUCache.SizeExceededException exc) { /* empty */ }
        
        // With no get calls in between, removal follows insertion order: k-1, then k-2, then k-3.
        checkEntry(cache.removeLeastRecentlyUsed(), "k-1", "v-1");
        checkEntry(cache.removeLeastRecentlyUsed(), "k-2", "v-2");
        checkEntry(cache.removeLeastRecentlyUsed(), "k-3", "v-3");
        
        // Once the cache has been emptied it accepts three entries again and rejects the fourth,
        // which shows that removals really free capacity.
        cache.add("k-1", "v-1");
        cache.add("k-2", "v-2");
        cache.add("k-3", "v-3");
        try {
            cache.add("k-4", "v-4");
            fail();
        }
        catch (FixedSizeLRUCache.SizeExceededException exc) { /* empty */ }
    }
    
    /**
     * Same capacity checks as testSizeLimit, but with colliding keys, so counting entries cannot
     * depend on distinct hash codes.
     */
    public void testSizeLimitStaticHash() {
        FixedSizeLRUCache cache = null;
        
        // Size == 1
        cache = new FixedSizeLRUCache(1);
        cache.add(new StaticHashObject("k-1"), "v-1");
        try {
            cache.add(new StaticHashObject("k-2"), "v-2");
            fail();
        }
        catch (FixedSizeLRUCache.SizeExceededException exc) { /* empty */ }
        
        // A new instance with the same name is passed as the expected key; it matches because
        // equals compares names.
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-1"), "v-1");
        
        cache.add(new StaticHashObject("k-2"), "v-2");     
        
        // Size == 3
        cache = new FixedSizeLRUCache(3);
        cache.add(new StaticHashObject("k-1"), "v-1");
        cache.add(new StaticHashObject("k-2"), "v-2");
        cache.add(new StaticHashObject("k-3"), "v-3");
        try {
            cache.add(new StaticHashObject("k-4"), "v-4");
            fail();
        }
        catch (FixedSizeLRUCache.SizeExceededException exc) { /* empty */ }
        
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-1"), "v-1");
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-2"), "v-2");
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-3"), "v-3");
        
        cache.add(new StaticHashObject("k-1"), "v-1");
        cache.add(new StaticHashObject("k-2"), "v-2");
        cache.add(new StaticHashObject("k-3"), "v-3");
        try {
            cache.add(new StaticHashObject("k-4"), "v-4");
            fail();
        }
        catch (FixedSizeLRUCache.SizeExceededException exc) { /* empty */ }
    }
    
    /**
     * get returns null for keys never added and the stored value once added; earlier entries stay
     * readable as later ones are added below capacity 5.
     */
    public void testAddGet() {
        FixedSizeLRUCache cache = new FixedSizeLRUCache(5);
        
        // Add 3 entries in order:
        assertEquals(cache.get("k-1"), null);
        cache.add("k-1", "v-1");
        assertEquals(cache.get("k-1"), "v-1");
        assertEquals(cache.get("k-2"), null);
        assertEquals(cache.get("k-3"), null);
        
        cache.add("k-2", "v-2");
        assertEquals(cache.get("k-1"), "v-1");
        assertEquals(cache.get("k-2"), "v-2");
        assertEquals(cache.get("k-3"), null);
        
        cache.add("k-3", "v-3");
        assertEquals(cache.get("k-1"), "v-1");
        assertEquals(cache.get("k-2"), "v-2");
        assertEquals(cache.get("k-3"), "v-3");
    }
    
    /**
     * Repeats testAddGet with colliding keys, so each get must pick, among keys sharing one hash
     * code, the one whose name is equal.
     */
    public void testAddGetStaticHash() {
        FixedSizeLRUCache cache = new FixedSizeLRUCache(5);
        
        // Add 3 entries in order:
        assertEquals(cache.get(new StaticHashObject("k-1")), null);
        cache.add(new StaticHashObject("k-1"), "v-1");
        assertEquals(cache.get(new StaticHashObject("k-1")), "v-1");
        assertEquals(cache.get(new StaticHashObject("k-2")), null);
        assertEquals(cache.get(new StaticHashObject("k-3")), null);
        
        cache.add(new StaticHashObject("k-2"), "v-2");
        assertEquals(cache.get(new StaticHashObject("k-1")), "v-1");
        assertEquals(cache.get(new StaticHashObject("k-2")), "v-2");
        assertEquals(cache.get(new StaticHashObject("k-3")), null);
        
        cache.add(new StaticHashObject("k-3"), "v-3");
        assertEquals(cache.get(new StaticHashObject("k-1")), "v-1");
        assertEquals(cache.get(new StaticHashObject("k-2")), "v-2");
        assertEquals(cache.get(new StaticHashObject("k-3")), "v-3");
    }
    
    /**
     * Adding a key already present must raise DuplicateKeyException rather than overwrite it; once
     * that key is removed it can be added again.
     */
    public void testDoubleAdd() {
        FixedSizeLRUCache cache = new FixedSizeLRUCache(5);
        
        cache.add("k-1", "v-1");
        cache.add("k-2", "v-2");
        cache.add("k-3", "v-3");
        
        // Key is duplicated.
        try {
            cache.add("k-2", "v-2");
            fail();
        }
        catch (FixedSizeLRUCache.DuplicateKeyException exc) { /* empty */ }
        
        // Reading k-1 and k-3 makes both more recent than k-2, so k-2 is the oldest entry whatever
        // order held before these reads.
        cache.get("k-1");
        cache.get("k-3");
        
        // "k-2" is now the least recently used entry.
        checkEntry(cache.removeLeastRecentlyUsed(), "k-2", "v-2");
        
        // ... then we can re-add object. 
        cache.add("k-2", "v-2");
    }
    
    /**
     * Duplicate detection here has to use equals, because the second StaticHashObject("k-2") is a
     * different instance with the same hash as every other key.
     */
    public void testDoubleAddStaticHash() {
        FixedSizeLRUCache cache = new FixedSizeLRUCache(5);
        
        cache.add(new StaticHashObject("k-1"), "v-1");
        cache.add(new StaticHashObject("k-2"), "v-2");
        cache.add(new StaticHashObject("k-3"), "v-3");
        // Key is duplicated.
        try {
            cache.add(new StaticHashObject("k-2"), "v-2");
            fail();
        }
        catch (FixedSizeLRUCache.DuplicateKeyException exc) { /* empty */ }
        
        cache.get(new StaticHashObject("k-1"));
        cache.get(new StaticHashObject("k-3"));
        
        // "k-2" is now the least recently used entry.
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-2"), "v-2");
        
        // ... then we can re-add object. 
        cache.add(new StaticHashObject("k-2"), "v-2");
    }
    
    /**
     * hasFreeSpace is true while the entry count is below capacity and false when it equals
     * capacity; for example at capacity 3 it stays true after two adds and turns false after the
     * third.
     */
    public void testHasFreeSpace() {
        FixedSizeLRUCache cache = null;
        
        // Size == 1
        cache = new FixedSizeLRUCache(1);
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add("k-1", "v-1");
        assertEquals(cache.hasFreeSpace(), false);
        
        checkEntry(cache.removeLeastRecentlyUsed(), "k-1", "v-1");
        assertEquals(cache.hasFreeSpace(), true);
        
        // Size == 3
        cache = new FixedSizeLRUCache(3);
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add("k-1", "v-1");
        cache.add("k-2", "v-2");
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add("k-3", "v-3");
        assertEquals(cache.hasFreeSpace(), false);
        
        checkEntry(cache.removeLeastRecentlyUsed(), "k-1", "v-1");
        assertEquals(cache.hasFreeSpace(), true);
        
        // k-4 takes the slot freed by removing k-1, bringing the cache back to 3 entries.
        cache.add("k-4", "v-4");
        assertEquals(cache.hasFreeSpace(), false);
    }
    
    /**
     * Same free-space trace as testHasFreeSpace, with colliding keys.
     */
    public void testHasFreeSpaceStaticHash() {
        FixedSizeLRUCache cache = null;
        
        // Size == 1
        cache = new FixedSizeLRUCache(1);
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add(new StaticHashObject("k-1"), "v-1");
        assertEquals(cache.hasFreeSpace(), false);
        
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-1"), "v-1");
        assertEquals(cache.hasFreeSpace(), true);
        
        // Size == 3
        cache = new FixedSizeLRUCache(3);
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add(new StaticHashObject("k-1"), "v-1");
        cache.add(new StaticHashObject("k-2"), "v-2");
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add(new StaticHashObject("k-3"), "v-3");
        assertEquals(cache.hasFreeSpace(), false);
        
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-1"), "v-1");
        assertEquals(cache.hasFreeSpace(), true);
        
        cache.add(new StaticHashObject("k-4"), "v-4");
        assertEquals(cache.hasFreeSpace(), false);
    }
    
    /**
     * removeLeastRecentlyUsed both returns the oldest entry and deletes it, as the null from get
     * after each removal confirms.
     */
    public void testRemoveLeastRecentlyUsed() {
        FixedSizeLRUCache cache = null;
        
        // Size == 1
        cache = new FixedSizeLRUCache(1);
        cache.add("k-1", "v-1");
        
        checkEntry(cache.removeLeastRecentlyUsed(), "k-1", "v-1");
        assertEquals(cache.get("k-1"), null);
        
        // Size == 3
        cache = new FixedSizeLRUCache(3);
        cache.add("k-1", "v-1");
        cache.add("k-2", "v-2");
        cache.add("k-3", "v-3");
        
        checkEntry(cache.removeLeastRecentlyUsed(), "k-1", "v-1");
        assertEquals(cache.get("k-1"), null);
        checkEntry(cache.removeLeastRecentlyUsed(), "k-2", "v-2");
        assertEquals(cache.get("k-2"), null);
        
        // Trace: after k-1 and k-2 are removed only k-3 remains; adding k-4 and k-5 gives the
        // order k-3, k-4, k-5, and reading k-3 moves it to the newest end, so removals yield k-4,
        // k-5, then k-3.
        cache.add("k-4", "v-4");
        cache.add("k-5", "v-5");
        cache.get("k-3");
        
        checkEntry(cache.removeLeastRecentlyUsed(), "k-4", "v-4");
        assertEquals(cache.get("k-4"), null);
        checkEntry(cache.removeLeastRecentlyUsed(), "k-5", "v-5");
        assertEquals(cache.get("k-5"), null);
        // This last removal empties the cache, so k-3 is no longer found either.
        checkEntry(cache.removeLeastRecentlyUsed(), "k-3", "v-3");
        assertEquals(cache.get("k-3"), null);
    }
    
    /**
     * Same recency trace as testRemoveLeastRecentlyUsed with colliding keys, so each removal must
     * drop exactly the right entry among keys that share one hash code.
     */
    public void testRemoveLeastRecentlyUsedStaticHash() {
        FixedSizeLRUCache cache = null;
        
        // Size == 1
        cache = new FixedSizeLRUCache(1);
        cache.add(new StaticHashObject("k-1"), "v-1");
        
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-1"), "v-1");
        assertEquals(cache.get(new StaticHashObject("k-1")), null); // Remember static hash!
        
        // Size == 3
        cache = new FixedSizeLRUCache(3);
        cache.add(new StaticHashObject("k-1"), "v-1");
        cache.add(new StaticHashObject("k-2"), "v-2");
        cache.add(new StaticHashObject("k-3"), "v-3");
        
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-1"), "v-1");
        assertEquals(cache.get(new StaticHashObject("k-1")), null); // Remember static hash!
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-2"), "v-2");
        assertEquals(cache.get(new StaticHashObject("k-2")), null); // Remember static hash!
        
        cache.add(new StaticHashObject("k-4"), "v-4");
        cache.add(new StaticHashObject("k-5"), "v-5");
        cache.get(new StaticHashObject("k-3"));
        
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-4"), "v-4");
        assertEquals(cache.get(new StaticHashObject("k-4")), null); // Remember static hash!
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-5"), "v-5");
        assertEquals(cache.get(new StaticHashObject("k-5")), null); // Remember static hash!
        checkEntry(cache.removeLeastRecentlyUsed(), new StaticHashObject("k-3"), "v-3");
        assertEquals(cache.get(new StaticHashObject("k-3")), null); // Remember static hash!
    }
    
}
