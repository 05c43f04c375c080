package pl.talbetec.wyjec.utils.xml;

/** Interfejs użytkownika (klienta) komponentu XMLProcessor, który zgłasza chęć subskrybowania elementów zawierających
 * czysty tekst, a nie inne elementy.
 * @see pl.talbetec.wyjec.utils.xml.XMLProcessor
 */
public interface IContentElementListener
{

	/** Wywoływana gdy użytkownik komponentu opuścił element subskrybowany (zamknął ten element).
	 * @param elemContent czysty tekst stanowiący zawartość tego elementu
	 */
	void elementLeaved( String elemContent );

}
