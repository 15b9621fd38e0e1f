// Stand-in for the app's servers: the routes of the Live part.
package backend;

class LiveRoutes {
    static void install() {
    }
}
