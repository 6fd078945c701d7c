package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.ErrorModel;

/**
 * Receives a ViewController's detach event and model changes with an ErrorModel.
 */
public interface ControllerListener {

    void onDetached(ViewController controller);

    void onModelChanged(ViewController controller, ErrorModel errorModel);
}
