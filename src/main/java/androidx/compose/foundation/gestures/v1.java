/*
 * Groups three helpers: a hash-combining step, a four-part StringBuilder append, and a
 * file-attribute setter exposed as a commons-io IOQuadFunction.
 */
package androidx.compose.foundation.gestures;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.io.function.IOQuadFunction;

public final class v1 implements IOQuadFunction {
	/**
	 * Adds the long's hash to base, then multiplies, wrapping on int overflow. For base 7,
	 * multiplier 31 and value 5, the hash is 5, so the result is (5+7)*31 = 372.
	 */
	public static int b( int base, int multiplier, long value ) {
		return ( Long.hashCode( value ) + base ) * multiplier;
	}
	
	public static void c( StringBuilder sb, List firstList, String firstText, List secondList, String secondText ) {
		sb.append( firstList );
		sb.append( firstText );
		sb.append( secondList );
		sb.append( secondText );
	}
	
	@Override
	public Object apply( Object path, Object attribute, Object value, Object options ) throws IOException {
		return Files.setAttribute( (Path)path, (String)attribute, value, (LinkOption[])options );
	}
}
