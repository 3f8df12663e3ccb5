/*
 * resolve reads the property on every call, so setting it takes effect on the next request.
 */
package app.ads;

/**
 * Where the ad-config and event requests go. The system property "deepcleaner.server" (for example
 * http://127.0.0.1:8080) takes the place of the scheme and host of the addresses the code gives;
 * unset, they are used as given.
 */
public final class ServerAddress {
    public static final String PROPERTY = "deepcleaner.server";

    private ServerAddress() {
    }

    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        // Example: with "://" at index 5, as after https, the search for the path starts at index
        // 8. A url without "://" is searched from index 0.
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        // A url with no path after its host adds nothing, so only the server is returned.
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        // One trailing slash is cut from the server, so the joined result has a single slash
        // before the path.
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }
}
