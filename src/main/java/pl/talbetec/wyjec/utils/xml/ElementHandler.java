package pl.talbetec.wyjec.utils.xml;

import org.xml.sax.Attributes;

/** Abstrakcyjna superklasa dla obiektów obsługujących elementy XML. Obsługa polega na reagowaniu na otwieranie i
 * zamykanie elementów. Klasa ta współpracuje tylko z klasą XMLProcessor.
 */
public abstract class ElementHandler
{

	private final String elemName;

	protected ElementHandler( String elemName )
	{
		this.elemName = elemName;
	}

	protected final String getElementName()
	{
		return this.elemName;
	}

	protected abstract void enter( Attributes attrs );

	protected abstract void leave( String elemContent );

	/**
	 * False means the processor collects all text of this element and its descendants for leave().
	 */
	abstract boolean hasSubHandlers();

	/**
	 * Null means the sub-element gets no handler. Its children are then matched against this same
	 * handler.
	 */
	abstract ElementHandler getHandlerForSubElement( String subElemName );

}
