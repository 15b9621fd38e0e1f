// Stand-in for the app's servers: the routes of the Course part.
package backend;

class CourseRoutes {
    static void install() {
    }
}
