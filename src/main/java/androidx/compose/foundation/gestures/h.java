/*
 * Combines two unrelated helpers. One builds a prefix-number-suffix string, and the other adapts a
 * byte-array range into an InputStream for the commons-io output stream.
 */
package androidx.compose.foundation.gestures;

import java.io.InputStream;

import org.apache.commons.io.output.AbstractByteArrayOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class h implements AbstractByteArrayOutputStream.InputStreamConstructor {
	/**
	 * Joins the three parts with no separator. For example, a(3, "item ", " done") gives "item 3
	 * done".
	 */
	public static String a( int i, String prefix, String suffix ) {
		StringBuilder sb = new StringBuilder( prefix );
		sb.append( i );
		sb.append( suffix );
		return sb.toString();
	}
	
	@Override
	public final InputStream construct( byte[] bytes, int offset, int length ) {
		return UnsynchronizedByteArrayOutputStream.b( offset, length, bytes );
	}
}
