package pl.talbetec.wyjec.utils;

import java.util.EmptyStackException;

/**
 * Stack of <code>int</code> values. Stack class is not synchronized.
 */
public final class IntStack {
	/**
	 * Default size of internal array holding stack elements.
	 */
	private static final int DEFAULT_SIZE = 16;

	/**
	 * Stack internal elements array.
	 */
	private int[] elements;
	
	/**
	 * Number of elements held on stack.
	 */
	private int size;
	
	/**
	 * Default no-arg constructor for integer stack. Creates
	 * stack with default size.
	 * 
	 * @see #DEFAULT_SIZE
	 */
	public IntStack() {
		elements = new int[DEFAULT_SIZE];
		size = 0;
	}
	
	/**
	 * Constructor for stack of integers with given capacity.
	 * 
	 * @param initialCapacity stack capacity at the creation moment.
	 */
	public IntStack(int initialCapacity) {
		// A capacity of 0 is allowed. ensureCapacity then grows the array to 1 on the first push,
		// because 0 * 2 is 0.
		if (initialCapacity < 0) {
			throw new IllegalArgumentException("Initial stack capacity must not be " +
					"negative: " + initialCapacity);
		}
		
		elements = new int[initialCapacity];
		size = 0;
	}
	
	/**
	 * This private method is used to ensure that stack elements array has at least
	 * given size. If the condition is false, array is replaced with a larger copy,
	 * which has at least specified capacity.
	 * 
	 * @param minCapacity minimum required stack capacity.
	 */
	private void ensureCapacity(int minCapacity) {
		if (elements.length < minCapacity) {
			// Doubling keeps the total copying cost of repeated pushes linear. Example: 16 grows
			// to 32 on the 17th push.
			int[] newElements = new int[Math.max(elements.length * 2, minCapacity)];
			System.arraycopy(elements, 0, newElements, 0, elements.length);
			elements = newElements;
		}
	}
	
	/**
	 * Pushes specified element on the stack.
	 * 
	 * @param value element to be pushed on the stack.
	 */
	public void push(int value) {
		// size is raised before growing so the new top index, size - 1, is covered.
		size++;
		ensureCapacity(size);
		elements[size - 1] = value;
	}
	
	/**
	 * Returns and removes the top stack element. Throws
	 * <code>java.util.EmptyStackException</code> if stack is
	 * empty at the moment of invoking this method.
	 * 
	 * @return the top stack element.
	 * @throws EmptyStackException if stack is empty.
	 */
	public int pop() {
		// An empty stack throws before size is touched, so size never goes negative.
		if (size == 0) {
			throw new EmptyStackException();
		}
		// The popped slot is left as it is. It is overwritten by the next push.
		size--;
		return elements[size];
	}
	
	/**
	 * Test whether stack contains any elements or not.
	 * 
	 * @return <code>false</code> if stack contains any elements, <code>true</code>
	 * if stack is empty.
	 */
	public boolean isEmpty() {
		return size == 0 ? true : false;
	}
	
	/**
	 * Returns top stack element. If stack is empty at the moment of method
	 * invocation, <code>java.util.EmptyStackException</code> is thrown.
	 * 
	 * @return top of the stack.
	 * @throws EmptyStackException if the stack is empty now.
	 */
	public int peek() {
		if (size == 0) {
			throw new EmptyStackException();
		}
		return elements[size - 1];
	}
}
