/*
 * Handles a text-only element: it ignores attributes, has no sub-handlers, and passes the
 * element's collected text to an optional listener when the element closes.
 */
package pl.talbetec.wyjec.utils.xml;

import org.xml.sax.Attributes;

/** Procedury obsługi elementu, którego zawartością jest sekwencja znaków (tekst).
 */
public final class ContentElementHandler extends ElementHandler
{

	private final IContentElementListener elemListener;

	public ContentElementHandler( String elemName, IContentElementListener elemListener )
	{
		super( elemName );
		this.elemListener = elemListener;
	}

	protected void enter( Attributes attrs )
	{
	}

	protected void leave( String elemContent )
	{
		if ( this.elemListener != null )
		{
			this.elemListener.elementLeaved( elemContent );
		}
	}

	/**
	 * Returning false marks this element as a text leaf, so its text content is collected for
	 * leave.
	 */
	boolean hasSubHandlers()
	{
		return false;
	}

	ElementHandler getHandlerForSubElement( String subElemName )
	{
		return null;
	}

}
