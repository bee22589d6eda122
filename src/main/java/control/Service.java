/*
 * A check of whether a controller-bound service is still active.
 */
package control;

public interface Service {
    boolean isActive();
}
