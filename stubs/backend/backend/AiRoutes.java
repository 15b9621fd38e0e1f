// Stand-in for the app's servers: the routes of the Ai part.
package backend;

class AiRoutes {
    static void install() {
    }
}
