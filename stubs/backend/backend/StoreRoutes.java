// Stand-in for the app's servers: the routes of the Store part.
package backend;

class StoreRoutes {
    static void install() {
    }
}
