/*
 * Provides the read-only operations shared by string views over a slice of a char array: content
 * equality, ordering, search, hashing and conversion to String. Every method reads only
 * storage[startPos, endPos). The find methods return offsets relative to startPos, so the offsets
 * do not depend on where the view sits in the array.
 */
package pl.talbetec.wyjec.utils;

public abstract class ReadableRawString implements Comparable {
    /**
     * Subclasses keep 0 <= startPos <= endPos <= storage.length; the view may be a small part of a
     * larger shared array.
     */
    protected char[] storage;
    protected int startPos;
    protected int endPos;

    public final char[] getStorage() {
        return storage;
    }

    public final int getLength() {
        return endPos - startPos;
    }

    public final int getStartPos() {
        return startPos;
    }

    public final int getEndPos() {
        return endPos;
    }

    public final String toString() {
        return String.copyValueOf(storage, startPos, getLength());
    }

    /**
     * Compares contents, not positions: views over different arrays or offsets are equal when
     * their characters match. The length test runs first so the loop can step both arrays by the
     * same count.
     */
    public final boolean equals(ReadableRawString string) {
        if (string == null || this.getLength() != string.getLength()) {
            return false;
        }
        if (this == string) {
            return true;
        }
        final char[] thisStorage = this.storage;
        final char[] stringStorage = string.storage;
        int i = this.startPos;
        final int thisStringEndPos = this.endPos;
        int j = string.startPos;
        for (; i < thisStringEndPos; i++, j++) {
            if (thisStorage[i] != stringStorage[j]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Orders lexicographically by char value: "abc" vs "abd" stops at index 2 and returns -1,
     * while "ab" vs "abc" runs out the shorter length and falls back to comparing lengths.
     */
    public final int compareTo(ReadableRawString string) {
        final int thisStringLength = this.getLength();
        int stringLength = string.getLength();
        final char[] thisStringStorage = this.storage;
        final char[] stringStorage = string.storage;
        int i = this.startPos;
        int j = string.startPos;
        int thisStringEndPos = this.startPos + Math.min(thisStringLength, stringLength);
        for (; i < thisStringEndPos && thisStringStorage[i] == stringStorage[j]; i++, j++) ;
        if (i < thisStringEndPos) {
            return thisStringStorage[i] < stringStorage[j] ? -1 : 1;
        } else {
            return IntUtils.compare(thisStringLength, stringLength);
        }
    }

    public final int find(ReadableRawString string, final int startOffset) {
        if (startOffset < 0 || startOffset > getLength()) {
            throw new IllegalArgumentException("Invalid search start position for this string: " + startOffset);
        }
        final int otherStringStartPos = string.startPos;
        final int otherStringLength = string.getLength();
        final char[] thisStringStorage = this.storage;
        final char[] otherStringStorage = string.storage;

        int otherStringStartPosInThisString = -1;
        boolean match = true;

        // This is the last start index that leaves room for the whole pattern: with endPos 10 and
        // a 3-char pattern, i runs up to 7. An empty pattern makes the bound endPos + 1, so it
        // matches at startOffset itself.
        final int maxStartPos = endPos - (otherStringLength - 1);
        for (int i = this.startPos + startOffset; i < maxStartPos; ++i) {
            match = true;
            for (int j = 0; j < otherStringLength; ++j) {
                if (otherStringStorage[otherStringStartPos + j] != thisStringStorage[i + j]) {
                    match = false;
                    break;
                }
            }
            if (match) {
                otherStringStartPosInThisString = i - this.startPos;
                break;
            }
        }
        return otherStringStartPosInThisString;
    }

    public final int find(char c, final int startOffset) {
        if (startOffset < 0 || startOffset > getLength()) {
            throw new IllegalArgumentException("Invalid search start position for this string: " + startOffset);
        }
        int index = -1;
        final char[] storage = this.storage;
        final int thisStringEndPos = this.endPos;
        // Unlike the pattern search, a startOffset equal to the length makes this return -1.
        for (int i = this.startPos + startOffset; i < thisStringEndPos; ++i) {
            if (storage[i] == c) {
                index = i - this.startPos;
                break;
            }
        }
        return index;
    }

    /**
     * Raw Comparable entry point; an argument that is not a ReadableRawString throws
     * ClassCastException.
     */
    public final int compareTo(Object obj) {
        return compareTo((ReadableRawString) obj);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ReadableRawString) {
            return equals((ReadableRawString) obj);
        } else {
            return false;
        }
    }

    /**
     * Uses the same polynomial as String.hashCode, so a view hashes like the String with its
     * characters, and equal contents give equal hashes, as equals requires.
     */
    public final int hashCode() {
        int hash = 0;
        for (int i = this.startPos; i < endPos; ++i) {
            // (hash << 5) - hash == hash * 31
            hash = (hash << HASH_CODE_CHAR_SHIFT) - hash + storage[i];
        }
        return hash;

    }

    private static final int HASH_CODE_CHAR_SHIFT = 5;
}
