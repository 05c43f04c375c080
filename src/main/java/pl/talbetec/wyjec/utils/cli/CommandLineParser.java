package pl.talbetec.wyjec.utils.cli;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Analizator argumentów wiersza poleceń. Działanie analogiczne jak org.apache.commons.cli.GnuParser, ale prostsze.
 */
public final class CommandLineParser
{

	/** Zbiór nazw (Stringów) opcji bezargumentowych.
	 */
	private final Set noArgOptions;

	/** Zbiór nazw (Stringów) opcji z argumentem.
	 */
	private final Set argOptions;

	/** Konstruktor tworzący instancję klasy.
	 * @param optsWithoutArgs lista nazw (Stringów) opcji bezargumentowych
	 * @param optsWithArgs lista nazw (Stringów) opcji z argumentami
	 */
	public CommandLineParser( String[] optsWithoutArgs, String[] optsWithArgs )
	{
		// Duplicate names collapse in the sets. A name given in both lists is treated as a flag,
		// because the no-argument check in parse() runs first.
		this.noArgOptions = new HashSet();
		for ( int i = 0; i < optsWithoutArgs.length; i++ )
		{
			this.noArgOptions.add( optsWithoutArgs[ i ] );
		}
		this.argOptions = new HashSet();
		for ( int i = 0; i < optsWithArgs.length; i++ )
		{
			this.argOptions.add( optsWithArgs[ i ] );
		}
	}

	/** Analizuje argumenty wiersza poleceń.
	 * @param inputArgs argumenty wiersza poleceń, jak funkcja main()
	 * @return instancja klasy CommandLine opisująca wystąpienia opcji i innych argumentów
	 * @throws CommandLineSyntaxException gdy syntaktyka argumentów jest niepoprawna, np. opcja bezargumentowa wystąpiła
	 * 		dwukrotnie lub na końcu argumentów wystąpiła opcja bez swojego argumentu
	 */
	public CommandLine parse( String[] inputArgs ) throws CommandLineSyntaxException
	{
		List leftArgsList = new LinkedList();
		Set usedNoArgOptions = new HashSet();
		Map usedArgsForArgOptions = new HashMap();
		// idx is advanced inside each branch, since an option with an argument consumes two
		// entries.
		for ( int idx = 0; idx < inputArgs.length; )
		{
			String inputArg = inputArgs[ idx ];

			if ( this.noArgOptions.contains( inputArg ) )
			{
				// Only a flag may not repeat. An option with arguments may repeat, and its values
				// accumulate in order.
				if ( !usedNoArgOptions.contains( inputArg ) )
				{
					usedNoArgOptions.add( inputArg );
					idx++;
				}
				else
				{
					throw new CommandLineSyntaxException( "Duplicate option: " + inputArg );
				}
			}
			else if ( this.argOptions.contains( inputArg ) )
			{
				idx++;
				// An option with an argument as the last entry has no value, which is a syntax
				// error.
				if ( idx < inputArgs.length )
				{
					List optArgs = (List) usedArgsForArgOptions.get( inputArg );
					if ( optArgs == null )
					{
						optArgs = new LinkedList();
						usedArgsForArgOptions.put( inputArg, optArgs );
					}
					// The next entry is taken as the value even if it is an option name. For "-o
					// -v", "-v" becomes the argument of "-o".
					optArgs.add( inputArgs[ idx ] );
					idx++;
				}
				else
				{
					throw new CommandLineSyntaxException( "Missing argument for option: " + inputArg );
				}
			}
			else
			{
				// Unknown entries, including ones that look like options, become plain arguments
				// and keep their order.
				leftArgsList.add( inputArg );
				idx++;
			}
		}

		return new CommandLine( usedNoArgOptions, usedArgsForArgOptions, leftArgsList );
	}

	/** Wyjątek rzucany przez metodę parse() klasy CommandLineParser, gdy syntaktyka argumentów wiersza poleceń
	 * jest niepoprawna (powtórzona opcja bezargumentowa, brakujący argument opcji).
	 * @see pl.talbetec.wyjec.utils.cli.CommandLineParser
	 */
	public static class CommandLineSyntaxException extends Exception
	{
		/** Tworzy wyjątek z konkretnym komunikatem tekstowym.
		 * @param msg komunikat wyjątku
		 */
		public CommandLineSyntaxException( String msg )
		{
			super( msg );
		}
	}

}
