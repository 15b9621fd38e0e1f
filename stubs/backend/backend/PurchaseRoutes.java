// Stand-in for the app's servers: the routes of the Purchase part.
package backend;

class PurchaseRoutes {
    static void install() {
    }
}
