// Stand-in for the app's servers: the routes of the Mine part.
package backend;

class MineRoutes {
    static void install() {
    }
}
