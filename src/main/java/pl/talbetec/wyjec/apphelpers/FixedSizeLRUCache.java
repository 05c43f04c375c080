package pl.talbetec.wyjec.apphelpers;

/**
 * Fixed-size LRU cache implemented specifically for the CachingParser needs.
 */
final class FixedSizeLRUCache {
  /**
   * Each bucket is a doubly linked chain through prev/nextInBucket. Every entry is in exactly one
   * chain or in the free list.
   */
  private final CacheEntry[] buckets;

  private CacheEntry freeEntriesBucket;
  /**
   * The access list is doubly linked: first is most recently used, last is next to evict.
   */
  private CacheEntry accessListFirst;
  private CacheEntry accessListLast;
  /**
   * These hold the last get() result, including a null miss, or the last added entry, so that add()
   * right after a missed get() skips the bucket search. Removing that entry clears them.
   */
  private Object recentlyGetKey;
  private CacheEntry recentlyGetEntry;


  /**
   * @param size Maximum number of entries stored in the cache. All entry objects are allocated
   *  immediately.
   */
  FixedSizeLRUCache(int size) {
    if (size <= 0)
      throw new IllegalArgumentException("Cache size must be positive (given size: "+size+")");

    // Double size ensures hash table lookups performance
    buckets = new CacheEntry[2 * size];

    // Free entries bucket ensures no need to allocate objects while get / add operations
    for (int i = 0; i < size; i++)
      addToFreeEntries(new CacheEntry());
  }

  /**
   * @throws DuplicateKeyException Thrown when the key already exists.
   * @throws SizeExceededException Thrown when there are no free entries.
   */
  public void add(Object key, Object value) {
    // A null key throws NullPointerException here. Keys must keep a stable hashCode while cached.
    int keyHashCode = key.hashCode();
    int bucketIdx = getBucketIndex(keyHashCode);

    // The following check avoids unnecessary key search where it's used recently.
    CacheEntry existingEntry = key.equals(recentlyGetKey) ?
        recentlyGetEntry :
        getFromBucket(bucketIdx, key, keyHashCode);

    // Adding does not overwrite an existing entry
    if (existingEntry != null)
      throw new DuplicateKeyException(key);

    // Throws SizeExceededException when the cache is full. Callers check hasFreeSpace() or evict
    // first.
    CacheEntry freeEntry = getFreeEntry();
    freeEntry.set(key, keyHashCode, value);
    // A new entry is placed first in its bucket and in the access list, making it the most
    // recently used.
    addToBucketAsFirst(bucketIdx, freeEntry);
    addToAccessListAsFirst(freeEntry);
    recentlyGetKey = key;
    recentlyGetEntry = freeEntry;
  }

  /**
   * Searches for the cache entry in the bucket. Moves the found entry to the beginning of the bucket
   * and of the access list.
   */
  public Object get(Object key) {
    int keyHashCode = key.hashCode();
    int bucketIdx = getBucketIndex(keyHashCode);

    // The entry is moved to the front of its bucket so repeated lookups of hot keys stop early.
    CacheEntry entry = getFromBucket(bucketIdx, key, keyHashCode);
    recentlyGetKey = key;
    recentlyGetEntry = entry;

    if (entry != null) {
      // Checking if prevInBucket exists ensures no unneeded operations if the entry is already first
      if (entry.prevInBucket != null) {
        removeFromBucket(bucketIdx, entry);
        addToBucketAsFirst(bucketIdx, entry);
      }
      // The same as with bucket above
      if (entry.prevInAccessList != null) {
        removeFromAccessList(entry);
        addToAccessListAsFirst(entry);
      }

      return entry.value;
    }
    else {
      return null;
    }
  }

  /**
   * Removes the least recently used entry from the bucket and access list and returns it to
   * the free entries.
   * @return The removed entry (last in the access list), or null if the cache is empty.
   */
  public CacheEntry removeLeastRecentlyUsed() {
    // The returned entry is already back in the free list, but its key and value stay set until
    // the next add() reuses it. Read them before that.
    CacheEntry leastRecUsedEntry = accessListLast;
    if (leastRecUsedEntry != null) {
      // The bucket index is recomputed from the key, so the key's hashCode must not have changed
      // since add().
      removeFromBucket(getBucketIndex(leastRecUsedEntry.key.hashCode()), leastRecUsedEntry);
      removeFromAccessList(leastRecUsedEntry);
      addToFreeEntries(leastRecUsedEntry);
      if (leastRecUsedEntry == recentlyGetEntry)
        recentlyGetKey = null;
    }
    return leastRecUsedEntry;
  }

  /**
   * @return true if there is at least one free entry.
   */
  public boolean hasFreeSpace() {
    return freeEntriesBucket != null;
  }


  /**
   * The remainder lies within -(length-1)..length-1, so abs() keeps it in range. For example, hash
   * -7 with 10 buckets gives -7 % 10 = -7, then index 7. Taking the remainder first also avoids
   * Math.abs(Integer.MIN_VALUE), which stays negative.
   */
  private int getBucketIndex(int hashCode) {
    // Direct use of the hash code is erroneous since the array indices must not be negative.
    return Math.abs(hashCode % buckets.length);
  }

  private CacheEntry getFromBucket(int bucketIdx, Object key, int keyHashCode) {
    CacheEntry entryInBucket = null;
    for (CacheEntry entry = buckets[bucketIdx]; entry != null; entry = entry.nextInBucket) {
        // Comparing the stored hash first skips most equals() calls on collisions.
        if (entry.keyHashCode == keyHashCode && entry.key.equals(key)) {
        entryInBucket = entry;
        break;
      }
    }
    return entryInBucket;
  }

  private void removeFromBucket(int bucketIdx, CacheEntry entry) {
    if (entry.prevInBucket != null)
      entry.prevInBucket.nextInBucket = entry.nextInBucket;
    if (entry.nextInBucket != null)
      entry.nextInBucket.prevInBucket = entry.prevInBucket;

    // The head must be moved when the removed entry was first; otherwise the bucket would still
    // point at it.
    if (buckets[bucketIdx] == entry)
      buckets[bucketIdx] = entry.nextInBucket;
  }

  /**
   * Adds to bucket cache entry (that is assumed to be successfully removed if was in the bucket).
   */
  private void addToBucketAsFirst(int bucketIdx, CacheEntry entry) {
    entry.prevInBucket = null;
    entry.nextInBucket = buckets[bucketIdx];

    if (buckets[bucketIdx] != null)
      buckets[bucketIdx].prevInBucket = entry;

    buckets[bucketIdx] = entry;
  }

  private void removeFromAccessList(CacheEntry entry) {
    if (entry.prevInAccessList != null)
      entry.prevInAccessList.nextInAccessList = entry.nextInAccessList;
    if (entry.nextInAccessList != null)
      entry.nextInAccessList.prevInAccessList = entry.prevInAccessList;

    if (accessListFirst == entry)
      accessListFirst = entry.nextInAccessList;
    // Removing the only entry clears both ends of the list.
    if (accessListLast == entry)
      accessListLast = entry.prevInAccessList;
  }

  private void addToAccessListAsFirst(CacheEntry entry) {
    entry.prevInAccessList = null;
    entry.nextInAccessList = accessListFirst;

    if (accessListFirst != null) {
      accessListFirst.prevInAccessList = entry;
    }
    else {
      // The list was empty, so the entry is also the last one.
      accessListLast = entry;
    }
    accessListFirst = entry;
  }

  /**
   * Free entries are linked through the bucket references only; their access list references
   * are set again when the entry is reused.
   */
  private void addToFreeEntries(CacheEntry entry) {
    // Free entries reuse the bucket links, so an entry cannot be in a bucket and the free list at
    // once.
    entry.prevInBucket = null;
    entry.nextInBucket = freeEntriesBucket;

    if (freeEntriesBucket != null)
      freeEntriesBucket.prevInBucket = entry;

    freeEntriesBucket = entry;
  }

  /**
   * Takes an entry from the free entries without allocating. Callers can use hasFreeSpace() and
   * removeLeastRecentlyUsed() to ensure a free entry is available.
   */
  private CacheEntry getFreeEntry() {
    if (freeEntriesBucket == null)
      throw new SizeExceededException();

    CacheEntry entry = freeEntriesBucket;
    freeEntriesBucket = entry.nextInBucket;

    // The new head must not keep a back link to the entry just taken out.
    if (freeEntriesBucket != null)
      freeEntriesBucket.prevInBucket = null;

    return entry;
  }


  public static final class CacheEntry {
    private Object key;
    private int keyHashCode;
    private Object value;

    private CacheEntry prevInBucket;
    private CacheEntry nextInBucket;
    private CacheEntry prevInAccessList;
    private CacheEntry nextInAccessList;

    private CacheEntry() { }

    private void set(Object key, int keyHashCode, Object value) {
      this.key = key;
      this.keyHashCode = keyHashCode;
      this.value = value;
    }

    public Object getKey() {
      return key;
    }

    public Object getValue() {
      return value;
    }
  }


  public static final class DuplicateKeyException extends RuntimeException {
    private DuplicateKeyException(Object key) {
      super("Entry with key \"" + key + "\" already exists.");
    }
  }

  public static final class SizeExceededException extends RuntimeException {
    private SizeExceededException() {
      super("The cache doesn't contain any free entries.");
    }
  }

}
