/*
 * Implements a mutable character view over a char array that grows by appending into the array's
 * unused tail and never reallocates. The inherited storage, startPos and endPos fields define the
 * view as storage[startPos, endPos). set and setRange repoint the view, and each append copies
 * characters to endPos and advances it. Capacity ends at storage.length, so free space does not
 * depend on startPos. When input would not fit, the string is left unchanged and a
 * RawStringOverflowException carries the whole rejected input, not just the part past the end.
 */
package pl.talbetec.wyjec.utils;

import java.util.Arrays;

public final class RawString extends ReadableRawString {
    /**
     * Thrown by every append and by extend when endPos plus the added length would pass
     * storage.length; it keeps a reference to the unchanged string so a handler can read its
     * state.
     */
    public static final class RawStringOverflowException extends RuntimeException {
        final RawString overflowedString;
        private final char[] extraChars;

        private RawStringOverflowException(RawString overflowedString, char[] extraChars) {
            super("Characters didn't fit in RawString's buffer: \"" + new String(extraChars) + "\".");
            this.overflowedString = overflowedString;
            this.extraChars = extraChars;
        }

        public RawStringOverflowException(RawString overflowedString, char extraChar) {
            super("Character didn't fit in RawString's buffer: \"" + extraChar + "\".");
            this.overflowedString = overflowedString;
            this.extraChars = new char[]{extraChar};
        }

        public RawString getOverflowedString() {
            return overflowedString;
        }

        /**
         * Returns the held array itself, which holds all rejected characters, including any that
         * would have fit.
         */
        public char[] getExtraCharacters() {
            return extraChars;
        }
    }

    /**
     * The whole new array becomes the view, so getFreeSpace is zero and any non-empty append
     * overflows.
     */
    public RawString(String src) {
        set(src.toCharArray());
    }

    public RawString() {
        this(0);
    }

    /**
     * Allocates an empty view at position 0 with capacity storageSize; e.g. new RawString(8)
     * accepts eight appended characters before overflowing.
     */
    public RawString(int storageSize) {
        if (storageSize < 0) {
            throw new IllegalArgumentException("Storage size must not be negative (" + storageSize + " used)");
        }
        set(new char[storageSize], 0, 0);
    }

    public RawString(char[] src) {
        set(src);
    }

    public RawString(char[] src, int startPos, int length) {
        set(src, startPos, length);
    }

    public RawString(ReadableRawString src) {
        set(src);
    }

    /**
     * Adopts the caller's array without copying, so later appends write into it and outside
     * changes to it show through.
     */
    public void set(char[] src) {
        storage = src;
        this.startPos = 0;
        this.endPos = src.length;
    }

    public void set(char[] src, int startPos, int length) {
        int endPos = startPos + length;
        if (startPos < 0 || length < 0 || endPos > src.length) {
            throw new IllegalArgumentException("Characters range specified with startPos=" + startPos + " and length=" + length +
                    " is not valid or it doesn't fit in [0, " + src.length + "] range");
        }
        storage = src;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    /**
     * Shares src's storage array rather than copying it, so later appends through either object
     * write into the same array.
     */
    public void set(ReadableRawString src) {
        storage = src.storage;
        this.startPos = src.startPos;
        this.endPos = src.endPos;
    }

    /**
     * The range is checked against the whole array, not the old view, so the new view may widen
     * over characters outside the previous bounds.
     */
    public void setRange(int startPos, int length) {
        int endPos = startPos + length;
        if (startPos < 0 || length < 0 || endPos > storage.length) {
            throw new IllegalArgumentException("Characters range specified with startPos=" + startPos + " and length=" + length +
                    " is not valid or it doesn't fit in [0, " + storage.length + "] range");
        }
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public void append(char c) throws RawStringOverflowException {
        int newEndPos = endPos + 1;
        if (newEndPos > storage.length) {
            throw new RawStringOverflowException(this, c);
        }
        storage[endPos] = c;
        endPos = newEndPos;
    }

    /**
     * Capacity is checked here first so the exception can carry src itself; the delegated call
     * repeats the checks, which then pass.
     */
    public void append(char[] src) throws RawStringOverflowException {
        int newEndPos = endPos + src.length;
        if (newEndPos > storage.length) {
            throw new RawStringOverflowException(this, src);
        }
        append(src, 0, src.length);
    }

    public void append(char[] src, int start, int length) throws RawStringOverflowException {
        if (start < 0 || length < 0 || start + length > src.length) {
            throw new IllegalArgumentException("Parameters don't obey the rule: start >= 0 && length >= 0 && start + length <= src.length (start=" +
                    start + ", length=" + length + ", src.length=" + src.length + ")");
        }
        int newEndPos = endPos + length;
        if (newEndPos > storage.length) {
            // Example: storage length 10, endPos 8 and length 3 give newEndPos 11, so the three
            // chars from src[start] on are reported and nothing is written.
            throw new RawStringOverflowException(this, ArrayUtils.getCharSubArray(src, start, length));
        }
        System.arraycopy(src, start, storage, endPos, length);
        endPos = newEndPos;
    }

    public void append(ReadableRawString src) throws RawStringOverflowException {
        int srcStrLength = src.getLength();
        int newEndPos = endPos + srcStrLength;
        if (newEndPos > storage.length) {
            throw new RawStringOverflowException(this, ArrayUtils.getCharSubArray(src.getStorage(), src.getStartPos(), srcStrLength));
        }
        System.arraycopy(src.storage, src.startPos, this.storage, endPos, srcStrLength);
        endPos = newEndPos;
    }

    /**
     * start is relative to src's view, so with src.startPos 3 and start 2, copying begins at
     * src.storage[5].
     */
    public void append(ReadableRawString src, int start, int length) throws RawStringOverflowException {
        if (start < 0 || length < 0 || start + length > src.getLength()) {
            throw new IllegalArgumentException("Parameters don't obey the rule: start >= 0 && length >= 0 && start + length <= src.getLength() (start=" +
                    start + ", length=" + length + ", src.getLength()=" + src.getLength() + ")");
        }
        int newEndPos = endPos + length;
        if (newEndPos > storage.length) {
            throw new RawStringOverflowException(this, ArrayUtils.getCharSubArray(src.storage, src.startPos + start, length));
        }
        // System.arraycopy copies as if through a temporary array, so this stays correct even when
        // src shares this storage and the ranges overlap.
        System.arraycopy(src.storage, src.startPos + start, this.storage, endPos, length);
        endPos = newEndPos;
    }

    public void append(String src) throws RawStringOverflowException {
        final int srcLength = src.length();
        final int newEndPos = this.endPos + srcLength;
        if (newEndPos > storage.length) {
            throw new RawStringOverflowException(this, src.toCharArray());
        }
        src.getChars(0, srcLength, storage, endPos);
        this.endPos = newEndPos;
    }

    public void append(String src, int start, int length) throws RawStringOverflowException {
        if (start < 0 || length < 0 || start + length > src.length()) {
            throw new IllegalArgumentException("Parameters don't obey the rule: start >= 0 && length >= 0 && start + length <= src.length() (start=" +
                    start + ", length=" + length + ", src.length()=" + src.length() + ")");
        }
        int newEndPos = this.endPos + length;
        if (newEndPos > storage.length) {
            throw new RawStringOverflowException(this, src.substring(start, start + length).toCharArray());
        }
        src.getChars(start, start + length, storage, endPos);
        this.endPos = newEndPos;
    }

    public void append(StringBuffer src) throws RawStringOverflowException {
        int srcLength = src.length();
        int newEndPos = endPos + srcLength;
        if (newEndPos > storage.length) {
            char[] extraChars = new char[src.length()];
            src.getChars(0, src.length(), extraChars, 0);
            throw new RawStringOverflowException(this, extraChars);
        }
        src.getChars(0, srcLength, storage, endPos);
        endPos = newEndPos;
    }

    /**
     * Lengthens the view over characters already sitting past endPos without writing them, e.g.
     * zeros in an array from RawString(int); on overflow the exception reports extensionAmount
     * spaces as the extra characters.
     */
    public void extend(int extensionAmount) {
        if (extensionAmount < 0) {
            throw new IllegalArgumentException("Extension amount must not be negative(extensionAmount = " + extensionAmount + ")");
        }
        final int newEndPos = endPos + extensionAmount;
        if (newEndPos > storage.length) {
            char[] characters = new char[extensionAmount];
            Arrays.fill(characters, ' ');
            throw new RawStringOverflowException(this, characters);
        }
        this.endPos = newEndPos;
    }

    /**
     * Counts slots from endPos to the array end; e.g. length 10, startPos 2 and endPos 6 leave 4.
     */
    public int getFreeSpace() {
        return storage.length - endPos;
    }
}
