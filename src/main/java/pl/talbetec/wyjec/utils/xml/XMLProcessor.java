package pl.talbetec.wyjec.utils.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Klasa silnika XML, dla którego można zdefiniować procedury obsługi elementów otwieranych i zamykanych przy
 * przetwarzaniu dokumentu.
 */
public final class XMLProcessor
{

	/** Fabryka parserów SAX.
	 */
	private static final SAXParserFactory parserFactory = SAXParserFactory.newInstance();

	/** Zdefiniowany obiekt specjalny, do dostarczenia dla niego encji używanych w dokumencie.
	 */
	private final EntityResolver entityResolver;

	/** Tworzy instancję klasy, przy czym określa resolwer encji.
	 * @param entityResolver resolwer encji, niekoniecznie wymagany
	 */
	public XMLProcessor( EntityResolver entityResolver )
	{
		this.entityResolver = entityResolver;
	}

	/** Przetwarza wskazany strumień uznając, że stanowi on dokument XML. Podana procedura obsługi elementu najwyższego
	 * poziomu ma postać rekurencyjną, tzn. stanowi on korzeń drzewa procedur obsługi, odnajdywanych po otwarciu
	 * kolejnych elementów przy definiowaniu tego drzewa. Za pomocą jednej rekurencyjnej procedury obsługi elementu
	 * najwyższego poziomu można więc obsłużyć cały dokument XML.
	 * @param input strumień wejściowy
	 * @param topHandler procedura obsługi zawartości elementu najwyższego poziomu
	 * @see pl.talbetec.wyjec.utils.xml.ElementHandler
	 */
	public void processDocument( InputStream input, ElementHandler topHandler )
	throws SAXException, IOException, ParserConfigurationException
	{
		// A new parser per call with a shared factory, so each call has its own SAXHandler state.
		SAXParser saxParser = parserFactory.newSAXParser();
		SAXHandler saxHandler = new SAXHandler( this, topHandler );
		saxParser.parse( input, saxHandler );
	}

	/** Prywatna klasa dla obiektów, które będą otrzymywały zdarzenia o otwieraniu i zamykaniu elementów od parsera
	 * SAX i przekazywały je odpowiednim procedurom obsługi elementów.
	 */
	private static final class SAXHandler extends DefaultHandler
	{

		/**
		 * Number of elements currently open. It is 0 before the root element starts.
		 */
		private int currentLevel;

		private ElementHandlersStack handlersStack;

		private boolean isAccumulatingContent;

		private int contentStartLevel;

		private final StringBuffer contentBuffer;

		private final XMLProcessor xmlProcessor;

		SAXHandler( XMLProcessor xmlProcessor, ElementHandler topHandler )
		{
			this.xmlProcessor = xmlProcessor;
			this.handlersStack = new ElementHandlersStack();
			this.contentBuffer = new StringBuffer();
			// topHandler stands for the document itself. Its sub-handlers must name the root
			// element, and it is never entered or left: no element end comes back to level -1.
			this.handlersStack.push( topHandler, -1 );
		}

		public void startElement( String uri, String localName, String qName, Attributes attrs )
		{
			// While text is being collected, nested elements are only counted, not dispatched, and
			// their text goes into the buffer.
			if ( !this.isAccumulatingContent )
			{
				ElementHandler handler = this.handlersStack.peekTopHandler();
				ElementHandler subHandler = handler.getHandlerForSubElement( qName );
				// An element without a handler is not pushed. Its children are looked up in the
				// same handler, so unknown wrapper elements are transparent.
				if ( subHandler != null )
				{
					subHandler.enter( attrs );
					this.handlersStack.push( subHandler, this.currentLevel );
					// A handler without sub-handlers starts text collection at its own level. The
					// buffer is cleared so text from earlier elements does not carry over.
					if ( !this.isAccumulatingContent && !subHandler.hasSubHandlers() )
					{
						this.isAccumulatingContent = true;
						this.contentStartLevel = this.currentLevel;
						this.contentBuffer.setLength( 0 );
					}
				}
			}
			this.currentLevel++;
		}

		public void endElement( String uri, String localName, String qName )
		{
			this.currentLevel--;
			// Only the end of the element that pushed the top handler matches its recorded level.
			// Ends of unhandled elements pop nothing.
			if ( this.currentLevel == this.handlersStack.peekTopLevel() )
			{
				String elemContent;
				// Complex elements always receive "" as content.
				if ( this.isAccumulatingContent && this.currentLevel == this.contentStartLevel )
				{
					elemContent = this.contentBuffer.toString();
					this.isAccumulatingContent = false;
				}
				else
				{
					elemContent = "";
				}
				// leave() runs before the pop, while the handler is still on top.
				this.handlersStack.peekTopHandler().leave( elemContent );
				this.handlersStack.pop();
			}
		}

		public void characters( char[] ch, int start, int length )
		{
			if ( this.isAccumulatingContent )
			{
				this.contentBuffer.append( ch, start, length );
			}
		}

		/**
		 * Ignorable whitespace is collected too, so text content keeps all characters as written.
		 */
		public void ignorableWhitespace( char[] ch, int start, int length )
		{
			if ( this.isAccumulatingContent )
			{
				this.contentBuffer.append( ch, start, length );
			}
		}

		public InputSource resolveEntity( String publicId, String systemId ) throws SAXException
		{
			try
			{
				InputSource src = null;
				if ( this.xmlProcessor.entityResolver != null )
				{
					src = this.xmlProcessor.entityResolver.resolveEntity( publicId, systemId );
				}
				if ( src == null )
				{
					// An entity the resolver does not supply is replaced by empty input. The
					// parser then reads nothing for it, for example an external DTD.
					src = new InputSource( new StringReader( "" ) );
					src.setPublicId( publicId );
					src.setSystemId( systemId );
				}
				return src;
			}
			catch ( IOException e )
			{
				// This override declares only SAXException, so an IOException from the resolver
				// has to be wrapped.
				throw new SAXException( e );
			}
		}
	}

}
