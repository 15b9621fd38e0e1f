// Stand-in for the app's servers: the routes of the Shell part.
package backend;

class ShellRoutes {
    static void install() {
    }
}
