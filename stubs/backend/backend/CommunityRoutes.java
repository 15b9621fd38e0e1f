// Stand-in for the app's servers: the routes of the Community part.
package backend;

class CommunityRoutes {
    static void install() {
    }
}
