package callback;

/**
 * Handed to the controller by AppInitializer, which overrides nothing.
 */
public interface ControllerCallback {
}
