/*
 * Base for handlers of elements that contain other elements: subclasses supply sub-handlers, which
 * are indexed by element name on first lookup, and an optional listener is told when the element
 * closes.
 */
package pl.talbetec.wyjec.utils.xml;

import java.util.Map;
import java.util.TreeMap;

/** Procedury obsługi elementu, którego zawartością są inne elementy.
 */
public abstract class ComplexElementHandler extends ElementHandler
{

	private final IComplexElementListener elemLeavedListener;

	/**
	 * Stays null until hasSubHandlers or getHandlerForSubElement first runs.
	 */
	private Map subHandlersByElements;

	protected ComplexElementHandler( String elemName, IComplexElementListener elemListener )
	{
		super( elemName );
		this.elemLeavedListener = elemListener;
	}

	/**
	 * Text content is ignored here; a null listener means nothing is notified.
	 */
	protected final void leave( String elemContent )
	{
		if ( this.elemLeavedListener != null )
		{
			this.elemLeavedListener.elementLeaved();
		}
	}

	final boolean hasSubHandlers()
	{
		assureSubHandlersByElements();
		return ( this.subHandlersByElements.size() != 0 );
	}

	/**
	 * Returns null for a name with no sub-handler, which leaves that sub-element unhandled.
	 */
	final ElementHandler getHandlerForSubElement( String subElemName )
	{
		assureSubHandlersByElements();
		return (ElementHandler) this.subHandlersByElements.get( subElemName );
	}

	private void assureSubHandlersByElements()
	{
		if ( this.subHandlersByElements == null )
		{
			// Built on demand so getSubHandlers runs once; if two sub-handlers share a name, the
			// later one replaces the earlier.
			this.subHandlersByElements = new TreeMap();
			ElementHandler[] subHandlers = getSubHandlers();
			for ( int i = 0; i < subHandlers.length; i++ )
			{
				ElementHandler subHandler = subHandlers[ i ];
				this.subHandlersByElements.put( subHandler.getElementName(), subHandler );
			}
		}
	}

	protected abstract ElementHandler[] getSubHandlers();

}
