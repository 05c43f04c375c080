package pl.talbetec.wyjec.utils;

/**
 * Objects factory - base interface for objects pools. It is intended to help
 * <code>ObjectsPool</code> in objects creation process so it defines generic
 * creation only, not any objects construction.
 * 
 * @see ObjectsPool
 */
public interface IObjectsFactory {
	/**
	 * Creates and returns new object.
	 *
	 * @return new object.
	 */
	public Object createObject();
}
