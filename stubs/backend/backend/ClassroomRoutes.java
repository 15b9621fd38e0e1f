// Stand-in for the app's servers: the routes of the Classroom part.
package backend;

class ClassroomRoutes {
    static void install() {
    }
}
