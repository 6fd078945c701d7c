/*
 * Four failure categories: connection, HTTP, SSL and no external app found.
 */
package unnamed;

public enum ErrorType2 {
  CONNECTION_ERROR,
  HTTP_ERROR,
  SSL_ERROR,
  NO_EXTERNAL_APP_FOUND
}
