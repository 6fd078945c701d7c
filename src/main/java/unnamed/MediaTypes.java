/*
 * Builds the multipart MIME types, all with empty parameters, in a static initializer, and exposes
 * only multipart/form-data as FORM_DATA.
 */
package unnamed;

public abstract class MediaTypes {

  public static final MimeType FORM_DATA;

  // The other multipart subtypes are constructed but not kept
  static {
    // params is assigned inside the first constructor call and reused by every later one.
    EmptyParameters params;
    new MimeType("multipart", "*", params = EmptyParameters.INSTANCE);
    new MimeType("multipart", "mixed", params);
    new MimeType("multipart", "alternative", params);
    new MimeType("multipart", "related", params);
    FORM_DATA = new MimeType("multipart", "form-data", params);
    new MimeType("multipart", "signed", params);
    new MimeType("multipart", "encrypted", params);
    new MimeType("multipart", "byteranges", params);
  }
}
