package com.lorrafen.unity;

/** The engine's side of the message channel: it receives each message by name with its JSON. */
public interface JavaMessageHandler {
    void onMessage(String name, String json);
}
