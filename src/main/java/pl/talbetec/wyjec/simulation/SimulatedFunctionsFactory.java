/*
 * Parses each functions document in path order and wraps every function description it holds into
 * a SimulatedFunction, all sharing the one given handler.
 */
package pl.talbetec.wyjec.simulation;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import pl.talbetec.wyjec.core.Function;
import pl.talbetec.wyjec.funcinfo.FunctionInformation;
import pl.talbetec.wyjec.funcinfo.FunctionsDocument;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentParser;
import pl.talbetec.wyjec.funcinfoxml.FunctionsDocumentProcessingException;

public final class SimulatedFunctionsFactory
{

	private SimulatedFunctionsFactory()
	{
	}

	/**
	 * Result order follows the paths, then document order; an empty path array yields an empty
	 * array, and any parse failure propagates so no partial result is returned.
	 */
	public static Function[] generateFunctionsFromDocs( String[] funcsDocsPaths, IFunctionHandler funcHandler )
	throws IOException, FunctionsDocumentProcessingException
	{
		List funcs = new LinkedList();
		for ( int i = 0; i < funcsDocsPaths.length; i++ )
		{
			FunctionsDocument funcsDoc = FunctionsDocumentParser.parseDocument( funcsDocsPaths[ i ] );
			FunctionInformation[] funcsInfos = funcsDoc.getFunctionsInformations();
			for ( int j = 0; j < funcsInfos.length; j++ )
			{
				funcs.add( new SimulatedFunction( funcsInfos[ j ], funcHandler ) );
			}
		}
		// The raw list needs the typed array argument to produce a Function[].
		return (Function[]) funcs.toArray( new Function[ 0 ] );
	}

}
