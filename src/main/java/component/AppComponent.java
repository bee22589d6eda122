package component;

/**
 * The application's component; the application creates and hands it out, nothing is held in it.
 */
public class AppComponent {
}
