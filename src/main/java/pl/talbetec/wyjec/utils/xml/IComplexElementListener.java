package pl.talbetec.wyjec.utils.xml;

/** Interfejs użytkownika (klienta) komponentu XMLProcessor, który zgłasza chęć subskrybowania elementów złożonych,
 * czyli takich, których zawartością nie jest czysty tekst, ale inne elementy.
 * @see pl.talbetec.wyjec.utils.xml.XMLProcessor
 */
public interface IComplexElementListener
{

	/** Wywoływana gdy użytkownik komponentu opuścił element subskrybowany (zamknął ten element).
	 */
	void elementLeaved();

}
