// Stand-in for the Zendesk support SDK (not served by the Maven registry here): called members only.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
