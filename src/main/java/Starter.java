/**
 * Application starter
 */
public final class Starter {
	/**
	 * The version string
	 */
	public static String VERSION = "3.0.1";

	/**
	 * Starts the application
	 */
	public static void start() {
		// Startup is passed straight to TemMidlet.launch.
		TemMidlet.launch();
	}
}
