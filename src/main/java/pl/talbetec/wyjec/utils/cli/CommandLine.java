package pl.talbetec.wyjec.utils.cli;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Klasa, której instancja opisuje wystąpienia opcji oraz argumenty w wierszu poleceń. Działanie i zastosowanie tej klasy
 * jest analogiczne jak klasy org.apache.commons.cli.CommandLine.
 */
public final class CommandLine
{

	/** Zbiór nazw (Stringów) opcji bezargumentowych, które wystąpiły w wierszu poleceń.
	 */
	private final Set noArgOptions;

	/** Mapa, w której kluczami są nazwy (Stringi) opcji z argumentami, a wartościami są listy argumentów odpowiednich
	 * opcji.
	 */
	private final Map argsListsForArgOptions;

	/** Lista argumentów, które wystąpiły w wierszu poleceń, bez argumentów opcji.
	 */
	private final List argsList;

	/** Konstruktor tworzący instancję. Wywoływany przez parser.
	 * @param noArgOptions argument ten ma być typu java.util.Set
	 * @param argsListsForArgOptions argument ten ma być typu java.util.Map
	 * @param argsList argument ten ma być typu java.util.List
	 * @see pl.talbetec.wyjec.utils.cli.CommandLineParser
	 */
	CommandLine( Set noArgOptions, Map argsListsForArgOptions, List argsList )
	{
		// The collections are kept as passed, not copied. The parser builds new ones for every
		// parse() call.
		this.noArgOptions = noArgOptions;
		this.argsListsForArgOptions = argsListsForArgOptions;
		this.argsList = argsList;
	}

	/** Informuje, czy dana opcja (bez względu czy bez argumentu, czy z nim) wystąpiła w wierszu poleceń.
	 * @param optName nazwa opcji
	 * @return czy została ustawiona
	 */
	public boolean isOptionSet( String optName )
	{
		// An option with arguments appears in the map only once it has received an argument. So
		// this covers both repeated flags and options given a value.
		return this.noArgOptions.contains( optName ) || this.argsListsForArgOptions.containsKey( optName );
	}

	/** Zwraca argumenty danej opcji, jeśli takie istnieją; jeśli argumentów dla opcji brak, to zwracana tablica ma
	 * zerową długość (nigdy przez nią nie zwracane jest null).
	 * @param optName nazwa opcji
	 * @return tablica argumentów danej opcji
	 */
	public String[] getOptionArguments( String optName )
	{
		List optArgsList = (List) this.argsListsForArgOptions.get( optName );
		if ( optArgsList != null )
		{
			// Returns a new array on every call, so callers may change it. Values keep the order
			// in which they appeared on the command line.
			return (String[]) optArgsList.toArray( new String[ 0 ] );
		}
		else
		{
			// Also the result for a flag option or for an option that never appeared.
			return new String[ 0 ];
		}
	}

	/** Zwraca tablicę argumentów bazową, czyli taką, którą otrzymałaby funkcja main() gdyby została wywołana. Lista
	 * zwracanych argumentów zawiera wszystkie argumenty wiersza poleceń, bez argumentów poszczególnych opcji, za to w
	 * tej samej kolejności co argumenty wiersza poleceń.
	 * @return tablica argumentów bazowa
	 */
	public String[] getArguments()
	{
		// New array each call; order is the original command-line order with option arguments
		// removed.
		return (String[]) this.argsList.toArray( new String[ 0 ] );
	}

}
