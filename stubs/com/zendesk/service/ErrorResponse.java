// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
