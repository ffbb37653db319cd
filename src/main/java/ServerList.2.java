public final class ServerList {
	public static boolean enabled = false;
	
	public static void init() {
		// Does nothing unless enabled is set to true before init is called.
		if( enabled ) {
			// The new instance is not kept; only its construction is needed here.
			new Connector();
			Config.indoUrl = "http://serverlist.example/srvip/indo.php";
			ServerCatalog.indoServers = new String[][] {
				{"Indo Naga", "203.0.113.10"}
			};
		}
	}
}
