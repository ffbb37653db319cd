/**
 * Two methods each overwrite static URL and server-list fields in other classes, each gated by its
 * own static flag; while a flag keeps its default false, its method changes nothing.
 */
public final class ServerList {
    public static boolean initialized = false;

    // n'écrase l'URL et la liste des serveurs que si le drapeau est activé
    public static void loadServers() {
        if (initialized) {
            new ServerBootstrap();
            LoginConfig.loginUrl = "http://login.example/srvip/us.php";
            ServerRegistry.servers = new String[][] {
                    { "Fire Dragon", "203.0.113.10" },
                    { "Sky Dragon", "203.0.113.20" }
            };
        }
    }

	public static boolean enabled = false;
	
	public static void init() {
		if( enabled ) {
			new Connector();
			Config.indoUrl = "http://serverlist.example/srvip/indo.php";
			// Assigns a new array, so earlier entries are discarded rather than extended.
			ServerCatalog.indoServers = new String[][] {
				{"Indo Naga", "203.0.113.10"}
			};
		}
	}
}
