package pl.talbetec.wyjec.utils.xml;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Klasa definiująca funkcję dekodującą ciągi znaków zapisane w formie referencji standardowych XMLa (np. "&amp;lt;"
 * oznacza literkę <). Referencje niestandardowe (definiowane przez schemat) nie są rozpoznawane.
 */
public final class StandardXMLReferencesDecoder
{

	/**
	 * Group 1 holds the name without '&' and ';'. Other named references, such as "&nbsp;", do not
	 * match and stay unchanged.
	 */
	private static final Pattern REFERENCE_PATTERN =
		Pattern.compile( "&(#[0-9]+|#x[0-9a-fA-F]+|amp|lt|gt|apos|quot);" );

	private StandardXMLReferencesDecoder()
	{
	}

	/** Dekoduje ciąg znaków zapisany w formie referencji standardowych XMLa (np. "&amp;lt;" oznacza literkę <).
	 * Referencje niestandardowe (definiowane przez schemat) nie są rozpoznawane; referencje znakowe spoza zakresu
	 * 0-0xFFFF pozostają bez zmian.
	 * @param inputText tekst do rozkodowania
	 * @return rozkodowany tekst
	 */
	public static String decode( String inputText )
	{
		Matcher matcher = REFERENCE_PATTERN.matcher( inputText );
		StringBuffer result = new StringBuffer();
		int inputPos = 0;
		// Each search starts after the previous match, so decoded output is never rescanned.
		// "&amp;lt;" gives "&lt;", not "<".
		while ( matcher.find( inputPos ) )
		{
			if ( matcher.start() > inputPos )
			{
				result.append( inputText.substring( inputPos, matcher.start() ) );
			}
			String name = matcher.group( 1 );
			if ( name.equals( "amp" ) )
			{
				result.append( '&' );
			}
			else if ( name.equals( "lt" ) )
			{
				result.append( '<' );
			}
			else if ( name.equals( "gt" ) )
			{
				result.append( '>' );
			}
			else if ( name.equals( "apos" ) )
			{
				result.append( '\'' );
			}
			else if ( name.equals( "quot" ) )
			{
				result.append( '"' );
			}
			else if ( name.startsWith( "#x" ) )
			{
				BigInteger value = new BigInteger( name.substring( 2 ), 16 );
				// Only code points that fit in one char are decoded. "&#x41;" becomes "A", while
				// "&#x1F600;" is copied through unchanged.
				if ( value.bitLength() <= 16 )
				{
					result.append( (char) value.intValue() );
				}
				else
				{
					result.append( matcher.group() );
				}
			}
			else if ( name.startsWith( "#" ) )
			{
				BigInteger value = new BigInteger( name.substring( 1 ) );
				if ( value.bitLength() <= 16 )
				{
					result.append( (char) value.intValue() );
				}
				else
				{
					result.append( matcher.group() );
				}
			}
			inputPos = matcher.end();
		}
		// Tail after the last match. It is the whole input when nothing matched.
		result.append( inputText.substring( inputPos ) );
		return result.toString();
	}

}
